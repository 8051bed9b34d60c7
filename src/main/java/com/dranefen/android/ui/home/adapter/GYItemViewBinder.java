/*
 * A MultiType binder that shows DKListDTO posts in a RecyclerView with author name, avatar, text,
 * time and a like count. The like button hands the item to the ItemClickListener supplied at
 * construction. The binder decides whether the signed-in user (the id in MemoryCatch) has already
 * liked the post. If so, it shows the filled icon and disables the click; otherwise it re-enables
 * the click. Every view field is reset on each bind because holders are reused.
 */
package com.dranefen.android.ui.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.entity.DKListDTO;
import com.dranefen.android.view.RoundedImageView;

import me.drakeet.multitype.ItemViewBinder;

public class GYItemViewBinder extends ItemViewBinder<DKListDTO, GYItemViewBinder.GYHolder> {

    /**
     * May be null; clicks are then ignored rather than forwarded.
     */
    ItemClickListener mItemClickListener;

    public GYItemViewBinder(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected GYHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        return new GYHolder(inflater.inflate(R.layout.item_gy_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull GYHolder holder, @NonNull final DKListDTO dkListDTO) {
        //点赞
        holder.zanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the same DKListDTO that was bound, captured as a final
                // parameter.
                if (mItemClickListener != null) {
                    mItemClickListener.onZanItem(dkListDTO);
                }
            }
        });
        holder.contentTv.setText(dkListDTO.content);
        holder.createTimeTv.setText(dkListDTO.tipsTime);
        // Name and avatar come from belongUser when present. Otherwise they are cleared, so the
        // holder does not keep what the previous item left.
        if (dkListDTO.belongUser != null) {
            holder.nickNameTv.setText(dkListDTO.belongUser.memberNickname);
            // The count is the size of zanUserList, so the list must be non-null on every item.
            holder.zanTv.setText(dkListDTO.zanUserList.size() + "");
            // An empty URL is sent to Picasso as null, because Picasso throws on an empty path
            // string.
            Picasso.with(holder.itemView.getContext()).load(TextUtils.isEmpty(dkListDTO.belongUser.memberHeadImgUrl) ? null : dkListDTO.belongUser.memberHeadImgUrl).into(holder.headRv);
        } else {
            holder.nickNameTv.setText("");
            holder.zanTv.setText(dkListDTO.zanUserList.size() + "");
            Picasso.with(holder.itemView.getContext()).cancelRequest(holder.headRv);
            holder.headRv.setImageDrawable(null);
        }
        boolean isZan = false;
        // The loop does not break, so a duplicate entry for the same user simply reapplies the
        // liked state.
        for (UserObject userObject : dkListDTO.zanUserList) {
            // The call is made on memberId, so a liked user without an id would throw a
            // NullPointerException here.
            if (userObject.memberId.equals(MemoryCatch.getInstance().getUserId())) {
                //点赞过
                holder.zanTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_zq_zan_s, 0);
                holder.zanTv.setClickable(false);
                isZan = true;
            }
        }
        // Resetting clickability and the icon here undoes the liked state a reused holder may
        // still carry.
        if (!isZan) {
            //未点赞
            holder.zanTv.setClickable(true);
            holder.zanTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_zq_zan_n, 0);
        }
    }


    /**
     * Looks up the row's views once when the holder is created, so binding does no findViewById
     * calls.
     */
    static class GYHolder extends RecyclerView.ViewHolder {

        private final TextView nickNameTv;
        private final TextView zanTv;
        private final TextView contentTv;
        private final RoundedImageView headRv;
        private final TextView createTimeTv;

        public GYHolder(View view) {
            super(view);
            nickNameTv = view.findViewById(R.id.tv_user_name);
            zanTv = view.findViewById(R.id.tv_zan);
            contentTv = view.findViewById(R.id.tv_content);
            headRv = view.findViewById(R.id.rv_head);
            createTimeTv = view.findViewById(R.id.tv_create_time);
        }
    }

    /**
     * Fired when the like button is tapped on a post the current user has not liked yet.
     */
    public interface ItemClickListener {
        void onZanItem(DKListDTO newsObject);
    }
}
