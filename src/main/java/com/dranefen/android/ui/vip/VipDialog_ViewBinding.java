/*
 * ButterKnife binder for VipDialog. It looks up the dialog's root layout, list and claim button
 * inside the given root view and stores them in the dialog's fields. It sends clicks on the claim
 * button to onLQ. unbind later clears all three fields and the click listener, and it may run only
 * once per binding.
 */
package com.dranefen.android.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class VipDialog_ViewBinding implements Unbinder {
  private VipDialog target;

  private View mLQView;

  @UiThread
  public VipDialog_ViewBinding(VipDialog target) {
    // When no root is given, the search starts from the dialog window's decor view, so the
    // dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDialog_ViewBinding(final VipDialog target, View source) {
    this.target = target;

    View view;
    // findRequired* throws when an id is absent or has the wrong view type, so a layout missing
    // any of the three ids fails at bind time.
    target.mParentRl = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mParentRl'", RelativeLayout.class);
    target.mVipRv = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'mVipRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_lq, "field 'mLQTv' and method 'onLQ'");
    target.mLQTv = Utils.castView(view, R.id.tv_lq, "field 'mLQTv'", TextView.class);
    mLQView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts a single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLQ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDialog target = this.target;
    // A second unbind finds target already null and throws, instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentRl = null;
    target.mVipRv = null;
    target.mLQTv = null;

    mLQView.setOnClickListener(null);
    mLQView = null;
  }
}
