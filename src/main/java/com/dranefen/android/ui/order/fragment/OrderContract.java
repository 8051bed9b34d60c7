/*
 * Contract between the order list screen and its presenter. The presenter fetches pages for a
 * filter, and the view receives each page.
 */
package com.dranefen.android.ui.order.fragment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.order.base.OrderBaseContract;
import com.dranefen.android.ui.order.entity.Order;
import com.dranefen.android.ui.order.entity.OrderFilter;

import java.util.ArrayList;

public interface OrderContract extends OrderBaseContract {

    interface View extends BaseView {

        void setOrderList(ArrayList<Order> orders);

        /**
         * Called instead of a fetch when the last page is already loaded.
         */
        void finishRefreshOrder();
    }

    abstract class Presenter extends BasePresenter<OrderContract.View> {
         abstract void getOrderList(OrderFilter filter);
    }

}
