// Stand-in for the school's server: the course page (detail, lessons, comments, teachers, collect), search,
// lesson playback and small-class entry, orders (free enrolment, points, Alipay/WeChat orders) and the month card.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubs.server.SchoolServer.Fail;
import stubs.server.SchoolServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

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
 * A user has bought a course when its id is in the user's "courses"; collects are the pairs in
 * "course_collects". Paid orders go to "course_orders" (pay_type 0 free, 1 Alipay, 2 WeChat, 3
 * points), points spent to "integral_records". A lesson's chapter ("dir"), live id, small class and
 * video come from "course_hours". Alipay and WeChat orders (course_id 0 for a question's explanation)
 * wait in "pending_orders": no payment service reports back here.
 */
final class CourseRoutes {
    static final int PAGE_SIZE = 2;

    private final SchoolServer srv;
    private final HomeRoutes home;

    CourseRoutes(SchoolServer srv) {
        this.srv = srv;
        this.home = new HomeRoutes(srv);
    }

    void register() {
        srv.route("GET", "api/courses/{id}", r -> ok("data", detail(r, course(r.var("id")))));
        srv.route("GET", "newApi/course/detail/{id}", this::newDetail);
        srv.route("GET", "api/status", this::loginStatus);
        srv.route("GET", "api/courses/comment/{id}", this::comments);
        srv.route("GET", "api/course/collect/{id}", this::collect);
        srv.route("GET", "api/course/categroy/level/three", this::search);
        srv.route("GET", "newApi/course/courseHour/free/{id}", this::lessonUrl);
        srv.route("GET", "newApi/class/user/loginRoom/{id}", this::smallClassLogin);
        srv.route("POST", "api/orders", this::freeOrder);
        srv.route("POST", "api/integral/recharge", this::integralPay);
        srv.route("POST", "api/alipay/recharge", r -> ok("data", new JsonPrimitive(alipayOrder(r))));
        srv.route("POST", "api/wechatpay/recharge", r -> ok("data", wechatOrder(r)));
        srv.route("GET", "api/course/card/month", this::monthCard);
    }

    private JsonObject course(int id) {
        JsonObject c = srv.byId("courses", id);
        if (c == null) {
            throw new Fail(404, "COURSE_NOT_FOUND", "课程不存在");
        }
        return c;
    }

    private JsonElement newDetail(Req r) {
        JsonObject c = srv.byId("courses", r.var("id"));
        return c == null ? base(1004, "课程不存在", null) : base(0, "success", detail(r, c));
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static boolean bought(JsonObject user, JsonObject course) {
        return user != null && contains(arr(user, "courses"), i(course, "id"));
    }

    private JsonObject courseDetails(int courseId) {
        for (JsonObject d : srv.list("course_details")) {
            if (i(d, "course_id") == courseId) {
                return d;
            }
        }
        return new JsonObject();
    }

    /** A course as ResponseCourseApplyInfo.DataBean reads it, for the session's user. */
    private JsonObject detail(Req r, JsonObject c) {
        JsonObject user = srv.user(r);
        JsonObject d = courseDetails(i(c, "id"));
        JsonObject o = home.courseJson(c);
        o.addProperty("content", s(d, "content"));
        o.addProperty("share_url", srv.url() + "share/course/" + i(c, "id"));
        o.addProperty("hour_cnt", c.getAsJsonArray("lessons").size());
        o.addProperty("is_buy", bought(user, c) ? 1 : 0);
        o.addProperty("is_collect", collectOf(user, i(c, "id")) != null ? 1 : 0);
        o.addProperty("isBook", i(d, "is_book"));
        o.addProperty("bookPrice", i(d, "book_price"));
        o.addProperty("bookTips", s(d, "book_tips"));
        JsonArray teachers = new JsonArray();
        for (JsonObject t : srv.list("teachers")) {
            if (s(t, "name").equals(s(c, "teacher"))) {
                JsonObject tj = t.deepCopy();
                tj.addProperty("headimg", srv.absolute(s(t, "headimg")));
                teachers.add(tj);
            }
        }
        o.add("teachers", teachers);
        o.add("hours", hours(c));
        return o;
    }

    /** Chapters (numbered from 1 in order) with their lessons (dirList), then the lessons in no chapter (hourList). */
    private JsonObject hours(JsonObject c) {
        List<String> names = new ArrayList<>();
        JsonArray dirs = new JsonArray();
        JsonArray loose = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("lessons")) {
            String dir = s(srv.courseHour(i(e.getAsJsonObject(), "id")), "dir");
            if (dir.isEmpty()) {
                loose.add(lessonJson(c, e.getAsJsonObject(), 0));
                continue;
            }
            if (!names.contains(dir)) {
                names.add(dir);
                JsonObject d = new JsonObject();
                d.addProperty("id", names.size());
                d.addProperty("name", dir);
                d.add("hourList", new JsonArray());
                dirs.add(d);
            }
            int id = names.indexOf(dir) + 1;
            dirs.get(id - 1).getAsJsonObject().getAsJsonArray("hourList").add(lessonJson(c, e.getAsJsonObject(), id));
        }
        JsonObject o = new JsonObject();
        o.add("dirList", dirs);
        o.add("hourList", loose);
        return o;
    }

    /** The course and the lesson with this id, or null. */
    private JsonObject[] findLesson(int lessonId) {
        for (JsonObject c : srv.list("courses")) {
            for (JsonElement e : c.getAsJsonArray("lessons")) {
                if (i(e.getAsJsonObject(), "id") == lessonId) {
                    return new JsonObject[]{c, e.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** A lesson as CoursePlanBean reads it; a lesson takes its course's dates. */
    private JsonObject lessonJson(JsonObject c, JsonObject l, int dirId) {
        JsonObject h = srv.courseHour(i(l, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", i(l, "id"));
        o.addProperty("course_id", i(c, "id"));
        o.addProperty("title", s(l, "title"));
        o.addProperty("start_time", millis(s(c, "start_date")) / 1000);
        o.addProperty("end_time", millis(s(c, "end_date")) / 1000);
        o.addProperty("is_perpetual", i(c, "is_perpetual"));
        o.addProperty("is_free", i(l, "is_free"));
        o.addProperty("is_live", i(h, "live_id") > 0 ? 1 : 0);
        o.addProperty("live_id", i(h, "live_id"));
        o.addProperty("small_course_id", i(h, "small_course_id"));
        o.addProperty("dir_id", dirId);
        return o;
    }

    private JsonElement loginStatus(Req r) {
        JsonObject user = srv.user(r);
        JsonObject o = new JsonObject();
        o.addProperty("is_login", user == null ? 0 : 1);
        o.addProperty("user_id", user == null ? 0 : i(user, "id"));
        return ok("data", o);
    }

    /** Query page (from 1); newest first. */
    private JsonElement comments(Req r) {
        int courseId = course(r.var("id")).get("id").getAsInt();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : srv.list("course_comments")) {
            if (i(c, "course_id") == courseId) {
                hits.add(c);
            }
        }
        hits.sort(Comparator.comparing((JsonObject c) -> s(c, "created_at")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : page(hits, r.num("page", 1), PAGE_SIZE)) {
            JsonObject o = c.deepCopy();
            JsonObject u = srv.byId("users", i(c, "uid"));
            JsonObject user = new JsonObject();
            user.addProperty("id", i(u, "id"));
            user.addProperty("username", s(u, "username"));
            user.addProperty("headimg", srv.absolute(s(u, "headimg")));
            o.add("user", user);
            out.add(o);
        }
        return ok("list", pageJson(r.num("page", 1), hits.size(), out));
    }

    /** {current_page, last_page, per_page, total, data} of the old paged routes. */
    private static JsonObject pageJson(int page, int total, List<JsonObject> data) {
        JsonObject o = new JsonObject();
        o.addProperty("current_page", Math.max(page, 1));
        o.addProperty("last_page", Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE));
        o.addProperty("per_page", PAGE_SIZE);
        o.addProperty("total", total);
        o.add("data", array(data));
        return o;
    }

    /** Collects the course, or takes it out of the collection when it is in it already. */
    private JsonElement collect(Req r) {
        JsonObject user = srv.requireUser(r);
        int id = course(r.var("id")).get("id").getAsInt();
        JsonObject collect = collectOf(user, id);
        if (collect != null) {
            srv.seed.getAsJsonArray("course_collects").remove(collect);
            return okMessage("取消收藏成功");
        }
        collect = new JsonObject();
        collect.addProperty("uid", i(user, "id"));
        collect.addProperty("course_id", id);
        arr(srv.seed, "course_collects").add(collect);
        return okMessage("收藏成功");
    }

    private JsonObject collectOf(JsonObject user, int courseId) {
        for (JsonObject c : srv.list("course_collects")) {
            if (user != null && i(c, "uid") == i(user, "id") && i(c, "course_id") == courseId) {
                return c;
            }
        }
        return null;
    }

    /** Query page and title: the courses whose title holds the title, in id order; sort "time" puts the newest start first. */
    private JsonElement search(Req r) {
        String title = r.str("title");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : srv.list("courses")) {
            if (s(c, "title").contains(title)) {
                hits.add(home.courseJson(c));
            }
        }
        if ("time".equals(r.str("sort"))) {
            hits.sort((a, b) -> Long.compare(i(b, "start_time"), i(a, "start_time")));
        }
        return ok("list", pageJson(r.num("page", 1), hits.size(), page(hits, r.num("page", 1), PAGE_SIZE)));
    }

    /** The video address of a lesson that is free or whose course the user bought. */
    private JsonElement lessonUrl(Req r) {
        JsonObject[] found = findLesson(r.var("id"));
        if (found == null) {
            return base(1004, "课时不存在", null);
        }
        if (i(found[1], "is_free") != 1 && !bought(srv.user(r), found[0])) {
            return base(1005, "请先购买课程", null);
        }
        return base(0, "success", new JsonPrimitive(srv.lessonVideo(i(found[1], "id"))));
    }

    /** The room of a small class in a course the user bought; the user joins as a student (role 2). */
    private JsonElement smallClassLogin(Req r) {
        JsonObject user = srv.user(r);
        if (user == null) {
            return base(1001, "请先登录", null);
        }
        JsonObject[] found = null;
        for (JsonObject h : srv.list("course_hours")) {
            if (i(h, "small_course_id") == r.var("id")) {
                found = findLesson(i(h, "lesson_id"));
            }
        }
        if (found == null) {
            return base(1004, "小班课不存在", null);
        }
        if (!bought(user, found[0])) {
            return base(1005, "请先购买课程", null);
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("code", 0);
        ret.addProperty("message", "success");
        ret.addProperty("seq", 1);
        ret.addProperty("timestamp", System.currentTimeMillis());
        JsonObject login = new JsonObject();
        login.addProperty("login_time", System.currentTimeMillis());
        login.addProperty("role", 2);
        login.addProperty("room_id", String.valueOf(r.var("id")));
        login.addProperty("uid", i(user, "id"));
        login.addProperty("nick_name", s(user, "username"));
        JsonObject data = new JsonObject();
        data.add("ret", ret);
        data.add("data", login);
        return base(0, "success", data);
    }

    /** The course of a RequestPayBody the user can still buy. */
    private JsonObject courseToBuy(Req r, JsonObject user) {
        JsonObject c = course(r.num("course_id", 0));
        if (bought(user, c)) {
            throw new Fail(400, "COURSE_BOUGHT", "您已购买该课程");
        }
        return c;
    }

    /** Records a paid order and makes the course the user's. */
    private void paidOrder(JsonObject user, JsonObject c, int payType, int price) {
        JsonArray orders = arr(srv.seed, "course_orders");
        int id = 1000;
        for (JsonElement e : orders) {
            id = Math.max(id, i(e.getAsJsonObject(), "order_id"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id + 1);
        o.addProperty("uid", i(user, "id"));
        o.addProperty("course_id", i(c, "id"));
        o.addProperty("pay_type", payType);
        o.addProperty("total_price", price);
        o.addProperty("date", now().substring(0, 10));
        orders.add(o);
        arr(user, "courses").add(i(c, "id"));
        c.addProperty("buy_num", i(c, "buy_num") + 1);
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date());
    }

    /** Enrols the user in a free course (body course_id). */
    private JsonElement freeOrder(Req r) {
        JsonObject user = srv.requireUser(r);
        JsonObject c = courseToBuy(r, user);
        if (i(c, "price") != 0) {
            throw new Fail(400, "COURSE_NOT_FREE", "该课程不是免费课程");
        }
        paidOrder(user, c, 0, 0);
        return okMessage("报名成功");
    }

    /** Buys the course with points: the course must take points and the balance must cover them. */
    private JsonElement integralPay(Req r) {
        JsonObject user = srv.requireUser(r);
        JsonObject c = courseToBuy(r, user);
        if (i(c, "is_able_integral") != 1) {
            throw new Fail(400, "INTEGRAL_NOT_ALLOWED", "该课程不支持积分支付");
        }
        int cost = i(c, "integral");
        if (i(user, "integral") < cost) {
            throw new Fail(400, "INTEGRAL_NOT_ENOUGH", "积分不足");
        }
        user.addProperty("integral", i(user, "integral") - cost);
        paidOrder(user, c, 3, 0);
        JsonArray records = arr(srv.seed, "integral_records");
        JsonObject rec = new JsonObject();
        rec.addProperty("id", records.size() + 1);
        rec.addProperty("uid", i(user, "id"));
        rec.addProperty("type", 2);
        rec.addProperty("num", cost);
        rec.addProperty("desc", "购买课程：" + s(c, "title"));
        rec.addProperty("created_at", now());
        records.add(rec);
        return okMessage("支付成功");
    }

    /**
     * An unpaid order for a money payment; a book needs the address it is sent to. A body with a
     * question_id orders that question's explanation (question_explain_type 1 video, 2 audio) at its price.
     */
    private JsonObject moneyOrder(Req r, int payType) {
        JsonObject user = srv.requireUser(r);
        JsonObject q = srv.byId("questions", r.num("question_id", 0));
        int type = r.num("question_explain_type", 0);
        JsonObject c = q == null ? courseToBuy(r, user) : null;
        int price = q == null ? i(c, "price") : i(q, (type == 1 ? "video" : "audio") + "_explain_price");
        if (c != null && r.str("is_book").equals("1")) {
            boolean found = false;
            for (JsonObject a : srv.list("addresses")) {
                found |= i(a, "addressId") == r.num("address_id", 0) && i(a, "uid") == i(user, "id");
            }
            if (!found) {
                throw new Fail(400, "ADDRESS_REQUIRED", "请选择收货地址");
            }
            price += i(courseDetails(i(c, "id")), "book_price");
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + srv.randomHex(4));
        o.addProperty("uid", i(user, "id"));
        o.addProperty("course_id", c == null ? 0 : i(c, "id"));
        o.addProperty("subject", c == null ? PracticeRoutes.explainTitle(q, type) : s(c, "title"));
        o.addProperty("pay_type", payType);
        o.addProperty("total_price", price);
        o.addProperty("is_book", r.str("is_book").equals("1") ? 1 : 0);
        o.addProperty("address_id", r.num("address_id", 0));
        arr(srv.seed, "pending_orders").add(o);
        return o;
    }

    /** The order string the Alipay SDK takes. */
    private String alipayOrder(Req r) {
        JsonObject o = moneyOrder(r, 1);
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", s(o, "order_sn"));
        biz.addProperty("total_amount", String.format("%.2f", i(o, "total_price") / 100.0));
        biz.addProperty("subject", s(o, "subject"));
        return "app_id=school&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + biz
                + "&sign=" + srv.randomHex(16);
    }

    /** The fields of the WeChat PayReq for a new unpaid order. */
    private JsonObject wechatOrder(Req r) {
        JsonObject o = moneyOrder(r, 2);
        JsonObject url = new JsonObject();
        url.addProperty("appid", "wxschool");
        url.addProperty("partnerid", "1900000109");
        url.addProperty("prepayid", "wx" + s(o, "order_sn"));
        url.addProperty("noncestr", srv.randomHex(16));
        url.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        url.addProperty("sign", srv.randomHex(16).toUpperCase());
        JsonObject data = new JsonObject();
        data.addProperty("order_sn", s(o, "order_sn"));
        data.add("url", url);
        return data;
    }

    private JsonElement monthCard(Req r) {
        JsonObject card = srv.seed.getAsJsonObject("month_card").deepCopy();
        card.addProperty("cover_url", srv.absolute(s(card, "cover_url")));
        return ok("data", card);
    }
}
