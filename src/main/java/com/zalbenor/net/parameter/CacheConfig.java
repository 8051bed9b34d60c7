/*
 * Cache settings that Gson writes into each request's cacheConfig header. The shared no-cache
 * instance leaves every field at false or zero.
 */
package com.zalbenor.net.parameter;

/**
 * 接口缓存配置，时间单位为秒
 */
public class CacheConfig {
    /**
     * 不缓存
     */
    public static final CacheConfig DEFAULT_NO_CACHE = new CacheConfig();

    public boolean networkCache;
    /**
     * 有网络时缓存有效时间
     */
    public int networkCacheTime;
    /**
     * 无网络时缓存有效时间
     */
    public int noNetworkCacheTime;

    public CacheConfig() {
    }
}
