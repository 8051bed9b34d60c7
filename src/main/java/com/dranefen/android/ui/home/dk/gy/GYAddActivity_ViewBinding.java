/*
 * Binds the three views of GYAddActivity by id and clears them again in unbind. No click listeners
 * are attached here; the activity registers its own on tv_right in initView.
 */
package com.dranefen.android.ui.home.dk.gy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class GYAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GYAddActivity target;

  @UiThread
  public GYAddActivity_ViewBinding(GYAddActivity target) {
    // With no explicit root, the lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GYAddActivity_ViewBinding(GYAddActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    target.mFeedbackEt = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mFeedbackEt'", EditText.class);
    target.mEditTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_edit_tips, "field 'mEditTipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GYAddActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightTv = null;
    target.mFeedbackEt = null;
    target.mEditTipsTv = null;

    super.unbind();
  }
}
