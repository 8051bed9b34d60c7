/*
 * STS credentials; three of the fields build OSSBaseActivity's credential provider.
 */
package com.dranefen.android.base.entity;

public class OssSts {
    public String accessKeyId;
    public String accessKeySecret;
    public String expiration;
    public String securityToken;
}
