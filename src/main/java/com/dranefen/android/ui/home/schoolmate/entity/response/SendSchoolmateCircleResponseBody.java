/*
 * Reply to publishing a post, with one text field under data.
 */
package com.dranefen.android.ui.home.schoolmate.entity.response;

public class SendSchoolmateCircleResponseBody {

    public ResponseBody data;

    public class ResponseBody {

        public String sendResponseContent;
    }
}
