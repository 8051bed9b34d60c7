// Backend stand-in: the schoolmate circle (树洞) endpoints.
package com.dranefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Posts live in "circles" {id, memberId, content, imgs, creatTime, zans (member ids), shares,
 * shareCount, readCount}; comments in "circleComments" {id, circleId, rootId (the comment a reply
 * hangs under, null for a comment on the post), memberId, content, creatTime}. Authors are users of
 * "users"; whom a user follows is read from "focus" {memberId, focusId}. The signed-in user is the
 * one of the request's userToken.
 */
final class CircleApi {
    private CircleApi() {
    }

    private static final String HOT = "1";

    static void register(StubServer server) {
        server.on("app/schoolmateCircle/list", CircleApi::list);
        server.on("app/schoolmateCircle/headList", CircleApi::heads);
        server.on("app/schoolmateCircle/detail", CircleApi::detail);
        server.on("app/schoolmateCircle/commentList", CircleApi::comments);
        server.on("app/schoolmateCircle/submitComment", CircleApi::submitComment);
        server.on("app/schoolmateCircle/addZan", CircleApi::zan);
        server.on("app/schoolmateCircle/addShareCount", CircleApi::share);
        server.on("app/schoolmateCircle/send", CircleApi::send);
    }

    /** 关注: the posts of the signed-in user and of those they follow, newest first; 热门: all posts, hottest first. */
    static Object list(StubServer.Call call) {
        List<JsonObject> posts;
        if (HOT.equals(Json.str(call.body, "type"))) {
            posts = Json.filter(call.list("circles"), c -> true);
            posts.sort(Comparator.comparingInt((JsonObject c) -> heat(call, c)).reversed());
        } else {
            Set<String> ids = circleOf(call);
            posts = Json.filter(call.list("circles"), c -> ids.contains(Json.str(c, "memberId")));
            posts.sort(Comparator.comparingInt((JsonObject c) -> Json.num(c, "id", 0)).reversed());
        }
        JsonObject data = new JsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement c : Json.page(posts, Json.obj(call.body, "pages"), data, "page")) out.add(circle(call, c.getAsJsonObject()));
        data.add("schoolmateCircles", out);
        return data;
    }

    /** 关注: the users the signed-in user follows; 热门: the authors whose posts are hottest. */
    static Object heads(StubServer.Call call) {
        Set<String> ids = new LinkedHashSet<>();
        if (HOT.equals(Json.str(call.body, "type"))) {
            List<JsonObject> posts = Json.filter(call.list("circles"), c -> true);
            posts.sort(Comparator.comparingInt((JsonObject c) -> heat(call, c)).reversed());
            posts.forEach(c -> ids.add(Json.str(c, "memberId")));
        } else {
            ids.addAll(circleOf(call));
            JsonObject me = call.user();
            if (me != null) ids.remove(Json.str(me, "userId"));
        }
        JsonArray users = new JsonArray();
        for (String id : ids) {
            JsonObject m = member(call, id);
            if (m != null) users.add(m);
        }
        JsonObject data = new JsonObject();
        data.add("mUserList", users);
        return data;
    }

    /** Opening a post counts one read. */
    static Object detail(StubServer.Call call) throws StubServer.ApiError {
        JsonObject c = post(call, Json.str(call.body, "schoolmateCircleId"));
        c.addProperty("readCount", Json.num(c, "readCount", 0) + 1);
        JsonObject data = new JsonObject();
        data.add("schoolmateCircle", circle(call, c));
        return data;
    }

    /** The comments on a post, oldest first, each with its replies. */
    static Object comments(StubServer.Call call) throws StubServer.ApiError {
        String circleId = Json.str(post(call, Json.str(call.body, "schoolmateCircleId")), "id");
        List<JsonObject> top = Json.filter(call.list("circleComments"), k -> circleId.equals(Json.str(k, "circleId")) && Json.str(k, "rootId") == null);
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.page(top, Json.obj(call.body, "pages"), new JsonObject(), "pages")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject comment = comment(call, k);
            JsonArray replies = new JsonArray();
            for (JsonObject r : Json.filter(call.list("circleComments"), r -> Json.str(k, "id").equals(Json.str(r, "rootId")))) replies.add(comment(call, r));
            comment.add("subComment", replies);
            out.add(comment);
        }
        JsonObject data = new JsonObject();
        data.add("schoolmateComments", out);
        return data;
    }

    /** A comment on a post, or a reply to a comment (filed under that comment's top comment). */
    static Object submitComment(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        String content = Json.str(call.body, "commentContent");
        if (content == null || content.trim().isEmpty()) throw new StubServer.ApiError(1, "评论内容不能为空");
        String circleId = Json.str(call.body, "commentBelongCircleId");
        String rootId = null;
        if (circleId == null || circleId.isEmpty()) {
            JsonObject parent = Json.find(call.list("circleComments"), "id", Json.str(call.body, "commentBelongCommentId"));
            if (parent == null) throw new StubServer.ApiError(1, "回复的评论不存在");
            circleId = Json.str(parent, "circleId");
            rootId = Json.str(parent, "rootId") != null ? Json.str(parent, "rootId") : Json.str(parent, "id");
        }
        post(call, circleId);
        JsonObject k = new JsonObject();
        k.addProperty("id", nextId(call.list("circleComments")));
        k.addProperty("circleId", Integer.parseInt(circleId));
        k.addProperty("rootId", rootId == null ? null : Integer.valueOf(rootId));
        k.addProperty("memberId", Json.str(user, "userId"));
        k.addProperty("content", content);
        k.addProperty("creatTime", now());
        call.list("circleComments").add(k);
        return new StubServer.Message(rootId == null ? "评论成功" : "回复成功", null);
    }

    /** Likes the post for the signed-in user, or takes the like back. */
    static Object zan(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.user();
        if (user == null) throw new StubServer.ApiError(1, "登录后才能点赞哦");
        JsonObject c = post(call, Json.str(call.body, "schoolmateCircleId"));
        JsonArray zans = c.getAsJsonArray("zans");
        for (JsonElement id : zans) {
            if (id.getAsString().equals(Json.str(user, "userId"))) {
                zans.remove(id);
                return new StubServer.Message("已取消点赞", null);
            }
        }
        zans.add(Json.str(user, "userId"));
        return new StubServer.Message("点赞成功", null);
    }

    /** Counts one share; a signed-in sharer is also listed under the post's 转发. */
    static Object share(StubServer.Call call) throws StubServer.ApiError {
        JsonObject c = post(call, Json.str(call.body, "schoolmateCircleId"));
        c.addProperty("shareCount", Json.num(c, "shareCount", 0) + 1);
        JsonObject user = call.user();
        if (user != null) {
            String text = Json.str(call.body, "shareContent");
            JsonObject s = new JsonObject();
            s.addProperty("id", nextId(c.getAsJsonArray("shares")));
            s.addProperty("memberId", Json.str(user, "userId"));
            s.addProperty("content", text == null || text.isEmpty() ? "转发了这条树洞" : text);
            s.addProperty("creatTime", now());
            c.getAsJsonArray("shares").add(s);
        }
        return new StubServer.Message("分享成功", null);
    }

    /** A new post of the signed-in user; its photos are the names already put in the cloud store's circle/ folder. */
    static Object send(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        String content = Json.str(call.body, "content");
        JsonArray imgs = new JsonArray();
        if (call.body.has("imgUrl") && call.body.get("imgUrl").isJsonArray()) {
            for (JsonElement name : call.body.getAsJsonArray("imgUrl")) imgs.add(call.server.url() + OssStore.BUCKET + "/circle/" + name.getAsString());
        }
        if ((content == null || content.trim().isEmpty()) && imgs.size() == 0) throw new StubServer.ApiError(1, "说点什么再发布吧");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId(call.list("circles")));
        c.addProperty("memberId", Json.str(user, "userId"));
        c.addProperty("content", content);
        c.add("imgs", imgs);
        c.addProperty("creatTime", now());
        c.add("zans", new JsonArray());
        c.add("shares", new JsonArray());
        c.addProperty("shareCount", 0);
        c.addProperty("readCount", 0);
        call.list("circles").add(c);
        JsonObject data = new JsonObject();
        data.addProperty("sendResponseContent", "发布成功");
        return data;
    }

    static JsonObject post(StubServer.Call call, String id) throws StubServer.ApiError {
        JsonObject c = Json.find(call.list("circles"), "id", id);
        if (c == null) throw new StubServer.ApiError(1, "这条树洞已不存在");
        return c;
    }

    /** The signed-in user and those they follow (empty when nobody is signed in). */
    static Set<String> circleOf(StubServer.Call call) {
        Set<String> ids = new LinkedHashSet<>();
        JsonObject me = call.user();
        if (me == null) return ids;
        String myId = Json.str(me, "userId");
        ids.add(myId);
        for (JsonObject f : Json.filter(call.list("focus"), f -> myId.equals(Json.str(f, "memberId")))) ids.add(Json.str(f, "focusId"));
        return ids;
    }

    static int heat(StubServer.Call call, JsonObject c) {
        return c.getAsJsonArray("zans").size() + commentCount(call, c) + Json.num(c, "shareCount", 0);
    }

    static int commentCount(StubServer.Call call, JsonObject c) {
        return Json.filter(call.list("circleComments"), k -> Json.str(c, "id").equals(Json.str(k, "circleId"))).size();
    }

    /** A post in the app's SchoolmateCircle shape. */
    static JsonObject circle(StubServer.Call call, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("type", 0);
        o.addProperty("schoolmateCircleId", Json.str(c, "id"));
        o.addProperty("schoolmateCircleBelongMemberId", Json.str(c, "memberId"));
        o.add("user", member(call, Json.str(c, "memberId")));
        o.addProperty("schoolmateCircleContent", Json.str(c, "content"));
        o.add("schoolmateCircleImg", c.get("imgs"));
        o.addProperty("schoolmateCircleNumberReaders", Json.num(c, "readCount", 0));
        o.addProperty("schoolmateCircleShare", Json.num(c, "shareCount", 0));
        o.addProperty("schoolmateCircleCommentCount", String.valueOf(commentCount(call, c)));
        JsonArray zans = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("zans")) {
            JsonObject m = member(call, id.getAsString());
            if (m != null) zans.add(m);
        }
        o.add("schoolmateCircleZanMemberList", zans);
        JsonArray shares = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("shares")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject m = member(call, Json.str(s, "memberId"));
            if (m == null) continue;
            JsonObject share = new JsonObject();
            share.addProperty("id", Json.num(s, "id", 0));
            share.addProperty("memberId", Json.str(s, "memberId"));
            share.addProperty("belongCircleId", Json.num(c, "id", 0));
            share.addProperty("schoolmateCircleShareContent", Json.str(s, "content"));
            share.addProperty("creatTime", Json.str(s, "creatTime"));
            share.add("userDTO", m);
            shares.add(share);
        }
        o.add("schoolmateShares", shares);
        return o;
    }

    static JsonObject comment(StubServer.Call call, JsonObject k) {
        JsonObject o = new JsonObject();
        o.addProperty("schoolmateCircleCommentId", Json.str(k, "id"));
        o.addProperty("schoolmateCircleCommentContent", Json.str(k, "content"));
        o.addProperty("schoolmateCircleCommentMemberId", Json.str(k, "memberId"));
        o.addProperty("belongSchoolmateCircleId", Json.num(k, "circleId", 0));
        o.addProperty("creatTime", Json.str(k, "creatTime"));
        o.add("user", member(call, Json.str(k, "memberId")));
        return o;
    }

    /** A user of the store in the app's UserObject shape (no token or password), or null. */
    static JsonObject member(StubServer.Call call, String userId) {
        JsonObject u = Json.find(call.list("users"), "userId", userId);
        return u == null ? null : SchoolApi.copy(u, "memberId", "loginName", "memberNickname", "memberHeadImgUrl", "signature", "isRenZheng");
    }

    static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, Json.num(e.getAsJsonObject(), "id", 0));
        return max + 1;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
