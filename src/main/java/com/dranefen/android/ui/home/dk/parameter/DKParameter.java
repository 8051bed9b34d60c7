/*
 * Lists the check-in server endpoints as enum constants. Each constant carries a path relative to
 * the server base with a "sign=1" query, an HTTP method name and a cache setting. The three
 * getters hand these to the network layer through IParameter.
 */
package com.dranefen.android.ui.home.dk.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

public enum DKParameter implements IParameter {

    /**
     * All nine constants share DEFAULT_NO_CACHE, and GET_STATUS and GET_CURRENT_GY are the only
     * ones sent with "get".
     */
    GET_LIST("app/dk/getDKList?sign=1", "post",CacheConfig.DEFAULT_NO_CACHE),                      //获取打卡列表
    GET_GY_LIST("app/dk/getZQList?sign=1", "post",CacheConfig.DEFAULT_NO_CACHE),           //获取专栏列表
    GET_ZQ_MINE("app/dk/getMineZQ?sign=1", "post",CacheConfig.DEFAULT_NO_CACHE),             //获取我的专栏
    GET_STATUS("app/dk/getTask?sign=1", "get",CacheConfig.DEFAULT_NO_CACHE),              //获取打卡当前状态
    DK("app/dk/dk?sign=1", "post",CacheConfig.DEFAULT_NO_CACHE),                                   //用户打卡专栏
    ZQ_ZAN("app/dk/zqZan?sign=1", "post",CacheConfig.DEFAULT_NO_CACHE),                             //专栏点赞/取消
    GY_ZAN("app/dk/zanDK?sign=1", "post",CacheConfig.DEFAULT_NO_CACHE),                                 //打卡点赞
    GET_CURRENT_GY("app/dk/getCurrentGY?sign=1", "get",CacheConfig.DEFAULT_NO_CACHE),          //获取本日的分享打卡
    ADD_GY("app/dk/addGY?sign=1", "post",CacheConfig.DEFAULT_NO_CACHE);                            //添加学习强国打卡
    public String mRequestPath;
    public String mRequestType;
    public CacheConfig mCacheConfig;

    /**
     * The method name is stored as lowercase text, exactly as written, and getRequestType returns
     * it unchanged.
     */
    DKParameter(String mRequestPath, String mRequestType,CacheConfig cacheConfig) {
        this.mRequestPath = mRequestPath;
        this.mRequestType = mRequestType;
        this.mCacheConfig=cacheConfig;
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
