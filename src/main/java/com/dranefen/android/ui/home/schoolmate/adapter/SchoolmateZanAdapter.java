/*
 * Lists the users who liked a circle post, one avatar and nickname per row, from a list the caller
 * owns and replaces through setSchoolmateZan.
 */
package com.dranefen.android.ui.home.schoolmate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.view.RoundedImageView;
import com.dranefen.android.view.ViewHolder;

import java.util.ArrayList;

/**
 *@朋友圈赞adapter
 *
 */
public class SchoolmateZanAdapter  extends RecyclerView.Adapter<ViewHolder> {
    private ArrayList<UserObject> mUserList = new ArrayList<>();
    private Context mContext;

    /**
     * Keeps the caller's list itself; neither it nor the setSchoolmateZan argument may be null.
     */
    public SchoolmateZanAdapter(Context context, ArrayList<UserObject> list){
        mUserList = list;
        mContext=context;
    }

    /**
     * Clears before copying, so the argument must not be the held list.
     */
    public void setSchoolmateZan(ArrayList<UserObject> userList){
        mUserList.clear();
        mUserList.addAll(userList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, R.layout.item_schoolmate_zan);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RoundedImageView ivHead = holder.getView(R.id.iv_img);
        TextView tvNickName = holder.getView(R.id.tv_nick_name);

        // The head URL and nickname overwrite both views on every bind, so a recycled row shows
        // only the current user.
        UserObject userObject = mUserList.get(position);
        Glide.with(mContext).load(userObject.memberHeadImgUrl).into(ivHead);
        tvNickName.setText(userObject.memberNickname);
    }

    @Override
    public int getItemCount() {
        return mUserList.size();
    }
}
