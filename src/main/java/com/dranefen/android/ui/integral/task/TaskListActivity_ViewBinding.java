/*
 * Binds TaskListActivity's annotated fields to views found under the given root, and routes clicks
 * on tv_sign to sign() through a debouncing listener. unbind reverses all of it. Every lookup is
 * required, so a layout lacking one of these ids makes the constructor throw.
 */
package com.dranefen.android.ui.integral.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class TaskListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the sign view.
   */
  private View view2131231394;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTopLl'", LinearLayout.class);
    target.mTaskLl = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'mTaskLl'", LinearLayout.class);
    target.mSignRv = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'mSignRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mSignTv' and method 'sign'");
    target.mSignTv = Utils.castView(view, R.id.tv_sign, "field 'mSignTv'", TextView.class);
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
  }

  @Override
  public void unbind() {
    TaskListActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightTv = null;
    target.mTopLl = null;
    target.mTaskLl = null;
    target.mSignRv = null;
    target.mSignTv = null;

    view2131231394.setOnClickListener(null);
    view2131231394 = null;

    // The base class is unbound last, after this class's own fields and listener.
    super.unbind();
  }
}
