/*
 * Keeps one process-wide OkHttpClient with a disk cache in an http folder under the app's cache
 * directory. NetWorkServices' constructor has to set the context first, because the first
 * getOkHttpClient call reads mContext to place that cache. Clients built with the interceptor are
 * derived from the shared one and reuse its resources.
 */
package com.zalbenor.net;

import android.content.Context;

import com.zalbenor.net.interceptor.NoNetworkCacheInterceptor;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * OkHttpClient，带磁盘缓存和无网络缓存拦截器
 */
public class OkHttpClientHelper {
    /**
     * The disk cache is capped at 20 MiB.
     */
    private static final long CACHE_SIZE = 20 * 1024 * 1024;
    private static OkHttpClientHelper sInstance;
    private Context mContext;
    private OkHttpClient mOkHttpClient;

    private OkHttpClientHelper() {
    }

    public static synchronized OkHttpClientHelper getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpClientHelper();
        }
        return sInstance;
    }

    void setContext(Context context) {
        // Only the application context is kept, so the long-lived singleton holds on to no
        // activity.
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 所有client共用同一个连接池和缓存。
     * withCacheInterceptor为true时返回带一个新的NoNetworkCacheInterceptor的client，供单次请求使用：
     * 拦截器把当前请求存在字段里，不能被同时进行的请求共用。
     */
    public synchronized OkHttpClient getOkHttpClient(boolean withCacheInterceptor) {
        // The base client is built lazily, on the first call, after the context has been set.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .cache(new Cache(new File(mContext.getCacheDir(), "http"), CACHE_SIZE))
                    .build();
        }
        if (withCacheInterceptor) {
            return mOkHttpClient.newBuilder().addInterceptor(new NoNetworkCacheInterceptor()).build();
        }
        return mOkHttpClient;
    }
}
