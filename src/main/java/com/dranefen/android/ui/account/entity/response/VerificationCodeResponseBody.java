/*
 * Response wrapper whose data holds a token string in vertificationToken.
 */
package com.dranefen.android.ui.account.entity.response;

public class VerificationCodeResponseBody {
    public ResponseBody data;

    public class ResponseBody{
        public String vertificationToken;
    }
}
