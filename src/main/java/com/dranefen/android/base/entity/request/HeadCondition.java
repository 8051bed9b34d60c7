/*
 * Plain public string fields for a request header; each stays null until it is assigned.
 */
package com.dranefen.android.base.entity.request;

public class HeadCondition {
    public String channel;
    public String appVersionCode;
    public String appVersion;
    public String mobilVersion;
    public String pushToken;
    public String userToken;
}
