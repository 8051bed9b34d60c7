/*
 * Holds an access key id and secret, a security token, an endpoint, a bucket name, an expiration
 * string and a key, all as strings.
 */
package com.dranefen.android.ui.home.entity;

public class OssApKVersionConfig {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String endpoint;
    public String bucketName;
    public String expiration;
    public String key;
}
