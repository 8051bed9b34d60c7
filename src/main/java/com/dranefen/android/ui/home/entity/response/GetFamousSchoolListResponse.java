/*
 * Reply carrying one page of SchoolProfile entries and its Page inside data. The data field has no
 * initializer and is null until set, while the inner list starts empty.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.school.entity.SchoolProfile;

import java.util.ArrayList;

public class GetFamousSchoolListResponse {
    public ResponseBody data;

    public GetFamousSchoolListResponse() {
    }

    public class ResponseBody {
        public Page pages;

        public ArrayList<SchoolProfile> schoolProfileDTOs = new ArrayList<>();

        public ResponseBody() {

        }
    }
}
