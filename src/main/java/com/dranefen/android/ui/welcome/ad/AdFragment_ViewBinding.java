/*
 * Binds the ad fragment's ad and skip containers by id when its view is created, and clears them
 * again on unbind.
 */
package com.dranefen.android.ui.welcome.ad;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;

public class AdFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private AdFragment target;

  @UiThread
  public AdFragment_ViewBinding(AdFragment target, View source) {
    super(target, source);
    this.target = target;

    // Required lookups throw if an id is missing or has another type, so initView can use both
    // fields without null checks.
    target.mAdRl = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'mAdRl'", RelativeLayout.class);
    target.mSkipRl = Utils.findRequiredViewAsType(source, R.id.rl_skip, "field 'mSkipRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdFragment target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdRl = null;
    target.mSkipRl = null;

    super.unbind();
  }
}
