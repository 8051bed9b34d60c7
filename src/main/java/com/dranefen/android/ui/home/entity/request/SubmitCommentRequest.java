/*
 * Fields for a new comment. Unlike in NewsComment, belongNewsId here is a String, while the
 * comment ids stay nullable Integers.
 */
package com.dranefen.android.ui.home.entity.request;

public class SubmitCommentRequest {

    public Integer newsCommentId;
    public String belongNewsId;
    public Integer belongNewsCommentId;
    public String newsCommentMemberId;
    public String newsCommentContent;
    public String creatTime;

    public SubmitCommentRequest() {

    }
}
