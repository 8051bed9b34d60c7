/*
 * Lists the schoolmate-circle endpoints as enum constants. Each constant carries a relative
 * request path, the HTTP method string and a cache setting. The IParameter getters hand these to
 * the networking layer when a presenter wraps a constant in RequestParameters. Every constant
 * shown uses "post" and CacheConfig.DEFAULT_NO_CACHE, and every path ends with the same sign=1
 * query parameter.
 */
package com.dranefen.android.ui.home.schoolmate.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

/**
 * description 校友圈请求参数存放类
 */

public enum SchoolmateParameter implements IParameter {

    SCHOOLMATE_CIRCLE_LIST("app/schoolmateCircle/list?sign=1","post", CacheConfig.DEFAULT_NO_CACHE),//校友圈首页
    SCHOOLMATE_CIRCLE_HEAD_LIST("app/schoolmateCircle/headList?sign=1","post", CacheConfig.DEFAULT_NO_CACHE),//校友圈首页头像列表
    SCHOOLMATE_CIRCLE_SEND("app/schoolmateCircle/send?sign=1","post", CacheConfig.DEFAULT_NO_CACHE),//校友圈发送消息接口
    SCHOOLMATE_CIRCLE_DETAIL("app/schoolmateCircle/detail?sign=1","post", CacheConfig.DEFAULT_NO_CACHE),//校友圈详情
    SCHOOLMATE_ADD_SHARE("app/schoolmateCircle/addShareCount?sign=1","post", CacheConfig.DEFAULT_NO_CACHE),//分享
    SCHOOLMATE_ADD_ZAN("app/schoolmateCircle/addZan?sign=1","post", CacheConfig.DEFAULT_NO_CACHE),//点赞
    SCHOOLMATE_COMMENT_LIST("app/schoolmateCircle/commentList?sign=1","post", CacheConfig.DEFAULT_NO_CACHE),//校友圈评论列表
    SCHOOLMATE_SUBMIT_COMMENT("app/schoolmateCircle/submitComment?sign=1","post", CacheConfig.DEFAULT_NO_CACHE),//提交校友圈评论

    /**
     * The lone semicolon ends the constant list. A new endpoint goes above it, with its path,
     * method and cache setting given in constructor order.
     */
    ;

    public String mRequestPath;
    public String mRequestType;
    public CacheConfig mCacheConfig;

    SchoolmateParameter(String requestPath, String requestType, CacheConfig cacheConfig) {
        this.mRequestPath = requestPath;
        this.mRequestType = requestType;
        this.mCacheConfig = cacheConfig;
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
