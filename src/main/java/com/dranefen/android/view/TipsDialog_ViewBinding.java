/*
 * Connects TipsDialog's four view fields to the window's views and wires the image's long press to
 * saveImg. unbind nulls the fields, removes the long-press listener and may run only once.
 */
package com.dranefen.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  /**
   * Kept separately so that unbind can remove the long-press listener after target.mIv has been
   * nulled.
   */
  private View mIvView;

  @UiThread
  public TipsDialog_ViewBinding(TipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsDialog_ViewBinding(final TipsDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mConfirmTv = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
    // The image is looked up once and then used twice, as the mIv field and as the long-press
    // source, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIv' and method 'saveImg'");
    target.mIv = Utils.castView(view, R.id.iv_img, "field 'mIv'", ImageView.class);
    mIvView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Returns saveImg's result, so the long press counts as handled.
        return target.saveImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentTv = null;
    target.mConfirmTv = null;
    target.mIv = null;

    // Clears the listener so the view no longer holds a reference to the dialog.
    mIvView.setOnLongClickListener(null);
    mIvView = null;
  }
}
