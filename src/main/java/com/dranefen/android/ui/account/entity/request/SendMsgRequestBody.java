/*
 * Request body for sending a code; ForgetPswPresenter sets forgetPsw to "1".
 */
package com.dranefen.android.ui.account.entity.request;

public class SendMsgRequestBody {
    public String deviceId;
    public String phoneNumber;
    public String forgetPsw;
}
