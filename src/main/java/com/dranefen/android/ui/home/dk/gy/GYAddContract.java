/*
 * Pairs the submission screen with its presenter. The view receives the server's
 * FeedbackResponseBody. submitFeedback is package-private, so it can only be called from inside
 * this package.
 */
package com.dranefen.android.ui.home.dk.gy;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.account.entity.response.FeedbackResponseBody;

public interface GYAddContract {
    interface View extends BaseView {

        void feedbackSubmit(FeedbackResponseBody content);
    }

    abstract class Presenter extends BasePresenter<View> {

         abstract void submitFeedback(String content);
    }
}
