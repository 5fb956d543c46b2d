// Stand-in for the school's server: open-class routes (live detail with pull URL or replay segments, barrage history).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.SchoolServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.SchoolServer.array;
import static stubs.server.SchoolServer.base;
import static stubs.server.SchoolServer.contains;
import static stubs.server.SchoolServer.i;
import static stubs.server.SchoolServer.s;

final class LiveRoutes {
    static final int BARRAGE_PAGE_SIZE = 5;

    private final SchoolServer srv;
    private final HomeRoutes home;

    LiveRoutes(SchoolServer srv) {
        this.srv = srv;
        this.home = new HomeRoutes(srv);
    }

    void register() {
        srv.route("GET", "newApi/live/detail/{id}", this::detail);
        srv.route("POST", "newApi/live/barrage/list", this::barrages);
    }

    /** A live class: pullUrl while it is on (state 1), its replay segments in order once over (state 2). */
    private JsonElement detail(Req r) {
        JsonObject l = srv.byId("lives", r.var("id"));
        if (l == null) {
            return base(1004, "直播不存在", null);
        }
        JsonObject user = srv.user(r);
        int id = i(l, "id");
        int state = home.liveState(l);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", s(l, "title"));
        o.addProperty("summary", s(l, "intro"));
        o.addProperty("faceImg", srv.absolute(s(l, "cover_url")));
        o.addProperty("refType", l.has("ref_type") ? s(l, "ref_type") : "course");
        o.addProperty("refId", i(l, "course_id"));
        o.addProperty("streamId", "live_" + id);
        o.addProperty("pullUrl", state == 1 ? srv.url() + "live/live_" + id + ".flv" : "");
        o.addProperty("sort", id);
        o.addProperty("initAccount", i(l, "viewers"));
        o.addProperty("startTime", home.liveStart(l) / 1000);
        o.addProperty("endTime", home.liveEnd(l) / 1000);
        o.addProperty("createDate", srv.startedAt);
        o.addProperty("state", state);
        o.addProperty("isReservation", user != null && contains(user.getAsJsonArray("reservations"), id) ? 1 : 0);
        o.addProperty("imGroupId", "live_" + id);
        o.addProperty("shareUrl", srv.url() + "live/" + id);
        o.addProperty("forbiddenSpeech", i(l, "forbidden_speech"));
        JsonObject t = srv.seed.getAsJsonObject("live_teachers").getAsJsonObject(s(l, "teacher"));
        if (t != null) {
            JsonObject teacher = t.deepCopy();
            teacher.addProperty("name", s(l, "teacher"));
            teacher.addProperty("headimg", srv.absolute("files/teacher-live-" + id + ".png"));
            o.add("teacher", teacher);
        }
        JsonArray videos = new JsonArray();
        for (int n = 1; state == 2 && n <= i(l, "replay_segments"); n++) {
            videos.add(srv.url() + "replay/live_" + id + "_" + n + ".mp4");
        }
        o.add("videoList", videos);
        return base(0, "success", o);
    }

    /** Body {"id": cursor, "liveId", "sort"}: id 0 = first page, else the messages after that id in the sort order. */
    private JsonElement barrages(Req r) {
        int liveId = r.num("liveId", 0);
        int cursor = r.num("id", 0);
        boolean desc = !"asc".equals(r.str("sort"));
        JsonObject l = srv.byId("lives", liveId);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject b : srv.list("live_barrages")) {
            if (i(b, "live_id") == liveId) {
                all.add(b);
            }
        }
        Comparator<JsonObject> byId = Comparator.comparingInt(b -> i(b, "id"));
        all.sort(desc ? byId.reversed() : byId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : all) {
            if (cursor > 0 && (desc ? i(b, "id") >= cursor : i(b, "id") <= cursor)) {
                continue;
            }
            if (out.size() == BARRAGE_PAGE_SIZE) {
                break;
            }
            JsonObject u = srv.byId("users", i(b, "user_id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", i(b, "id"));
            o.addProperty("msgSeq", i(b, "seq"));
            o.addProperty("liveId", liveId);
            o.addProperty("uid", i(b, "user_id"));
            o.addProperty("userName", u == null ? "" : s(u, "username"));
            o.addProperty("userHeadImg", u == null ? "" : srv.absolute(s(u, "headimg")));
            o.addProperty("content", s(b, "content"));
            o.addProperty("createDate", (l == null ? 0 : home.liveStart(l)) + i(b, "minute") * 60_000L);
            out.add(o);
        }
        return base(0, "success", array(out));
    }
}
