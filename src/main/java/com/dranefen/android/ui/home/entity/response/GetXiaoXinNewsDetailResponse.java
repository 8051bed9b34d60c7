package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.ui.home.entity.XiaoXinNews;

public class GetXiaoXinNewsDetailResponse {
    /**
     * Created eagerly, but draneFenNews inside stays null until set.
     */
    public ResponseBody data = new ResponseBody();

    public GetXiaoXinNewsDetailResponse() {
    }

    public class ResponseBody {
        public XiaoXinNews draneFenNews;

        public ResponseBody() {

        }
    }
}
