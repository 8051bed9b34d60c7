/*
 * Response wrapper whose inner data body carries a Scholarship list, initialized to an empty
 * ArrayList when the body is constructed.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.Scholarship;

import java.util.ArrayList;

public class GetScholarshipResponse {
    public ResponseBody data;

    public class ResponseBody {
        public ArrayList<Scholarship> scholarships = new ArrayList<>();
    }
}
