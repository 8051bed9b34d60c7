// Backend stand-in: the news centre, donation list, prize orders and the cloud-storage token service.
package com.dranefen.server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/** News centre items live in "centreNews", donations in "jz", prize orders in "orders". */
final class MiscApi {
    private MiscApi() {
    }

    /** OrderFilter type that lists every order. */
    private static final int ALL_ORDERS = -2;

    static void register(StubServer server) {
        server.on("news/list", MiscApi::news);
        server.on("jz/list", MiscApi::jz);
        server.on("order/list", MiscApi::orders);
        server.on("oss/token", call -> sts());
    }

    /** News of the chosen menu (every menu when none), optionally by title, newest first. */
    static Object news(StubServer.Call call) {
        JsonObject filter = Json.obj(call.body, "newsFilter");
        String type = Json.str(filter, "type");
        String title = Json.str(filter, "title");
        List<JsonObject> found = Json.filter(call.list("centreNews"), n -> (type == null || type.isEmpty() || type.equals(Json.str(n, "menu")))
                && (title == null || Json.str(n, "newsTitle").contains(title)));
        found.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "creatTime")).reversed());
        JsonObject data = new JsonObject();
        data.add("newsObjects", Json.page(found, Json.obj(call.body, "pages"), data, "appPage"));
        return data;
    }

    /** Every donation, newest first. */
    static Object jz(StubServer.Call call) {
        List<JsonObject> all = Json.filter(call.list("jz"), j -> true);
        all.sort(Comparator.comparing((JsonObject j) -> Json.str(j, "creatTime")).reversed());
        JsonObject data = new JsonObject();
        data.add("jzDTOs", StubServer.GSON.toJsonTree(all));
        return data;
    }

    /** The signed-in user's orders in the chosen status (-2 for all), newest first. */
    static Object orders(StubServer.Call call) throws StubServer.ApiError {
        String userId = Json.str(call.login(), "userId");
        int status = Json.num(Json.obj(call.body, "orderFilter"), "type", ALL_ORDERS);
        List<JsonObject> found = Json.filter(call.list("orders"), o -> userId.equals(Json.str(o, "userId"))
                && (status == ALL_ORDERS || status == Json.num(o, "orderStatus", ALL_ORDERS)));
        found.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "creatTime")).reversed());
        JsonObject data = new JsonObject();
        data.add("orders", Json.page(found, Json.obj(call.body, "pages"), data, "appPage"));
        return data;
    }

    /** Temporary upload credentials, made for each call and good for an hour. */
    static Object sts() {
        JsonObject sts = new JsonObject();
        sts.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        sts.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        sts.addProperty("securityToken", UUID.randomUUID().toString() + UUID.randomUUID().toString());
        sts.addProperty("expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
        return sts;
    }
}
