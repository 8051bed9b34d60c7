/*
 * Connects LoadingDialog's two annotated fields to views in its window and clears them again. bind
 * creates it with the dialog, unbind nulls the fields, and unbind may be called only once.
 */
package com.dranefen.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.dranefen.android.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // Uses the dialog's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Looks up the view by id and casts it, failing with a message that names the field if the id
    // is missing or the type differs.
    target.mContentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mContentLoadingProgressBar'", AVLoadingIndicatorView.class);
    target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.tv_loading_context, "field 'mLoadingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLoadingProgressBar = null;
    target.mLoadingTv = null;
  }
}
