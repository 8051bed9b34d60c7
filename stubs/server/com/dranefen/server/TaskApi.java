// Backend stand-in: the task and coin endpoints.
package com.dranefen.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Tasks earn coins: each task may be finished taskCounts times a day by a signed-in user. */
final class TaskApi {
    private TaskApi() {
    }

    static void register(StubServer server) {
        server.on("/app/task/finish", TaskApi::finish);
    }

    static Object finish(StubServer.Call call) throws StubServer.ApiError {
        JsonObject task = Json.find(call.list("tasks"), "taskId", Json.num(call.body, "taskId", -1));
        if (task == null) throw new StubServer.ApiError(1, "任务不存在");
        JsonObject user = call.user();
        if (user == null) throw new StubServer.ApiError(1, "登录后完成任务可获得金币");
        String today = LocalDate.now().toString();
        int done = Json.filter(call.list("taskLog"), l -> today.equals(Json.str(l, "day"))
                && Json.str(user, "userId").equals(Json.str(l, "userId"))
                && Json.str(task, "taskId").equals(Json.str(l, "taskId"))).size();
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

    /** Adds coins to the user's balance and writes the change into the coin history. */
    static void addCoins(StubServer.Call call, JsonObject user, int coins, String title) {
        user.addProperty("currentAmount", Json.num(user, "currentAmount", 0) + coins);
        user.addProperty("allAmount", Json.num(user, "allAmount", 0) + coins);
        JsonObject item = new JsonObject();
        item.addProperty("userId", Json.str(user, "userId"));
        item.addProperty("title", title);
        item.addProperty("amount", coins);
        item.addProperty("day", LocalDate.now().toString());
        item.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        call.list("integrals").add(item);
    }
}
