/*
 * Builds a feedback request from the given text and the stored token, sends it, and gives the
 * parsed reply to the view.
 */
package com.dranefen.android.ui.account;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.request.FeedbackRequestBody;
import com.dranefen.android.ui.account.entity.response.FeedbackResponseBody;
import com.dranefen.android.ui.account.parameter.AccountParameter;

public class FeedbackPresenter extends FeedbackContract.Presenter {


    @Override
    void submitFeedback(String content) {
        FeedbackRequestBody requestBody = new FeedbackRequestBody();
        requestBody.feedbackContent = content;
        // The token is read when the request is built, so it is whatever MemoryCatch holds at that
        // moment.
        requestBody.token = MemoryCatch.getInstance().getToken();

        sendRequest(new RequestParameters(AccountParameter.FEEDBACK, requestBody), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                FeedbackResponseBody responseBody = response.getBody(FeedbackResponseBody.class);
                mView.feedbackSubmit(responseBody);
            }

            @Override
            public void onError(Response response) {

            }
        });
    }
}
