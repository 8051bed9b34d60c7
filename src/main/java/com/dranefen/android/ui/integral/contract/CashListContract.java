/*
 * Pairs a cash-history list view, which receives pages of UserCash records and a load-more switch,
 * with a presenter whose getCashHistory fetches them.
 */
package com.dranefen.android.ui.integral.contract;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.integral.entity.UserCash;

import java.util.ArrayList;

public interface CashListContract {
    interface View extends BaseView {
        void seCashHistory(ArrayList<UserCash> list);
        void setEnableLoadMore(boolean enable);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCashHistory();
    }
}
