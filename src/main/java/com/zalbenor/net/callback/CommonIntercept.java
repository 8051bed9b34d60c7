/*
 * Base intercept that matches nothing; subclasses override both methods, which deliver calls on
 * the main thread for every response.
 */
package com.zalbenor.net.callback;

import com.zalbenor.net.util.Response;

/**
 * 返回拦截：isIntercept为true时，回调前在主线程执行handle
 */
public class CommonIntercept {

    public boolean isIntercept(Response response) {
        return false;
    }

    public void handle() {
    }
}
