/*
 * Sends the article detail screen's network requests and hands the parsed results to the view.
 * Detail loading shows a loading dialog, while comment list, comment submission and like requests
 * are sent without one. The comment list request is kept in a field between calls, so repeated
 * calls page forward through the comments. clearCommentListRequest discards that field, so the
 * next call starts from the default page again. The detail, comment list and like callbacks skip
 * responses whose parsed body or data is null.
 */
package com.dranefen.android.ui.home.recommend;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.request.GetCommentListRequest;
import com.dranefen.android.ui.home.entity.request.GetNewsDetailRequest;
import com.dranefen.android.ui.home.entity.request.GetZanRequest;
import com.dranefen.android.ui.home.entity.request.SubmitCommentRequest;
import com.dranefen.android.ui.home.entity.response.GetNewsCommentListResponse;
import com.dranefen.android.ui.home.entity.response.GetXiaoXinNewsDetailResponse;
import com.dranefen.android.ui.home.entity.response.GetXiaoXinZanResponse;
import com.dranefen.android.ui.home.parameter.MainParameter;

public class ArticleDetailPresenter extends ArticleDetailContract.Presenter{

    /**
     * Paging state shared across getCommentList calls; null means the next call builds a new
     * request at the default page.
     */
    private GetCommentListRequest mCommentListRequest;

    @Override
    public void getArticleDetail(String newsId) {
        GetNewsDetailRequest request = new GetNewsDetailRequest();
        request.articleId = newsId;
        sendRequestWithDialog(
                new RequestParameters(MainParameter.NEWS_DETAIL,request),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        GetXiaoXinNewsDetailResponse detailResponse = response.getBody(GetXiaoXinNewsDetailResponse.class);
                        if(detailResponse != null && detailResponse.data != null){
                            mView.setArticleDetail(detailResponse.data.draneFenNews);
                        }
                    }

                    @Override
                    public void onError(Response response) {

                    }
                },DialogFactory.getFactory().setLoadingContent("努力加载中..."));
    }

    @Override
    public void getCommentList(String newsId) {
        // Records whether this call moved the page forward, so a failure undoes only an increment
        // this call made; a freshly built request has nothing to undo.
        final boolean advanced = mCommentListRequest != null;
        if(mCommentListRequest == null){
            mCommentListRequest = new GetCommentListRequest();
            mCommentListRequest.pages = new Page().setDefault();
        }else {
            // Example: after the first call sent the default page, each later call sends the next
            // page by raising currentPage by one.
            mCommentListRequest.pages.currentPage ++;
        }
        mCommentListRequest.newsId = newsId;
        // Captures the object actually sent, so if clearCommentListRequest replaces the field
        // before this response arrives, the error path still adjusts this request and not the new
        // one.
        final GetCommentListRequest sentRequest = mCommentListRequest;
        sendRequest(
                new RequestParameters(MainParameter.NEWS_COMMENT_LIST,mCommentListRequest),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        if(response !=null){
                            GetNewsCommentListResponse commentListResponse = response.getBody(GetNewsCommentListResponse.class);
                            if(commentListResponse != null && commentListResponse.data != null){
                                // The view uses the returned page to choose between replacing and
                                // appending the comments.
                                mView.setCommentList(commentListResponse.data.pages,commentListResponse.data.commentDTOs);
                            }
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        // A failed page is asked for again by the next call.
                        if (advanced) {
                            // Example: a call that raised currentPage from 1 to 2 and then failed
                            // sets it back to 1, so the next call raises it to 2 again.
                            sentRequest.pages.currentPage--;
                        }
                    }
                });
    }

    /**
     * Drops the paging state; the activity calls this after a successful comment so that the
     * reload starts with a new request and replaces the list.
     */
    public void clearCommentListRequest(){
        mCommentListRequest = null;
    }

    @Override
    public void submitComment(String newsId,String commentContent) {
        SubmitCommentRequest request = new SubmitCommentRequest();
        request.belongNewsId = newsId;
        request.newsCommentContent = commentContent;
        // The comment is attributed to the user id held in MemoryCatch.
        request.newsCommentMemberId = MemoryCatch.getInstance().getUserId();
        sendRequest(
                new RequestParameters(MainParameter.NEWS_COMMENT_SUBMIT,request),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        // Shows the server's message, then reports success, which makes the view
                        // reload the comments.
                        Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
                        mView.commentResult(true);
                    }

                    @Override
                    public void onError(Response response) {
                        mView.commentResult(false);
                    }
                });
    }

    @Override
    public void zan(GetZanRequest zanRequest) {
        sendRequest(
                new RequestParameters(MainParameter.ZAN,zanRequest),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        GetXiaoXinZanResponse zanResponse = response.getBody(GetXiaoXinZanResponse.class);
                        if(zanResponse != null && zanResponse.data != null){
                            Toast.makeText(mContext, zanResponse.data.tips, Toast.LENGTH_SHORT).show();
                            // Passes back the state that was requested, not one read from the
                            // response, along with the count from the server.
                            mView.zanResult(zanResponse.data.zanNum,zanRequest.isZan);
                        }
                    }

                    @Override
                    public void onError(Response response) {

                    }
                });
    }
}
