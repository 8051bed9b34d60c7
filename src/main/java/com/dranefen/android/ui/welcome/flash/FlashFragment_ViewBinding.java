/*
 * Binds the flash fragment's logo layout by id when its view is created and clears it on unbind.
 */
package com.dranefen.android.ui.welcome.flash;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;

public class FlashFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private FlashFragment target;

  @UiThread
  public FlashFragment_ViewBinding(FlashFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws when the id is absent or is not a LinearLayout, so initView can read the field
    // directly.
    target.mLogoLl = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'mLogoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlashFragment target = this.target;
    // The target is nulled first, so any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoLl = null;

    super.unbind();
  }
}
