/*
 * Circle-list query by user and type. pages has no default and stays null until the caller sets
 * it.
 */
package com.dranefen.android.ui.home.schoolmate.entity.request;

import com.dranefen.android.base.entity.Page;

public class GetSchoolmateCircleListRequest {

    public String userId;
    public String type;
    public Page pages;
}
