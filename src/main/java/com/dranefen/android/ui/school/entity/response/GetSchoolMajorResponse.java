/*
 * Response wrapper whose inner data body carries a SchoolMajor list, initialized to an empty
 * ArrayList when the body is constructed.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.SchoolMajor;

import java.util.ArrayList;

public class GetSchoolMajorResponse {

    public ResponseBody data;


    public class ResponseBody {
        public ArrayList<SchoolMajor> schoolMajorList = new ArrayList<>();
    }
}
