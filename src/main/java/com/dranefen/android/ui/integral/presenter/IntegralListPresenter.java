/*
 * Loads the points history page by page, keeping one request object across calls as the paging
 * cursor and undoing the cursor change when a load fails.
 */
package com.dranefen.android.ui.integral.presenter;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.integral.contract.IntegralListContract;
import com.dranefen.android.ui.integral.entity.request.GetIntegralHistoryRequest;
import com.dranefen.android.ui.integral.entity.response.GetIntegralHistoryResponse;
import com.dranefen.android.ui.integral.parameter.IntegralParameter;

public class IntegralListPresenter extends IntegralListContract.Presenter {
    private GetIntegralHistoryRequest request;

    @Override
    public void getIntegralHistory() {
        // Records whether this call advanced the page, so the error handler knows which change to
        // undo.
        final boolean advanced = request != null;
        if (request == null) {
            request = new GetIntegralHistoryRequest();
            request.pages = new Page().setDefault();
        } else {
            // The counter advances before sending, and is stepped back if this request fails.
            request.pages.currentPage += 1;
        }
        sendRequest(new RequestParameters(IntegralParameter.HISTORY_LIST, request), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetIntegralHistoryResponse getIntegralHistoryResponse = response.getBody(GetIntegralHistoryResponse.class);
                if (getIntegralHistoryResponse != null && getIntegralHistoryResponse.data != null && getIntegralHistoryResponse.data.integralHistorys != null) {
                    if (getIntegralHistoryResponse.data.appPage != null) {
                        // allPage 5 with currentPage 5 turns load more off, and any smaller
                        // currentPage keeps it on.
                        mView.setEnableLoadMore(getIntegralHistoryResponse.data.appPage.allPage > getIntegralHistoryResponse.data.appPage.currentPage);
                    }
                    mView.setIntegralHistory(getIntegralHistoryResponse.data.integralHistorys);
                }
            }

            @Override
            public void onError(Response response) {
                // A failed later page steps back to the last loaded one, so page 3 returns to 2. A
                // failed first load discards the request so the next call starts fresh with
                // defaults.
                if (advanced) {
                    request.pages.currentPage -= 1;
                } else {
                    request = null;
                }
            }
        });
    }
}
