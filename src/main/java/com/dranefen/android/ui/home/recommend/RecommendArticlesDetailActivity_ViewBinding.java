/*
 * Looks up the article detail screen's views by resource id under a root view and stores them in
 * the activity's fields, then clears those same fields on unbind. The one-argument constructor
 * uses the activity's window as the search root and delegates to the two-argument one. That
 * constructor first lets the base binding handle its own views, then does this screen's lookups in
 * turn. unbind may run only once: it nulls each of the 21 fields assigned here, then hands off to
 * the base class.
 */
package com.dranefen.android.ui.home.recommend;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.MyListView;
import com.dranefen.android.view.RoundedImageView;

public class RecommendArticlesDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Holds the activity so unbind can reach it; unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private RecommendArticlesDetailActivity target;

    @UiThread
    public RecommendArticlesDetailActivity_ViewBinding(RecommendArticlesDetailActivity target) {
        // The decor view is the top of the activity's window hierarchy, so every view the activity
        // inflated can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendArticlesDetailActivity_ViewBinding(RecommendArticlesDetailActivity target,
                                                       View source) {
        // The base binding runs first, so inherited fields are set before this class's fields;
        // unbind clears them in the reverse order.
        super(target, source);
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is not
        // found under source or the view is not of the given class, so every id below must exist
        // in the inflated layout with a matching view type.
        target.mParentSv = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'mParentSv'",
                ScrollView.class);
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'",
                RoundedImageView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name,
                "field 'mNickNameTv'", TextView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTipsTv'",
                TextView.class);
        target.mContentWv = Utils.findRequiredViewAsType(source, R.id.wv_content,
                "field 'mContentWv'", WebView.class);
        target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mMoreTv'",
                TextView.class);
        target.mReadTv = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mReadTv'",
                TextView.class);
        target.mZanNumTv = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mZanNumTv'",
                TextView.class);
        target.mRenZhengIv = Utils.findRequiredViewAsType(source, R.id.iv_vip_renzheng,
                "field 'mRenZhengIv'", ImageView.class);
        // The three buttons use numbered ids, so only these ids decide which RelativeLayout
        // becomes mShareRl, mCommentRl or mZanRl; swapping ids in the layout swaps their roles.
        target.mShareRl = Utils.findRequiredViewAsType(source, R.id.rl_btn_1, "field 'mShareRl'",
                RelativeLayout.class);
        target.mCommentRl = Utils.findRequiredViewAsType(source, R.id.rl_btn_2, "field 'mCommentRl'",
                RelativeLayout.class);
        target.mZanRl = Utils.findRequiredViewAsType(source, R.id.rl_btn_3, "field 'mZanRl'",
                RelativeLayout.class);
        target.mCommentNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_count,
                "field 'mCommentNumberTv'", TextView.class);
        target.mEditRl = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'mEditRl'",
                RelativeLayout.class);
        target.mCommentLv = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'mCommentLv'",
                MyListView.class);
        target.mNoResultLl = Utils.findRequiredViewAsType(source, R.id.ll_no_result,
                "field 'mNoResultLl'", LinearLayout.class);
        target.aboutSchoolLl = Utils.findRequiredViewAsType(source, R.id.ll_about_school, "field 'aboutSchoolLl'", LinearLayout.class);
        target.aboutSchoolmateLl = Utils.findRequiredViewAsType(source, R.id.ll_about_schoolmate, "field 'aboutSchoolmateLl'", LinearLayout.class);
        target.aboutSchoolTv = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'aboutSchoolTv'", TextView.class);
        target.aboutSchoolmateTv = Utils.findRequiredViewAsType(source, R.id.tv_schoolmate_name, "field 'aboutSchoolmateTv'", TextView.class);
        target.mAdLl = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'mAdLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecommendArticlesDetailActivity target = this.target;
        // A second unbind finds the target already null and fails at once instead of touching
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are reset, so the binding no longer holds the
        // activity even if a later step throws.
        this.target = null;

        target.mParentSv = null;
        target.mHeadIv = null;
        target.mNickNameTv = null;
        target.mTipsTv = null;
        target.mContentWv = null;
        target.mMoreTv = null;
        target.mReadTv = null;
        target.mZanNumTv = null;
        target.mRenZhengIv = null;
        target.mShareRl = null;
        target.mCommentRl = null;
        target.mZanRl = null;
        target.mCommentNumberTv = null;
        target.mEditRl = null;
        target.mCommentLv = null;
        target.mNoResultLl = null;
        target.aboutSchoolLl = null;
        target.aboutSchoolmateLl = null;
        target.aboutSchoolTv = null;
        target.aboutSchoolmateTv = null;
        target.mAdLl = null;

        // Base cleanup runs last, the reverse of the constructor, which bound the base views
        // first.
        super.unbind();
    }
}
