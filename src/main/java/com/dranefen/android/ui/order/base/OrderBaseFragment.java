/*
 * Base for order tab fragments. It holds the OrderFilter that gives the fragment its tab title,
 * and it supplies an OrderPresenter as its presenter.
 */
package com.dranefen.android.ui.order.base;

import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.ui.order.entity.OrderFilter;
import com.dranefen.android.ui.order.fragment.OrderPresenter;

public abstract class OrderBaseFragment extends BaseFragmentV4<OrderPresenter> {

    private OrderFilter mOrderFilter;

    public OrderFilter getOrderFilter() {
        return mOrderFilter;
    }

    public void setOrderFilter(OrderFilter orderFilter) {
        this.mOrderFilter = orderFilter;
    }

    @Override
    protected OrderPresenter getPresenter() {
        // Each call builds a new OrderPresenter, so nothing here shares one presenter between
        // fragments.
        return new OrderPresenter();
    }
}
