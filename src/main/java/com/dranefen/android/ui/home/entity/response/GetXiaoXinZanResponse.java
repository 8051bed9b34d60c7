/*
 * Zan reply with a nullable Integer zanNum and a tips string. The data field is created eagerly,
 * but zanNum stays null unless set.
 */
package com.dranefen.android.ui.home.entity.response;

public class GetXiaoXinZanResponse {
    public ResponseBody data = new ResponseBody();

    public GetXiaoXinZanResponse() {

    }

    public class ResponseBody {
        public Integer zanNum;
        public String tips;

        public ResponseBody() {

        }
    }
}
