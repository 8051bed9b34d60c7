/*
 * Reply holding an int zqStatus and one ZQListDTO inside data. Both data and zqListDTO stay null
 * unless set.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.ui.home.entity.ZQListDTO;

public class GetZQMineResponse {
    public ResponseBody data;

    public GetZQMineResponse() {
    }

    public class ResponseBody {
        public int zqStatus;
        public ZQListDTO zqListDTO;

        public ResponseBody() {
        }
    }
}
