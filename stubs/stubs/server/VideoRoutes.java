// Stand-in for the school's server: course video routes (device trust, play records, handouts, click,
// failure and download reports).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubs.server.SchoolServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.SchoolServer.array;
import static stubs.server.SchoolServer.base;
import static stubs.server.SchoolServer.i;
import static stubs.server.SchoolServer.millis;
import static stubs.server.SchoolServer.s;

/**
 * A lesson's video is files/video-LESSONID.mp4 unless its "course_hours" entry names one. A device's trust is the
 * one device management keeps (user_devices; a user's first device starts trusted), or the user's "device_trust"
 * map (device id to 0/1) that tests set. Play records are
 * one per user and lesson, newest first, paged by createDate (milliseconds).
 */
final class VideoRoutes {
    static final int RECORD_PAGE_SIZE = 10;

    private final SchoolServer srv;

    VideoRoutes(SchoolServer srv) {
        this.srv = srv;
    }

    void register() {
        srv.route("GET", "newApi/user/device/info", this::deviceInfo);
        srv.route("POST", "newApi/course/userPlayerRecordByCourseHourId", this::record);
        srv.route("POST", "newApi/course/uploadPlayerRecord", this::uploadRecord);
        srv.route("POST", "newApi/course/userPlayerRecordList", this::recordList);
        srv.route("GET", "newApi/course/hour/handout/{id}", this::handout);
        // Reports that nothing here reads: answered and dropped.
        srv.route("GET", "newApi/course/courseClickReport/{hourId}", r -> base(0, "", null));
        srv.route("POST", "newApi/sys/playVideoFailReport", r -> base(0, "", null));
        srv.route("POST", "newApi/user/download/report", r -> base(0, "", null));
    }

    /** The device-management record of this install decides, else the user's first device is the trusted one. */
    int trust(JsonObject user, String device) {
        JsonObject map = user.getAsJsonObject("device_trust");
        if (map != null && map.has(device)) {
            return map.get(device).getAsInt();
        }
        for (JsonObject d : srv.list("user_devices")) {
            if (device.equals(s(d, "token"))) {
                return i(d, "trust");
            }
        }
        return firstDevice(user, device);
    }

    static int firstDevice(JsonObject user, String device) {
        JsonArray devices = user.getAsJsonArray("devices");
        return devices.size() > 0 && devices.get(0).getAsString().equals(device) ? 1 : 0;
    }

    private JsonElement deviceInfo(Req r) {
        JsonObject user = srv.requireUser(r);
        JsonObject o = new JsonObject();
        o.addProperty("uid", i(user, "id"));
        o.addProperty("os", "android");
        o.addProperty("deviceId", r.session.token);
        o.addProperty("state", 1);
        o.addProperty("isUsing", 1);
        o.addProperty("trust", trust(user, r.session.token));
        return base(0, "", o);
    }

    private List<JsonObject> records(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : srv.list("play_records")) {
            if (i(o, "uid") == uid) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject findRecord(int uid, int hourId) {
        for (JsonObject o : records(uid)) {
            if (i(o, "courseHourId") == hourId) {
                return o;
            }
        }
        return null;
    }

    /** The user's record of one lesson; playProgress 0 when there is none. */
    private JsonElement record(Req r) {
        int uid = i(srv.requireUser(r), "id");
        JsonObject rec = findRecord(uid, r.num("courseHourId", 0));
        return base(0, "", rec == null ? recordJson(uid, r.num("courseHourId", 0), 0, 0, 0) : recordJson(rec));
    }

    private JsonElement uploadRecord(Req r) {
        int uid = i(srv.requireUser(r), "id");
        int hourId = r.num("courseHourId", 0);
        if (lesson(hourId) == null) {
            return base(1, "课时不存在", null);
        }
        long date = Math.max(System.currentTimeMillis(), newest(uid) + 1);
        JsonObject rec = findRecord(uid, hourId);
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("uid", uid);
            rec.addProperty("courseHourId", hourId);
            srv.seed.getAsJsonArray("play_records").add(rec);
        }
        rec.addProperty("playProgress", r.num("playProgress", 0));
        rec.addProperty("percent", r.num("percent", 0));
        rec.addProperty("createDate", date);
        return base(0, "", null);
    }

    private long newest(int uid) {
        long max = 0;
        for (JsonObject o : records(uid)) {
            max = Math.max(max, o.get("createDate").getAsLong());
        }
        return max;
    }

    /** Newest first; a createDate asks for the records older than it. */
    private JsonElement recordList(Req r) {
        int uid = i(srv.requireUser(r), "id");
        long before = r.str("createDate").isEmpty() ? Long.MAX_VALUE : Long.parseLong(r.str("createDate"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : records(uid)) {
            if (o.get("createDate").getAsLong() < before) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list.subList(0, Math.min(RECORD_PAGE_SIZE, list.size()))) {
            out.add(recordJson(o));
        }
        return base(0, "", array(out));
    }

    private JsonObject recordJson(JsonObject rec) {
        return recordJson(i(rec, "uid"), i(rec, "courseHourId"), i(rec, "playProgress"), i(rec, "percent"),
                rec.get("createDate").getAsLong());
    }

    private JsonObject recordJson(int uid, int hourId, int progress, int percent, long createDate) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("courseHourId", hourId);
        o.addProperty("playProgress", progress);
        o.addProperty("percent", percent);
        o.addProperty("createDate", createDate);
        o.addProperty("state", 1);
        o.addProperty("videoPath", srv.lessonVideo(hourId));
        o.addProperty("videoId", hourId);
        JsonObject course = courseOf(hourId);
        JsonObject lesson = lesson(hourId);
        if (course != null && lesson != null) {
            o.addProperty("courseId", i(course, "id"));
            o.addProperty("courseTitle", s(course, "title"));
            o.addProperty("courseHourTitle", s(lesson, "title"));
            o.addProperty("hourStartTime", millis(s(course, "start_date")) / 1000);
            o.addProperty("hourEndTime", millis(s(course, "end_date")) / 1000);
        }
        return o;
    }

    private JsonObject courseOf(int lessonId) {
        for (JsonObject c : srv.list("courses")) {
            for (JsonElement l : c.getAsJsonArray("lessons")) {
                if (i(l.getAsJsonObject(), "id") == lessonId) {
                    return c;
                }
            }
        }
        return null;
    }

    private JsonObject lesson(int lessonId) {
        JsonObject c = courseOf(lessonId);
        if (c == null) {
            return null;
        }
        for (JsonElement l : c.getAsJsonArray("lessons")) {
            if (i(l.getAsJsonObject(), "id") == lessonId) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /** The handout's file URL as data. */
    private JsonElement handout(Req r) {
        srv.requireUser(r);
        JsonObject h = srv.byId("handouts", r.var("id"));
        if (h == null) {
            return base(1, "讲义不存在", null);
        }
        return base(0, "", new JsonPrimitive(srv.absolute(s(h, "file"))));
    }
}
