// Backend stand-in: the countdown tab's endpoints (server time, mottos, early-rise check-in and its ranking).
package com.dranefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

/**
 * Mottos ("gys") are sent in by users and liked; one of them is the motto of the day. Each user may
 * check in ("zqs") once a day from dkConfig.startTime on; the earlier, the higher the rank.
 */
final class DkApi {
    private DkApi() {
    }

    static void register(StubServer server) {
        server.on("app/dk/getTask", DkApi::status);
        server.on("app/dk/getDKList", DkApi::gyList);
        server.on("app/dk/getCurrentGY", DkApi::currentGy);
        server.on("app/dk/addGY", DkApi::addGy);
        server.on("app/dk/zanDK", call -> zan(call, "gys"));
        server.on("app/dk/getZQList", DkApi::zqList);
        server.on("app/dk/getMineZQ", DkApi::mineZq);
        server.on("app/dk/dk", DkApi::dk);
        server.on("app/dk/zqZan", call -> zan(call, "zqs"));
    }

    /** The server clock, which the countdown counts from. */
    static Object status(StubServer.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("currentTime", System.currentTimeMillis());
        return data;
    }

    /** All mottos, newest first. */
    static Object gyList(StubServer.Call call) {
        List<JsonObject> items = Json.filter(call.list("gys"), g -> true);
        items.sort(Comparator.comparingInt((JsonObject g) -> Json.num(g, "id", 0)).reversed());
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.page(items, Json.obj(call.body, "pages"), data, "pages")) list.add(gy(call, e.getAsJsonObject()));
        data.add("dkArrayList", list);
        return data;
    }

    /** The motto of the day: the mottos take turns, one a day. */
    static Object currentGy(StubServer.Call call) {
        List<JsonObject> items = Json.filter(call.list("gys"), g -> true);
        items.sort(Comparator.comparingInt((JsonObject g) -> Json.num(g, "id", 0)));
        JsonObject data = new JsonObject();
        if (items.isEmpty()) return data;
        JsonObject gy = gy(call, items.get((int) (LocalDate.now().toEpochDay() % items.size())));
        data.add("gy", gy);
        data.addProperty("gyTips", "今日格言由" + Json.str(gy.getAsJsonObject("belongUser"), "memberNickname") + "投稿，快来投出你的格言吧");
        return data;
    }

    static Object addGy(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.user();
        if (user == null) throw new StubServer.ApiError(1, "请先登录后再投稿");
        String content = Json.str(call.body, "gyContent");
        if (content == null || content.trim().isEmpty()) throw new StubServer.ApiError(1, "格言内容不能为空");
        JsonObject gy = new JsonObject();
        gy.addProperty("id", TaskApi.nextId(call.list("gys"), "id"));
        gy.addProperty("userId", Json.str(user, "userId"));
        gy.addProperty("content", content.trim());
        gy.addProperty("createTime", TaskApi.now());
        gy.add("zanIds", new JsonArray());
        call.list("gys").add(gy);
        return new StubServer.Message("投稿成功", null);
    }

    /** Likes a motto or a check-in of the list, or takes the like back. */
    static Object zan(StubServer.Call call, String listName) throws StubServer.ApiError {
        JsonObject user = call.user();
        if (user == null) throw new StubServer.ApiError(1, "请先登录后再点赞");
        JsonObject item = Json.find(call.list(listName), "id", Json.num(call.body, "zqId", -1));
        if (item == null) throw new StubServer.ApiError(1, "内容不存在");
        JsonArray zans = item.getAsJsonArray("zanIds");
        if (zans.remove(user.get("userId"))) return new StubServer.Message("已取消点赞", null);
        zans.add(user.get("userId"));
        return new StubServer.Message("点赞成功", null);
    }

    /** Today's check-ins, earliest first. */
    static Object zqList(StubServer.Call call) {
        List<JsonObject> items = today(call);
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.page(items, Json.obj(call.body, "pages"), data, "pages")) {
            list.add(zq(call, e.getAsJsonObject(), items.indexOf(e.getAsJsonObject()) + 1));
        }
        data.add("zqArrayList", list);
        data.addProperty("dkTimeTips", "每天" + startTime(call) + "开始打卡，越早打卡排名越靠前");
        return data;
    }

    /** The signed-in user's check-in of today: zqStatus 1 done, 0 not yet, 2 not open yet. */
    static Object mineZq(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        List<JsonObject> items = today(call);
        JsonObject data = new JsonObject();
        for (int i = 0; i < items.size(); i++) {
            if (Json.str(user, "userId").equals(Json.str(items.get(i), "userId"))) {
                data.addProperty("zqStatus", 1);
                data.add("zqListDTO", zq(call, items.get(i), i + 1));
                return data;
            }
        }
        data.addProperty("zqStatus", LocalTime.now().isBefore(startTime(call)) ? 2 : 0);
        return data;
    }

    /** Checks the signed-in user in for today, once, from the start time on. */
    static Object dk(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        if (LocalTime.now().isBefore(startTime(call))) throw new StubServer.ApiError(1, "暂未开始打卡，每天" + startTime(call) + "开始");
        List<JsonObject> items = today(call);
        for (JsonObject item : items) {
            if (Json.str(user, "userId").equals(Json.str(item, "userId"))) throw new StubServer.ApiError(1, "今天已经打过卡了");
        }
        JsonObject zq = new JsonObject();
        zq.addProperty("id", TaskApi.nextId(call.list("zqs"), "id"));
        zq.addProperty("userId", Json.str(user, "userId"));
        zq.addProperty("day", LocalDate.now().toString());
        zq.addProperty("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        zq.add("zanIds", new JsonArray());
        call.list("zqs").add(zq);
        return new StubServer.Message("打卡成功，你是今天第" + (items.size() + 1) + "个早起的人", null);
    }

    private static List<JsonObject> today(StubServer.Call call) {
        String day = LocalDate.now().toString();
        List<JsonObject> items = Json.filter(call.list("zqs"), z -> day.equals(Json.str(z, "day")));
        items.sort(Comparator.comparing((JsonObject z) -> Json.str(z, "time")));
        return items;
    }

    private static LocalTime startTime(StubServer.Call call) {
        return LocalTime.parse(Json.str(call.server.db.getAsJsonObject("dkConfig"), "startTime"));
    }

    /** A motto in the app's DKListDTO shape. */
    private static JsonObject gy(StubServer.Call call, JsonObject item) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Json.str(item, "id"));
        out.addProperty("userId", Json.str(item, "userId"));
        out.addProperty("content", Json.str(item, "content"));
        out.addProperty("tipsTime", Json.str(item, "createTime"));
        likes(call, item, out);
        return out;
    }

    /** A check-in in the app's ZQListDTO shape, with its place of the day. */
    private static JsonObject zq(StubServer.Call call, JsonObject item, int position) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Json.str(item, "id"));
        out.addProperty("userId", Json.str(item, "userId"));
        out.addProperty("position", String.valueOf(position));
        out.addProperty("creatTime", Json.str(item, "time"));
        likes(call, item, out);
        return out;
    }

    private static void likes(StubServer.Call call, JsonObject item, JsonObject out) {
        JsonArray zans = item.getAsJsonArray("zanIds");
        JsonArray users = new JsonArray();
        StringBuilder ids = new StringBuilder();
        for (JsonElement id : zans) {
            users.add(AccountApi.userObject(AccountApi.user(call, id.getAsString())));
            ids.append(ids.length() == 0 ? "" : ",").append(id.getAsString());
        }
        out.addProperty("zanNums", String.valueOf(zans.size()));
        out.addProperty("zanIds", ids.toString());
        out.add("belongUser", AccountApi.userObject(AccountApi.user(call, Json.str(item, "userId"))));
        out.add("zanUserList", users);
    }
}
