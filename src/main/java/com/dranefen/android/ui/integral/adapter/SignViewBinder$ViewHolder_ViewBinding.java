/*
 * Binds the two text views of a SignViewBinder.ViewHolder by id and releases them again in unbind.
 */
package com.dranefen.android.ui.integral.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class SignViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SignViewBinder.ViewHolder target;

  @UiThread
  public SignViewBinder$ViewHolder_ViewBinding(SignViewBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView, so a
    // layout change fails at bind time.
    target.taskReward = Utils.findRequiredViewAsType(source, R.id.tv_task_reward, "field 'taskReward'", TextView.class);
    target.taskTips = Utils.findRequiredViewAsType(source, R.id.tv_task_tips, "field 'taskTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignViewBinder.ViewHolder target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskReward = null;
    target.taskTips = null;
  }
}
