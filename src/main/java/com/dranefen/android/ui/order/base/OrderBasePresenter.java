/*
 * Supplies a fixed set of four filters, each a type code and title, and passes them straight to
 * the attached view.
 */
package com.dranefen.android.ui.order.base;

import com.dranefen.android.ui.order.entity.OrderFilter;

import java.util.ArrayList;

public class OrderBasePresenter extends OrderBaseContract.Presenter {

    @Override
    public void getFilter() {
        ArrayList<OrderFilter> orderFilter = new ArrayList<>();
        orderFilter.add(new OrderFilter(-2, "全部"));
        orderFilter.add(new OrderFilter(0, "待付款"));
        orderFilter.add(new OrderFilter(2, "待发货"));
        orderFilter.add(new OrderFilter(3, "待收货"));
        // This calls back synchronously, so a view must already be attached and ready to build its
        // tabs.
        mView.setFilter(orderFilter);
    }
}
