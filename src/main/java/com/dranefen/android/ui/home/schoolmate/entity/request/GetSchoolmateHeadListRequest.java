/*
 * String-only query carrying token, user id and type, each null until assigned.
 */
package com.dranefen.android.ui.home.schoolmate.entity.request;

public class GetSchoolmateHeadListRequest {

    public String token;
    public String userId;
    public String type;
}
