/*
 * Comment-list query for one post. Paging comes from Page.setDefault when the request is built.
 */
package com.dranefen.android.ui.home.schoolmate.entity.request;

import com.dranefen.android.base.entity.Page;

public class GetCommentListRequest {

    public String schoolmateCircleId;
    public Page pages = new Page().setDefault();
}
