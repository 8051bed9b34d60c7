/*
 * Keeps one request body for the list screen and pages through news for a filter type. getNewsList
 * sets the type and creates paging at page 1 when none exists. It skips the request once the last
 * known page has been fetched, and on success passes the items to the view and advances the page.
 * clearFilter drops the paging state so the next request starts again at page 1.
 */
package com.dranefen.android.ui.news.fragment;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.news.entity.NewsFilter;
import com.dranefen.android.ui.news.entity.request.GetNewsListRequestBody;
import com.dranefen.android.ui.news.entity.response.GetNewsListResponseBody;
import com.dranefen.android.ui.news.parameter.NewsParameter;

public class NewsPresenter extends NewsContract.Presenter {
    /**
     * Shared across calls: the page counter and filter type carry over between requests, and the
     * fragment reads the type back for load more.
     */
    private GetNewsListRequestBody mNewsListRequestBody = new GetNewsListRequestBody();

    @Override
    public void getNewsList(String filter) {
        if (mNewsListRequestBody.pages == null) {
            mNewsListRequestBody.pages = new Page().setDefault();
            mNewsListRequestBody.pages.currentPage = 1;
        }
        if (mNewsListRequestBody.newsFilter == null) {
            mNewsListRequestBody.newsFilter = new NewsFilter();
        }
        mNewsListRequestBody.newsFilter.type = filter;
        // 已知总页数且最后一页已取到时不再请求（currentPage是下一次要取的页）
        if (mNewsListRequestBody.pages.allPage != -1 && mNewsListRequestBody.pages.currentPage > mNewsListRequestBody.pages.allPage) {
            return;
        }
        sendRequest(new RequestParameters(NewsParameter.GET_NEWS_LIST, mNewsListRequestBody), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if (response != null && response.getBody(GetNewsListResponseBody.class) != null) {
                    final GetNewsListResponseBody newsListResponseBody = response.getBody(GetNewsListResponseBody.class);
                    mView.setNewList(newsListResponseBody.data.newsObjects);
                    // Only a reply with a parsed body advances the page, so otherwise the next
                    // call asks for the same page again.
                    mNewsListRequestBody.pages.currentPage++;
                    mNewsListRequestBody.pages.allPage = newsListResponseBody.data.appPage.allPage;
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    public void clearFilter() {
        // With pages null, the call below rebuilds them at page 1 and fetches again with the
        // current type.
        mNewsListRequestBody.pages = null;
        getNewsList(mNewsListRequestBody.newsFilter.type);
    }

    public GetNewsListRequestBody getNewsListRequestBody() {
        return mNewsListRequestBody;
    }

}
