/*
 * Reply to a circle-list query: a page of posts plus paging info under data.
 */
package com.dranefen.android.ui.home.schoolmate.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;

import java.util.ArrayList;

public class GetSchoolmateCircleResponse {

    public ResponseBody data;

    public class ResponseBody {
        /**
         * The list starts empty, while page has no default and remains null unless set.
         */
        public ArrayList<SchoolmateCircle> schoolmateCircles = new ArrayList<>();
        public Page page;
    }
}
