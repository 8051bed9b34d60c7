/*
 * Sends phone-and-password or QQ credentials to the account service and handles the reply for the
 * login screen. Both methods fill a reused request body and send it with a loading dialog. A reply
 * carrying a user stores that user in MemoryCatch and then passes it to the view. An empty body or
 * an error shows the response message as a toast.
 */
package com.dranefen.android.ui.account.login;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.request.LoginByQQRequestBody;
import com.dranefen.android.ui.account.entity.request.LoginRequestBody;
import com.dranefen.android.ui.account.entity.response.LoginResponseBody;
import com.dranefen.android.ui.account.parameter.AccountParameter;

public class LoginPresenter extends LoginContract.Presenter {
    
    /**
     * One body object per login kind is reused across attempts; each call overwrites its fields
     * before sending.
     */
    private LoginRequestBody mLoginRequestBody = new LoginRequestBody();
    private LoginByQQRequestBody mLoginByQQRequestBody = new LoginByQQRequestBody();

    @Override
    void login(String phoneNumber, String psw) {
        mLoginRequestBody.phoneNumber = phoneNumber;
        mLoginRequestBody.psw = psw;
        sendRequestWithDialog(new RequestParameters(AccountParameter.LOGIN,mLoginRequestBody), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                LoginResponseBody data = response.getBody(LoginResponseBody.class);
                // The user is stored before the view is called, so the broadcast that
                // onLoginResponse sends goes out with the user already set.
                if (data != null && data.data != null) {
                    MemoryCatch.getInstance().setUser(data.data.userObject);
                    mView.onLoginResponse(data.data.userObject);
                } else {
                    // A reply without a data section counts as a failed login: the message is
                    // shown, the view is not called, and the screen stays open.
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        }, DialogFactory.getFactory().setLoadingContent("正在登录"));
    }

    @Override
    void loginByQQ(String openId, String accessToken) {
        // The QQ openid and access token are sent as the credentials in place of a phone number
        // and password.
        mLoginByQQRequestBody.openId = openId;
        mLoginByQQRequestBody.accessToken = accessToken;

        sendRequestWithDialog(new RequestParameters(AccountParameter.LOGIN_QQ,mLoginByQQRequestBody), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                LoginResponseBody data = response.getBody(LoginResponseBody.class);
                if (data != null && data.data != null) {
                    MemoryCatch.getInstance().setUser(data.data.userObject);
                    mView.onLoginResponse(data.data.userObject);
                } else {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        }, DialogFactory.getFactory().setLoadingContent("正在登录"));
    }
}
