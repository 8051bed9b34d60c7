/*
 * Declares the filter contract: the presenter's getFilter produces a list of OrderFilter and hands
 * it to the view's setFilter.
 */
package com.dranefen.android.ui.order.base;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.order.entity.OrderFilter;

import java.util.ArrayList;

public interface OrderBaseContract {

    interface View extends BaseView {

        void setFilter(ArrayList<OrderFilter> filterArrayList);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getFilter();
    }
}
