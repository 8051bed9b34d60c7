/*
 * Two-step register contract: the view asks the presenter to send a code and to check one, and the
 * presenter calls back onMsgSendResponse or onConfirmVerification when that step succeeds.
 */
package com.dranefen.android.ui.account.register;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface RegisterContract {

    interface View extends BaseView {
        void onMsgSendResponse();

        void onConfirmVerification();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Package-private, so only classes in this package can call or implement these two
         * methods.
         */
        abstract void sendMsg(String mobilePhoneNumber);

        abstract void confirmVerificationCode(String key);
    }
}
