/*
 * Response wrapper whose inner body holds a list of LQJHDTO records, initialized to an empty
 * ArrayList.
 */
package com.dranefen.android.ui.school.entity.response;

import java.util.ArrayList;

public class MajorLQJHResponse {
    public ResponseBody data;

    public class ResponseBody {
        public ArrayList<LQJHDTO> lqjhs = new ArrayList<>();
    }

}
