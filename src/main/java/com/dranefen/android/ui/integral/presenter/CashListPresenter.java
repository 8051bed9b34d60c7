/*
 * Loads cash-withdrawal history one page at a time. A single request object lives across calls and
 * acts as the paging cursor. The first call creates it with default paging, and each later call
 * moves its page forward. The server reply fills the view's list and switches load-more on or off.
 */
package com.dranefen.android.ui.integral.presenter;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.integral.contract.CashListContract;
import com.dranefen.android.ui.integral.entity.request.GetCashHistoryRequest;
import com.dranefen.android.ui.integral.entity.response.GetCashHistoryResponse;
import com.dranefen.android.ui.integral.parameter.IntegralParameter;

public class CashListPresenter extends CashListContract.Presenter {
    /**
     * Null until the first load, then reused so its page number remembers how far the list has
     * been loaded.
     */
    private GetCashHistoryRequest mGetCashHistoryRequest;

    @Override
    public void getCashHistory() {
        if (mGetCashHistoryRequest == null) {
            mGetCashHistoryRequest = new GetCashHistoryRequest();
            mGetCashHistoryRequest.pages = new Page().setDefault();
        } else {
            // The counter moves on before the request is sent, and moves back if the request
            // fails.
            mGetCashHistoryRequest.pages.currentPage += 1;
        }
        sendRequest(new RequestParameters(IntegralParameter.CASH_HISTORY, mGetCashHistoryRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetCashHistoryResponse getCashHistoryResponse = response.getBody(GetCashHistoryResponse.class);
                // A reply lacking data or the history list leaves the view untouched, while the
                // page counter stays advanced.
                if (getCashHistoryResponse != null && getCashHistoryResponse.data != null && getCashHistoryResponse.data.cashHistoryDTOs != null) {
                    if (getCashHistoryResponse.data.appPage != null) {
                        // Load more stays on only while pages remain: allPage 3 with currentPage 2
                        // enables it, while 3 with 3 disables it.
                        mView.setEnableLoadMore(getCashHistoryResponse.data.appPage.allPage > getCashHistoryResponse.data.appPage.currentPage);
                    }
                    mView.seCashHistory(getCashHistoryResponse.data.cashHistoryDTOs);
                }
            }

            @Override
            public void onError(Response response) {
                mGetCashHistoryRequest.pages.currentPage -= 1;
            }
        });
    }
}
