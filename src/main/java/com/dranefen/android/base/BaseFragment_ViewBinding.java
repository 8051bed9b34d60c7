/*
 * Fills three optional empty-state and no-network fields of BaseFragment from a root view and
 * clears them on unbind. mRetryTv is left untouched here, because the fragment finds that view
 * itself. Missing ids give null fields, and unbinding twice throws because the target is cleared
 * first.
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

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.mNoResultTv = Utils.findOptionalViewAsType(source, R.id.tv_no_result, "field 'mNoResultTv'", TextView.class);
    target.mNoNetWorkLl = Utils.findOptionalViewAsType(source, R.id.ll_no_network, "field 'mNoNetWorkLl'", LinearLayout.class);
    target.mNoResultLl = Utils.findOptionalViewAsType(source, R.id.ll_no_result, "field 'mNoResultLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoResultTv = null;
    target.mNoNetWorkLl = null;
    target.mNoResultLl = null;
  }
}
