package com.dranefen.android.ui.account.register;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

/**
 * Password step of sign-up and of forgot-password: the presenter sends the new password with the
 * checked SMS code, and the view moves on once the server accepts it.
 */
public interface SetPswContract {

    interface View extends BaseView {
        void setPswConfirm();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void setPsw(boolean isForgetPsw, String phoneNumber, String verificationCode, String psw);
    }
}
