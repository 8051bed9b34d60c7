/*
 * Request body sent to check the code entered for a phone number.
 */
package com.dranefen.android.ui.account.entity.request;

public class VerificationCodeRequestBody {
    public String phoneNumber;
    public String deviceId;
    public String verificationCode;
}
