/*
 * Reply listing the SchoolListFilter groups for the school list page inside data, with no paging
 * field.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.ui.home.entity.SchoolListFilter;

import java.util.ArrayList;

public class GetSchoolListFilterResponse {
    public ResponseBody data;

    public GetSchoolListFilterResponse() {
    }

    public class ResponseBody {
        /**
         * Empty by default rather than null.
         */
        public ArrayList<SchoolListFilter> schoolListFilters = new ArrayList<>();


        public ResponseBody() {

        }
    }
}
