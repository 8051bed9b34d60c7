/*
 * Response wrapper whose inner body holds a SchoolMajorContent list; that field has no
 * initializer, so it stays null until assigned.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.SchoolMajorContent;

import java.util.ArrayList;

public class GetSchoolMajorContentResponse {

    public ResponseBody data;

    public class ResponseBody {
        public ArrayList<SchoolMajorContent> schoolMajorContentList;
    }

}
