// Backend stand-in: the school endpoints (list, filters, search, detail and everything a school page loads).
package com.dranefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Schools live in the "schools" collection, one record each with its own majors, rules,
 * facilities, ratings, admission scores (lqfs), scholarships, news, alumni and images; the major
 * catalogue lives in "subjects". Replies are built from those records in the shapes the app parses.
 */
final class SchoolApi {
    private SchoolApi() {
    }

    /** Filter groups of the school list: filterType -> the school field a choice must contain. */
    private static final String[][] FILTER_GROUPS = {{"1", "位置", "schoolLocationCity"}, {"2", "层次", "schoolType"}, {"3", "类型", "schoolType"}};
    private static final String[] RATING_NAMES = {"综合", "生活", "学院"};

    static void register(StubServer server) {
        server.on("app/school/list", SchoolApi::list);
        server.on("app/school/filter", SchoolApi::filter);
        server.on("app/school/famous", SchoolApi::famous);
        server.on("app/school/search", SchoolApi::search);
        server.on("app/school/detail", call -> detail(school(call)));
        server.on("app/school/schoolmate", SchoolApi::schoolmates);
        server.on("app/school/majorList", call -> wrap("schoolMajorList", majors(school(call))));
        server.on("app/major/lqjh", SchoolApi::lqjh);
        server.on("app/school/comment", SchoolApi::comments);
        server.on("app/school/factory", call -> wrap("schoolFactoryDTOs", arr(school(call), "facilities")));
        server.on("app/school/enrollRule", call -> wrap("schoolRules", arr(school(call), "rules")));
        server.on("app/school/scholarship", call -> wrap("scholarships", arr(school(call), "scholarships")));
        server.on("app/school/newsList", SchoolApi::news);
        server.on("app/school/lqfs", call -> wrap("schoolLQFSDTOs", lqfs(school(call))));
        server.on("app/school/enroll", SchoolApi::enroll);
        server.on("app/major/subjectType", SchoolApi::subjectTypes);
        server.on("app/major/subjectContent", SchoolApi::subjectContent);
    }

    static JsonObject school(StubServer.Call call) throws StubServer.ApiError {
        JsonObject school = Json.find(call.list("schools"), "schoolId", Json.str(call.body, "schoolId"));
        if (school == null) throw new StubServer.ApiError(1, "学校不存在");
        return school;
    }

    static JsonObject wrap(String name, JsonElement list) {
        JsonObject data = new JsonObject();
        data.add(name, list == null ? new JsonArray() : list);
        return data;
    }

    /** Schools that match every chosen filter (an empty filterValues means 不限), one page of list rows. */
    static Object list(StubServer.Call call) {
        JsonArray filters = call.body.has("filters") ? call.body.getAsJsonArray("filters") : new JsonArray();
        List<JsonObject> found = Json.filter(call.list("schools"), s -> {
            for (JsonElement f : filters) {
                String value = Json.str(f.getAsJsonObject(), "filterValues");
                String field = FILTER_GROUPS[Json.num(f.getAsJsonObject(), "filterType", 1) - 1][2];
                if (value != null && !value.isEmpty() && !String.valueOf(Json.str(s, field)).contains(value)) return false;
            }
            return true;
        });
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        for (JsonElement s : Json.page(found, Json.obj(call.body, "pages"), data, "pages")) {
            JsonObject row = copy(s.getAsJsonObject(), "schoolId", "schoolName", "schoolLogo", "schoolType", "schoolBelong", "schoolAddress",
                    "schoolLocationCity", "schoolLocationQu", "schoolLocation");
            row.addProperty("type", 2);
            rows.add(row);
        }
        data.add("schoolProfileDTOs", rows);
        return data;
    }

    /** 位置 lists the cities, 层次 the level in brackets, 类型 the kind before it, each after 不限. */
    static Object filter(StubServer.Call call) {
        JsonArray groups = new JsonArray();
        for (String[] g : FILTER_GROUPS) {
            Set<String> values = new LinkedHashSet<>();
            for (JsonElement e : call.list("schools")) {
                String field = Json.str(e.getAsJsonObject(), g[2]);
                if (g[0].equals("1")) values.add(field);
                else if (field.contains("（")) values.add(g[0].equals("2") ? field.split("（")[1].split("）")[0] : field.split("（")[0]);
            }
            JsonObject group = new JsonObject();
            group.addProperty("title", g[1]);
            group.addProperty("type", Integer.parseInt(g[0]));
            group.addProperty("hasSelect", false);
            JsonArray options = new JsonArray();
            options.add(option("不限", "", g[0]));
            for (String v : values) options.add(option(v, v, g[0]));
            group.add("filters", options);
            groups.add(group);
        }
        return wrap("schoolListFilters", groups);
    }

    static JsonObject option(String name, String value, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("filterName", name);
        o.addProperty("filterValues", value);
        o.addProperty("isSelect", false);
        o.addProperty("filterType", Integer.parseInt(type));
        return o;
    }

    /** Famous schools are the 985 and 211 ones. */
    static Object famous(StubServer.Call call) {
        JsonObject data = new JsonObject();
        List<JsonObject> found = Json.filter(call.list("schools"), s -> Json.str(s, "schoolType").matches(".*(985|211).*"));
        data.add("schoolProfileDTOs", profiles(Json.page(found, Json.obj(call.body, "pages"), data, "pages")));
        return data;
    }

    /** Schools whose name or city holds the keyword. */
    static Object search(StubServer.Call call) {
        String keyword = Json.str(call.body, "keyword");
        List<JsonObject> found = keyword == null || keyword.trim().isEmpty() ? new ArrayList<>() : Json.filter(call.list("schools"),
                s -> Json.str(s, "schoolName").contains(keyword.trim()) || Json.str(s, "schoolLocationCity").contains(keyword.trim()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return wrap("schoolProfileDTOs", profiles(list));
    }

    static JsonArray profiles(JsonArray schools) {
        JsonArray out = new JsonArray();
        for (JsonElement e : schools) out.add(profile(e.getAsJsonObject()));
        return out;
    }

    static JsonObject profile(JsonObject s) {
        JsonObject p = copy(s, "schoolId", "schoolName", "schoolLogo", "schoolType", "schoolAddress", "schoolLocationCity", "schoolTel", "schoolWebsite");
        p.addProperty("schoolCity", Json.str(s, "schoolLocationCity"));
        p.add("imagesList", arr(s, "images"));
        return p;
    }

    static Object detail(JsonObject s) {
        JsonObject d = copy(s, "schoolName", "schoolLocation", "schoolLocationCity", "schoolLocationQu", "schoolDesc", "schoolDetails", "schoolEnv");
        d.add("schoolProfile", profile(s));
        return d;
    }

    /** Alumni with the school's major of their name, when the school has it. */
    static Object schoolmates(StubServer.Call call) throws StubServer.ApiError {
        JsonObject s = school(call);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s, "alumni")) out.add(schoolmate(s, e.getAsJsonObject()));
        return wrap("schoolmateList", out);
    }

    static JsonObject schoolmate(JsonObject s, JsonObject a) {
        JsonObject m = copy(a, "name", "headImg", "desc");
        JsonObject major = Json.find(arr(s, "majors"), "majorName", Json.str(a, "majorName"));
        m.addProperty("belongSchool", Json.str(s, "schoolId"));
        m.addProperty("belongMajor", major == null ? null : Json.str(major, "majorId"));
        m.add("schoolMajor", major == null ? null : copy(major, "majorName", "majorDesc"));
        return m;
    }

    static JsonArray majors(JsonObject s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s, "majors")) out.add(copy(e.getAsJsonObject(), "majorName", "majorDesc"));
        return out;
    }

    /** Enrolment plans: each major that has a plan, with its name and id. */
    static Object lqjh(StubServer.Call call) throws StubServer.ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(school(call), "majors")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.has("plan")) continue;
            JsonObject dto = m.getAsJsonObject("plan").deepCopy();
            dto.addProperty("majorId", Json.str(m, "majorId"));
            dto.addProperty("majorName", Json.str(m, "majorName"));
            out.add(dto);
        }
        return wrap("lqjhs", out);
    }

    /** One line per rating kind that has ratings: the mean of its stars, the count, and each star's share. */
    static Object comments(StubServer.Call call) throws StubServer.ApiError {
        JsonArray ratings = arr(school(call), "ratings");
        JsonArray out = new JsonArray();
        for (int type = 0; type < ratings.size(); type++) {
            JsonArray stars = ratings.get(type).getAsJsonArray();
            if (stars.size() == 0) continue;
            int[] counts = new int[6];
            int sum = 0;
            for (JsonElement star : stars) {
                counts[star.getAsInt()]++;
                sum += star.getAsInt();
            }
            JsonObject c = new JsonObject();
            c.addProperty("type", type);
            c.addProperty("typeDesc", RATING_NAMES[type]);
            c.addProperty("fenshu", String.format(Locale.ROOT, "%.1f", (double) sum / stars.size()));
            c.addProperty("peopleCount", stars.size());
            for (int i = 1; i <= 5; i++) c.addProperty("start" + i, Math.round(counts[i] * 100f / stars.size()) + "%");
            out.add(c);
        }
        return wrap("schoolComments", out);
    }

    static Object news(StubServer.Call call) throws StubServer.ApiError {
        List<JsonObject> news = Json.filter(arr(school(call), "news"), n -> true);
        return wrap("schoolNewList", Json.page(news, Json.obj(call.body, "pages"), new JsonObject(), "pages"));
    }

    /** Admission score rows of the school, with its id and name; the app filters them by province, year and type. */
    static JsonArray lqfs(JsonObject s) {
        JsonArray out = new JsonArray();
        int id = 1;
        for (JsonElement e : arr(s, "lqfs")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("id", String.valueOf(id++));
            row.addProperty("schoolId", Json.str(s, "schoolId"));
            row.addProperty("schoolName", Json.str(s, "schoolName"));
            out.add(row);
        }
        return out;
    }

    /** The yearly lowest scores of the first province and 文科 (else the first type), with the choices the scores offer. */
    static Object enroll(StubServer.Call call) throws StubServer.ApiError {
        Set<String> cities = new LinkedHashSet<>(), types = new LinkedHashSet<>(), subjects = new LinkedHashSet<>();
        List<JsonObject> rows = Json.filter(arr(school(call), "lqfs"), r -> true);
        for (JsonObject r : rows) {
            cities.add(Json.str(r, "studentProvince"));
            types.add(Json.str(r, "batchName"));
            subjects.add(Json.str(r, "studentType"));
        }
        JsonObject data = new JsonObject();
        data.add("schoolEnrollCity", StubServer.GSON.toJsonTree(cities));
        data.add("schoolEnrollType", StubServer.GSON.toJsonTree(types));
        data.add("schoolEnrollSubject", StubServer.GSON.toJsonTree(subjects));
        String city = cities.isEmpty() ? null : cities.iterator().next();
        String subject = subjects.contains("文科") ? "文科" : subjects.isEmpty() ? null : subjects.iterator().next();
        data.addProperty("enrollCitySelectPosition", 0);
        data.addProperty("enrollTypeSelectPosition", 0);
        data.addProperty("enrollSubjectSelectPosition", Math.max(0, new ArrayList<>(subjects).indexOf(subject)));
        rows.sort((a, b) -> Json.str(a, "year").compareTo(Json.str(b, "year")));
        JsonArray enrolls = new JsonArray();
        for (JsonObject r : rows) {
            if (!Json.str(r, "studentProvince").equals(city) || !Json.str(r, "studentType").equals(subject)) continue;
            JsonObject point = new JsonObject();
            point.addProperty("enrollTime", Json.str(r, "year"));
            point.addProperty("enrollSubjectArtsFraction", Json.num(r, "minScore", 0));
            enrolls.add(point);
        }
        data.add("schoolEnrolls", enrolls);
        return data;
    }

    static Object subjectTypes(StubServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : call.list("subjects")) out.add(copy(e.getAsJsonObject(), "subjectName"));
        return wrap("subjectTypes", out);
    }

    /** The groups of one subject, each a titled grid of majors. */
    static Object subjectContent(StubServer.Call call) throws StubServer.ApiError {
        JsonObject subject = Json.find(call.list("subjects"), "subjectName", Json.str(call.body, "subjectMajorName"));
        if (subject == null) throw new StubServer.ApiError(1, "学科不存在");
        JsonArray out = new JsonArray();
        for (JsonElement e : subject.getAsJsonArray("groups")) {
            JsonObject group = copy(e.getAsJsonObject(), "title");
            group.addProperty("type", 0);
            group.add("schoolMajorList", e.getAsJsonObject().get("majors"));
            out.add(group);
        }
        return wrap("schoolMajorContents", out);
    }

    /** A list of the record, empty when the record has none. */
    static JsonArray arr(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    /** A new object with the named fields of the source. */
    static JsonObject copy(JsonObject from, String... names) {
        JsonObject to = new JsonObject();
        for (String name : names) if (from.has(name)) to.add(name, from.get(name).deepCopy());
        return to;
    }
}
