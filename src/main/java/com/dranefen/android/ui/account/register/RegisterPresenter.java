/*
 * Runs the two network steps of registration for RegisterActivity. sendMsg fills a request body
 * with the device token and phone number and posts SEND_MSG; confirmVerificationCode posts
 * VERIFICATION_CODE with the number saved by the last sendMsg, so it has to follow a send. Both
 * requests show a loading dialog, call the view back only when the response code is 0, and
 * otherwise show the server message as a toast.
 */
package com.dranefen.android.ui.account.register;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.request.SendMsgRequestBody;
import com.dranefen.android.ui.account.entity.request.VerificationCodeRequestBody;
import com.dranefen.android.ui.account.parameter.AccountParameter;

public class RegisterPresenter extends RegisterContract.Presenter {

    /**
     * Both bodies are created once in the constructor and refilled on every call instead of being
     * rebuilt.
     */
    private SendMsgRequestBody mSendMsgRequestBody;
    private VerificationCodeRequestBody mVerificationCodeRequestBody;

    /**
     * Set only after the server accepts a code, and set to that same code; the activity reads it
     * directly when it opens the password screen.
     */
    public String mVerificationToken; // 保存验证码校验的值

    public RegisterPresenter() {
        mSendMsgRequestBody = new SendMsgRequestBody();
        mVerificationCodeRequestBody = new VerificationCodeRequestBody();
    }

    @Override
    void sendMsg(String mobilePhoneNumber) {
        // The token is read from the in-memory store on every send, so it is the value held at
        // that moment.
        mSendMsgRequestBody.deviceId = MemoryCatch.getInstance().getToken();
        mSendMsgRequestBody.phoneNumber = mobilePhoneNumber;
        RequestParameters parameters = new RequestParameters(AccountParameter.SEND_MSG, mSendMsgRequestBody);
        sendRequestWithDialog(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                // A nonzero code is a rejection from the server; its message shows briefly and the
                // view stays on phone entry.
                if (response.code == 0) {
                    mView.onMsgSendResponse();
                } else {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response) {
                // Error responses show the message for the long duration, while every other toast
                // here uses the short one.
                Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
            }
        }, DialogFactory.getFactory().setLoadingContent("正在发送验证码"));
    }

    @Override
    void confirmVerificationCode(String key) {
        mVerificationCodeRequestBody.deviceId = MemoryCatch.getInstance().getToken();
        // Uses the number the code was sent to, not whatever the phone box shows now.
        mVerificationCodeRequestBody.phoneNumber = mSendMsgRequestBody.phoneNumber;
        mVerificationCodeRequestBody.verificationCode = key;
        RequestParameters parameters = new RequestParameters(AccountParameter.VERIFICATION_CODE, mVerificationCodeRequestBody);
        sendRequestWithDialog(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if (response.code == 0) {
                    // Saved before the view callback because onConfirmVerification reads it
                    // straight away.
                    mVerificationToken = key;
                    mView.onConfirmVerification();
                } else {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        }, DialogFactory.getFactory().setLoadingContent("正在校验验证码"));
    }
}
