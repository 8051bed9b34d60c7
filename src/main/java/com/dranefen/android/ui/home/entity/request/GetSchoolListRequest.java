/*
 * Asks for one page of the school list, narrowed by the chosen Filter entries; the filter list
 * starts empty rather than null.
 */
package com.dranefen.android.ui.home.entity.request;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.entity.Filter;

import java.util.ArrayList;

public class GetSchoolListRequest {

    public ArrayList<Filter> filters = new ArrayList<>();
    public Page pages;

    public GetSchoolListRequest() {

    }
}
