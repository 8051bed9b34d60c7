/*
 * ButterKnife view binding for RedPackageDialog, created by the dialog's ButterKnife.bind(this)
 * call. The constructor looks up the four views the dialog declares and routes taps on the open
 * button to toRedPackageResult. unbind releases those references and the click listener.
 */
package com.dranefen.android.ui.home.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class RedPackageDialog_ViewBinding implements Unbinder {
  private RedPackageDialog target;

  private View openTvView;

  @UiThread
  public RedPackageDialog_ViewBinding(RedPackageDialog target) {
    // Binds against the dialog window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageDialog_ViewBinding(final RedPackageDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view or the view has a
    // different type.
    target.mParentRl = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mParentRl'", RelativeLayout.class);
    target.mRedPackageBottomRl = Utils.findRequiredViewAsType(source, R.id.rl_red_package_bottom, "field 'mRedPackageBottomRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'mOpenTv' and method 'toRedPackageResult'");
    target.mOpenTv = Utils.castView(view, R.id.tv_open, "field 'mOpenTv'", TextView.class);
    // Kept so that unbind can detach the click listener.
    openTvView = view;
    // The debouncing listener filters out rapid repeated clicks before they reach the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toRedPackageResult();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageDialog target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentRl = null;
    target.mRedPackageBottomRl = null;
    target.mOpenTv = null;
    target.mTitleTv = null;

    // Removing the listener stops a late click from calling into the released dialog.
    openTvView.setOnClickListener(null);
    openTvView = null;
  }
}
