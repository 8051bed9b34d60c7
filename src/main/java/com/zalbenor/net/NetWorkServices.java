/*
 * Turns RequestParameters into an asynchronous OkHttp call and hands each outcome to a listener on
 * the main thread. sendRequest joins the base URL with the request path and adds the cache config
 * and request JSON as headers. It then enqueues the call on a client carrying its own no-network
 * cache interceptor. Network failures, unreadable bodies and replies all become a Response.
 * deliver passes that Response through the intercepts and the listener on the main looper.
 * setBaseUrl should come before sendRequest, since requests are built on mBaseUrl.
 */
package com.zalbenor.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbenor.net.callback.CommonIntercept;
import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.L;
import com.zalbenor.net.util.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求服务：拼接地址，异步发送JSON，把返回交给拦截器和回调（主线程）
 */
public class NetWorkServices {
    /**
     * 系统属性，设置后替换基础地址的协议、主机和端口，如 http://127.0.0.1:8123/
     */
    public static final String SERVER_PROPERTY = "dranefen.server";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String mBaseUrl = "";
    private List<CommonIntercept> mIntercepts = new ArrayList<>();
    /**
     * OkHttp runs its callbacks on its own threads, so deliver posts through this main-looper
     * handler.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    public NetWorkServices(Context context) {
        OkHttpClientHelper.getInstance().setContext(context);
    }

    public void addIntercept(CommonIntercept intercept) {
        mIntercepts.add(intercept);
    }

    public void setBaseUrl(String baseUrl) {
        // The server override is applied once, here, so setting the property later does not change
        // an already stored base.
        mBaseUrl = host(baseUrl);
    }

    /**
     * 有系统属性 dranefen.server 时，用它的协议、主机和端口替换url的，保留url的路径
     */
    public static String host(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // An empty or unparsable property, or an unparsable url, returns url unchanged. Otherwise
        // scheme, host and port come from the property, while path and query stay from url.
        HttpUrl serverUrl = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (serverUrl == null || httpUrl == null) {
            return url;
        }
        return httpUrl.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build().toString();
    }

    /**
     * 异步发送请求，返回请求地址
     */
    public String sendRequest(RequestParameters parameters, final IRequestListener listener) {
        String url = joinUrl(mBaseUrl, parameters.requestPath);
        // The cache config and request JSON travel with the request as headers, so the client's
        // interceptors can read them per call. ascii is needed because header values may only hold
        // ASCII.
        Request.Builder builder = new Request.Builder().url(url)
                .header("cacheConfig", new Gson().toJson(parameters.catchConfig))
                .header("requestStr", ascii(parameters.requestStr));
        // Only a requestType of get, in any case, makes a GET. Anything else, null included, posts
        // requestStr as JSON.
        if ("get".equalsIgnoreCase(parameters.requestType)) {
            builder.get();
        } else {
            builder.post(RequestBody.create(JSON, parameters.requestStr));
        }
        L.d("请求 " + url + " " + parameters.requestStr);
        // Each request gets a client built from the shared one with a fresh interceptor; see
        // OkHttpClientHelper.
        OkHttpClientHelper.getInstance().getOkHttpClient(true).newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any transport failure becomes code -1 with a fixed message, which deliver routes
                // to onError.
                deliver(new Response(-1, "网络连接失败，请检查网络", null), listener);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String text;
                try {
                    // Reading the body can still fail after the headers arrive. That case goes to
                    // onFailure, so the listener sees the same -1 result.
                    text = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                L.d("返回 " + call.request().url() + " " + text);
                // The HTTP status is not checked here. A reply whose body carries code 0 counts as
                // success whatever its status, and the status only shows up in parse's failure
                // message.
                deliver(parse(response.code(), text), listener);
            }
        });
        return url;
    }

    /**
     * 从 {code,message,data} 读出code和message，读不出时code为-1
     */
    private Response parse(int httpCode, String text) {
        try {
            // Anything that is not a JSON object with a numeric code lands in the catch and
            // becomes code -1, e.g. an empty body or a missing code. The full text is kept either
            // way, so callers can still read it through getBody.
            JsonObject object = JsonParser.parseString(text).getAsJsonObject();
            int code = object.get("code").getAsInt();
            String message = object.has("message") && !object.get("message").isJsonNull()
                    ? object.get("message").getAsString() : null;
            return new Response(code, message, text);
        } catch (Exception e) {
            return new Response(-1, "数据解析失败(" + httpCode + ")", text);
        }
    }

    private void deliver(final Response response, final IRequestListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Every matching intercept runs before the listener, and a match does not stop the
                // listener from being called.
                for (CommonIntercept intercept : mIntercepts) {
                    if (intercept.isIntercept(response)) {
                        intercept.handle();
                    }
                }
                // Only code 0 counts as success; onFinisha follows either branch.
                if (response.code == 0) {
                    listener.onSuccess(response);
                } else {
                    listener.onError(response);
                }
                listener.onFinisha();
            }
        });
    }

    private static String joinUrl(String base, String path) {
        // Exactly one slash ends up between base and path: a/ with /b gives a/b, a with b gives
        // a/b, and a/ with b stays a/b.
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    /**
     * 请求头只能放ASCII，把其余字符写成JSON的 \\uXXXX 转义
     */
    private static String ascii(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Every char above 0x7e, including 0x7f, is written as a backslash, u and four hex
            // digits of its UTF-16 unit. E.g. é (0xe9) becomes the digits 00e9, which a JSON
            // reader turns back into é. A character outside the Basic Multilingual Plane yields
            // two such escapes.
            if (c > 0x7e) {
                builder.append(String.format("\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
