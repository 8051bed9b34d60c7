/*
 * Response wrapper whose inner body holds SchoolMajorContent entries under schoolMajorContents,
 * which is initialized to an empty ArrayList, unlike schoolMajorContentList.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.SchoolMajorContent;

import java.util.ArrayList;

public class GetSubjectContentResponse {
    public ResponseBody data;

    public class ResponseBody {
        public ArrayList<SchoolMajorContent> schoolMajorContents = new ArrayList<>();
    }
}
