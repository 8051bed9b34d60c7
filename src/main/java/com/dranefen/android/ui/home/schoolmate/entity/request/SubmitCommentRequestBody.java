/*
 * Comment submission body naming the owning comment and post, the author and the text, all as
 * strings.
 */
package com.dranefen.android.ui.home.schoolmate.entity.request;

public class SubmitCommentRequestBody {

    public String commentBelongCommentId;
    public String memberId;
    public String commentBelongCircleId;
    public String commentContent;
}
