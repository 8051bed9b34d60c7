/*
 * Request body carrying only the gyContent text, set after the empty constructor.
 */
package com.dranefen.android.ui.home.entity.request;

public class DKGYRequest {
    public String gyContent;

    public DKGYRequest() {

    }

}
