// Stand-in for the school's server: home page routes (banners, category bar, courses, open classes, IM sign).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubs.server.SchoolServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.SchoolServer.array;
import static stubs.server.SchoolServer.base;
import static stubs.server.SchoolServer.contains;
import static stubs.server.SchoolServer.i;
import static stubs.server.SchoolServer.millis;
import static stubs.server.SchoolServer.ok;
import static stubs.server.SchoolServer.page;
import static stubs.server.SchoolServer.s;

final class HomeRoutes {
    static final int PAGE_SIZE = 4;

    private final SchoolServer srv;

    HomeRoutes(SchoolServer srv) {
        this.srv = srv;
    }

    void register() {
        srv.route("GET", "api/course/advertising", this::banners);
        srv.route("GET", "newApi/course/navbar", this::navbar);
        srv.route("GET", "api/course/sort", r -> ok("list", srv.seed.getAsJsonArray("sort_types").deepCopy()));
        srv.route("POST", "newApi/course/list", this::courseList);
        srv.route("GET", "newApi/live/list", this::liveList);
        srv.route("POST", "newApi/live/reservation/{id}", this::reserve);
        srv.route("GET", "newApi/im/userSign/{uid}", this::imUserSign);
    }

    private JsonElement banners(Req r) {
        List<JsonObject> list = srv.list("banners");
        list.sort(Comparator.comparingInt(b -> i(b, "sort")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i(b, "id"));
            o.addProperty("title", s(b, "title"));
            o.addProperty("action", s(b, "action"));
            o.addProperty("course_id", i(b, "course_id"));
            o.addProperty("cover_url", srv.absolute(s(b, "cover_url")));
            out.add(o);
        }
        return ok("list", array(out));
    }

    /** Navbar items with their two-level category tree, as NewCourseCategory.DataBean reads it. */
    private JsonElement navbar(Req r) {
        List<JsonObject> navs = srv.list("navbars");
        navs.sort(Comparator.comparingInt(n -> i(n, "sort")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : navs) {
            JsonArray firstIds = n.getAsJsonArray("first_category_ids");
            JsonArray categories = new JsonArray();
            List<String> childIds = new ArrayList<>();
            for (JsonObject c : srv.list("course_categories")) {
                if (!contains(firstIds, i(c, "id"))) {
                    continue;
                }
                JsonObject cat = new JsonObject();
                cat.addProperty("id", i(c, "id"));
                cat.addProperty("pid", 0);
                cat.addProperty("name", s(c, "name"));
                cat.addProperty("level", 1);
                JsonArray child = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("children")) {
                    JsonObject ch = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("id", i(ch, "id"));
                    o.addProperty("pid", i(c, "id"));
                    o.addProperty("name", s(ch, "name"));
                    o.addProperty("level", 2);
                    child.add(o);
                    childIds.add(String.valueOf(i(ch, "id")));
                }
                cat.add("child", child);
                categories.add(cat);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", i(n, "id"));
            o.addProperty("name", s(n, "name"));
            o.addProperty("source", s(n, "source"));
            o.addProperty("icon", srv.absolute(s(n, "icon")));
            o.addProperty("sort", i(n, "sort"));
            o.addProperty("state", 1);
            o.addProperty("createDate", srv.startedAt);
            o.addProperty("updateDate", srv.startedAt);
            List<String> first = new ArrayList<>();
            firstIds.forEach(e -> first.add(e.getAsString()));
            o.addProperty("first_category_ids", String.join(",", first));
            o.addProperty("course_category_ids", String.join(",", childIds));
            o.add("categories", categories);
            out.add(o);
        }
        return base(0, "success", array(out));
    }

    /**
     * Body (JSON, all strings): page, navbarId, categoryId (a first- or second-level id, 0 = all),
     * sort ("new" = newest first, "hot" = most bought, none = recommended first), size (optional).
     */
    private JsonElement courseList(Req r) {
        Map<Integer, Integer> parentOf = new HashMap<>();
        for (JsonObject c : srv.list("course_categories")) {
            for (JsonElement e : c.getAsJsonArray("children")) {
                parentOf.put(e.getAsJsonObject().get("id").getAsInt(), i(c, "id"));
            }
        }
        int navbarId = r.num("navbarId", 0);
        int categoryId = r.num("categoryId", 0);
        JsonObject nav = navbarId == 0 ? null : srv.byId("navbars", navbarId);
        List<JsonObject> hits = new ArrayList<>();
        if (!(nav != null && "live".equals(s(nav, "source")))) {
            for (JsonObject c : srv.list("courses")) {
                int cat = i(c, "category_id");
                int parent = parentOf.getOrDefault(cat, 0);
                if (nav != null && !contains(nav.getAsJsonArray("first_category_ids"), parent)) {
                    continue;
                }
                if (categoryId != 0 && cat != categoryId && parent != categoryId) {
                    continue;
                }
                hits.add(c);
            }
        }
        String sort = r.str("sort");
        if (sort.equals("new")) {
            hits.sort(Comparator.comparingLong((JsonObject c) -> millis(s(c, "start_date"))).reversed());
        } else if (sort.equals("hot")) {
            hits.sort(Comparator.comparingInt((JsonObject c) -> i(c, "buy_num")).reversed());
        } else {
            hits.sort(Comparator.comparingInt((JsonObject c) -> -i(c, "recommend")).thenComparingInt(c -> i(c, "id")));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : page(hits, r.num("page", 1), r.num("size", PAGE_SIZE))) {
            out.add(courseJson(c));
        }
        return base(0, "success", array(out));
    }

    /** A course as CourseBean reads it: times in seconds, price in cents. */
    JsonObject courseJson(JsonObject c) {
        int free = 0;
        for (JsonElement e : c.getAsJsonArray("lessons")) {
            free += i(e.getAsJsonObject(), "is_free");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", i(c, "id"));
        o.addProperty("title", s(c, "title"));
        o.addProperty("price", i(c, "price"));
        o.addProperty("buy_num", i(c, "buy_num"));
        o.addProperty("buy_num_str", i(c, "buy_num") + "人已购买");
        o.addProperty("order_count", i(c, "buy_num"));
        o.addProperty("start_time", millis(s(c, "start_date")) / 1000);
        o.addProperty("end_time", millis(s(c, "end_date")) / 1000);
        o.addProperty("is_perpetual", i(c, "is_perpetual"));
        o.addProperty("is_on_line", 1);
        o.addProperty("sort", i(c, "recommend"));
        o.addProperty("is_able_integral", i(c, "is_able_integral"));
        o.addProperty("integral", i(c, "integral"));
        o.addProperty("cover_id", i(c, "id"));
        o.addProperty("cover_url", srv.absolute(s(c, "cover_url")));
        o.addProperty("course_hour_free_count", free);
        o.addProperty("teacherHeadImg", srv.absolute("files/teacher-" + i(c, "id") + ".png"));
        o.addProperty("is_gift", srv.seed.has("gift_course_ids")
                && srv.seed.getAsJsonArray("gift_course_ids").contains(new JsonPrimitive(i(c, "id"))) ? 1 : 0);
        return o;
    }

    /** Query: id = cursor (0 = first page, else the last id already shown); newest id first. */
    private JsonElement liveList(Req r) {
        JsonObject user = srv.user(r);
        int cursor = r.num("id", 0);
        List<JsonObject> lives = srv.list("lives");
        lives.sort(Comparator.comparingInt((JsonObject l) -> i(l, "id")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lives) {
            if (cursor > 0 && i(l, "id") >= cursor) {
                continue;
            }
            if (out.size() == r.num("size", PAGE_SIZE)) {
                break;
            }
            JsonObject course = srv.byId("courses", i(l, "course_id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", i(l, "id"));
            o.addProperty("title", s(l, "title"));
            o.addProperty("summary", s(l, "summary"));
            o.addProperty("startTime", liveStart(l) / 1000);
            o.addProperty("endTime", liveEnd(l) / 1000);
            o.addProperty("state", liveState(l));
            o.addProperty("isBuy", user != null && course != null
                    && (i(course, "price") == 0 || contains(user.getAsJsonArray("courses"), i(course, "id"))) ? 1 : 0);
            o.addProperty("isReservation", user != null && contains(user.getAsJsonArray("reservations"), i(l, "id")) ? 1 : 0);
            o.addProperty("streamId", "live_" + i(l, "id"));
            o.addProperty("teacherName", s(l, "teacher"));
            o.addProperty("teacherHeadImg", srv.absolute("files/teacher-live-" + i(l, "id") + ".png"));
            o.addProperty("faceImg", srv.absolute(s(l, "cover_url")));
            o.addProperty("refType", l.has("ref_type") ? s(l, "ref_type") : "course");
            o.addProperty("refId", i(l, "course_id"));
            out.add(o);
        }
        return base(0, "success", array(out));
    }

    long liveStart(JsonObject l) {
        return srv.startedAt + i(l, "start_in_minutes") * 60_000L;
    }

    long liveEnd(JsonObject l) {
        return liveStart(l) + i(l, "duration_minutes") * 60_000L;
    }

    /** 0 not started, 1 live now, 2 over (replay). */
    int liveState(JsonObject l) {
        long now = System.currentTimeMillis();
        return now < liveStart(l) ? 0 : now < liveEnd(l) ? 1 : 2;
    }

    /** Path id = live id; field uid = the user (must be the logged-in one). */
    private JsonElement reserve(Req r) {
        JsonObject user = srv.user(r);
        if (user == null || (!r.str("uid").isEmpty() && r.num("uid", 0) != i(user, "id"))) {
            return base(1001, "请先登录", null);
        }
        JsonObject live = srv.byId("lives", r.var("id"));
        if (live == null) {
            return base(1004, "直播不存在", null);
        }
        if (liveState(live) != 0) {
            return base(1002, "直播已开始，无需预约", null);
        }
        JsonArray reservations = user.getAsJsonArray("reservations");
        if (contains(reservations, i(live, "id"))) {
            return base(1003, "您已预约过该直播", null);
        }
        reservations.add(i(live, "id"));
        return base(0, "预约成功", null);
    }

    /** Path uid must be the logged-in user; data is the user's IM login signature. */
    private JsonElement imUserSign(Req r) {
        JsonObject user = srv.user(r);
        int uid = r.var("uid");
        if (user == null || i(user, "id") != uid) {
            return base(1001, "请先登录", null);
        }
        return base(0, "success", new JsonPrimitive(srv.imUserSig(uid)));
    }
}
