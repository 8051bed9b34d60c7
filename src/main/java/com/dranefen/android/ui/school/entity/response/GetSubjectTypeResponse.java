/*
 * Response wrapper whose inner data body carries a SchoolMajorType list, initialized to an empty
 * ArrayList when the body is constructed.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.SchoolMajorType;

import java.util.ArrayList;

public class GetSubjectTypeResponse {
    public ResponseBody data;

    public class ResponseBody {
        public ArrayList<SchoolMajorType> subjectTypes = new ArrayList<>();
    }
}
