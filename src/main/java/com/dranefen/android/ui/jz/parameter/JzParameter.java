/*
 * Describes the donation list request as an IParameter: path with query, HTTP method and cache
 * policy, fixed by the single constant and returned by the getters.
 */
package com.dranefen.android.ui.jz.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

/**
 * Donation (捐赠) list endpoint, sent with a null body by JzPresenter and SchoolDetailPresenter.
 */
public enum JzParameter implements IParameter {

    // 捐赠列表
    GET_JZ("jz/list?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    /**
     * New endpoints go above this semicolon as constants, each with a path, a method and a cache
     * policy.
     */
    ;

    public String mRequestPath;
    public String mRequestType;
    public CacheConfig mCacheConfig;

    /**
     * Enum constructors are implicitly private; the explicit modifier changes nothing.
     */
    private JzParameter(String requestPath, String requestType, CacheConfig requestCacheConfig) {
        this.mRequestPath = requestPath;
        this.mRequestType = requestType;
        this.mCacheConfig = requestCacheConfig;
    }

    @Override
    public String getRequestPath() {
        return mRequestPath;
    }

    @Override
    public String getRequestType() {
        return mRequestType;
    }

    @Override
    public CacheConfig getRequestCacheConfig() {
        return mCacheConfig;
    }
}
