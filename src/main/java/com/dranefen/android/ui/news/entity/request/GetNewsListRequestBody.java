/*
 * Body of the news list request: the filter plus the paging state that the presenter advances
 * after each page.
 */
package com.dranefen.android.ui.news.entity.request;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.news.entity.NewsFilter;

/**
 * 描述：没校新闻列表请求类
 */
public class GetNewsListRequestBody {

    public NewsFilter newsFilter;

    public Page pages;
}
