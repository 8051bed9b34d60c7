/*
 * Request body with the QQ openId and accessToken for login.
 */
package com.dranefen.android.ui.account.entity.request;

public class LoginByQQRequestBody {
    public String openId;
    public String accessToken;
}
