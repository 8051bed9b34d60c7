/*
 * A multitype ItemViewBinder for ZQListDTO rows that shows a numbered position, the author's
 * nickname, the creation time and the size of zanUserList. When the current user's id from
 * MemoryCatch appears in zanUserList, the zan view shows the filled icon and stops taking clicks.
 * Otherwise the view stays clickable and reports the item through ItemClickListener.onZanItem. The
 * binder holds no list, because the hosting multitype adapter supplies each item.
 */
package com.dranefen.android.ui.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.entity.ZQListDTO;

import me.drakeet.multitype.ItemViewBinder;

public class ZQItemViewBinder extends ItemViewBinder<ZQListDTO, ZQItemViewBinder.ZQHolder> {
    /**
     * This listener may be null, and the click handler checks for that before calling it.
     */
    ItemClickListener mItemClickListener;

    public ZQItemViewBinder(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    protected ZQHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_zq_desc_1, viewGroup, false);
        return new ZQHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ZQHolder ZQHolder, @NonNull final ZQListDTO zqListDTO) {
        int position = ZQHolder.getLayoutPosition();
        // Java adds left to right, so the int sum comes before the dot: layout position 0 shows
        // "4." and position 2 shows "6.".
        ZQHolder.positionTv.setText(position + 4 +".");
        ZQHolder.zanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener != null){
                    mItemClickListener.onZanItem(zqListDTO);
                }
            }
        });
        UserObject userObject = zqListDTO.belongUser;
        // Time and count are always written; the nickname comes from belongUser and is cleared without it.
        if(userObject != null){
            ZQHolder.nickNameTv.setText(userObject.memberNickname);
            ZQHolder.timeTv.setText(zqListDTO.creatTime);
            ZQHolder.zanTv.setText(zqListDTO.zanUserList.size()+"");
        } else {
            ZQHolder.nickNameTv.setText("");
            ZQHolder.timeTv.setText(zqListDTO.creatTime);
            ZQHolder.zanTv.setText(zqListDTO.zanUserList.size()+"");
        }
        boolean isZan = false;
        // Every user in zanUserList is checked without stopping early, and any match sets the
        // filled icon and disables the view.
        for(UserObject user:zqListDTO.zanUserList){
            if(user.memberId.equals(MemoryCatch.getInstance().getUserId())){
                isZan = true;
                ZQHolder.zanTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_zq_zan_s, 0);
                ZQHolder.zanTv.setClickable(false);
            }
        }
        // Resetting both clickability and the icon is needed because holders are recycled, and a
        // row that showed another item's filled state would otherwise keep it.
        if(!isZan){
            ZQHolder.zanTv.setClickable(true);
            ZQHolder.zanTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_zq_zan_n, 0);
        }
    }

    /**
     * The holder's fields are private but can still be read by the enclosing binder, because the
     * holder is a nested class.
     */
    static class ZQHolder extends RecyclerView.ViewHolder{
        private final TextView positionTv;
        private final TextView nickNameTv;
        private final TextView timeTv;
        private final TextView zanTv;

        public ZQHolder(View itemView) {
            super(itemView);
            positionTv = itemView.findViewById(R.id.tv_position);
            nickNameTv = itemView.findViewById(R.id.tv_nick_name);
            timeTv = itemView.findViewById(R.id.tv_time);
            zanTv = itemView.findViewById(R.id.tv_zan);
        }
    }

    public interface ItemClickListener{
        public void onZanItem(ZQListDTO zqListDTO);
    }
}
