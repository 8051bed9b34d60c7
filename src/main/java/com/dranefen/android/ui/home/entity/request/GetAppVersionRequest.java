/*
 * Request body carrying the app's version name string in appVersionName.
 */
package com.dranefen.android.ui.home.entity.request;

public class GetAppVersionRequest {
    public String appVersionName;

    public GetAppVersionRequest() {

    }
}
