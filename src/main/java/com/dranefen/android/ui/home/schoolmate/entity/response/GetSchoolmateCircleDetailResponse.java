/*
 * Reply read by getSchoolmateCircleDetail, which uses data.schoolmateCircle once data is non-null.
 */
package com.dranefen.android.ui.home.schoolmate.entity.response;

import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;

public class GetSchoolmateCircleDetailResponse {
    public ResponseBody data;

    public class ResponseBody {
        /**
         * Starts as an empty post, so a directly constructed body never yields null here.
         */
        public SchoolmateCircle schoolmateCircle = new SchoolmateCircle();
    }
}
