/*
 * Body for publishing a post: author member id, text, image URL list and token. imgUrl starts
 * null.
 */
package com.dranefen.android.ui.home.schoolmate.entity.request;

import java.util.ArrayList;

public class SendSchoolmateCircleRequestBody {

    public String memberId;
    public String content;
    public ArrayList<String> imgUrl;
    public String token;
}
