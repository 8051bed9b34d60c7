/*
 * Carries the keyword string for a school search.
 */
package com.dranefen.android.ui.home.entity.request;

public class SearchSchoolRequest {

    public String keyword;

    public SearchSchoolRequest() {

    }
}
