// Backend stand-in: a small working replacement for the app's API server and token service (OkHttp's MockWebServer + Gson).
package com.dranefen.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Answers the app's requests {requestHead{...,userToken}, requestBody} with {code, message, data}.
 * One handler per endpoint path; the data lives in memory, loaded from data.json beside this file.
 * Replies keep their header names as written (the OSS SDK reads them case-sensitively).
 */
public class StubServer {

    /** One endpoint: computes the reply's data from the call, or throws an {@link ApiError}. */
    public interface Api {
        Object handle(Call call) throws ApiError;
    }

    /** A reply with a code other than 0. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Code the app reads as a dead or missing user token. */
    public static final int TOKEN_INVALID = 1004;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The whole store: the data file's collections, changed in place by the handlers. */
    public final JsonObject db;
    /** The requestHead of the latest request. */
    public volatile JsonObject lastHead;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Function<RecordedRequest, MockResponse>> raws = new HashMap<>();
    private final MockWebServer http = new MockWebServer();
    /** Kept here so the quieted logger is not collected and reset. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    public StubServer() throws IOException {
        String file = System.getProperty("stub.data", "stubs/server/data.json");
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        LOG.setLevel(Level.WARNING);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request);
            }
        });
        SchoolApi.register(this);
        CircleApi.register(this);
        MiscApi.register(this);
        OssStore.register(this);
        TaskApi.register(this);
        AccountApi.register(this);
        IntegralApi.register(this);
        HomeApi.register(this);
        DkApi.register(this);
    }

    /** Starts a server on a free local port. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start(InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    public void stop() {
        try {
            http.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Base URL to give the app's setting, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    /** Registers the handler of one path (given as in the app's parameter enums, with or without "/" and "?sign=1"). */
    public void on(String path, Api api) {
        apis.put(key(path), api);
    }

    /** Hands every request whose path starts with the prefix to the handler as it comes (no envelope). */
    public void raw(String prefix, Function<RecordedRequest, MockResponse> handler) {
        raws.put(prefix, handler);
    }

    static String key(String path) {
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        return path.replaceAll("^/+", "").replaceAll("/{2,}", "/");
    }

    /** The request's path, percent-decoded, without its query. */
    static String path(RecordedRequest request) {
        return URI.create(request.getPath()).getPath();
    }

    private MockResponse serve(RecordedRequest request) {
        for (Map.Entry<String, Function<RecordedRequest, MockResponse>> raw : raws.entrySet()) {
            if (path(request).startsWith(raw.getKey())) {
                return raw.getValue().apply(request);
            }
        }
        MockResponse response = new MockResponse();
        byte[] reply;
        int status = 200;
        try {
            Api api = apis.get(key(path(request)));
            if (api == null) {
                status = 404;
                reply = ("no endpoint " + path(request)).getBytes(StandardCharsets.UTF_8);
            } else {
                // A GET carries no body: the envelope then comes in the "requestStr" header.
                String text = request.getBody().readUtf8();
                if (text.trim().isEmpty()) text = request.getHeader("requestStr");
                JsonObject envelope = text == null || text.trim().isEmpty() || text.equals("null")
                        ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                JsonObject out = new JsonObject();
                Call call = new Call(this, envelope);
                lastHead = call.head;
                try {
                    // A token that no user holds (any more) is dead, whatever the endpoint.
                    String token = Json.str(call.head, "userToken");
                    if (token != null && !token.isEmpty() && call.user() == null) {
                        throw new ApiError(TOKEN_INVALID, "登录失效，请重新登录");
                    }
                    Object data;
                    synchronized (db) {
                        data = api.handle(call);
                    }
                    out.addProperty("code", 0);
                    out.addProperty("message", data instanceof Message ? ((Message) data).text : "成功");
                    if (data instanceof Message) data = ((Message) data).data;
                    out.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                } catch (ApiError e) {
                    out.addProperty("code", e.code);
                    out.addProperty("message", e.getMessage());
                }
                reply = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                response.setHeader("Content-Type", "application/json; charset=utf-8");
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        return response.setResponseCode(status).setBody(new Buffer().write(reply));
    }

    /** Data that goes out with a message of its own instead of "成功". */
    public static class Message {
        final String text;
        final Object data;

        public Message(String text, Object data) {
            this.text = text;
            this.data = data;
        }
    }

    /** One request as a handler sees it. */
    public static class Call {
        public final StubServer server;
        public final JsonObject head;
        public final JsonObject body;

        Call(StubServer server, JsonObject envelope) {
            this.server = server;
            this.head = envelope.has("requestHead") && envelope.get("requestHead").isJsonObject()
                    ? envelope.getAsJsonObject("requestHead") : new JsonObject();
            this.body = envelope.has("requestBody") && envelope.get("requestBody").isJsonObject()
                    ? envelope.getAsJsonObject("requestBody") : new JsonObject();
        }

        /** A collection of the store, made empty when missing. */
        public JsonArray list(String name) {
            if (!server.db.has(name)) server.db.add(name, new JsonArray());
            return server.db.getAsJsonArray(name);
        }

        /** The signed-in user from requestHead.userToken, or null. */
        public JsonObject user() {
            String token = Json.str(head, "userToken");
            return token == null || token.isEmpty() ? null : Json.find(list("users"), "userToken", token);
        }

        /** The signed-in user; a missing or dead token answers 1004. */
        public JsonObject login() throws ApiError {
            JsonObject user = user();
            if (user == null) throw new ApiError(TOKEN_INVALID, "请先登录");
            return user;
        }
    }
}
