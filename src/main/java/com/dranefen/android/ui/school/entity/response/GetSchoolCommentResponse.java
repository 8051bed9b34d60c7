/*
 * Response wrapper whose inner data body carries a SchoolComment list, initialized to an empty
 * ArrayList when the body is constructed.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.SchoolComment;

import java.util.ArrayList;

public class GetSchoolCommentResponse {
    public ResponseBody data;

    public class ResponseBody {
        public ArrayList<SchoolComment> schoolComments = new ArrayList<>();
    }
}
