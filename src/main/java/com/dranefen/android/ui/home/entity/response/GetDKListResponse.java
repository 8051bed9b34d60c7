/*
 * Reply for one page of the DK list: data holds the DKListDTO entries and the Page returned with
 * them.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.entity.DKListDTO;

import java.util.ArrayList;

public class GetDKListResponse {
    public ResponseBody data;

    public GetDKListResponse() {
    }

    public class ResponseBody {
        /**
         * Empty list by default, so it is never null on a newly built ResponseBody.
         */
        public ArrayList<DKListDTO> dkArrayList = new ArrayList<>();
        public Page pages;

        public ResponseBody() {
        }
    }
}
