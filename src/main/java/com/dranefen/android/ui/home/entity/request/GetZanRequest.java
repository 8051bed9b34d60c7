/*
 * Zan request naming a news item, a comment and a member, with an isZan flag and an int
 * updatePosition.
 */
package com.dranefen.android.ui.home.entity.request;

public class GetZanRequest {
    public String belongNewsId;
    public boolean isZan;
    public String belongCommentId;
    public String memberId;
    public int updatePosition;

    public GetZanRequest() {

    }
}
