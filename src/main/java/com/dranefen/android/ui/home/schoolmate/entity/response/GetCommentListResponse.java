/*
 * Reply to a comment-list query: the comments sit under data.schoolmateComments. Both levels can
 * be null when the payload omits them.
 */
package com.dranefen.android.ui.home.schoolmate.entity.response;

import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircleComment;

import java.util.ArrayList;

public class GetCommentListResponse {

    public ResponseBody data;

    /**
     * Non-static inner class, so each instance is bound to an outer GetCommentListResponse.
     */
    public class ResponseBody {

        public ArrayList<SchoolmateCircleComment> schoolmateComments;

    }
}
