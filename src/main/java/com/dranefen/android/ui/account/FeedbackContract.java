/*
 * Pairs the feedback screen with its presenter: the presenter sends the text and passes the server
 * reply back through feedbackSubmit.
 */
package com.dranefen.android.ui.account;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.account.entity.response.FeedbackResponseBody;

public interface FeedbackContract {

    interface View extends BaseView {

        void feedbackSubmit(FeedbackResponseBody responseBody);
    }


    abstract class Presenter extends BasePresenter<View> {

        abstract void submitFeedback(String content);
    }

}
