/*
 * Response wrapper whose data object holds a list of JzResponseBody records; the list starts
 * empty, not null.
 */
package com.dranefen.android.ui.jz.entity;

import java.util.ArrayList;

public class GetJzResponse {
    public ResponseBody data;

    public class ResponseBody {
        public ArrayList<JzResponseBody> jzDTOs = new ArrayList<JzResponseBody>();
    }
}
