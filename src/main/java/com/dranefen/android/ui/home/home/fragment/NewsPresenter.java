/*
 * Fetches paged news and sends likes through the request layer, reporting results to the
 * NewsContract view. mNewsListRequestBody holds the filter and page counter across calls;
 * getMainNews resets or advances the page before each request and undoes an advance when the
 * request fails.
 */
package com.dranefen.android.ui.home.home.fragment;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.entity.request.GetZanRequest;
import com.dranefen.android.ui.home.entity.response.GetXiaoXinNewsResponse;
import com.dranefen.android.ui.home.entity.response.GetXiaoXinZanResponse;
import com.dranefen.android.ui.home.parameter.MainParameter;
import com.dranefen.android.ui.news.entity.request.GetNewsListRequestBody;

public class NewsPresenter extends NewsContract.Presenter {

    /**
     * Public so the fragment can set its filter before the first request; pages stays null until
     * the first getMainNews call.
     */
    public GetNewsListRequestBody mNewsListRequestBody = new GetNewsListRequestBody();

    @Override
    public void getMainNews(boolean isLoadMore) {
        // A fresh load, or a load-more before any page exists, starts again at page 1; for
        // example, two load-mores after a fresh load send pages 2 and then 3.
        if (mNewsListRequestBody.pages == null || !isLoadMore) {
            mNewsListRequestBody.pages = new Page().setDefault();
            mNewsListRequestBody.pages.currentPage = 1;
        } else {
            if (isLoadMore) {
                ++mNewsListRequestBody.pages.currentPage;
            }
        }
        sendRequest(new RequestParameters(MainParameter.NEWS_LIST, mNewsListRequestBody), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetXiaoXinNewsResponse mainResponse = response.getBody(GetXiaoXinNewsResponse.class);
                if (mainResponse != null) {
                    // Reports more data while currentPage is before allPage. For example, page
                    // 2 of 5 gives true.
                    mView.setRecommend(mNewsListRequestBody.pages.currentPage < mainResponse.data.appPage.allPage, isLoadMore, mainResponse.data.draneFenNews);
                }
            }

            @Override
            public void onError(Response response) {
                // Rolls back the advance so the next load-more asks for the same page again.
                if (isLoadMore) {
                    --mNewsListRequestBody.pages.currentPage;
                }
                mView.setNoNetWork(true);
            }
        });
    }

    @Override
    public void zan(GetZanRequest zanRequest) {
        sendRequest(new RequestParameters(MainParameter.ZAN, zanRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetXiaoXinZanResponse getXiaoXinZanResponse = response.getBody(GetXiaoXinZanResponse.class);
                if (getXiaoXinZanResponse != null && getXiaoXinZanResponse.data != null) {
                    // Shows the server's tips text and passes the returned count with the tapped
                    // row's position back to the view; a missing body or data does nothing.
                    Toast.makeText(mContext, getXiaoXinZanResponse.data.tips, Toast.LENGTH_SHORT).show();
                    mView.zanResult(zanRequest.updatePosition, getXiaoXinZanResponse.data.zanNum, zanRequest.isZan);
                }

            }

            @Override
            public void onError(Response response) {

            }
        });
    }
}
