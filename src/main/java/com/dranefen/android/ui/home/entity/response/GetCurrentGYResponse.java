/*
 * Reply holding the current gy as a DKListDTO, plus a gyTips string, inside data.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.ui.home.entity.DKListDTO;

public class GetCurrentGYResponse {
    public ResponseBody data;
    public class ResponseBody {
        public DKListDTO gy;
        public String gyTips;
    }
}
