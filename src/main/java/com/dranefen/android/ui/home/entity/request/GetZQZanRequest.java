/*
 * Carries the int zqId that a zan request targets, which defaults to 0.
 */
package com.dranefen.android.ui.home.entity.request;

public class GetZQZanRequest {
    public int zqId;

    public GetZQZanRequest() {

    }
}
