/*
 * Request body that sets a password for a phone number after code verification.
 */
package com.dranefen.android.ui.account.entity.request;

public class SetPswRequestBody {
    public String verificationCode;
    public String phoneNumber;
    public String isForgetPsw;
    public String deviceId;
    public String psw;
}
