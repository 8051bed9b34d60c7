/*
 * A ListView adapter that draws each news comment with its avatar, nickname, HTML-rendered text
 * and relative time, plus share and reply buttons. Rows written by the signed-in user get a
 * footprint icon. That icon alternates between a left and a right drawable, and its right margin
 * drifts from row to row. The drift comes from state shared across getView calls (mZuJiIsLeft,
 * marginRight, isAdd), so the layout depends on the order in which rows are bound. setNewsComment
 * swaps the list and resets only the margin, and addNewsComment appends. Share copies the news
 * share URL onto the comment only after setXiaoXinNews has been called.
 */
package com.dranefen.android.ui.home.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.entity.NewsComment;
import com.dranefen.android.ui.home.entity.XiaoXinNews;
import com.dranefen.android.utils.RelativeDateFormat;
import com.dranefen.android.utils.ShareUtils;
import com.dranefen.android.utils.ViewHolder;
import com.dranefen.android.view.RoundedImageView;
import com.dranefen.android.view.TipsDialog;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's own instance, so addNewsComment
     * appends to the caller's list rather than to a copy.
     */
    private ArrayList<NewsComment> mNewsComments = new ArrayList<>();
    /**
     * Flipped each time a footprint row is bound; it decides which drawable the next footprint
     * uses.
     */
    private boolean mZuJiIsLeft = true;
    /**
     * Right margin in pixels, carried from one footprint row to the next.
     */
    private int marginRight = 50;
    /**
     * Direction of the random step: add while true, subtract while false.
     */
    private boolean isAdd = true;
    private XiaoXinNews mXiaoXinNews;

    public CommentAdapter(Context context, ArrayList<NewsComment> newsComments) {
        this.mNewsComments = newsComments;
        this.mContext = context;
    }

    public void setXiaoXinNews(XiaoXinNews xiaoXinNews) {
        this.mXiaoXinNews = xiaoXinNews;
    }

    public void addNewsComment(ArrayList<NewsComment> newsComments) {
        mNewsComments.addAll(newsComments);
        notifyDataSetChanged();
    }

    public void setNewsComment(ArrayList<NewsComment> newsComments) {
        // Only marginRight is reset; mZuJiIsLeft and isAdd keep the values left by the previous
        // list.
        this.mNewsComments = newsComments;
        marginRight = 50;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNewsComments.size();
    }

    @Override
    public NewsComment getItem(int position) {
        return mNewsComments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_schoolmate_comment, null);

        RoundedImageView iv_img = ViewHolder.get(convertView, R.id.iv_img);
        TextView tv_nick_name = ViewHolder.get(convertView, R.id.tv_nick_name);
        TextView tv_comment = ViewHolder.get(convertView, R.id.tv_comment);
        TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);
        ImageView iv_zuji = ViewHolder.get(convertView, R.id.iv_zuji);
        LinearLayout comment_operation = ViewHolder.get(convertView, R.id.comment_operation);
        final NewsComment newsComment = mNewsComments.get(position);
        UserObject userObject = newsComment.newsCommentUserInfo;
        Glide.with(mContext).load(userObject.memberHeadImgUrl).into(iv_img);
        tv_nick_name.setText(userObject.memberNickname);
        tv_comment.setText(Html.fromHtml(newsComment.newsCommentContent));
        tv_time.setText(RelativeDateFormat.format(newsComment.creatTime));
        // TextUtils.equals treats two nulls as equal and does not throw, so the icon is shown only
        // when the comment's member id matches the stored user id.
        iv_zuji.setVisibility(TextUtils.equals(newsComment.newsCommentMemberId, MemoryCatch.getInstance().getUserId()) ?
                View.VISIBLE : View.GONE);
        iv_zuji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipsDialog tipsDialog = new TipsDialog(mContext);
                tipsDialog.setTitle("江湖令");
                // The number shown is position + 1, so the first row reads as 1.
                tipsDialog.setContent("你是踏足这片江湖的第" + (position + 1) + "人，你的每一步小宝都会记在心里！！！");
                tipsDialog.show();
            }
        });
        // The operation bar is hidden on every row, including recycled views.
        comment_operation.setVisibility(View.GONE);
        // Trace from a reset: marginRight 50, first footprint uses the left drawable, flag becomes
        // false, so +20 gives 70. The next uses the right drawable, flag becomes true, so it adds
        // a random 0..29 (the compound += truncates the double), giving 70..99. The bounds 200 and
        // 50 are checked before the step, so the margin can overshoot either bound by one step.
        if (iv_zuji.getVisibility() == View.VISIBLE) {
            iv_zuji.setBackgroundResource(mZuJiIsLeft ? R.drawable.icon_my_comment_left : R.drawable.icon_my_comment_right);
            mZuJiIsLeft = !mZuJiIsLeft;

            if (marginRight > 200) {
                isAdd = false;
            } else if (marginRight < 50) {
                isAdd = true;
            }
            if (mZuJiIsLeft) {
                marginRight += ((isAdd ? 1 : -1) * Math.random() * 30);
            } else {
                marginRight += 20;
            }
            ((RelativeLayout.LayoutParams) iv_zuji.getLayoutParams()).rightMargin = marginRight;
        }

        ImageView shareIv = ViewHolder.get(convertView, R.id.iv_share);
        ImageView commentIv = ViewHolder.get(convertView, R.id.iv_comment);
        ImageView zanIv = ViewHolder.get(convertView, R.id.iv_zan);

        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mXiaoXinNews != null) {
                    // This writes into the comment object itself, so the URL stays on it for later
                    // shares.
                    newsComment.shareJumUrl = mXiaoXinNews.shareJumUrl;
                }
                // The context must be an AppCompatActivity, otherwise this cast throws a
                // ClassCastException.
                ShareUtils.share((AppCompatActivity) mContext, newsComment, new UMShareListener() {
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
        commentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole comment as a Serializable extra; request code 1001 lets the
                // host activity pick up the result in onActivityResult.
                ARouter.getInstance().build("/schoolmate/writerComment")
                        .withSerializable("/schoolmate/circleComment", newsComment)
                        .navigation((AppCompatActivity) mContext, 1001);
            }
        });
        return convertView;
    }
}
