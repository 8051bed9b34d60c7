/*
 * Binds each comment of a circle post into a RecyclerView row: author avatar and nickname,
 * content, time, a nested list of sub-comments, and share and reply buttons. The list is the
 * caller's object, replaced in full by setSchoolmateComment. Both button handlers cast mContext to
 * AppCompatActivity, so the adapter must be given an activity of that kind.
 */
package com.dranefen.android.ui.home.schoolmate.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranefen.android.R;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircleComment;
import com.dranefen.android.utils.ShareUtils;
import com.dranefen.android.view.MyListView;
import com.dranefen.android.view.RoundedImageView;
import com.dranefen.android.view.ViewHolder;
import com.dranefen.android.ui.home.schoolmate.detail.CircleDetailActivity;

import java.util.ArrayList;

/**
 *@朋友圈评论adapter
 *
 */
public class SchoolmateCommentAdapter extends RecyclerView.Adapter<ViewHolder> {
    private ArrayList<SchoolmateCircleComment> mSchoolmateCircleComments = new ArrayList<>();
    private Context mContext;

    /**
     * Keeps the caller's list itself, not a copy, so it must not be null.
     */
    public SchoolmateCommentAdapter(Context context,ArrayList<SchoolmateCircleComment> list){
        mSchoolmateCircleComments = list;
        mContext=context;
    }

    /**
     * Clears before copying, so passing the list already held leaves it empty; the clear also
     * empties the list the caller gave the constructor.
     */
    public void setSchoolmateComment(ArrayList<SchoolmateCircleComment> schoolmateCircleComments){
        mSchoolmateCircleComments.clear();
        mSchoolmateCircleComments.addAll(schoolmateCircleComments);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, R.layout.item_schoolmate_comment);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RoundedImageView ivHead = holder.getView(R.id.iv_img);
        TextView tvNickName = holder.getView(R.id.tv_nick_name);
        TextView tvComment = holder.getView(R.id.tv_comment);
        TextView tvTime = holder.getView(R.id.tv_time);

        final SchoolmateCircleComment schoolmateCircleComment = mSchoolmateCircleComments.get(position);
        UserObject user = schoolmateCircleComment.user;
        // Every comment needs a non-null user; nothing here falls back when it is missing.
        Glide.with(mContext).load(user.memberHeadImgUrl).into(ivHead);
        tvNickName.setText(user.memberNickname);
        tvComment.setText(schoolmateCircleComment.schoolmateCircleCommentContent);
        tvTime.setText(schoolmateCircleComment.creatTime);

        MyListView mlvComment = holder.getView(R.id.lv_sub_comment);

        // The nested list shows only when sub-comments exist and is hidden otherwise, so a
        // recycled row never keeps another comment's replies. A new SubCommentAdapter is made on
        // each bind.
        if(schoolmateCircleComment.subComment!=null && !schoolmateCircleComment.subComment.isEmpty()){

            mlvComment.setVisibility(View.VISIBLE);
            SubCommentAdapter adapter = new SubCommentAdapter(mContext,schoolmateCircleComment.subComment);
            mlvComment.setAdapter(adapter);

        }else{
            mlvComment.setVisibility(View.GONE);
        }

        ImageView ivShare = holder.getView(R.id.iv_share);
        ImageView ivComment = holder.getView(R.id.iv_comment);
        ImageView ivZan = holder.getView(R.id.iv_zan);

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the comment object itself; every share callback is empty, so the outcome
                // is not reported anywhere.
                ShareUtils.share((AppCompatActivity) mContext, schoolmateCircleComment, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }


                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                });
            }
        });

        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reply page with request code REFRESH_CODE, so the result returns to the
                // activity that mContext refers to. The comment is passed under the key
                // "/schoolmate/circleComment".
                ARouter.getInstance().build("/schoolmate/writerComment").withSerializable("/schoolmate/circleComment", schoolmateCircleComment).navigation((AppCompatActivity) mContext, CircleDetailActivity.REFRESH_CODE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mSchoolmateCircleComments.size();
    }
}
