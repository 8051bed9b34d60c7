/*
 * Contract for the exchange list screen: an empty view interface plus an abstract presenter typed
 * on MainContract.View.
 */
package com.dranefen.android.ui.integral.exchange.contract;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.MainContract;

public interface ExchangeListContract {
    interface View extends BaseView {
    }

    public static abstract class Presenter extends BasePresenter<MainContract.View> {
    }
}
