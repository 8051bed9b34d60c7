// Backend stand-in: the home endpoints (app version, home page config, search tags, news with comments and likes).
package com.dranefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;

/** The home page and its news feed ("xiaoxinNews"), with comments and likes kept per news item. */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer server) {
        server.on("app/homepage/appVersion", HomeApi::appVersion);
        server.on("app/homepage/config", HomeApi::config);
        server.on("app/homepage/search", HomeApi::search);
        server.on("app/xiaoxin/news/list", HomeApi::newsList);
        server.on("app/xiaoxin/news/detail", HomeApi::newsDetail);
        server.on("app/xiaoxin/news/comment/list", HomeApi::commentList);
        server.on("app/xiaoxin/news/comment/submit", HomeApi::submitComment);
        server.on("app/xiaoxin/news/comment/zan", HomeApi::zan);
    }

    /**
     * Compares the app's version code (sent in appVersionName) with the latest stored version; the
     * answer carries the cloud storage settings the app downloads that version's apk with.
     */
    static Object appVersion(StubServer.Call call) {
        JsonObject latest = null;
        for (JsonElement e : call.list("appVersions")) {
            if (latest == null || Json.num(e.getAsJsonObject(), "versionCode", 0) > Json.num(latest, "versionCode", 0)) {
                latest = e.getAsJsonObject();
            }
        }
        int current = Json.num(call.body, "appVersionName", Json.num(call.head, "appVersionCode", 0));
        JsonObject oss = call.server.db.getAsJsonObject("apkOss").deepCopy();
        String url = call.server.url();
        oss.addProperty("endpoint", url.substring(0, url.length() - 1));
        oss.addProperty("key", Json.str(latest, "apkKey"));
        oss.addProperty("expiration", LocalDateTime.now().plusHours(1).toString());
        JsonObject version = new JsonObject();
        version.addProperty("needUpdate", Json.num(latest, "versionCode", 0) > current);
        version.addProperty("currentNewVersion", Json.str(latest, "versionName"));
        version.addProperty("updateDesc", Json.str(latest, "updateDesc"));
        version.add("apkOssConfig", oss);
        JsonObject data = new JsonObject();
        data.add("appVersion", version);
        data.add("feedBack", call.server.db.get("exitFeedBack"));
        return data;
    }

    /**
     * The stored banner, menu, services and switches; the notice line is the most read news, and
     * the red package entry (jumpUrl "1") pops up while the signed-in user has not opened today's.
     */
    static Object config(StubServer.Call call) {
        JsonObject data = call.server.db.getAsJsonObject("homeConfig").deepCopy();
        List<JsonObject> news = Json.filter(call.list("xiaoxinNews"), n -> true);
        news.sort(Comparator.comparingInt((JsonObject n) -> Json.num(n, "newsNumberReaders", 0)).reversed());
        JsonArray notice = new JsonArray();
        for (JsonObject n : news.subList(0, Math.min(3, news.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Json.str(n, "newsId"));
            item.addProperty("name", Json.str(n, "newsTitle"));
            item.addProperty("jumpUrl", jumUrl(n));
            notice.add(item);
        }
        data.add("notice", notice);
        JsonObject user = call.user();
        String today = LocalDate.now().toString();
        boolean opened = user != null && !Json.filter(call.list("redPackages"), p -> today.equals(Json.str(p, "day"))
                && Json.find(p.getAsJsonArray("receiveUsers"), "userId", Json.str(user, "userId")) != null).isEmpty();
        data.getAsJsonObject("redPackage").addProperty("jumpUrl", user != null && !opened ? "1" : "0");
        return data;
    }

    static Object search(StubServer.Call call) {
        JsonObject data = new JsonObject();
        data.add("searchSuggestDTOs", call.list("searchSuggests"));
        return data;
    }

    /**
     * News newest first. The filter's title is the tab: "推荐" shows all, another title keeps the
     * news of that category or with it in the title; a type keeps that category.
     */
    static Object newsList(StubServer.Call call) {
        JsonObject filter = Json.obj(call.body, "newsFilter");
        String title = Json.str(filter, "title");
        String type = Json.str(filter, "type");
        List<JsonObject> items = Json.filter(call.list("xiaoxinNews"), n ->
                (title == null || title.equals("推荐") || title.equals(Json.str(n, "category")) || Json.str(n, "newsTitle").contains(title))
                        && (type == null || type.isEmpty() || type.equals(Json.str(n, "category"))));
        items.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "creatTime")).reversed());
        JsonObject user = call.user();
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.page(items, Json.obj(call.body, "pages"), data, "appPage")) {
            list.add(news(call, e.getAsJsonObject(), user));
        }
        data.add("draneFenNews", list);
        return data;
    }

    /** One news item; each read counts. */
    static Object newsDetail(StubServer.Call call) throws StubServer.ApiError {
        JsonObject item = Json.find(call.list("xiaoxinNews"), "newsId", Json.str(call.body, "articleId"));
        if (item == null) throw new StubServer.ApiError(1, "该资讯不存在");
        item.addProperty("newsNumberReaders", Json.num(item, "newsNumberReaders", 0) + 1);
        JsonObject data = new JsonObject();
        data.add("draneFenNews", news(call, item, call.user()));
        return data;
    }

    /** The comments of one news item, newest first. */
    static Object commentList(StubServer.Call call) {
        String newsId = Json.str(call.body, "newsId");
        List<JsonObject> items = Json.filter(call.list("xiaoxinComments"), c -> Json.str(c, "belongNewsId").equals(newsId));
        items.sort(Comparator.comparingInt((JsonObject c) -> Json.num(c, "newsCommentId", 0)).reversed());
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.page(items, Json.obj(call.body, "pages"), data, "pages")) {
            JsonObject comment = e.getAsJsonObject().deepCopy();
            comment.add("newsCommentUserInfo", AccountApi.userObject(AccountApi.user(call, Json.str(comment, "newsCommentMemberId"))));
            list.add(comment);
        }
        data.add("commentDTOs", list);
        return data;
    }

    static Object submitComment(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        JsonObject news = Json.find(call.list("xiaoxinNews"), "newsId", Json.str(call.body, "belongNewsId"));
        if (news == null) throw new StubServer.ApiError(1, "该资讯不存在");
        JsonObject comment = new JsonObject();
        comment.addProperty("newsCommentId", TaskApi.nextId(call.list("xiaoxinComments"), "newsCommentId"));
        comment.addProperty("belongNewsId", Json.num(news, "newsId", 0));
        comment.addProperty("newsCommentMemberId", Json.str(user, "userId"));
        comment.addProperty("newsCommentContent", Json.str(call.body, "newsCommentContent"));
        comment.addProperty("creatTime", TaskApi.now());
        call.list("xiaoxinComments").add(comment);
        return new StubServer.Message("评论成功", null);
    }

    /** Likes (isZan true) or unlikes a news item for the signed-in user; answers the new count. */
    static Object zan(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        JsonObject news = Json.find(call.list("xiaoxinNews"), "newsId", Json.str(call.body, "belongNewsId"));
        if (news == null) throw new StubServer.ApiError(1, "该资讯不存在");
        JsonArray zans = news.getAsJsonArray("zanIds");
        boolean like = call.body.has("isZan") && call.body.get("isZan").getAsBoolean();
        zans.remove(user.get("userId"));
        if (like) zans.add(Json.str(user, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("zanNum", zans.size());
        data.addProperty("tips", like ? "点赞成功" : "已取消点赞");
        return data;
    }

    /** A stored news item in the app's XiaoXinNews shape, as the given user (or nobody) sees it. */
    private static JsonObject news(StubServer.Call call, JsonObject item, JsonObject user) {
        JsonObject out = item.deepCopy();
        JsonArray zans = out.remove("zanIds").getAsJsonArray();
        out.remove("category");
        String newsId = Json.str(item, "newsId");
        out.addProperty("jumUrl", jumUrl(item));
        out.addProperty("zanNumber", zans.size());
        out.addProperty("hasZan", user != null && zans.contains(user.get("userId")));
        out.addProperty("commentNumber", Json.filter(call.list("xiaoxinComments"), c -> newsId.equals(Json.str(c, "belongNewsId"))).size());
        out.add("newsBelongUserInfo", AccountApi.userObject(AccountApi.user(call, Json.str(item, "newsBelongMemberId"))));
        return out;
    }

    /** The in-app route of a news item's detail page. */
    private static String jumUrl(JsonObject news) {
        return "/home/article/detail?newsId=" + Json.str(news, "newsId");
    }
}
