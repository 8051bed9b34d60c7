/*
 * Sends the two network requests of the password-reset flow and reports success back to the view.
 * Both reuse request bodies created once in the constructor, show a loading dialog while they run,
 * and treat only response code 0 as success; any other code, or an error callback, shows the
 * server message in a toast. confirmVerificationCode takes its phone number from the body filled
 * by the last sendMsg, so sendMsg must come first.
 */
package com.dranefen.android.ui.account.forget;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.request.SendMsgRequestBody;
import com.dranefen.android.ui.account.entity.request.VerificationCodeRequestBody;
import com.dranefen.android.ui.account.parameter.AccountParameter;

public class ForgetPswPresenter extends ForgetPswContract.Presenter {

    private SendMsgRequestBody mSendMsgRequestBody;
    private VerificationCodeRequestBody mVerificationCodeRequestBody;

    public String mVerificationToken;

    public ForgetPswPresenter() {
        mSendMsgRequestBody = new SendMsgRequestBody();
        mVerificationCodeRequestBody = new VerificationCodeRequestBody();
    }

    @Override
    void sendMsg(String phoneNumber) {
        // deviceId is filled from the token kept in MemoryCatch rather than from the device
        // itself.
        mSendMsgRequestBody.deviceId = MemoryCatch.getInstance().getToken();
        mSendMsgRequestBody.phoneNumber = phoneNumber;
        mSendMsgRequestBody.forgetPsw = "1";
        RequestParameters requestParameters = new RequestParameters(AccountParameter.SEND_MSG, mSendMsgRequestBody);
        sendRequestWithDialog(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if (response.code == 0) {
                    mView.onMsgSendResponse();
                } else {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response) {
                // Errors here use a long toast, while non-zero codes use a short one.
                Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
            }
        }, DialogFactory.getFactory().setLoadingContent("正在发送验证码"));
    }

    @Override
    void confirmVerificationCode(final String verificationCode) {
        mVerificationCodeRequestBody.deviceId = MemoryCatch.getInstance().getToken();
        // Reads the number stored by sendMsg; if sendMsg never ran, it is still null.
        mVerificationCodeRequestBody.phoneNumber = mSendMsgRequestBody.phoneNumber;
        mVerificationCodeRequestBody.verificationCode = verificationCode;
        RequestParameters requestParameters= new RequestParameters(AccountParameter.VERIFICATION_CODE, mVerificationCodeRequestBody);
        sendRequestWithDialog(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if (response.code == 0) {
                    // Stored before notifying the view, because onConfirmVerification reads this
                    // field to pass the code on.
                    mVerificationToken = verificationCode;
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
