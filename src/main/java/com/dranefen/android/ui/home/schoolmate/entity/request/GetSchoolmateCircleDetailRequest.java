/*
 * Detail query that getSchoolmateCircleDetail fills with the post id, session token and member id.
 */
package com.dranefen.android.ui.home.schoolmate.entity.request;

public class GetSchoolmateCircleDetailRequest {

    public String schoolmateCircleId;
    public String token;
    public String memberId;
}
