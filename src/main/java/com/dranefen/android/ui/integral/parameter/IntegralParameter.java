/*
 * Enumerates the request endpoints for the points, cash, rank, task and sign-in features. Each
 * constant carries a path, an HTTP method name and a cache setting. The networking layer reads
 * these through the IParameter getters. A presenter pairs a constant with a request body in
 * RequestParameters, and the getters hand back exactly the three constructor arguments.
 */
package com.dranefen.android.ui.integral.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

public enum IntegralParameter implements IParameter {

    /**
     * Every constant uses post and the no-cache setting, so the constants differ only in path, and
     * each path carries the same sign=1 query.
     */
    HISTORY_LIST("integral/list?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    DETAIL("integral/detail?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    CASH_CONFIG("cash/config?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    CASH_EXTRACT("cash/extract?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    ACTIVITY_RANK("activity/rank?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    CASH_HISTORY("cash/history?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    RED_PACKAGE_FB("redpackage/fb?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    GET_TASK_LIST("app/task/list?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    /**
     * From this entry on the paths start with a slash, unlike the entries above.
     */
    FINISH_TASK("/app/task/finish?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    GET_TASK_AWARD("/app/task/award?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    GET_SIGN_LIST("/redpackage/list?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE)
    ;

    public String mRequestPath;
    public String mRequestType;
    public CacheConfig mCacheConfig;

    private IntegralParameter(String requestPath, String requestType, CacheConfig requestCacheConfig) {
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
