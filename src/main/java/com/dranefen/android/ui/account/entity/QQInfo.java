/*
 * Holds a QQ openid and access token, nested one level under nameValuePairs.
 */
package com.dranefen.android.ui.account.entity;

public class QQInfo {
    public Body nameValuePairs;

    public class Body {
        public String openid;
        public String access_token;
    }
}
