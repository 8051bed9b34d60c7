// Backend stand-in: the cloud object store, answering the object PUT, GET (with Range) and HEAD that the OSS SDK sends.
package com.dranefen.server;

import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Objects kept in memory under "bucket/key". With an endpoint given as an IP address the SDK puts
 * the bucket in the path, so requests come as /BUCKET/KEY.
 */
final class OssStore {
    /** The bucket OSSBaseActivity uploads circle photos to. */
    static final String BUCKET = "schoolmate-circle-comment";

    private static final DateTimeFormatter RFC822 = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);

    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, Instant> modified = new HashMap<>();

    /** Serves the app's bucket, and the update packages the app-version data names ("apkOss" bucket, each version's apkKey). */
    static void register(StubServer server) {
        OssStore store = new OssStore();
        server.raw("/" + BUCKET + "/", store::serve);
        String apkBucket = Json.str(Json.obj(server.db, "apkOss"), "bucketName");
        if (apkBucket != null && server.db.has("appVersions")) {
            for (JsonElement v : server.db.getAsJsonArray("appVersions")) store.put(apkBucket + "/" + Json.str(v.getAsJsonObject(), "apkKey"), apk());
            server.raw("/" + apkBucket + "/", store::serve);
        }
    }

    private synchronized void put(String name, byte[] bytes) {
        objects.put(name, bytes);
        modified.put(name, Instant.now());
    }

    private MockResponse serve(RecordedRequest request) {
        String name = StubServer.path(request).substring(1);
        MockResponse out = new MockResponse();
        out.setHeader("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        if (request.getMethod().equals("PUT")) {
            byte[] bytes = request.getBody().readByteArray();
            put(name, bytes);
            return out.setHeader("ETag", etag(bytes));
        }
        byte[] bytes;
        Instant time;
        synchronized (this) {
            bytes = objects.get(name);
            time = modified.get(name);
        }
        boolean head = request.getMethod().equals("HEAD");
        if (bytes == null) {
            byte[] error = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message>"
                    + "<Key>" + name.substring(name.indexOf('/') + 1) + "</Key></Error>").getBytes(StandardCharsets.UTF_8);
            out.setHeader("Content-Type", "application/xml");
            return send(out, 404, head ? null : error);
        }
        out.setHeader("ETag", etag(bytes));
        out.setHeader("Last-Modified", RFC822.format(time));
        out.setHeader("Content-Type", "application/octet-stream");
        out.setHeader("Accept-Ranges", "bytes");
        if (head) {
            // No body, but the length of the object it would have.
            return send(out, 200, null).setHeader("Content-Length", bytes.length);
        }
        String range = request.getHeader("Range");
        if (range == null || !range.startsWith("bytes=")) {
            return send(out, 200, bytes);
        }
        // bytes=a-b, bytes=a- (to the end) or bytes=-n (the last n)
        String[] ends = range.substring(6).split("-", -1);
        long start = ends[0].isEmpty() ? Math.max(0, bytes.length - Long.parseLong(ends[1])) : Long.parseLong(ends[0]);
        long end = ends[0].isEmpty() || ends[1].isEmpty() ? bytes.length - 1 : Math.min(Long.parseLong(ends[1]), bytes.length - 1);
        if (start >= bytes.length || start > end) {
            out.setHeader("Content-Range", "bytes */" + bytes.length);
            return send(out, 416, null);
        }
        out.setHeader("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
        return send(out, 206, Arrays.copyOfRange(bytes, (int) start, (int) end + 1));
    }

    private static MockResponse send(MockResponse out, int status, byte[] body) {
        return out.setResponseCode(status).setBody(new Buffer().write(body == null ? new byte[0] : body));
    }

    private static String etag(byte[] bytes) {
        try {
            return "\"" + String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))) + "\"";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small package (an APK is a zip) for the update download. */
    private static byte[] apk() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/update.txt"));
            zip.write("更新包".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
