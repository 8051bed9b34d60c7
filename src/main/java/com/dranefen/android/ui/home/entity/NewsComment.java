/*
 * Serializable record of one comment on a news item, with the ids of the news and of a parent
 * comment, the author id, the text, the creation time, the author's details and a share link.
 */
package com.dranefen.android.ui.home.entity;

import com.dranefen.android.ui.account.entity.UserObject;

import java.io.Serializable;

public class NewsComment implements Serializable {
    /**
     * Boxed Integer rather than int, so an absent id stays null instead of becoming 0.
     */
    public Integer newsCommentId;
    public Integer belongNewsId;
    public Integer belongNewsCommentId;
    public String newsCommentMemberId;
    public String newsCommentContent;
    public String creatTime;

    public UserObject newsCommentUserInfo;

    public String shareJumUrl;

    public NewsComment() {

    }
}
