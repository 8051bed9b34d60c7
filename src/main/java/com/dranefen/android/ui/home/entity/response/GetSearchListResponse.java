/*
 * Search reply whose data is created eagerly, so data.schoolProfileDTOs is an empty SchoolProfile
 * list on a new instance rather than null.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.ui.school.entity.SchoolProfile;

import java.util.ArrayList;

public class GetSearchListResponse {
    public ResponseBody data = new ResponseBody();

    public GetSearchListResponse() {
    }

    public class ResponseBody {
        public ArrayList<SchoolProfile> schoolProfileDTOs = new ArrayList<>();

        public ResponseBody() {

        }
    }
}
