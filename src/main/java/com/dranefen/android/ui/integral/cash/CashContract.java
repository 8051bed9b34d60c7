/*
 * Pairs the withdrawal screen's view with an abstract presenter. The view only receives the cash
 * configuration. The presenter loads that configuration and submits a withdrawal from a chosen
 * type, a chosen amount and free-typed amount text.
 */
package com.dranefen.android.ui.integral.cash;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.integral.entity.CashAmount;
import com.dranefen.android.ui.integral.entity.CashType;
import com.dranefen.android.ui.integral.entity.response.GetCashConfigResponse;

public interface CashContract {

    interface View extends BaseView {

        void setCashConfig(GetCashConfigResponse.ResponseBody data);
    }

    abstract class Presenter extends BasePresenter<CashContract.View> {

        public abstract void getCashConfig();

        public abstract void extract(CashType cashType, CashAmount cashAmount, String amount);
    }
}
