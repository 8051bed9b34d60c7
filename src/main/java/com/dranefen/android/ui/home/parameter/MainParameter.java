/*
 * Lists the home-screen server endpoints as enum constants, each with a relative request path, an
 * HTTP method name and a cache setting. Callers pass a constant as an IParameter, and the network
 * layer reads the three values through the interface getters. Every constant here uses
 * DEFAULT_NO_CACHE and a path ending in the sign=1 query.
 */
package com.dranefen.android.ui.home.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

public enum MainParameter implements IParameter {
    //  /app/homepage/config，首页配置
    HOMEPAGE_CONFIG("app/homepage/config?sign=1", "get", CacheConfig.DEFAULT_NO_CACHE),
    //  /app/homepage/appVersion，版本信息
    APP_VERSION("app/homepage/appVersion?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    //  校新闻相关
    NEWS_LIST("app/xiaoxin/news/list?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    NEWS_DETAIL("app/xiaoxin/news/detail?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    NEWS_COMMENT_LIST("app/xiaoxin/news/comment/list?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    NEWS_COMMENT_SUBMIT("app/xiaoxin/news/comment/submit?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    ZAN("app/xiaoxin/news/comment/zan?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    //  首页搜索功能
    HOMEPAGE_SEARCH("app/homepage/search?sign=1", "get", CacheConfig.DEFAULT_NO_CACHE),
    RED_PACKAGE("redpackage/state?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    //  打开红包
    OPEN_RED_PACKAGE("redpackage/open?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    GET_TASK_LIST("/app/task/list?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE);

    /**
     * Set once in the constructor and returned unchanged by getRequestPath.
     */
    public String mRequestPath;
    /**
     * Lowercase method name; the constants here use only "get" or "post".
     */
    public String mRequestType;
    public CacheConfig mCacheConfig;

    /**
     * Takes the values in the same order as each constant's arguments: path, method, cache
     * setting.
     */
    MainParameter(String mRequestPath, String mRequestType, CacheConfig mCacheConfig) {
        this.mRequestPath = mRequestPath;
        this.mRequestType = mRequestType;
        this.mCacheConfig = mCacheConfig;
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
