/*
 * Request body that CircleDetailPresenter uses for both the share-count and the like calls.
 */
package com.dranefen.android.ui.home.schoolmate.entity.request;

public class AddSchoolmateShareCountRequest {

    public String memberId;
    public String token;
    public String shareContent;
    public String schoolmateCircleId;
}
