/*
 * Concrete exchange list presenter that adds nothing to the contract's abstract presenter.
 */
package com.dranefen.android.ui.integral.exchange.presenter;

import com.dranefen.android.ui.integral.exchange.contract.ExchangeListContract;

public class ExchangeListPresenter extends ExchangeListContract.Presenter {
}
