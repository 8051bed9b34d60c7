/*
 * Binds the detail activity's view fields to views found under a root view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root. Every lookup
 * is required, so a missing id or a view of the wrong type throws with a message naming the field.
 * unbind clears this binding's target before nulling the fields, so a second call throws. The base
 * class binds its own fields first and unbinds them last.
 */
package com.dranefen.android.ui.home.schoolmate.detail;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.MyGridView;
import com.dranefen.android.view.MyViewPager;
import com.dranefen.android.view.UnequalSpacingTabLayout;

public class CircleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind. Its being null marks the bindings as already cleared.
   */
  private CircleDetailActivity target;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // The decor view is the top of the activity window, so any view in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    // The base binding runs first, so inherited fields are set before this class's lookups.
    super(target, source);

    this.target = target;

    // The quoted string is used only in the error message when the view is missing or has a
    // different type.
    target.mParentSv = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'mParentSv'", NestedScrollView.class);
    target.mInformationLl = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'mInformationLl'", LinearLayout.class);
    target.mMenuTb = Utils.findRequiredViewAsType(source, R.id.tb_menu, "field 'mMenuTb'", UnequalSpacingTabLayout.class);
    target.mSchoolmateHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mSchoolmateHeadIv'", ImageView.class);
    target.mSchoolmateNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mSchoolmateNickNameTv'", TextView.class);
    target.mCircleContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mCircleContentTv'", TextView.class);
    target.mSchoolmateSignTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSchoolmateSignTv'", TextView.class);
    target.mSchoolmateImgGv = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'mSchoolmateImgGv'", MyGridView.class);
    target.mSchoolmateDetailVp = Utils.findRequiredViewAsType(source, R.id.vp_menu, "field 'mSchoolmateDetailVp'", MyViewPager.class);
    target.mMenu1Rl = Utils.findRequiredViewAsType(source, R.id.rl_btn_1, "field 'mMenu1Rl'", RelativeLayout.class);
    target.mMenu2Rl = Utils.findRequiredViewAsType(source, R.id.rl_btn_2, "field 'mMenu2Rl'", RelativeLayout.class);
    target.mMenu3Rl = Utils.findRequiredViewAsType(source, R.id.rl_btn_3, "field 'mMenu3Rl'", RelativeLayout.class);
    target.mZanTv = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mZanTv'", TextView.class);
    target.mAdLl = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'mAdLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the check above instead of
    // nulling fields again.
    this.target = null;

    target.mParentSv = null;
    target.mInformationLl = null;
    target.mMenuTb = null;
    target.mSchoolmateHeadIv = null;
    target.mSchoolmateNickNameTv = null;
    target.mCircleContentTv = null;
    target.mSchoolmateSignTv = null;
    target.mSchoolmateImgGv = null;
    target.mSchoolmateDetailVp = null;
    target.mMenu1Rl = null;
    target.mMenu2Rl = null;
    target.mMenu3Rl = null;
    target.mZanTv = null;
    target.mAdLl = null;

    // The base fields are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
