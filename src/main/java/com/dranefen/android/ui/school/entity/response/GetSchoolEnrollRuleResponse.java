/*
 * Response wrapper whose inner data body carries a SchoolRule list, initialized to an empty
 * ArrayList when the body is constructed.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.SchoolRule;

import java.util.ArrayList;

public class GetSchoolEnrollRuleResponse {
    public ResponseBody data;


    public class ResponseBody {
        public ArrayList<SchoolRule> schoolRules = new ArrayList<>();

    }

}
