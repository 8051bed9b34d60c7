/*
 * Response wrapper whose inner body holds a Schoolmate list with no initializer, so it is null
 * until assigned.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.Schoolmate;

import java.util.ArrayList;

public class GetSchoolMateListResponse {
    public ResponseBody data;

    public class ResponseBody {
        public ArrayList<Schoolmate> schoolmateList;
    }
}
