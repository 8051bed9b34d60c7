/*
 * Fetches the order list one page at a time for the view. A single OrderRequest keeps the filter
 * and the paging between calls, and clean drops it so the next call starts from default paging.
 * Each call sends the request only while pages remain, advancing the page first. It then passes
 * the result or the failure to the view.
 */
package com.dranefen.android.ui.order.fragment;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.order.entity.OrderFilter;
import com.dranefen.android.ui.order.entity.request.OrderRequest;
import com.dranefen.android.ui.order.entity.response.OrderListResponse;
import com.dranefen.android.ui.order.parameter.OrderParameter;

public class OrderPresenter extends OrderContract.Presenter {
    /**
     * Null until the first fetch or after clean; sent as the request body, so changes to its page
     * go out with the next request.
     */
    private OrderRequest mOrderRequest;
    public void clean(){
        mOrderRequest = null;
    }

    @Override
    public void getOrderList(OrderFilter filter) {
        if (mOrderRequest == null){
            mOrderRequest = new OrderRequest();
            mOrderRequest.pages = new Page().setDefault();
        }
        // A null filter keeps the one set by an earlier call.
        if (filter != null) {
            mOrderRequest.orderFilter = filter;
        }
        // With allPage -1 the request goes out without advancing the page; otherwise only while
        // currentPage is below allPage, e.g. current 2 of 3 sends page 3, while 3 of 3 tells the
        // view no more remain.
        if (mOrderRequest.pages.allPage == -1 || mOrderRequest.pages.currentPage < mOrderRequest.pages.allPage) {
            // Captured so the error handler can roll back the very Page object it advanced.
            final Page sentPage = mOrderRequest.pages;
            final boolean advanced = sentPage.allPage != -1;
            if (advanced) sentPage.currentPage += 1;
            sendRequestWithDialog(new RequestParameters(OrderParameter.LIST,mOrderRequest),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        if (response!=null){
                            OrderListResponse orderResponse = response.getBody(OrderListResponse.class);
                            if (orderResponse != null && orderResponse.data != null) {
                                // The server's paging replaces the local one, so the next call
                                // asks for the page after the returned one.
                                mOrderRequest.pages = orderResponse.data.appPage;
                                mView.setOrderList(orderResponse.data.orders);
                            } else {
                                // A missing body is shown as an empty page, not as an error.
                                mView.setOrderList(null);
                            }
                        } else {
                            mView.setOrderList(null);
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        // Undoes the advance so a later load-more, without clean, asks for the
                        // same page again.
                        if (advanced) sentPage.currentPage -= 1;
                        mView.setNoNetWork(true);
                    }
                }, DialogFactory.getFactory().setLoadingContent("努力加载中..."));
        } else {
            mView.finishRefreshOrder();
        }
    }
}
