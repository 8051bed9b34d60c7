package com.dranefen.android.ui.account.register;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.request.SetPswRequestBody;
import com.dranefen.android.ui.account.parameter.AccountParameter;

public class SetPswPresenter extends SetPswContract.Presenter {

    private SetPswRequestBody mSetPswRequestBody;

    public SetPswPresenter() {
        mSetPswRequestBody = new SetPswRequestBody();
    }

    @Override
    void setPsw(boolean isForgetPsw, String phoneNumber, String verificationCode, String psw) {
        // The stored token is sent as the device id, as on the code requests before this step.
        mSetPswRequestBody.deviceId = MemoryCatch.getInstance().getToken();
        mSetPswRequestBody.phoneNumber = phoneNumber;
        mSetPswRequestBody.verificationCode = verificationCode;
        // "1" marks the forgot-password flow, as forgetPsw does on SEND_MSG.
        mSetPswRequestBody.isForgetPsw = isForgetPsw ? "1" : "0";
        mSetPswRequestBody.psw = psw;
        RequestParameters parameters = new RequestParameters(AccountParameter.SET_PSW, mSetPswRequestBody);
        sendRequestWithDialog(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                // Only code 0 moves on to login; any other code shows the server's message.
                if (response.code == 0) {
                    mView.setPswConfirm();
                } else {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        }, DialogFactory.getFactory().setLoadingContent("正在设置密码"));
    }
}
