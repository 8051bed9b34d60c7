/*
 * Generated binder that fills the four optional empty-state and no-network fields of
 * BaseFragmentV4 from a given root view, and nulls them on unbind. Ids missing from the layout
 * leave their fields null. The target is cleared before the fields, so a second unbind throws.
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

public class BaseFragmentV4_ViewBinding implements Unbinder {
  private BaseFragmentV4 target;

  @UiThread
  public BaseFragmentV4_ViewBinding(BaseFragmentV4 target, View source) {
    this.target = target;

    target.mNoResultTv = Utils.findOptionalViewAsType(source, R.id.tv_no_result, "field 'mNoResultTv'", TextView.class);
    target.mNoResultLl = Utils.findOptionalViewAsType(source, R.id.ll_no_result, "field 'mNoResultLl'", LinearLayout.class);
    target.mNoNetWorkLl = Utils.findOptionalViewAsType(source, R.id.ll_no_network, "field 'mNoNetWorkLl'", LinearLayout.class);
    // mRetryTv is set here, during ButterKnife.bind, before onCreateView checks it for an existing
    // click listener.
    target.mRetryTv = Utils.findOptionalViewAsType(source, R.id.tv_no_network, "field 'mRetryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragmentV4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoResultTv = null;
    target.mNoResultLl = null;
    target.mNoNetWorkLl = null;
    target.mRetryTv = null;
  }
}
