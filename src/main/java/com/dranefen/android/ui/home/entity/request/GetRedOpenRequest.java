/*
 * Carries the int id of the red package to open, which is 0 unless set.
 */
package com.dranefen.android.ui.home.entity.request;

public class GetRedOpenRequest {
    public int redPackageId;

    public GetRedOpenRequest() {

    }
}
