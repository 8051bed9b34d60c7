// Backend stand-in: JSON helpers shared by its handlers.
package com.dranefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Small readers over Gson trees, and paging in the app's Page shape. */
public final class Json {
    private Json() {
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String name, int fallback) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || e.isJsonNull()) return fallback;
        try {
            return e.getAsInt();
        } catch (RuntimeException notNumber) {
            return fallback;
        }
    }

    public static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The first item whose field equals the value (compared as text), or null. */
    public static JsonObject find(JsonArray list, String field, Object value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && String.valueOf(value).equals(str(o, field))) return o;
        }
        return null;
    }

    public static List<JsonObject> filter(JsonArray list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /**
     * Cuts one page from the items, as the request's pages {currentPage, pageSize} asks (page 1 and
     * 20 a page when missing), and writes the answer's Page {currentPage, pageSize, allSize, allPage}
     * into the reply under the given name.
     */
    public static JsonArray page(List<JsonObject> items, JsonObject pages, JsonObject reply, String pageName) {
        int size = Math.max(1, num(pages, "pageSize", 20));
        int current = Math.max(1, num(pages, "currentPage", 1));
        JsonArray out = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(items.size(), current * size); i++) out.add(items.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", current);
        page.addProperty("pageSize", size);
        page.addProperty("allSize", items.size());
        page.addProperty("allPage", (items.size() + size - 1) / size);
        reply.add(pageName, page);
        return out;
    }
}
