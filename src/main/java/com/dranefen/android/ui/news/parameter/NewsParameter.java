/*
 * Describes the news list request for the network layer: path with query, "post" and no caching,
 * all fixed by the one constant and read through the IParameter getters.
 */
package com.dranefen.android.ui.news.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

/**
 * News list endpoint of the news module (NewsObject items), paged by GetNewsListRequestBody.
 */
public enum NewsParameter implements IParameter {

    // 资讯列表
    GET_NEWS_LIST("news/list?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    ;

    public String mRequestPath;
    public String mRequestType;
    public CacheConfig mCacheConfig;

    /**
     * Stores the constant's arguments; the getters below return them as stored.
     */
    private NewsParameter(String requestPath, String requestType, CacheConfig requestCacheConfig) {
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

    /**
     * DEFAULT_NO_CACHE, so each page of the list comes fresh from the server.
     */
    @Override
    public CacheConfig getRequestCacheConfig() {
        return mCacheConfig;
    }
}
