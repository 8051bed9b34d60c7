/*
 * Binds OrderListFragment's views by id and routes clicks on the no-network text to retry. The
 * constructor needs the inflated layout as source, and unbind clears every reference and the
 * listener before the base binding cleans up.
 */
package com.dranefen.android.ui.order.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;

public class OrderListFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private OrderListFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View tvNoNetworkView;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so a layout change
    // fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOrderListRv = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mOrderListRv'", RecyclerView.class);
    target.mNoResultLl = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'mNoResultLl'", LinearLayout.class);
    target.mNoNetWorkLl = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'mNoNetWorkLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'retry'");
    tvNoNetworkView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap triggers a
    // single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mOrderListRv = null;
    target.mNoResultLl = null;
    target.mNoNetWorkLl = null;

    tvNoNetworkView.setOnClickListener(null);
    tvNoNetworkView = null;

    super.unbind();
  }
}
