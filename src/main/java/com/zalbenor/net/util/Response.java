/*
 * Result handed to request listeners: code and message decide between success and error. body
 * holds the whole reply text, or null after a network failure.
 */
package com.zalbenor.net.util;

import com.google.gson.Gson;

/**
 * 返回结果，body为整个返回文本 {code,message,data}
 */
public class Response {
    public int code;
    public String message;
    private String body;

    public Response(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    /**
     * 把整个返回文本解析为clazz，失败返回null
     */
    public <T> T getBody(Class<T> clazz) {
        try {
            // Gson parses the whole reply, not only data, so clazz has to model the code, message
            // and data fields; a null body gives null.
            return new Gson().fromJson(body, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
