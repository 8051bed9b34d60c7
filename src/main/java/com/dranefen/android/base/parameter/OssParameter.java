/*
 * Describes the OSS token request as an IParameter: the path with its query, the HTTP method and
 * the cache policy. Each value is fixed per constant and read back through the three getters.
 */
package com.dranefen.android.base.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

/**
 * OSS token service endpoint. OSSBaseActivity sends it on its own base URL, without the request head.
 */
public enum OssParameter implements IParameter {

    // 获取OSS上传临时凭证
    GET_OSS_TOKEN("oss/token?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    ;

    public String mRequestPath;
    public String mRequestType;
    public CacheConfig mCacheConfig;

    /**
     * Each constant's three arguments are stored here, and the getters return them unchanged.
     */
    private OssParameter(String requestPath, String requestType, CacheConfig requestCacheConfig) {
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
        // DEFAULT_NO_CACHE for the token call, so each request asks the server again.
        return mCacheConfig;
    }
}
