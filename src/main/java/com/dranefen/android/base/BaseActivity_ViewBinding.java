/*
 * Puts the two optional no-network views of a BaseActivity into its fields, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. Unbind clears the
 * stored target before the fields, so a second call throws rather than clearing twice.
 */
package com.dranefen.android.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Optional lookups: a layout without these ids leaves the fields null instead of failing the
    // bind.
    target.mRetryTv = Utils.findOptionalViewAsType(source, R.id.tv_no_network, "field 'mRetryTv'", TextView.class);
    target.mNoNetWorkLl = Utils.findOptionalViewAsType(source, R.id.ll_no_network, "field 'mNoNetWorkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRetryTv = null;
    target.mNoNetWorkLl = null;
  }
}
