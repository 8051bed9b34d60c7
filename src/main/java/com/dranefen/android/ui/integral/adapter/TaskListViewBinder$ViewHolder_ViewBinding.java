/*
 * Binds the five views of a TaskListViewBinder.ViewHolder, one image and four text views, by id
 * and clears them again in unbind.
 */
package com.dranefen.android.ui.integral.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.view.RoundedImageView;

public class TaskListViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TaskListViewBinder.ViewHolder target;

  @UiThread
  public TaskListViewBinder$ViewHolder_ViewBinding(TaskListViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the item layout
    // must contain all five ids with these view classes.
    target.taskIv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'taskIv'", RoundedImageView.class);
    target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'taskTitleTv'", TextView.class);
    target.taskTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_task_tips, "field 'taskTipsTv'", TextView.class);
    target.taskAwardTv = Utils.findRequiredViewAsType(source, R.id.tv_task_award, "field 'taskAwardTv'", TextView.class);
    target.taskConfirmTv = Utils.findRequiredViewAsType(source, R.id.tv_task_confirm, "field 'taskConfirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListViewBinder.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskIv = null;
    target.taskTitleTv = null;
    target.taskTipsTv = null;
    target.taskAwardTv = null;
    target.taskConfirmTv = null;
  }
}
