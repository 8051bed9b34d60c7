package com.zalbenor.net.callback;

import com.zalbenor.net.util.Response;

/**
 * 请求回调，均在主线程执行
 */
public abstract class IRequestListener {

    /**
     * code为0
     */
    public abstract void onSuccess(Response response);

    /**
     * code不为0，或网络、解析失败
     */
    public abstract void onError(Response response);

    /**
     * onSuccess或onError之后调用
     */
    public void onFinisha() {
    }
}
