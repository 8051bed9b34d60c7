/*
 * Binds MainActivity's two optional view fields to the views with ids tl_tab and fl_content and
 * clears them again in unbind. The one-argument constructor binds against the activity's decor
 * view. findOptionalViewAsType leaves a field null when its id is absent, which matches the
 * @Nullable fields.
 */
package com.dranefen.android.ui.home;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tl_tab, "field 'mTabLayout'", TabLayout.class);
    target.mContentFl = Utils.findOptionalViewAsType(source, R.id.fl_content, "field 'mContentFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mContentFl = null;

    super.unbind();
  }
}
