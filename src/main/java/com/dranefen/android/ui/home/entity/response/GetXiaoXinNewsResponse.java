/*
 * Reply with a page of XiaoXinNews items and a Page, with data created eagerly. The paging field
 * is named appPage, not pages as in the other list replies.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.entity.XiaoXinNews;

import java.util.ArrayList;

public class GetXiaoXinNewsResponse {
    public ResponseBody data = new ResponseBody();

    public GetXiaoXinNewsResponse() {

    }

    public class ResponseBody {
        public ArrayList<XiaoXinNews> draneFenNews = new ArrayList<>();
        public Page appPage;

        public ResponseBody() {

        }
    }
}
