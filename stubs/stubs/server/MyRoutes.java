// Stand-in for the school's server: the "My" pages (messages, points records, collections, my courses with their
// lessons and calendar, handouts, small-class login, comments, invoices, refunds, customer-service FAQ).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubs.server.SchoolServer.Fail;
import stubs.server.SchoolServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubs.server.SchoolServer.array;
import static stubs.server.SchoolServer.base;
import static stubs.server.SchoolServer.contains;
import static stubs.server.SchoolServer.i;
import static stubs.server.SchoolServer.millis;
import static stubs.server.SchoolServer.ok;
import static stubs.server.SchoolServer.okMessage;
import static stubs.server.SchoolServer.page;
import static stubs.server.SchoolServer.s;

/**
 * Per-user state in the seed arrays messages, integral_records, course_collects, question_collects,
 * course_orders (one per bought course; made on first sight for a course bought without one),
 * course_comments, invoices and refunds. A lesson's date, kind and files come from course_hours by
 * lesson id: "day" days after the server's start day at "at" (the server's local time), a live
 * lesson's live_id, a small class's small_course_id, handout ids of the handouts array (the first
 * one's file URL as "handouts"), the sign-in code image of entrance_code.
 */
final class MyRoutes {
    static final int PAGE_SIZE = 5;

    private final SchoolServer srv;

    MyRoutes(SchoolServer srv) {
        this.srv = srv;
    }

    void register() {
        srv.route("GET", "api/user/messages", r -> ok("list", paged(mine(r, "messages"), r)));
        srv.route("GET", "api/user/messages/{id}", r -> ok("data", message(r)));
        srv.route("GET", "api/user/messages/alread/{id}", r -> {
            message(r).addProperty("is_read", 1);
            return okMessage("已读");
        });
        srv.route("GET", "api/user/integral/list", r -> ok("list", paged(mine(r, "integral_records"), r)));
        srv.route("GET", "api/course/collect/list", this::courseCollects);
        srv.route("POST", "api/course/collects/more", this::uncollectCourses);
        srv.route("GET", "api/question/collect/list", this::questionCollects);
        srv.route("POST", "api/question/collect/more", this::uncollectQuestions);
        srv.route("GET", "newApi/user/course/categories", this::myCategories);
        srv.route("POST", "newApi/user/courses", this::myCourses);
        srv.route("GET", "newApi/user/course/hour/list/{courseId}", this::hourList);
        srv.route("GET", "api/user/course/hour/app", this::month);
        srv.route("POST", "api/course/comment/{id}", this::comment);
        srv.route("GET", "newApi/user/invoice/detail/{orderId}", this::invoice);
        srv.route("POST", "newApi/user/invoice/apply", this::applyInvoice);
        srv.route("GET", "api/user/refund/status/{id}", this::refundStatus);
        srv.route("GET", "api/user/refund", this::applyRefund);
        srv.route("GET", "api/user/refund/message/already/{id}", this::readRefund);
        srv.route("GET", "api/course/service/question", r -> ok("list", srv.seed.getAsJsonArray("service_questions").deepCopy()));
    }

    // ---- messages and points ----

    /** The user's items of a seed array, newest (highest id) first. */
    private List<JsonObject> mine(Req r, String key) {
        int uid = i(srv.requireUser(r), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : srv.list(key)) {
            if (i(o, "uid") == uid) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> i(o, "id")).reversed());
        return out;
    }

    /** The Laravel-style page {current_page, last_page, per_page, total, data} asked for by "page". */
    private static JsonObject paged(List<JsonObject> all, Req r) {
        int pageNo = Math.max(1, r.num("page", 1));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", pageNo);
        o.addProperty("last_page", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        o.addProperty("per_page", PAGE_SIZE);
        o.addProperty("total", all.size());
        JsonArray data = new JsonArray();
        for (JsonObject item : page(all, pageNo, PAGE_SIZE)) {
            JsonObject copy = item.deepCopy();
            copy.remove("uid");
            data.add(copy);
        }
        o.add("data", data);
        return o;
    }

    private JsonObject message(Req r) {
        for (JsonObject m : mine(r, "messages")) {
            if (i(m, "id") == r.var("id")) {
                return m;
            }
        }
        throw new Fail(404, "NOT_FOUND", "消息不存在");
    }

    /** A points record of the user; purchases paid with points write one here. */
    static void addIntegralRecord(SchoolServer srv, int uid, int type, int num, String desc) {
        int id = 1;
        for (JsonObject o : srv.list("integral_records")) {
            id = Math.max(id, i(o, "id") + 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("uid", uid);
        o.addProperty("type", type);
        o.addProperty("num", num);
        o.addProperty("desc", desc);
        o.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        srv.seed.getAsJsonArray("integral_records").add(o);
    }

    // ---- collections ----

    private JsonElement courseCollects(Req r) {
        int uid = i(srv.requireUser(r), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : srv.list("course_collects")) {
            JsonObject course = srv.byId("courses", i(c, "course_id"));
            if (i(c, "uid") != uid || course == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", i(c, "course_id"));
            o.addProperty("course_id", i(c, "course_id"));
            o.addProperty("title", s(course, "title"));
            o.addProperty("price", i(course, "price"));
            o.addProperty("integral", i(course, "integral"));
            o.addProperty("buy_num", i(course, "buy_num"));
            o.addProperty("buy_num_str", i(course, "buy_num") + "人已购买");
            o.addProperty("cover_url", srv.absolute(s(course, "cover_url")));
            o.addProperty("is_perpetual", i(course, "is_perpetual"));
            o.addProperty("start_time", millis(s(course, "start_date")) / 1000);
            o.addProperty("end_time", millis(s(course, "end_date")) / 1000);
            out.add(o);
        }
        return ok("list", paged(out, r));
    }

    private JsonElement uncollectCourses(Req r) {
        int uid = i(srv.requireUser(r), "id");
        JsonArray ids = ids(r, "course_ids");
        JsonArray all = srv.seed.getAsJsonArray("course_collects");
        for (JsonObject c : srv.list("course_collects")) {
            if (i(c, "uid") == uid && contains(ids, i(c, "course_id"))) {
                all.remove(c);
            }
        }
        return okMessage("取消收藏成功");
    }

    private JsonElement questionCollects(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(r, "question_collects")) {
            JsonObject q = srv.byId("questionnaires", i(c, "questionnaire_id"));
            JsonObject o = c.deepCopy();
            o.addProperty("course_id", q == null ? 0 : i(q, "category_id"));
            o.addProperty("questionnaire_title", q == null ? "" : s(q, "name"));
            o.addProperty("course_title", q == null ? "" : categoryName(i(q, "category_id")));
            o.addProperty("question_num", q == null ? 0 : i(q, "count"));
            out.add(o);
        }
        return ok("list", paged(out, r));
    }

    /** Body course_ids, questionnaire_ids, question_ids: parallel lists, one entry per collect. */
    private JsonElement uncollectQuestions(Req r) {
        int uid = i(srv.requireUser(r), "id");
        JsonArray papers = ids(r, "questionnaire_ids");
        JsonArray questions = ids(r, "question_ids");
        JsonArray all = srv.seed.getAsJsonArray("question_collects");
        for (int k = 0; k < questions.size() && k < papers.size(); k++) {
            for (JsonObject c : srv.list("question_collects")) {
                if (i(c, "uid") == uid && i(c, "question_id") == questions.get(k).getAsInt()
                        && i(c, "questionnaire_id") == papers.get(k).getAsInt()) {
                    all.remove(c);
                }
            }
        }
        return okMessage("取消收藏成功");
    }

    /** A list parameter: the body's JSON list of ids. */
    private static JsonArray ids(Req r, String key) {
        String raw = r.str(key);
        if (!raw.startsWith("[") || !raw.endsWith("]")) {
            throw new Fail(400, "PARAM_ERROR", "参数错误");
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : com.google.gson.JsonParser.parseString(raw).getAsJsonArray()) {
            out.add(id.getAsInt());
        }
        return out;
    }

    private String categoryName(int id) {
        for (JsonObject c : srv.list("course_categories")) {
            for (JsonElement e : c.getAsJsonArray("children")) {
                if (i(e.getAsJsonObject(), "id") == id) {
                    return s(e.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    // ---- my courses, lessons, calendar ----

    /** The user's order of a bought course; made on first sight for a course bought without one. */
    private JsonObject order(JsonObject user, int courseId) {
        for (JsonObject o : srv.list("course_orders")) {
            if (i(o, "uid") == i(user, "id") && i(o, "course_id") == courseId) {
                return o;
            }
        }
        int id = 1001;
        for (JsonObject o : srv.list("course_orders")) {
            id = Math.max(id, i(o, "order_id") + 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("uid", i(user, "id"));
        o.addProperty("course_id", courseId);
        o.addProperty("pay_type", 0);
        o.addProperty("total_price", i(srv.byId("courses", courseId), "price"));
        srv.seed.getAsJsonArray("course_orders").add(o);
        return o;
    }

    private List<JsonObject> boughtCourses(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("courses")) {
            JsonObject c = srv.byId("courses", e.getAsInt());
            if (c != null) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonElement myCategories(Req r) {
        Map<Integer, JsonObject> cats = new LinkedHashMap<>();
        for (JsonObject c : boughtCourses(srv.requireUser(r))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i(c, "category_id"));
            o.addProperty("name", categoryName(i(c, "category_id")));
            cats.put(i(c, "category_id"), o);
        }
        return base(0, "success", array(new ArrayList<>(cats.values())));
    }

    /** JSON body categoryId (optional): the user's bought courses with their order and after-sale state. */
    private JsonElement myCourses(Req r) {
        JsonObject user = srv.requireUser(r);
        int categoryId = r.num("categoryId", 0);
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject c : boughtCourses(user)) {
            if (categoryId > 0 && i(c, "category_id") != categoryId) {
                continue;
            }
            JsonObject order = order(user, i(c, "id"));
            JsonObject refund = refund(i(order, "order_id"));
            long end = millis(s(c, "end_date")) + 86_400_000L;
            JsonObject o = new JsonObject();
            o.addProperty("order_id", i(order, "order_id"));
            o.addProperty("category_id", i(c, "category_id"));
            o.addProperty("course_id", i(c, "id"));
            o.addProperty("title", s(c, "title"));
            o.addProperty("cover_url", srv.absolute(s(c, "cover_url")));
            o.addProperty("user_id", i(user, "id"));
            o.addProperty("hour_cnt", c.getAsJsonArray("lessons").size());
            o.addProperty("buy_num", i(c, "buy_num"));
            o.addProperty("pay_type", i(order, "pay_type"));
            o.addProperty("total_price", i(order, "total_price"));
            o.addProperty("start_time", millis(s(c, "start_date")) / 1000);
            o.addProperty("end_time", millis(s(c, "end_date")) / 1000);
            o.addProperty("expire_time", end / 1000);
            o.addProperty("is_perpetual", i(c, "is_perpetual"));
            o.addProperty("is_on_line", onLine(c));
            o.addProperty("is_invoice_apply", i(order, "total_price") > 0 ? 1 : 0);
            o.addProperty("is_refund_message", refund == null ? 0 : i(refund, "unread"));
            o.addProperty("refund_apply_status", refund == null ? 3 : i(refund, "status"));
            o.addProperty("is_comment", comment(i(user, "id"), i(c, "id")) == null ? 0 : 1);
            o.addProperty("is_expire", i(c, "is_perpetual") == 0 && end < now ? 1 : 0);
            out.add(o);
        }
        return base(0, "success", array(out));
    }

    /** 0 for a course taught in a classroom (offline_course_ids): its lessons have sign-in codes, no downloads. */
    private int onLine(JsonObject course) {
        return contains(srv.seed.getAsJsonArray("offline_course_ids"), i(course, "id")) ? 0 : 1;
    }

    /** Start of a lesson in seconds: "day" days after the server's start day at "at", local time. */
    private long startSeconds(JsonObject extra) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(srv.startedAt);
        String at = extra.has("at") ? s(extra, "at") : "09:00";
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(at.substring(0, 2)));
        cal.set(Calendar.MINUTE, Integer.parseInt(at.substring(3, 5)));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, i(extra, "day"));
        return cal.getTimeInMillis() / 1000;
    }

    /** CourseClassBean (and the calendar's ClassBean) of one lesson; dirId is 0 for a lesson outside a chapter. */
    private JsonObject hour(JsonObject course, JsonObject lesson, int sort, int dirId) {
        JsonObject extra = srv.courseHour(i(lesson, "id"));
        long start = startSeconds(extra);
        JsonObject o = new JsonObject();
        o.addProperty("id", i(lesson, "id"));
        o.addProperty("course_id", i(course, "id"));
        o.addProperty("dir_id", dirId);
        o.addProperty("title", s(lesson, "title"));
        o.addProperty("hour_sort", "第" + sort + "课时");
        o.addProperty("teacher_name", s(course, "teacher"));
        o.addProperty("start_time", start);
        o.addProperty("end_time", start + 60L * Math.max(1, i(lesson, "minutes")));
        o.addProperty("is_perpetual", i(course, "is_perpetual"));
        o.addProperty("is_on_line", onLine(course));
        o.addProperty("entrance_code", srv.absolute(s(extra, "entrance_code")));
        o.addProperty("area", s(extra, "area"));
        o.addProperty("room", s(extra, "room"));
        o.addProperty("seat", s(extra, "seat"));
        String video = extra.has("video") ? srv.absolute(s(extra, "video")) : "";
        o.addProperty("video_path", video);
        o.addProperty("live_video_path", video);
        o.addProperty("is_cache", i(extra, "cache"));
        JsonArray handouts = extra.has("handouts") ? extra.getAsJsonArray("handouts").deepCopy() : new JsonArray();
        o.add("handouts_list", handouts);
        o.addProperty("handouts", handouts.size() > 0 ? srv.absolute(s(srv.byId("handouts", handouts.get(0).getAsInt()), "file")) : "");
        int liveId = i(extra, "live_id");
        o.addProperty("is_live", liveId > 0 ? 1 : 0);
        o.addProperty("live_id", liveId);
        o.addProperty("liveState", liveId > 0 ? liveState(liveId) : 0);
        o.addProperty("small_course_id", i(extra, "small_course_id"));
        return o;
    }

    /** 0 before the live lesson, 1 while it runs, 2 after; its times are minutes from the server's start. */
    private int liveState(int liveId) {
        JsonObject live = srv.byId("lives", liveId);
        if (live == null) {
            return 0;
        }
        long start = srv.startedAt + 60_000L * i(live, "start_in_minutes");
        long now = System.currentTimeMillis();
        return now < start ? 0 : now < start + 60_000L * i(live, "duration_minutes") ? 1 : 2;
    }

    private JsonObject ownCourse(Req r, int courseId) {
        JsonObject user = srv.requireUser(r);
        if (!contains(user.getAsJsonArray("courses"), courseId) || srv.byId("courses", courseId) == null) {
            throw new Fail(403, "NOT_BOUGHT", "您还没有购买该课程");
        }
        return srv.byId("courses", courseId);
    }

    private JsonElement hourList(Req r) {
        JsonObject course = ownCourse(r, r.var("courseId"));
        Map<String, JsonObject> dirs = new LinkedHashMap<>();
        JsonArray loose = new JsonArray();
        int sort = 0;
        for (JsonElement e : course.getAsJsonArray("lessons")) {
            JsonObject lesson = e.getAsJsonObject();
            String dir = s(srv.courseHour(i(lesson, "id")), "dir");
            sort++;
            if (dir.isEmpty()) {
                loose.add(hour(course, lesson, sort, 0));
                continue;
            }
            JsonObject d = dirs.get(dir);
            if (d == null) {
                d = new JsonObject();
                d.addProperty("id", i(course, "id") * 100 + dirs.size() + 1);
                d.addProperty("name", dir);
                d.add("hourList", new JsonArray());
                dirs.put(dir, d);
            }
            d.getAsJsonArray("hourList").add(hour(course, lesson, sort, i(d, "id")));
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", i(course, "id"));
        c.addProperty("title", s(course, "title"));
        c.addProperty("cover_url", srv.absolute(s(course, "cover_url")));
        c.addProperty("is_on_line", onLine(course));
        JsonObject data = new JsonObject();
        data.add("course", c);
        data.add("dirList", array(new ArrayList<>(dirs.values())));
        data.add("hourList", loose);
        return base(0, "success", data);
    }

    /** Query time: seconds of the month's first day; the user's lessons in that month, by day (yyyyMMdd). */
    private JsonElement month(Req r) {
        JsonObject user = srv.requireUser(r);
        long time = 1000L * SchoolServer.toInt(r.str("time"), 0);
        String month = new SimpleDateFormat("yyyyMM").format(new Date(time));
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        Map<String, JsonArray> days = new TreeMap<>();
        for (JsonObject course : boughtCourses(user)) {
            int sort = 0;
            for (JsonElement e : course.getAsJsonArray("lessons")) {
                sort++;
                JsonObject h = hour(course, e.getAsJsonObject(), sort, 0);
                String d = day.format(new Date(1000L * h.get("start_time").getAsLong()));
                if (!d.startsWith(month)) {
                    continue;
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", i(course, "id"));
                c.addProperty("title", s(course, "title"));
                h.add("course", c);
                JsonObject teacher = new JsonObject();
                teacher.addProperty("name", s(course, "teacher"));
                h.add("teacher", teacher);
                days.computeIfAbsent(d, k -> new JsonArray()).add(h);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("data", e.getKey());
            o.add("list", e.getValue());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("month", month);
        o.add("list", list);
        return ok("list", o);
    }

    // ---- comments, invoices, refunds ----

    private JsonObject comment(int uid, int courseId) {
        for (JsonObject c : srv.list("course_comments")) {
            if (i(c, "uid") == uid && i(c, "course_id") == courseId) {
                return c;
            }
        }
        return null;
    }

    /** Form content, star_num (1–5); one comment per user and bought course. */
    private JsonElement comment(Req r) {
        JsonObject user = srv.requireUser(r);
        int courseId = r.var("id");
        ownCourse(r, courseId);
        int stars = r.num("star_num", 0);
        if (r.str("content").isEmpty() || stars < 1 || stars > 5) {
            throw new Fail(400, "PARAM_ERROR", "请填写评价内容和星级");
        }
        if (comment(i(user, "id"), courseId) != null) {
            throw new Fail(400, "COMMENTED", "您已评价过该课程");
        }
        JsonObject c = new JsonObject();
        c.addProperty("uid", i(user, "id"));
        c.addProperty("course_id", courseId);
        c.addProperty("username", s(user, "username"));
        c.addProperty("headimg", s(user, "headimg"));
        c.addProperty("content", r.str("content"));
        c.addProperty("star_num", stars);
        c.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        srv.seed.getAsJsonArray("course_comments").add(c);
        return okMessage("评论成功");
    }

    private JsonObject ownOrder(Req r, int orderId) {
        return srv.owned(r, "course_orders", "order_id", orderId, "订单不存在");
    }

    private JsonElement invoice(Req r) {
        int orderId = ownOrder(r, r.var("orderId")).get("order_id").getAsInt();
        for (JsonObject v : srv.list("invoices")) {
            if (i(v, "orderId") == orderId) {
                return base(0, "success", v.deepCopy());
            }
        }
        return base(0, "success", null);
    }

    /** JSON body: title_type 1 personal / 2 company (tax_number needed), title, phone, email, the company's bank and address. */
    private JsonElement applyInvoice(Req r) {
        JsonObject order = ownOrder(r, r.num("orderId", 0));
        for (JsonObject v : srv.list("invoices")) {
            if (i(v, "orderId") == i(order, "order_id")) {
                return base(1, "该订单已申请过发票", null);
            }
        }
        int titleType = r.num("title_type", 0);
        if (i(order, "total_price") <= 0) {
            return base(1, "免费课程无需开票", null);
        }
        if (r.str("title").isEmpty() || r.str("email").isEmpty() || r.str("phone").isEmpty()
                || titleType != 1 && titleType != 2 || titleType == 2 && r.str("tax_number").isEmpty()) {
            return base(1, "请填写完整的发票信息", null);
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", srv.seed.getAsJsonArray("invoices").size() + 1);
        v.addProperty("uid", i(order, "uid"));
        v.addProperty("orderId", i(order, "order_id"));
        v.addProperty("amount", i(order, "total_price"));
        v.addProperty("type", r.num("type", 1));
        v.addProperty("title_type", titleType);
        for (String key : new String[]{"title", "tax_number", "phone", "email", "company_addr", "company_tel", "bank_name", "bank_account_no"}) {
            v.addProperty(key, r.str(key));
        }
        v.addProperty("status", 1);
        v.addProperty("state", 1);
        v.addProperty("create_date", System.currentTimeMillis());
        srv.seed.getAsJsonArray("invoices").add(v);
        return base(0, "success", null);
    }

    /** The order's latest refund application, or null. */
    private JsonObject refund(int orderId) {
        JsonObject last = null;
        for (JsonObject f : srv.list("refunds")) {
            if (i(f, "order_id") == orderId) {
                last = f;
            }
        }
        return last;
    }

    /** Path id: the order id; the order with its course and latest refund application. */
    private JsonElement refundStatus(Req r) {
        JsonObject order = ownOrder(r, r.var("id"));
        JsonObject course = srv.byId("courses", i(order, "course_id"));
        JsonObject refund = refund(i(order, "order_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", i(order, "order_id"));
        o.addProperty("course_id", i(course, "id"));
        o.addProperty("price", i(order, "total_price"));
        o.addProperty("hour_cnt", course.getAsJsonArray("lessons").size());
        o.addProperty("is_refund_message", refund == null ? 0 : i(refund, "unread"));
        o.addProperty("refund_apply_status", refund == null ? 3 : i(refund, "status"));
        if (refund != null) {
            JsonObject f = refund.deepCopy();
            f.remove("order_id");
            f.remove("unread");
            o.add("refund_apply", f);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", i(course, "id"));
        c.addProperty("title", s(course, "title"));
        c.addProperty("price", i(course, "price"));
        c.addProperty("start_time", millis(s(course, "start_date")) / 1000);
        c.addProperty("end_time", millis(s(course, "end_date")) / 1000);
        c.addProperty("is_perpetual", i(course, "is_perpetual"));
        o.add("course", c);
        return ok("data", o);
    }

    /** Query order_id, price (hundredths, 1 up to what was paid), reason; one open application at a time. */
    private JsonElement applyRefund(Req r) {
        JsonObject order = ownOrder(r, r.num("order_id", 0));
        JsonObject last = refund(i(order, "order_id"));
        if (last != null && i(last, "status") != 2) {
            throw new Fail(400, "REFUND_EXISTS", i(last, "status") == 0 ? "退款申请处理中" : "该订单已退款");
        }
        int price = r.num("price", 0);
        if (price <= 0 || price > i(order, "total_price")) {
            throw new Fail(400, "PRICE_ERROR", "申请退款金额不能大于购买价格");
        }
        if (r.str("reason").isEmpty()) {
            throw new Fail(400, "PARAM_ERROR", "请填写退款缘由");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", srv.seed.getAsJsonArray("refunds").size() + 1);
        f.addProperty("order_id", i(order, "order_id"));
        f.addProperty("price", price);
        f.addProperty("reason", r.str("reason"));
        f.addProperty("reply", "");
        f.addProperty("status", 0);
        f.addProperty("unread", 0);
        f.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        srv.seed.getAsJsonArray("refunds").add(f);
        return okMessage("申请成功");
    }

    private JsonElement readRefund(Req r) {
        for (JsonObject f : srv.list("refunds")) {
            if (i(f, "id") == r.var("id")) {
                ownOrder(r, i(f, "order_id"));
                f.addProperty("unread", 0);
                return okMessage("已读");
            }
        }
        throw new Fail(404, "NOT_FOUND", "退款申请不存在");
    }
}
