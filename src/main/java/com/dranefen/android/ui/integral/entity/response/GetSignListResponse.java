/*
 * Wraps the sign-in entry list, which starts empty so it is non-null by default.
 */
package com.dranefen.android.ui.integral.entity.response;

import com.dranefen.android.ui.integral.entity.SignInfo;

import java.util.ArrayList;

public class GetSignListResponse {
    public ResponseBody data;
    public class ResponseBody{
        public ArrayList<SignInfo> signInfos=new ArrayList<>();
    }
}
