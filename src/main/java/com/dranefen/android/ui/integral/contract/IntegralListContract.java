/*
 * Pairs a coin-history list view, fed pages of IntegralHistory rows and a load-more switch, with a
 * presenter whose getIntegralHistory fetches them.
 */
package com.dranefen.android.ui.integral.contract;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.integral.entity.IntegralHistory;

import java.util.ArrayList;

public interface IntegralListContract {
    interface View extends BaseView {
        void setIntegralHistory(ArrayList<IntegralHistory> list);
        void setEnableLoadMore(boolean enable);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getIntegralHistory();
    }
}
