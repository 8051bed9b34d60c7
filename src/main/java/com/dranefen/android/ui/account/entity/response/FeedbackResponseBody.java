/*
 * Response wrapper whose data holds the feedback reply text.
 */
package com.dranefen.android.ui.account.entity.response;

public class FeedbackResponseBody {
    public ResponseBody data;

    public class ResponseBody{
        public String feedbackResponseContent;
    }
}
