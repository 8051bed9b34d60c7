/*
 * Reply for one page of ZQListDTO entries, with its Page and a dkTimeTips string, inside data. The
 * data field is null until set, while the list starts empty.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.entity.ZQListDTO;

import java.util.ArrayList;

public class GetZQListResponse {
    public ResponseBody data;

    public GetZQListResponse() {
    }

    public class ResponseBody {
        public ArrayList<ZQListDTO> zqArrayList = new ArrayList<>();
        public Page pages;
        public String dkTimeTips;

        public ResponseBody() {
        }
    }
}
