/*
 * Binds a list of SchoolmateCircle posts to RecyclerView rows and wires each row's taps. The
 * avatar opens the poster's homepage, the three action buttons share, comment or like, and the row
 * body opens the post detail. Share results and likes go through the presenter held by the owning
 * fragment, which must be set before a row is tapped. The like count, the current user's like
 * state, the share count and the comment count are all redrawn from the post on every bind.
 */
package com.dranefen.android.ui.account.information.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.account.information.fragment.MineSchoolmateFragment;
import com.dranefen.android.ui.home.schoolmate.SchoolmateCirclePresenter;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.ShareUtils;
import com.dranefen.android.view.MyGridView;
import com.dranefen.android.view.RoundedImageView;
import com.dranefen.android.view.ViewHolder;

import java.util.ArrayList;

public class MineSchoolmateCircleAdapter extends RecyclerView.Adapter<ViewHolder>{

    /**
     * The owning fragment is the source of the Activity context, the resources and the presenter
     * used on every bind and tap.
     */
    private MineSchoolmateFragment mFragment;
    private ArrayList<SchoolmateCircle> mSchoolmateCircleList = new ArrayList<>();

    public MineSchoolmateCircleAdapter(MineSchoolmateFragment fragment, ArrayList<SchoolmateCircle> mSchoolmateCircleList) {
        // The caller's list object is kept as is. Later appends and clears therefore change the
        // caller's list too, and this replaces the empty list created at the field.
        this.mSchoolmateCircleList = mSchoolmateCircleList;
        this.mFragment = fragment;
    }

    /**
     * Adds the new posts after the existing ones and redraws the whole list. Duplicate posts are
     * not filtered out.
     */
    public void addSchoolmateCircle(ArrayList<SchoolmateCircle> circles) {
        mSchoolmateCircleList.addAll(circles);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.get(mFragment.getActivity(), parent, R.layout.item_shcoolmate_circle);
        // Marking holders non-recyclable stops RecyclerView from reusing them for other positions
        // once they scroll off.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LinearLayout llCircle = holder.getView(R.id.ll_circle);
        RoundedImageView ivHead = holder.getView(R.id.iv_head);
        TextView tvNickName = holder.getView(R.id.tv_nick_name);
        TextView tvContent = holder.getView(R.id.tv_content);

        MyGridView gvImg = holder.getView(R.id.gv_img);
        TextView tvSign = holder.getView(R.id.tv_sign);
        TextView tvZan = holder.getView(R.id.tv_zan);
        TextView tvShare = holder.getView(R.id.tv_share);
        TextView tvCommentCount = holder.getView(R.id.tv_comment_count);


        // The variable is final so that every anonymous listener below captures the post for this
        // position.
        final SchoolmateCircle mSchoolmateCircle = mSchoolmateCircleList.get(position);
        // 跳转个人主页
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/account/information/homepage")
                        .withSerializable("userInfo", mSchoolmateCircle.user)
                        .navigation();
            }
        });
        // 分享
        RelativeLayout rlBtn1 = holder.getView(R.id.rl_btn_1);
        rlBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the fragment's host to be an AppCompatActivity. Only onResult
                // does any work: it asks the presenter to add one share and shows a toast. Start,
                // error and cancel are ignored.
                ShareUtils.share((AppCompatActivity) mFragment.getActivity(), mSchoolmateCircle, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        SchoolmateCirclePresenter mPresenter = mFragment.mPresenter;
                        mPresenter.addShareCount(mSchoolmateCircle.schoolmateCircleId);
                        Toast.makeText(mFragment.getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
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
        // 评论
        RelativeLayout rlBtn2 = holder.getView(R.id.rl_btn_2);
        rlBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment button opens the detail page with tag 0. The row-body tap further
                // down opens the same page without a tag.
                JumpUrlUtils.createJump("/schoolmate/detail")
                        .with("schoolmateCircleId", mSchoolmateCircle.schoolmateCircleId)
                        .with("tag", 0)
                        .start();
            }
        });
        // 赞
        RelativeLayout rlBtn3 = holder.getView(R.id.rl_btn_3);
        rlBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchoolmateCirclePresenter mPresenter = mFragment.mPresenter;
                // A like is only sent to the presenter and nothing local changes here. The count
                // and icon update only when this row is bound again with new data.
                mPresenter.addZan(mSchoolmateCircle.schoolmateCircleId);
            }
        });
        // Appending "" makes the count a String, because setText with an int would look it up as a
        // resource id. For example, three likers show "3".
        tvZan.setText(mSchoolmateCircle.schoolmateCircleZanMemberList.size() + "");
        // 是不是自己点的赞
        boolean isMyZan = false;
        // A post counts as liked by the current user when any liker has a non-empty memberId equal
        // to the cached user id. The loop keeps scanning after a match, which does not change the
        // result.
        for (UserObject user : mSchoolmateCircle.schoolmateCircleZanMemberList) {
            if (!TextUtils.isEmpty(user.memberId) && user.memberId.equals(MemoryCatch.getInstance().getUserId())) {
                isMyZan = true;
            }
        }
        int iconId = R.drawable.icon_zan;
        // If liked, the row shows icon_has_zan and the action_bar_bg colour. Otherwise it shows
        // icon_zan and grey text.
        if (isMyZan) {
            iconId = R.drawable.icon_has_zan;
            tvZan.setTextColor(mFragment.getResources().getColor(R.color.action_bar_bg));
        } else {
            tvZan.setTextColor(mFragment.getResources().getColor(R.color.text_color_grey));
        }
        Drawable drawable = mFragment.getResources().getDrawable(iconId);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // to its intrinsic size. Without this, nothing would appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // 第一个参数是左边的图片，第二个是上边的图片，第三个右边的图片，第四个下边的图片
        tvZan.setCompoundDrawables(drawable, null, null, null);
        tvShare.setText(mSchoolmateCircle.schoolmateCircleShare + "");
        tvCommentCount.setText(mSchoolmateCircle.schoolmateCircleCommentCount);

        llCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUrlUtils.createJump("/schoolmate/detail")
                        .with("schoolmateCircleId", mSchoolmateCircle.schoolmateCircleId)
                        .start();
            }
        });

        // When the post has no user, the avatar, nickname and signature are left as they are.
        if (mSchoolmateCircle.user != null) {
            Glide.with(mFragment.getActivity())
                    .load(mSchoolmateCircle.user.memberHeadImgUrl)
                    .into(ivHead);
            tvNickName.setText(mSchoolmateCircle.user.memberNickname);
            tvSign.setText(mSchoolmateCircle.user.signature);
        }
        tvContent.setText(mSchoolmateCircle.schoolmateCircleContent);
    }



    @Override
    public int getItemCount() {
        return mSchoolmateCircleList.size();
    }

    /**
     * Empties the list without notifying the adapter, so the display is out of date until a later
     * notify, such as the one in addSchoolmateCircle.
     */
    public void clearCircle() {
        mSchoolmateCircleList.clear();
    }
}
