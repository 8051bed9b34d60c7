/*
 * Reply for a page of school list items with its Page. The list is named schoolProfileDTOs, but it
 * holds SchoolListItem, not SchoolProfile.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.school.entity.SchoolListItem;

import java.util.ArrayList;

public class GetSchoolListResponse {
    public ResponseBody data;

    public GetSchoolListResponse() {
    }

    public class ResponseBody {
        public Page pages;

        public ArrayList<SchoolListItem> schoolProfileDTOs = new ArrayList<>();

        public ResponseBody() {

        }
    }
}
