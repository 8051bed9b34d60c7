/*
 * Declares the reset screen's two result callbacks and its presenter's two requests; the
 * package-private abstract methods keep those calls inside this package.
 */
package com.dranefen.android.ui.account.forget;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface ForgetPswContract {

    interface View extends BaseView {
        void onMsgSendResponse();
        void onConfirmVerification();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void sendMsg(String phoneNumber);
        abstract void confirmVerificationCode(String verificationToken);
    }
}
