// Backend stand-in: the coin, cash, rank and red package endpoints.
package com.dranefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Coins come from tasks and red packages and go out as cash. Every signed-in user has one red
 * package a day; opening it is the daily sign-in.
 */
final class IntegralApi {
    private IntegralApi() {
    }

    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        server.on("integral/detail", IntegralApi::detail);
        server.on("integral/list", IntegralApi::history);
        server.on("cash/config", IntegralApi::cashConfig);
        server.on("cash/extract", IntegralApi::cashExtract);
        server.on("cash/history", IntegralApi::cashHistory);
        server.on("activity/rank", IntegralApi::rank);
        server.on("redpackage/state", IntegralApi::redPackageState);
        server.on("redpackage/open", IntegralApi::openRedPackage);
        server.on("redpackage/fb", IntegralApi::redPackageFb);
        server.on("/redpackage/list", IntegralApi::signList);
    }

    static Object detail(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        String today = LocalDate.now().toString();
        int todayCoins = 0;
        for (JsonObject item : coinItems(call, user)) {
            if (today.equals(Json.str(item, "day")) && Json.num(item, "amount", 0) > 0) todayCoins += Json.num(item, "amount", 0);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentDayAmount", todayCoins);
        data.addProperty("currentAmount", Json.num(user, "currentAmount", 0));
        data.addProperty("allAmount", Json.num(user, "allAmount", 0));
        return data;
    }

    /** The user's coin changes, newest first. */
    static Object history(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        List<JsonObject> items = coinItems(call, user);
        Collections.reverse(items);
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.page(items, Json.obj(call.body, "pages"), data, "appPage")) {
            JsonObject item = new JsonObject();
            item.addProperty("changeCount", Json.num(e.getAsJsonObject(), "amount", 0));
            item.addProperty("changeRemarks", Json.str(e.getAsJsonObject(), "title"));
            item.addProperty("time", Json.str(e.getAsJsonObject(), "createTime"));
            list.add(item);
        }
        data.add("integralHistorys", list);
        return data;
    }

    /** The payout types and amounts, with the user's balance in coins and in yuan. */
    static Object cashConfig(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        JsonObject config = call.server.db.getAsJsonObject("cashConfig");
        JsonObject data = new JsonObject();
        data.add("cashTypeDTOs", config.get("cashTypeDTOs"));
        data.add("cashAmountDTOs", config.get("cashAmountDTOs"));
        data.addProperty("currentIntegral", Json.num(user, "currentAmount", 0));
        data.addProperty("currentAmount", Json.num(user, "currentAmount", 0) / (double) Json.num(config, "integralPerYuan", 1));
        return data;
    }

    /** Takes the amount's coins off the balance and records the withdrawal, to be reviewed. */
    static Object cashExtract(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        JsonObject config = call.server.db.getAsJsonObject("cashConfig");
        JsonObject type = Json.find(config.getAsJsonArray("cashTypeDTOs"), "type", Json.num(call.body, "type", -1));
        JsonObject amount = Json.find(config.getAsJsonArray("cashAmountDTOs"), "mount", Json.num(call.body, "amount", -1));
        if (type == null) throw new StubServer.ApiError(1, "请选择提现方式");
        if (amount == null) throw new StubServer.ApiError(1, "请选择提现金额");
        int need = Json.num(amount, "needIntegral", 0);
        if (Json.num(user, "currentAmount", 0) < need) throw new StubServer.ApiError(1, "你的金币不足以兑换，快去赚金币吧");
        TaskApi.addCoins(call, user, -need, "提现" + Json.num(amount, "mount", 0) + "元");
        JsonObject cash = new JsonObject();
        cash.addProperty("userId", Json.str(user, "userId"));
        cash.addProperty("type", Json.str(type, "type"));
        cash.addProperty("typeStr", Json.str(type, "name"));
        cash.addProperty("typeUrl", Json.str(type, "imgUrl"));
        cash.addProperty("amount", Json.str(amount, "mount"));
        cash.addProperty("status", "3");
        cash.addProperty("statusString", "审核中");
        cash.addProperty("marks", Json.str(call.body, "marks"));
        cash.addProperty("time", TaskApi.now());
        call.list("cashes").add(cash);
        return new StubServer.Message("提现申请已提交，请等待审核", null);
    }

    static Object cashHistory(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        List<JsonObject> items = Json.filter(call.list("cashes"), c -> Json.str(user, "userId").equals(Json.str(c, "userId")));
        Collections.reverse(items);
        JsonObject data = new JsonObject();
        data.add("cashHistoryDTOs", Json.page(items, Json.obj(call.body, "pages"), data, "appPage"));
        return data;
    }

    /** Users ranked by the coins they have earned in all, with the signed-in user's place. */
    static Object rank(StubServer.Call call) {
        List<JsonObject> users = Json.filter(call.list("users"), u -> true);
        users.sort(Comparator.comparingInt((JsonObject u) -> Json.num(u, "allAmount", 0)).reversed());
        JsonObject me = call.user();
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (int i = 0; i < users.size(); i++) {
            JsonObject item = AccountApi.userObject(users.get(i));
            item.addProperty("rank", i + 1);
            item.addProperty("amount", Json.num(users.get(i), "allAmount", 0));
            if (i < 10) list.add(item);
            if (users.get(i) == me) data.add("mine", item);
        }
        data.addProperty("activityId", Json.num(call.body, "activityId", 0));
        data.add("rankList", list);
        return data;
    }

    /** Today's red package of the signed-in user, made on the first ask of the day. */
    static Object redPackageState(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        JsonObject pkg = todayPackage(call, user);
        if (pkg == null) {
            JsonObject config = call.server.db.getAsJsonObject("redPackageConfig");
            pkg = new JsonObject();
            pkg.addProperty("id", TaskApi.nextId(call.list("redPackages"), "id"));
            pkg.addProperty("userId", Json.str(user, "userId"));
            pkg.addProperty("day", LocalDate.now().toString());
            pkg.addProperty("redPackageName", Json.str(config, "redPackageName"));
            pkg.addProperty("redPackageAmount", Json.num(config, "redPackageAmount", 0));
            pkg.addProperty("redPackageCount", Json.num(config, "redPackageCount", 1));
            pkg.add("receiveUsers", new JsonArray());
            call.list("redPackages").add(pkg);
        }
        JsonObject data = new JsonObject();
        data.add("redPackage", redPackage(call, pkg, user, false));
        return data;
    }

    /**
     * Opens a red package: the first time a user opens it, a random part of what is left goes to
     * their coins; later opens show what they got (hasAward).
     */
    static Object openRedPackage(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        JsonObject pkg = Json.find(call.list("redPackages"), "id", Json.num(call.body, "redPackageId", -1));
        if (pkg == null) throw new StubServer.ApiError(1, "红包不存在");
        JsonArray receivers = pkg.getAsJsonArray("receiveUsers");
        boolean had = receiver(pkg, user) != null;
        if (!had) {
            int left = Json.num(pkg, "redPackageCount", 1) - receivers.size();
            int surplus = surplus(pkg);
            if (left <= 0 || surplus <= 0) throw new StubServer.ApiError(1, "红包已经被领完了");
            // At most twice the even share, leaving at least one coin for each one still to come.
            int got = left == 1 ? surplus : Math.min(surplus - (left - 1), 1 + RANDOM.nextInt(Math.max(1, 2 * surplus / left)));
            JsonObject r = new JsonObject();
            r.addProperty("userId", Json.str(user, "userId"));
            r.addProperty("userReceiveAmount", got);
            r.addProperty("userReceiveTime", TaskApi.now());
            receivers.add(r);
            TaskApi.addCoins(call, user, got, Json.str(pkg, "redPackageName"));
        }
        JsonObject data = new JsonObject();
        data.add("redPackage", redPackage(call, pkg, user, had));
        return data;
    }

    /** Multiplies today's own red package by 2 to 8, once a day; the extra coins are the answer. */
    static Object redPackageFb(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        JsonObject pkg = todayPackage(call, user);
        JsonObject mine = pkg == null ? null : receiver(pkg, user);
        if (mine == null) throw new StubServer.ApiError(1, "请先领取今日红包");
        if (mine.has("fbAmount")) throw new StubServer.ApiError(1, "今日红包已翻过倍了");
        int extra = Json.num(mine, "userReceiveAmount", 0) * (1 + RANDOM.nextInt(7));
        mine.addProperty("fbAmount", extra);
        TaskApi.addCoins(call, user, extra, "红包翻倍");
        JsonObject data = new JsonObject();
        data.addProperty("integral", extra);
        return data;
    }

    /**
     * The sign-in strip: the two days before today, today and the three after; a day counts as
     * signed when its red package was opened (status 1 signed, 0 still to come, 2 missed).
     */
    static Object signList(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        LocalDate today = LocalDate.now();
        JsonArray list = new JsonArray();
        for (int i = -2; i <= 3; i++) {
            LocalDate day = today.plusDays(i);
            JsonObject pkg = Json.filter(call.list("redPackages"), p -> day.toString().equals(Json.str(p, "day"))
                    && Json.str(user, "userId").equals(Json.str(p, "userId"))).stream().findFirst().orElse(null);
            JsonObject mine = pkg == null ? null : receiver(pkg, user);
            String label = i == -1 ? "昨天" : i == 0 ? "今天" : i == 1 ? "明天"
                    : day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA).replace("星期", "周");
            JsonObject item = new JsonObject();
            item.addProperty("amount", mine == null ? "?" : Json.str(mine, "userReceiveAmount"));
            item.addProperty("status", mine != null ? 1 : i < 0 ? 2 : 0);
            item.addProperty("title", label);
            item.addProperty("time", label);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("signInfos", list);
        return data;
    }

    /** The red package in the app's RedPackage shape, as the given user sees it. */
    private static JsonObject redPackage(StubServer.Call call, JsonObject pkg, JsonObject user, boolean hasAward) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "redPackageName", "redPackageAmount", "redPackageCount"}) {
            out.add(f, pkg.get(f));
        }
        out.addProperty("redPackageAmountSurplus", surplus(pkg));
        out.add("redPackageBelongUser", AccountApi.userObject(AccountApi.user(call, Json.str(pkg, "userId"))));
        JsonArray receivers = new JsonArray();
        for (JsonElement e : pkg.getAsJsonArray("receiveUsers")) {
            JsonObject r = AccountApi.userObject(AccountApi.user(call, Json.str(e.getAsJsonObject(), "userId")));
            r.add("userReceiveTime", e.getAsJsonObject().get("userReceiveTime"));
            r.add("userReceiveAmount", e.getAsJsonObject().get("userReceiveAmount"));
            receivers.add(r);
        }
        out.add("receiveUsers", receivers);
        JsonObject mine = receiver(pkg, user);
        out.addProperty("hasAward", hasAward);
        // The ad that multiplies the package is offered while today's own package is not yet multiplied.
        out.addProperty("showTips", mine != null && !mine.has("fbAmount") && pkg == todayPackage(call, user));
        return out;
    }

    private static JsonObject todayPackage(StubServer.Call call, JsonObject user) {
        String today = LocalDate.now().toString();
        return Json.filter(call.list("redPackages"), p -> today.equals(Json.str(p, "day"))
                && Json.str(user, "userId").equals(Json.str(p, "userId"))).stream().findFirst().orElse(null);
    }

    private static JsonObject receiver(JsonObject pkg, JsonObject user) {
        return Json.find(pkg.getAsJsonArray("receiveUsers"), "userId", Json.str(user, "userId"));
    }

    private static int surplus(JsonObject pkg) {
        int given = 0;
        for (JsonElement e : pkg.getAsJsonArray("receiveUsers")) given += Json.num(e.getAsJsonObject(), "userReceiveAmount", 0);
        return Json.num(pkg, "redPackageAmount", 0) - given;
    }

    private static List<JsonObject> coinItems(StubServer.Call call, JsonObject user) {
        return Json.filter(call.list("integrals"), i -> Json.str(user, "userId").equals(Json.str(i, "userId")));
    }
}
