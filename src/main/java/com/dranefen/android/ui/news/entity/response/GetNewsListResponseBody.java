/*
 * Parsed news list reply: data holds one page of items and the paging info whose allPage tells the
 * presenter when to stop.
 */
package com.dranefen.android.ui.news.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.news.entity.NewsObject;

import java.util.ArrayList;

/**
 * 描述：没校新闻列表响应类
 */
public class GetNewsListResponseBody {

    public ResponseBody data;

    public class ResponseBody {
        public ArrayList<NewsObject> newsObjects = new ArrayList<>();
        public Page appPage = new Page();
    }
}
