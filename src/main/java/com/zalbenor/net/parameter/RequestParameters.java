/*
 * Collects, from an IParameter, the path, method and cache settings of one request. It serializes
 * the body twice: alone into requestBodyStr, and wrapped in a Request into requestStr, which
 * NetWorkServices sends.
 */
package com.zalbenor.net.parameter;

import com.google.gson.Gson;

/**
 * 请求参数：路径、方式、缓存配置与请求体
 */
public class RequestParameters {
    public String requestPath;
    public String requestType;
    public CacheConfig catchConfig;
    /**
     * 请求体的JSON
     */
    public String requestBodyStr;
    /**
     * 实际发送的JSON
     */
    public String requestStr;
    public Request request = new Request();

    /**
     * Leaves every field but request null, for subclasses to fill in.
     */
    protected RequestParameters() {
    }

    public RequestParameters(IParameter parameter, Object body) {
        this.requestPath = parameter.getRequestPath();
        this.requestType = parameter.getRequestType();
        this.catchConfig = parameter.getRequestCacheConfig();
        this.request.requestBody = body;
        Gson gson = new Gson();
        this.requestBodyStr = gson.toJson(body);
        // requestStr is taken after the body is set, so it reads {"requestBody": ...}; with a null
        // body, Gson drops the field and gives {}. Changing request later does not update the
        // string.
        this.requestStr = gson.toJson(request);
    }

    /**
     * 请求包装，只含请求体
     */
    public static class Request {
        public Object requestBody;
    }
}
