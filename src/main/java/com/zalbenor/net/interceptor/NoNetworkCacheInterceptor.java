/*
 * Gives GET and POST requests a cache controlled by a JSON CacheConfig that the caller sends in
 * the "cacheConfig" request header, with the "requestStr" header naming the POST payload. GET
 * requests are rebuilt with a Cache-Control derived from the config and left to the client's own
 * cache. POST requests use a separate DiskLruCache in a "post" folder under that cache's
 * directory. getResponse tries to rebuild a stored Response; on a miss or expiry the request goes
 * to the network and upDateResponse stores the result. The parsed config and requestStr live in
 * instance fields that each intercept call overwrites, and the key and expiry helpers read them
 * later.
 */
package com.zalbenor.net.interceptor;

import android.text.TextUtils;
import android.util.JsonReader;

import com.google.gson.Gson;
import com.zalbenor.net.OkHttpClientHelper;
import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.util.L;
import com.zalbenor.net.util.NetWorkUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.http.StatusLine;
import okhttp3.internal.io.FileSystem;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 无网络缓存拦截器
 */
public class NoNetworkCacheInterceptor implements Interceptor {
    private static final String TAG = NoNetworkCacheInterceptor.class.getName();
    /**
     * Written after the body in each stored entry; the reader treats the first line starting with
     * this name plus ": " as the end of the body.
     */
    private static final String SENT_MILLIS = Platform.get().getPrefix() + "-Sent-Millis";
    private static final String RECEIVED_MILLIS = Platform.get().getPrefix() + "-Received-Millis";
    /**
     * Replaced only when a request carries a non-empty header, so a request without one is judged
     * by the last config parsed.
     */
    private CacheConfig cacheConfig = null;
    private Request request;
    private String requestStr;
    /**
     * Static, so every instance shares one cache, opened on the directory passed in the first
     * call.
     */
    private static DiskLruCache postCache;

    @Override
    public Response intercept(Chain chain) throws IOException {
        request = chain.request();
        String cacheConfigStr = request.header("cacheConfig");
        requestStr = request.header("requestStr");
        L.d("cacheConfigStr 无网络" + cacheConfigStr);
        if (!TextUtils.isEmpty(cacheConfigStr)) {
            cacheConfig = new Gson().fromJson(cacheConfigStr, CacheConfig.class);
        }
        // Methods other than POST and GET pass through untouched.
        if (request.method().equals("POST")) {
            return handlePostRequest(chain, request);
        } else if (request.method().equals("GET")) {
            return handleGetRequest(chain, request);
        }
        return chain.proceed(request);
    }

    /**
     * 缓存无网络下的Get请求
     */
    private Response handleGetRequest(Chain chain, Request request) throws IOException {
        CacheControl cacheControl;
        // Example: with networkCacheTime 60 and a connection, the header becomes max-age=60,
        // max-stale=60; offline it also demands only-if-cached and uses noNetworkCacheTime.
        if (cacheConfig != null && cacheConfig.networkCache) {
            if (NetWorkUtils.isNetworkConnected(OkHttpClientHelper.getInstance().getContext())) {
                cacheControl = new CacheControl.Builder().maxAge(cacheConfig.networkCacheTime, TimeUnit.SECONDS).maxStale(cacheConfig.networkCacheTime, TimeUnit.SECONDS).build();
            } else {
                cacheControl = new CacheControl.Builder().onlyIfCached().maxAge(cacheConfig.noNetworkCacheTime, TimeUnit.SECONDS).maxStale(cacheConfig.noNetworkCacheTime, TimeUnit.SECONDS).build();
            }
        } else {
            // Without a config, or with networkCache off, GET responses are neither read from nor
            // written to the cache.
            cacheControl = new CacheControl.Builder().noCache().noStore().build();
        }
        request = request.newBuilder().cacheControl(cacheControl).build();//将Request重新构建。
        return chain.proceed(request);
    }

    /**
     * 缓存无网络下的POST请求
     */
    private Response handlePostRequest(Chain chain, Request request) throws IOException {
        // Uncached POSTs go straight to the network and nothing is stored.
        if (cacheConfig == null || !cacheConfig.networkCache) {
            return chain.proceed(request);
        }
        L.d("当前请求生成Key" + requestKey(request));
        // A stored entry that has not expired answers the request without any network call, even
        // while connected.
        Response cacheResponse = getResponse(request);
        if (cacheResponse != null) {
            return cacheResponse;
        }
        Response response = chain.proceed(request);
        // Storing happens after proceed and buffers the whole body in memory.
        upDateResponse(request, response);
        return response;
    }

    /**
     * Entry layout, one field per line: URL, method, request header count and headers, status
     * line, response header count and headers, content type or blank, body, sent millis, received
     * millis, and for https a blank line, cipher suite, peer and local certificate lists and TLS
     * version. getResponse reads in this same order, so both must change together.
     */
    private void upDateResponse(Request request, Response response) throws IOException {
        OkHttpClient client = OkHttpClientHelper.getInstance().getOkHttpClient(false);
        Cache cache = client.cache();
        // Assumes the client has a Cache configured, since its directory locates the POST store.
        File mFile = new File(cache.directory().getAbsolutePath() + "/post");
        mFile.mkdir();
        DiskLruCache diskLruCache = postDiskLruCache(mFile);
        // edit returns null while another edit of the same key is open; then this response is
        // simply not stored.
        DiskLruCache.Editor editor = diskLruCache.edit(requestKey(request));
        if (editor != null) {
            BufferedSink bufferedSink = Okio.buffer(editor.newSink(0));
            try {
            bufferedSink.writeUtf8(response.request().url().toString()).writeByte('\n');
            bufferedSink.writeUtf8(response.request().method()).writeByte('\n');
            Headers requestHeaders = request.headers();
            // Counts are written as decimal on their own line so the reader can take
            // readDecimalLong and then consume the line break.
            bufferedSink.writeDecimalLong(requestHeaders.size()).writeByte('\n');
            for (int i = 0, size = requestHeaders.size(); i < size; i++) {
                bufferedSink.writeUtf8(requestHeaders.name(i))
                        .writeUtf8(": ")
                        .writeUtf8(requestHeaders.value(i))
                        .writeByte('\n');
            }
            bufferedSink.writeUtf8(new StatusLine(response.protocol(), response.code(),
                    response.message()).toString()).writeByte('\n');
            Headers responseHeaders = response.headers();
            bufferedSink.writeDecimalLong(responseHeaders.size()).writeByte('\n');
            for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                bufferedSink.writeUtf8(responseHeaders.name(i))
                        .writeUtf8(": ")
                        .writeUtf8(responseHeaders.value(i))
                        .writeByte('\n');
            }
            //写入body数据流
            BufferedSource body = response.body().source();
            // The whole body is buffered first, then copied. Cloning leaves it unread for the
            // caller.
            body.request(Long.MAX_VALUE);
            Buffer buffer = body.buffer();
            // The body is decoded as UTF-8 text; only text survives the round trip.
            String bodyStr = buffer.clone().readUtf8();
            if (response.body().contentType() != null) {
                // A blank line keeps the line positions fixed when there is no content type.
                bufferedSink.writeUtf8(response.body().contentType().toString()).writeByte('\n');
            } else {
                bufferedSink.writeByte('\n');
            }
            // The reader takes the body back up to the sent-time line, line breaks and all.
            bufferedSink.writeUtf8(bodyStr).writeByte('\n');
            bufferedSink.writeUtf8(SENT_MILLIS)
                    .writeUtf8(": ")
                    .writeDecimalLong(response.sentRequestAtMillis())
                    .writeByte('\n');
            bufferedSink.writeUtf8(RECEIVED_MILLIS)
                    .writeUtf8(": ")
                    .writeDecimalLong(response.receivedResponseAtMillis())
                    .writeByte('\n');

            if (response.request().url().toString().startsWith("https://")) {
                bufferedSink.writeByte('\n');
                bufferedSink.writeUtf8(response.handshake().cipherSuite().javaName()).writeByte('\n');
                writeCertList(bufferedSink, response.handshake().peerCertificates());
                writeCertList(bufferedSink, response.handshake().localCertificates());
                bufferedSink.writeUtf8(response.handshake().tlsVersion().javaName()).writeByte('\n');
            }
            // The sink must be flushed and closed before commit so the entry holds every byte
            // written.
            synchronized (editor) {
                bufferedSink.flush();
                bufferedSink.close();
                editor.commit();
            }
            } catch (IOException | RuntimeException e) {
                Util.closeQuietly(bufferedSink);
                editor.abort();
                throw e;
            }
        }
    }

    /**
     * Writes the certificate count, then each certificate's encoded bytes as one base64 line.
     */
    private void writeCertList(BufferedSink sink, List<Certificate> certificates)
            throws IOException {
        try {
            sink.writeDecimalLong(certificates.size()).writeByte('\n');
            for (int i = 0, size = certificates.size(); i < size; i++) {
                byte[] bytes = certificates.get(i).getEncoded();
                String line = ByteString.of(bytes).base64();
                sink.writeUtf8(line).writeByte('\n');
            }
        } catch (CertificateEncodingException e) {
            // Rewrapped as IOException so the caller's catch aborts the editor.
            throw new IOException(e.getMessage());
        }
    }

    private static synchronized DiskLruCache postDiskLruCache(File directory) {
        if (postCache == null) {
            // One value per entry, with the store capped at 20971520 bytes, which is 20 MiB.
            postCache = DiskLruCache.create(FileSystem.SYSTEM, directory, 201105, 1, 20971520L);
        }
        return postCache;
    }

    private String requestKey(Request request) {
        // DiskLruCache keys allow only lowercase letters, digits, '_' and '-', so the URL plus
        // payload is hashed: "post-" plus 32 hex digits makes a 37-character key. Same URL with a
        // different requestStr gives a different key.
        String str = "post-" + ByteString.encodeUtf8(request.url().toString() + requestStr).md5().hex();
        L.d("缓存Key:" + str + "====" + request.url().toString() + "===" + requestStr);
        return str;
    }

    private Response getResponse(final Request request) throws IOException {
        OkHttpClient client = OkHttpClientHelper.getInstance().getOkHttpClient(false);
        Cache cache = client.cache();
        File mFile = new File(cache.directory().getAbsolutePath() + "/post");
        mFile.mkdir();
        DiskLruCache diskLruCache = postDiskLruCache(mFile);
        // Null means no entry for this key, and the method returns null.
        DiskLruCache.Snapshot snapshot = diskLruCache.get(requestKey(request));
        if (snapshot != null) {
            Source source = snapshot.getSource(0);
            if (source != null) {
                BufferedSource bufferedSource = Okio.buffer(source);
                String url = bufferedSource.readUtf8Line();
                L.d("缓存url：" + url);
                String method = bufferedSource.readUtf8Line();
                L.d("缓存method：" + method);
                long size = bufferedSource.readDecimalLong();
                // Consumes the line break that readDecimalLong leaves behind.
                bufferedSource.readUtf8Line();
                L.d("缓存headSize：" + size + " ");
                Headers.Builder builder = new Headers.Builder();
                for (long i = 0; i < size; i++) {
                    String name = bufferedSource.readUtf8Line();
                    L.d("缓存headStr：" + name);
                    if (!TextUtils.isEmpty(name) && name.contains(": ")) {
                        builder.add(name.split(": ", -1)[0], name.split(": ", -1)[1]);
                    }
                }
                String protocolStr = bufferedSource.readUtf8Line();
                L.d("缓存statusLineStr：" + protocolStr);
                long responseHeadSize = bufferedSource.readDecimalLong();
                L.d("缓存responseHeadSize：" + responseHeadSize);
                bufferedSource.readUtf8Line();
                Headers.Builder responseHeadersBuilder = new Headers.Builder();
                for (long i = 0; i < responseHeadSize; i++) {
                    String name = bufferedSource.readUtf8Line();
                    L.d("缓存responseHeadStr：" + name);
                    if (!TextUtils.isEmpty(name) && name.contains(": ")) {
                        responseHeadersBuilder.add(name.split(": ", -1)[0], name.split(": ", -1)[1]);
                    }
                }
                final Headers responseHeaders = responseHeadersBuilder.build();
                final String responseBodyType = bufferedSource.readUtf8Line();
                L.d("缓存responseBodyType：" + responseBodyType);
                // Bodies containing line breaks are split across lines; they are joined back with
                // "\n" until the sent-millis line. Example: body "a\nb" reads "a", then "b", then
                // the sent line.
                String bodyStr = bufferedSource.readUtf8Line();
                String responseSendTimeStr = bufferedSource.readUtf8Line();
                while (responseSendTimeStr != null && !responseSendTimeStr.startsWith(SENT_MILLIS + ": ")) {
                    bodyStr += "\n" + responseSendTimeStr;
                    responseSendTimeStr = bufferedSource.readUtf8Line();
                }
                // The rebuilt body is held entirely in this byte array.
                final byte[] responseBodyBytes = bodyStr.getBytes();
                L.d("缓存responseBodyStr：" + responseBodyBytes);

                // If the sent line is missing or malformed, the exception is swallowed and the
                // time stays 0.
                long responseSendTime = 0;
                try {
                    responseSendTime = Long.parseLong(responseSendTimeStr.split(": ")[1]);
                    L.d("缓存responseSendTime：" + responseSendTime);
                } catch (Exception e) {
                }

                // A missing or malformed received time stays 0, which makes checkRequestInvalid
                // report expiry whenever a config exists, since 0 plus the window is in the past.
                long responseReceivedTime = 0;
                try {
                    String responseReceivedTimeStr = bufferedSource.readUtf8Line();
                    responseReceivedTime = Long.parseLong(responseReceivedTimeStr.split(": ")[1]);
                    L.d("缓存responseReceivedTime：" + responseReceivedTime);
                } catch (Exception e) {
                }
                // Closed before the Response is built because the body is already copied into
                // memory.
                snapshot.close();

                // Returning null makes handlePostRequest fetch from the network and overwrite the
                // entry.
                if (checkRequestInvalid(request, responseReceivedTime)) {
                    //缓存失效,返回空
                    return null;
                }
                Response.Builder responseBuilder = new Response.Builder();
                responseBuilder.request(request);
                responseBuilder.headers(responseHeaders);
                // The status line written by upDateResponse is parsed back into code, message and
                // protocol.
                if (!TextUtils.isEmpty(protocolStr)) {
                    StatusLine statusLine = StatusLine.parse(protocolStr);
                    responseBuilder.code(statusLine.code);
                    responseBuilder.message(statusLine.message);
                    responseBuilder.protocol(statusLine.protocol);
                }
                L.d("缓存responseBodyBytes：" + new String(responseBodyBytes));

                // The source is created once, so the body can be read only once.
                final Source responseBodySource = Okio.source(new ByteArrayInputStream(responseBodyBytes));
                ResponseBody responseBody = new ResponseBody() {
                    @Override
                    public MediaType contentType() {
                        return MediaType.parse(responseBodyType);
                    }

                    @Override
                    public long contentLength() {
                        // Taken from the stored Content-Length header, or -1 when that header is
                        // absent.
                        String contentLength = responseHeaders.get("Content-Length");
                        return contentLength != null ? Long.parseLong(contentLength) : -1;
                    }

                    @Override
                    public BufferedSource source() {
                        // Closing the wrapper also closes the shared byte-array source.
                        return Okio.buffer(new ForwardingSource(responseBodySource) {
                            @Override
                            public void close() throws IOException {
                                responseBodySource.close();
                                super.close();
                            }
                        });
                    }
                };
                JsonReader reader = new JsonReader(responseBody.charStream());
                L.d("缓存验证：" + reader.toString());
                responseBuilder.body(responseBody);
                responseBuilder.sentRequestAtMillis(responseSendTime);
                responseBuilder.receivedResponseAtMillis(responseReceivedTime);
                Response build = responseBuilder.build();
                if (build != null) {
                    return build;
                }
            }
        }
        return null;
    }

    /**
     * Expired when the receive time plus the window in seconds is not after now. Example: received
     * at 1,000,000 ms with a 60 s window, the entry is valid until 1,060,000 ms. The window
     * depends on connectivity at read time, not at write time.
     */
    private boolean checkRequestInvalid(Request request, long responseReceivedTime) {
        if (cacheConfig == null) {
            return false;
        }
        if (NetWorkUtils.isNetworkConnected(OkHttpClientHelper.getInstance().getContext())) {
            return responseReceivedTime + cacheConfig.networkCacheTime * 1000L <= System.currentTimeMillis();
        } else {
            return responseReceivedTime + cacheConfig.noNetworkCacheTime * 1000L <= System.currentTimeMillis();
        }
    }
}
