/*
 * Describes the order list request as an IParameter. Its single constant fixes the path, the
 * "post" method and a no-cache policy, which the three getters hand back.
 */
package com.dranefen.android.ui.order.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

/**
 * Prize-centre order endpoint, filtered by order status and paged by OrderRequest.
 */
public enum OrderParameter implements IParameter {

    // 订单列表
    LIST("order/list?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),
    /**
     * Further order endpoints would be added as constants before this semicolon.
     */
    ;

    public String mRequestPath;
    public String mRequestType;
    public CacheConfig mCacheConfig;

    /**
     * Runs once per constant when the enum class loads.
     */
    private OrderParameter(String requestPath, String requestType, CacheConfig requestCacheConfig) {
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
