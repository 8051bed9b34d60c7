/*
 * Lists the school-related server endpoints as enum constants, each with a relative request path,
 * an HTTP method string and a cache setting. Network code that accepts an IParameter reads these
 * three values through the getters. A caller picks an endpoint by passing the constant instead of
 * building the path itself.
 */
package com.dranefen.android.ui.school.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

public enum SchoolParameter implements IParameter {

    /**
     * Every constant uses CacheConfig.DEFAULT_NO_CACHE and a lowercase "post" or "get". Paths are
     * returned exactly as written, including any leading slash and any embedded query string such
     * as sign=1.
     */
    SCHOOL_LIST("app/school/list?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_DETAIL("app/school/detail", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOLMATE_LIST("app/school/schoolmate", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOLMATE_DETAIL("app/school/schoolmateDetail", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_MAJOR_LIST("app/school/majorList", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_COMMENT_LIST("app/school/comment", "get", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_FACTORY_LIST("app/school/factory", "get", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_MAJOR_DETAIL("app/school/majorDetail", "post", CacheConfig.DEFAULT_NO_CACHE),
    SCHOOL_SEARCH("app/school/search", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_FAMOUS("app/school/famous?sign=1", "get", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_FILTER("app/school/filter?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_NEWS_LIST("app/school/newsList?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_ENROLL("app/school/enroll?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_ENROLL_RULE("app/school/enrollRule?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_SCHOLARSHIP("/app/school/scholarship?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_SUBJECT_TYPE("/app/major/subjectType?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_SUBJECT_CONTENT("/app/major/subjectContent?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_MAJOR_LQJH("/app/major/lqjh?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    SCHOOL_LQFS("/app/school/lqfs?sign=1", "post", CacheConfig.DEFAULT_NO_CACHE),

    ;

    /**
     * The fields are public and not final, so any code holding a constant can reassign them.
     * Because each enum constant is a single shared instance, such a change is seen by every user
     * for the rest of the process.
     */
    public String mRequestPath;
    public String mRequestType;
    public CacheConfig mCacheConfig;

    /**
     * Runs once per constant when the enum class is initialised, storing the arguments in the
     * order path, method, cache config.
     */
    SchoolParameter(String requestPath, String requestType, CacheConfig cacheConfig) {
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
