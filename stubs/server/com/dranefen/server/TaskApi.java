// Backend stand-in: the task and coin endpoints.
package com.dranefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/** Tasks earn coins: each task may be finished taskCounts times a day by a signed-in user. */
final class TaskApi {
    private TaskApi() {
    }

    static void register(StubServer server) {
        server.on("/app/task/finish", TaskApi::finish);
        server.on("app/task/list", TaskApi::list);
        server.on("/app/task/award", TaskApi::award);
    }

    static Object finish(StubServer.Call call) throws StubServer.ApiError {
        JsonObject task = Json.find(call.list("tasks"), "taskId", Json.num(call.body, "taskId", -1));
        if (task == null) throw new StubServer.ApiError(1, "任务不存在");
        JsonObject user = call.user();
        if (user == null) throw new StubServer.ApiError(1, "登录后完成任务可获得金币");
        String today = LocalDate.now().toString();
        int done = doneToday(call, user, task);
        if (done >= Json.num(task, "taskCounts", 1)) throw new StubServer.ApiError(1, "今日该任务已完成");
        JsonObject log = new JsonObject();
        log.addProperty("userId", Json.str(user, "userId"));
        log.addProperty("taskId", Json.num(task, "taskId", 0));
        log.addProperty("day", today);
        call.list("taskLog").add(log);
        int coins = Json.num(task, "coins", 0);
        addCoins(call, user, coins, Json.str(task, "taskName"));
        JsonObject data = new JsonObject();
        data.addProperty("globalIntegral", coins);
        data.addProperty("globalIntegralStr", "+" + coins + "金币");
        return new StubServer.Message("任务完成，获得" + coins + "金币", data);
    }

    /**
     * The tasks grouped by type, each with today's progress of the signed-in user (none when signed
     * out): taskStatus 0 to do, 1 award to claim, 2 done.
     */
    static Object list(StubServer.Call call) {
        JsonObject user = call.user();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : call.list("tasks")) {
            JsonObject task = e.getAsJsonObject();
            String type = TYPE_NAMES.getOrDefault(Json.str(task, "taskTypeName"), Json.str(task, "taskTypeName"));
            JsonObject group = groups.computeIfAbsent(type, t -> {
                JsonObject g = new JsonObject();
                g.addProperty("taskTypeName", t);
                g.addProperty("userId", user == null ? null : Json.str(user, "userId"));
                g.add("userTaskLists", new JsonArray());
                return g;
            });
            group.getAsJsonArray("userTaskLists").add(userTask(call, user, task));
        }
        JsonObject data = new JsonObject();
        JsonArray groupList = new JsonArray();
        groups.values().forEach(groupList::add);
        data.add("tasksArrayList", groupList);
        return data;
    }

    /** Claims the award of a task finished all its times today, once a day. */
    static Object award(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.login();
        JsonObject task = Json.find(call.list("tasks"), "taskId", Json.num(call.body, "taskId", -1));
        if (task == null) throw new StubServer.ApiError(1, "任务不存在");
        JsonObject state = userTask(call, user, task);
        if (Json.num(state, "taskStatus", 0) == 0) throw new StubServer.ApiError(1, "任务还没有完成");
        if (Json.num(state, "taskStatus", 0) == 2) throw new StubServer.ApiError(1, "今日奖励已领取");
        JsonObject goods = state.getAsJsonObject("goodsDTO");
        JsonObject log = new JsonObject();
        log.addProperty("userId", Json.str(user, "userId"));
        log.addProperty("taskId", Json.num(task, "taskId", 0));
        log.addProperty("day", LocalDate.now().toString());
        call.list("taskAwardLog").add(log);
        addCoins(call, user, Json.num(goods, "coins", 0), "任务奖励：" + Json.str(task, "taskName"));
        state.addProperty("taskStatus", 2);
        return state;
    }

    /** Task group names by the type code the tasks carry. */
    private static final Map<String, String> TYPE_NAMES = Map.of("1", "今日任务", "2", "每日任务", "3", "全部任务");

    /** The task in the app's UserTask shape, with the user's progress of today. */
    private static JsonObject userTask(StubServer.Call call, JsonObject user, JsonObject task) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"taskId", "taskName", "taskCounts", "taskTips", "taskJumpUrl", "taskImg"}) {
            out.add(f, task.get(f));
        }
        JsonObject goods = Json.find(call.list("taskAwards"), "taskId", Json.str(task, "taskId"));
        out.add("goodsDTO", goods);
        int done = user == null ? 0 : doneToday(call, user, task);
        boolean all = done >= Json.num(task, "taskCounts", 1);
        String today = LocalDate.now().toString();
        boolean claimed = user != null && !Json.filter(call.list("taskAwardLog"), l -> today.equals(Json.str(l, "day"))
                && Json.str(user, "userId").equals(Json.str(l, "userId"))
                && Json.str(task, "taskId").equals(Json.str(l, "taskId"))).isEmpty();
        out.addProperty("finishCounts", done);
        out.addProperty("taskStatus", !all ? 0 : goods != null && !claimed ? 1 : 2);
        return out;
    }

    private static int doneToday(StubServer.Call call, JsonObject user, JsonObject task) {
        String today = LocalDate.now().toString();
        return Json.filter(call.list("taskLog"), l -> today.equals(Json.str(l, "day"))
                && Json.str(user, "userId").equals(Json.str(l, "userId"))
                && Json.str(task, "taskId").equals(Json.str(l, "taskId"))).size();
    }

    /** Adds coins to the user's balance (a negative amount takes them off) and writes the change into the coin history. */
    static void addCoins(StubServer.Call call, JsonObject user, int coins, String title) {
        user.addProperty("currentAmount", Json.num(user, "currentAmount", 0) + coins);
        if (coins > 0) user.addProperty("allAmount", Json.num(user, "allAmount", 0) + coins);
        JsonObject item = new JsonObject();
        item.addProperty("userId", Json.str(user, "userId"));
        item.addProperty("title", title);
        item.addProperty("amount", coins);
        item.addProperty("day", LocalDate.now().toString());
        item.addProperty("createTime", now());
        call.list("integrals").add(item);
    }

    /** The current time as the app shows it, e.g. 2024-05-01 08:30:00. */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** One more than the largest number in the field over the list (1 for an empty list). */
    static int nextId(JsonArray list, String field) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, Json.num(e.getAsJsonObject(), field, 0));
        return max + 1;
    }
}
