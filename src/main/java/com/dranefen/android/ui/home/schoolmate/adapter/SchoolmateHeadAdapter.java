/*
 * Shows a row of user avatars with nicknames; tapping a row opens that user's homepage through
 * ARouter with the user object. Unlike the other list adapters here, it accepts a null list both
 * in the constructor and in setSchoolmateHead.
 */
package com.dranefen.android.ui.home.schoolmate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.view.RoundedImageView;
import com.dranefen.android.view.ViewHolder;

import java.util.ArrayList;

/**
 *@动态头像加载阿达普特
 *
 */
public class SchoolmateHeadAdapter extends RecyclerView.Adapter<ViewHolder> {
    private ArrayList<UserObject> mUserList = new ArrayList<>();
    private Context mContext;

    public SchoolmateHeadAdapter(Context context, ArrayList<UserObject> list){
        // A null list keeps the empty list created with the field, so getItemCount returns 0.
        if (list != null) {
            mUserList = list;
        }
        mContext=context;
    }

    /**
     * A null argument just empties the list; because it clears first, passing the held list itself
     * also leaves it empty.
     */
    public void setSchoolmateHead(ArrayList<UserObject> userList){
        mUserList.clear();
        if (userList != null) {
            mUserList.addAll(userList);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, R.layout.item_schoolmate_head_img);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener looks up mUserList at click time with the position captured at bind, so the
        // list and the rows must stay in step through notifyDataSetChanged.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/account/information/homepage").withSerializable("userInfo", mUserList.get(position)).navigation();
            }
        });
        RoundedImageView ivHead = holder.getView(R.id.iv_img);
        TextView tvNickName = holder.getView(R.id.tv_nick_name);

        UserObject userObject = mUserList.get(position);
        Glide.with(mContext).load(userObject.memberHeadImgUrl).into(ivHead);
        tvNickName.setText(userObject.memberNickname);
    }

    @Override
    public int getItemCount() {
        return mUserList.size();
    }
}
