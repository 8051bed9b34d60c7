/*
 * Response wrapper whose inner data body carries a SchoolNews list, initialized to an empty
 * ArrayList when the body is constructed.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.SchoolNews;

import java.util.ArrayList;

public class GetSchoolNewListResponse {
    public ResponseBody data;

    public class ResponseBody {
        public ArrayList<SchoolNews> schoolNewList = new ArrayList<>();
    }

}
