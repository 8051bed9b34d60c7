/*
 * Request body with a phone number and password for login.
 */
package com.dranefen.android.ui.account.entity.request;

public class LoginRequestBody {
    public String phoneNumber;
    public String psw;
}
