/*
 * Shows who forwarded a circle post and what they wrote. Each row binds a SchoolmateShare's
 * userDTO avatar and nickname plus its share content. Rows come from the caller's list, replaced
 * by setSchoolmateForward.
 */
package com.dranefen.android.ui.home.schoolmate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateShare;
import com.dranefen.android.view.RoundedImageView;
import com.dranefen.android.view.ViewHolder;

import java.util.ArrayList;

/**
 *@朋友圈转发adapter
 *
 */
public class SchoolmateForwardAdapter extends RecyclerView.Adapter<ViewHolder> {
    private ArrayList<SchoolmateShare> mSchoolmateShares = new ArrayList<>();
    private Context mContext;

    /**
     * Holds the caller's list directly, so it must not be null.
     */
    public SchoolmateForwardAdapter(Context context, ArrayList<SchoolmateShare> list){
        mSchoolmateShares = list;
        mContext=context;
    }

    /**
     * Clears first, so the argument must be a different list from the held one, or the result is
     * empty.
     */
    public void setSchoolmateForward(ArrayList<SchoolmateShare> schoolmateShares){
        mSchoolmateShares.clear();
        mSchoolmateShares.addAll(schoolmateShares);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, R.layout.item_schoolmate_forward);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RoundedImageView ivHead = holder.getView(R.id.iv_img);
        TextView tvNickName = holder.getView(R.id.tv_nick_name);
        TextView tvForward = holder.getView(R.id.tv_forward);

        // userDTO must be non-null for every share; it is read without a check.
        UserObject userObject = mSchoolmateShares.get(position).userDTO;
        Glide.with(mContext).load(userObject.memberHeadImgUrl).into(ivHead);
        tvNickName.setText(userObject.memberNickname);
        tvForward.setText(mSchoolmateShares.get(position).schoolmateCircleShareContent);
    }

    @Override
    public int getItemCount() {
        return mSchoolmateShares.size();
    }
}
