/*
 * Reply holding a list of users under data.mUserList.
 */
package com.dranefen.android.ui.home.schoolmate.entity.response;

import com.dranefen.android.ui.account.entity.UserObject;

import java.util.ArrayList;

public class GetSchoolmateHeadListResponse {

    public ResponseBody data;

    public class ResponseBody {

        /**
         * Starts empty so a directly built body returns a usable list.
         */
        public ArrayList<UserObject> mUserList = new ArrayList<>();
    }
}
