/*
 * Response wrapper whose data holds the logged-in member as a UserObject.
 */
package com.dranefen.android.ui.account.entity.response;

import com.dranefen.android.ui.account.entity.UserObject;

public class LoginResponseBody {
    public ResponseBody data;

    public class ResponseBody{
        public UserObject userObject;
    }
}
