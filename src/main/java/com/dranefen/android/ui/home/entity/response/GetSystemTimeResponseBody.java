/*
 * Reply holding one long currentTime inside data, which is 0 unless set.
 */
package com.dranefen.android.ui.home.entity.response;

public class GetSystemTimeResponseBody {
    public ResponseBody data;

    public class ResponseBody {
        public long currentTime;
        public ResponseBody() {
        }
    }
}
