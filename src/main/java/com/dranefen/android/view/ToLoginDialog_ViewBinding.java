/*
 * Connects ToLoginDialog's title, content and confirm fields to views in its window, and clears
 * them again on unbind. There are no listeners to detach, because the dialog sets the button's
 * action itself.
 */
package com.dranefen.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class ToLoginDialog_ViewBinding implements Unbinder {
  private ToLoginDialog target;

  @UiThread
  public ToLoginDialog_ViewBinding(ToLoginDialog target) {
    // Searches from the decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToLoginDialog_ViewBinding(ToLoginDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView. The error message
    // names the field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mConfirmTv = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToLoginDialog target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentTv = null;
    target.mConfirmTv = null;
  }
}
