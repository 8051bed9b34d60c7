/*
 * Lists the account endpoints as request descriptors for the networking layer: each constant
 * carries a relative path, a request method name and a cache policy, read back through the
 * getters. Every constant here uses post with the default no-cache config, and every path carries
 * a sign=1 query flag, so a new endpoint added in the same style needs all three values.
 */
package com.dranefen.android.ui.account.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

public enum AccountParameter implements IParameter {
    // 意见反馈
    FEEDBACK("app/account/feedback?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    // 发送登录注册验证码
    SEND_MSG("app/account/sendMsg?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    // 验证验证码
    VERIFICATION_CODE("app/account/verificationCode?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    // 设置密码
    SET_PSW("app/account/setPsw?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    // 手机号登录
    LOGIN("app/account/login?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    // QQ 登录
    LOGIN_QQ("app/account/loginByQQ?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    // 获取用户信息
    GET_USER_INFO("app/account/getInfo?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    // 添加关注
    ADD_FOCUS("app/account/addFocus?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    // 更新用户信息
    UPDATE_USER_INFO("app/account/updateUserInfo?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE);

    /**
     * Each field is set once by the constructor below and returned unchanged by its matching
     * getter.
     */
    public String mRequestPath;
    public String mRequestType;
    public CacheConfig mCacheConfig;

    AccountParameter(String requestPath, String requestType, CacheConfig config) {
        this.mRequestPath = requestPath;
        this.mRequestType = requestType;
        this.mCacheConfig = config;
    }

    public String getRequestPath() {
        return mRequestPath;
    }

    public String getRequestType() {
        return mRequestType;
    }

    public CacheConfig getRequestCacheConfig() {
        return mCacheConfig;
    }

}
