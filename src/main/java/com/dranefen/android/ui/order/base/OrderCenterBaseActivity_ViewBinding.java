/*
 * Binds OrderCenterBaseActivity's tab strip and pager fields to the layout views by id, and clears
 * them again on unbind. Each lookup fails at bind time if its view is missing or has the wrong
 * type.
 */
package com.dranefen.android.ui.order.base;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class OrderCenterBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderCenterBaseActivity target;

  @UiThread
  public OrderCenterBaseActivity_ViewBinding(OrderCenterBaseActivity target) {
    // With no view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCenterBaseActivity_ViewBinding(OrderCenterBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_filter, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mContentVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderCenterBaseActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared before super.unbind so the activity no longer holds onto these
    // views.
    target.mSlidingTabLayout = null;
    target.mContentVp = null;

    super.unbind();
  }
}
