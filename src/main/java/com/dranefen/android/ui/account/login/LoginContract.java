/*
 * Pairs the login view, told of a successful sign-in through onLoginResponse, with a presenter
 * that offers phone-and-password and QQ login.
 */
package com.dranefen.android.ui.account.login;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.account.entity.UserObject;

public interface LoginContract {

    interface View extends BaseView {

        void onLoginResponse(UserObject userObject);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Package-private, so only classes in this package can call or implement these methods.
         */
        abstract void login(String phoneNumber,String psw);


        abstract void loginByQQ(String openId,String accessToken);
    }
}
