/*
 * Identifies the article to fetch by the string articleId.
 */
package com.dranefen.android.ui.home.entity.request;

public class GetNewsDetailRequest {

    public String articleId;

    public GetNewsDetailRequest() {

    }

}
