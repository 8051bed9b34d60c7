/*
 * Reply for a page of NewsComment entries on a news item, with the Page inside data. The data
 * field starts null, while the inner list starts empty.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.entity.NewsComment;

import java.util.ArrayList;

public class GetNewsCommentListResponse {
    public ResponseBody data;

    public GetNewsCommentListResponse() {
    }

    public class ResponseBody {
        public Page pages;

        public ArrayList<NewsComment> commentDTOs = new ArrayList<>();

        public ResponseBody() {

        }
    }
}
