// Stand-in for the school's server: practice routes (practice bar, question-bank categories, tags, past papers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.SchoolServer.Fail;
import stubs.server.SchoolServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static stubs.server.SchoolServer.array;
import static stubs.server.SchoolServer.base;
import static stubs.server.SchoolServer.contains;
import static stubs.server.SchoolServer.i;
import static stubs.server.SchoolServer.ok;
import static stubs.server.SchoolServer.okMessage;
import static stubs.server.SchoolServer.s;

/**
 * A user's question banks are second-level question categories, kept in the user's "categorys";
 * without a login the seed's default_user_categorys are shown.
 */
final class PracticeRoutes {
    private final SchoolServer srv;

    PracticeRoutes(SchoolServer srv) {
        this.srv = srv;
    }

    void register() {
        srv.route("GET", "newApi/question/navbar", this::navbar);
        srv.route("GET", "api/v1/user/categorys", this::userCategorys);
        srv.route("POST", "api/v1/user/categorys", this::addCategory);
        srv.route("DELETE", "api/v1/user/categorys/{category_id}", this::deleteCategory);
        srv.route("GET", "api/question/categorys", this::categoryTree);
        srv.route("GET", "api/v1/tags", this::tags);
        srv.route("GET", "api/v1/questionnaires", this::questionnaires);
    }

    private JsonElement navbar(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : srv.list("practice_navbar")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i(n, "id"));
            o.addProperty("type", s(n, "type"));
            o.addProperty("name", s(n, "name"));
            o.addProperty("icon", srv.absolute(s(n, "icon")));
            o.addProperty("state", 1);
            o.addProperty("refId", i(n, "ref_id"));
            o.addProperty("createDate", srv.startedAt);
            out.add(o);
        }
        return base(0, "success", array(out));
    }

    /** {"list":[{id, name:"Parent-Child"}], "updated_at"} in the order the banks were added. */
    private JsonElement userCategorys(Req r) {
        JsonObject user = srv.user(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : chosen(user)) {
            JsonObject[] pc = leaf(e.getAsInt());
            if (pc != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i(pc[1], "id"));
                o.addProperty("name", s(pc[0], "name") + "-" + s(pc[1], "name"));
                out.add(o);
            }
        }
        JsonObject reply = ok("list", array(out));
        long updated = user != null && user.has("categorys_updated") ? user.get("categorys_updated").getAsLong() : srv.startedAt;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        reply.addProperty("updated_at", f.format(new Date(updated)));
        return reply;
    }

    /** Form field category_id: a second-level question category. */
    private JsonElement addCategory(Req r) {
        JsonObject user = srv.requireUser(r);
        int id = r.num("category_id", -1);
        if (leaf(id) == null) {
            throw new Fail(400, "CATEGORY_NOT_FOUND", "题库不存在");
        }
        JsonArray mine = user.getAsJsonArray("categorys");
        if (contains(mine, id)) {
            throw new Fail(400, "CATEGORY_EXISTS", "已添加该题库");
        }
        mine.add(id);
        user.addProperty("categorys_updated", System.currentTimeMillis());
        return okMessage("添加成功");
    }

    private JsonElement deleteCategory(Req r) {
        JsonObject user = srv.requireUser(r);
        int id = r.var("category_id");
        JsonArray mine = user.getAsJsonArray("categorys");
        for (int k = 0; k < mine.size(); k++) {
            if (mine.get(k).getAsInt() == id) {
                mine.remove(k);
                user.addProperty("categorys_updated", System.currentTimeMillis());
                return okMessage("删除成功");
            }
        }
        throw new Fail(404, "CATEGORY_NOT_CHOSEN", "未添加该题库");
    }

    /** All question categories, each child marked is_choose 1 if it is among the user's banks. */
    private JsonElement categoryTree(Req r) {
        JsonArray mine = chosen(srv.user(r));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : srv.list("question_categories")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i(c, "id"));
            o.addProperty("name", s(c, "name"));
            JsonArray child = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("children")) {
                JsonObject ch = e.getAsJsonObject();
                JsonObject co = new JsonObject();
                co.addProperty("id", i(ch, "id"));
                co.addProperty("pid", i(c, "id"));
                co.addProperty("name", s(ch, "name"));
                co.addProperty("is_choose", contains(mine, i(ch, "id")) ? 1 : 0);
                child.add(co);
            }
            o.add("child", child);
            out.add(o);
        }
        return ok("list", array(out));
    }

    /** Query category_id; answer_count is how many of the tag's questions the user answered. */
    private JsonElement tags(Req r) {
        JsonObject user = srv.user(r);
        int categoryId = r.num("category_id", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : srv.list("tags")) {
            if (i(t, "category_id") != categoryId) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", i(t, "id"));
            o.addProperty("category_id", categoryId);
            o.addProperty("name", s(t, "name"));
            o.addProperty("count", i(t, "count"));
            JsonObject answers = user == null ? null : user.getAsJsonObject("tag_answers");
            o.addProperty("answer_count", answers == null ? 0 : Math.min(i(answers, String.valueOf(i(t, "id"))), i(t, "count")));
            out.add(o);
        }
        return ok("list", array(out));
    }

    /** Query category_id; the user's answer sheet for each paper gives sheet_id and progress. */
    private JsonElement questionnaires(Req r) {
        JsonObject user = srv.user(r);
        int categoryId = r.num("category_id", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : srv.list("questionnaires")) {
            if (i(q, "category_id") != categoryId) {
                continue;
            }
            JsonObject sheet = null;
            if (user != null) {
                for (JsonElement e : user.getAsJsonArray("sheets")) {
                    if (i(e.getAsJsonObject(), "questionnaire_id") == i(q, "id")) {
                        sheet = e.getAsJsonObject();
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", i(q, "id"));
            o.addProperty("category_id", categoryId);
            o.addProperty("name", s(q, "name"));
            o.addProperty("count", i(q, "count"));
            o.addProperty("answer_count", sheet == null ? 0 : i(sheet, "answer_count"));
            o.addProperty("is_complete", sheet == null ? 0 : i(sheet, "is_complete"));
            o.addProperty("sheet_id", sheet == null ? 0 : i(sheet, "sheet_id"));
            out.add(o);
        }
        return ok("list", array(out));
    }

    private JsonArray chosen(JsonObject user) {
        return user == null ? srv.seed.getAsJsonArray("default_user_categorys") : user.getAsJsonArray("categorys");
    }

    /** {parent, child} of a second-level question category, or null. */
    private JsonObject[] leaf(int id) {
        for (JsonObject c : srv.list("question_categories")) {
            for (JsonElement e : c.getAsJsonArray("children")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    return new JsonObject[]{c, e.getAsJsonObject()};
                }
            }
        }
        return null;
    }
}
