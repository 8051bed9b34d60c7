/*
 * Response wrapper whose inner body holds one SchoolMajor record rather than a list.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.SchoolMajor;

public class GetSchoolMajorDetailResponse {
    public ResponseBody data;

    public class ResponseBody {
        public SchoolMajor schoolMajor;
    }
}
