/*
 * Assigns InformationActivity's view fields to views found by id under a source view, and unbind
 * clears them again. The one-argument constructor uses the window's decor view as the source. No
 * click listeners are attached here; the activity sets them itself in initView. unbind works once;
 * a second call throws.
 */
package com.dranefen.android.ui.account.information;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.CustomViewPager;
import com.dranefen.android.view.RoundedImageView;

public class InformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    // The base binding handles the parent activity's fields before these are assigned.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // text names the field in that message.
    target.mParentSv = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'mParentSv'", ScrollView.class);
    target.mToolBarLl = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mToolBarLl'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'mToolbar'", Toolbar.class);
    // The field is a plain View, so no type check is needed.
    target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mHeadLl'", LinearLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", RoundedImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSignTv'", TextView.class);
    target.mTitleTab = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTitleTab'", TabLayout.class);
    target.mInformationVp = Utils.findRequiredViewAsType(source, R.id.vp_information, "field 'mInformationVp'", CustomViewPager.class);
    // The chat field binds to rl_btn_2 and the follow field to rl_btn_1; the activity's onClick
    // switches on these same ids.
    target.mChatRl = Utils.findRequiredViewAsType(source, R.id.rl_btn_2, "field 'mChatRl'", RelativeLayout.class);
    target.mFocusRl = Utils.findRequiredViewAsType(source, R.id.rl_btn_1, "field 'mFocusRl'", RelativeLayout.class);
    target.mFocusTv = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'mFocusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails instead of acting on
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentSv = null;
    target.mToolBarLl = null;
    target.mToolbar = null;
    target.mLineView = null;
    target.mHeadLl = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mSignTv = null;
    target.mTitleTab = null;
    target.mInformationVp = null;
    target.mChatRl = null;
    target.mFocusRl = null;
    target.mFocusTv = null;

    // Own fields are cleared first, then the base binding releases its share.
    super.unbind();
  }
}
