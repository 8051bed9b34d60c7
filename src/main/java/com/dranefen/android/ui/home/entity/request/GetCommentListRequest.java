/*
 * Request for a page of comments on a news item, identified by the string newsId, with Filter
 * entries and Page paging.
 */
package com.dranefen.android.ui.home.entity.request;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.entity.Filter;

import java.util.ArrayList;

public class GetCommentListRequest {
    /**
     * Empty by default rather than null.
     */
    public ArrayList<Filter> filters = new ArrayList<>();
    public String newsId;
    public Page pages;

    public GetCommentListRequest() {

    }
}
