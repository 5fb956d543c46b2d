// Stand-in for the school's server: practice routes (practice bar, question-bank categories, tags, past papers,
// questions, answer sheets scored from the answers sent, explanations bought with points, question collects).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.server.SchoolServer.Fail;
import stubs.server.SchoolServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import static stubs.server.SchoolServer.array;
import static stubs.server.SchoolServer.base;
import static stubs.server.SchoolServer.contains;
import static stubs.server.SchoolServer.i;
import static stubs.server.SchoolServer.ok;
import static stubs.server.SchoolServer.okMessage;
import static stubs.server.SchoolServer.page;
import static stubs.server.SchoolServer.s;

/**
 * A user's question banks are second-level question categories, kept in the user's "categorys";
 * without a login the seed's default_user_categorys are shown. A practice's questions are those of a
 * paper (questionnaire_id), else of a tag; an answer sheet keeps one answer per question and, once
 * submitted, one per question of its practice, each marked right when its option ids are exactly
 * the question's right ones.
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
        srv.route("GET", "api/questionnaires", this::coursePractice);
        srv.route("GET", "api/v1/answer/sheets", this::tagSheets);
        srv.route("GET", "api/questions", this::questions);
        srv.route("GET", "api/v1/questions", this::questions);
        srv.route("GET", "api/questions/{id}", this::question);
        srv.route("POST", "api/sheets", r -> saveSheet(r, null));
        srv.route("PUT", "api/sheets/{id}", r -> saveSheet(r, mySheet(r, r.var("id"))));
        srv.route("GET", "api/sheets/{id}", this::report);
        srv.route("POST", "api/question/collect", this::collect);
        srv.route("GET", "api/answers/{id}", this::analysis);
        srv.route("GET", "api/question/explain", this::collectedAnalysis);
        srv.route("POST", "api/integral/recharge", this::buyExplain);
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
            List<JsonObject> questions = questionsOf(0, i(t, "id"));
            Set<Integer> answered = new HashSet<>();
            for (JsonObject sheet : sheetsOf(user)) {
                for (JsonElement a : sheet.getAsJsonArray("answers")) {
                    if (!s(a.getAsJsonObject(), "option_id").isEmpty()) {
                        answered.add(i(a.getAsJsonObject(), "question_id"));
                    }
                }
            }
            int count = 0;
            for (JsonObject q : questions) {
                count += answered.contains(i(q, "id")) ? 1 : 0;
            }
            o.addProperty("count", questions.size());
            o.addProperty("answer_count", count);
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
            JsonObject o = paperProgress(user, q);
            o.addProperty("category_id", categoryId);
            out.add(o);
        }
        return ok("list", array(out));
    }

    /** id, name, count and the user's latest sheet of a paper: answered count, is_complete, sheet_id. */
    private JsonObject paperProgress(JsonObject user, JsonObject paper) {
        JsonObject sheet = null;
        for (JsonObject sh : sheetsOf(user)) {
            if (i(sh, "questionnaire_id") == i(paper, "id")) {
                sheet = sh;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", i(paper, "id"));
        o.addProperty("name", s(paper, "name"));
        o.addProperty("count", questionsOf(i(paper, "id"), 0).size());
        o.addProperty("answer_count", sheet == null ? 0 : answered(sheet));
        o.addProperty("is_complete", sheet == null ? 0 : i(sheet, "is_complete"));
        o.addProperty("sheet_id", sheet == null ? 0 : i(sheet, "id"));
        return o;
    }

    /** The practice sets of the user's courses, one page of courses each with its sets. */
    private JsonElement coursePractice(Req r) {
        JsonObject user = srv.requireUser(r);
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("courses")) {
            JsonObject course = srv.byId("courses", id.getAsInt());
            JsonArray sets = new JsonArray();
            for (JsonObject paper : srv.list("questionnaires")) {
                if (i(paper, "course_id") == id.getAsInt()) {
                    JsonObject o = paperProgress(user, paper);
                    o.addProperty("is_lock", i(paper, "is_lock"));
                    sets.add(o);
                }
            }
            if (course != null && sets.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i(course, "id"));
                o.addProperty("title", s(course, "title"));
                o.addProperty("is_perpetual", 1);
                o.add("questionnaires_list", sets);
                courses.add(o);
            }
        }
        return ok("list", pageOf(courses, r.num("page", 1)));
    }

    /** The user's sheets of one tag, newest first; data.is_all_complete is 1 when none is left unfinished. */
    private JsonElement tagSheets(Req r) {
        JsonObject user = srv.requireUser(r);
        int tagId = r.num("tag_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        int unfinished = 0;
        for (JsonObject sheet : sheetsOf(user)) {
            if (i(sheet, "questionnaire_id") != 0 || i(sheet, "tag_id") != tagId) {
                continue;
            }
            unfinished += i(sheet, "is_complete") == 0 ? 1 : 0;
            JsonObject o = new JsonObject();
            o.addProperty("id", i(sheet, "id"));
            o.addProperty("name", name("tags", tagId, "name") + "专项练习");
            o.addProperty("count", scope(sheet).size());
            o.addProperty("right_count", rightCount(sheet));
            o.addProperty("is_complete", i(sheet, "is_complete"));
            o.addProperty("created_at", s(sheet, "created_at"));
            rows.add(0, o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_all_complete", unfinished == 0 ? 1 : 0);
        JsonObject reply = ok("list", pageOf(rows, r.num("page", 1)));
        reply.add("data", data);
        return reply;
    }

    /** The questions of a practice: the sheet's, else the paper's, else the tag's; titles for the page. */
    private JsonElement questions(Req r) {
        JsonObject sheet = r.num("sheet_id", 0) > 0 ? mySheet(r, r.num("sheet_id", 0)) : null;
        int paper = sheet != null ? i(sheet, "questionnaire_id") : r.num("questionnaire_id", 0);
        int tag = sheet != null ? i(sheet, "tag_id") : r.num("tag_id", 0);
        JsonArray list = new JsonArray();
        for (JsonObject q : questionsOf(paper, paper > 0 ? 0 : tag)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i(q, "id"));
            o.addProperty("type", i(q, "type"));
            o.addProperty("tag_id", i(q, "tag_id"));
            o.addProperty("name", name("tags", i(q, "tag_id"), "name"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("title1", paper > 0 ? name("questionnaires", paper, "name") : name("tags", tag, "name"));
        data.addProperty("title2", s(leafOrEmpty(sheet != null ? i(sheet, "category_id") : r.num("category_id", 0)), "name"));
        JsonObject reply = ok("list", list);
        reply.add("data", data);
        return reply;
    }

    /** One question with its options; is_choose marks the option ids saved on sheet_id. */
    private JsonElement question(Req r) {
        JsonObject user = srv.requireUser(r);
        JsonObject q = srv.byId("questions", r.var("id"));
        if (q == null) {
            throw new Fail(404, "QUESTION_NOT_FOUND", "题目不存在");
        }
        JsonObject sheet = r.num("sheet_id", 0) > 0 ? mySheet(r, r.num("sheet_id", 0)) : null;
        JsonObject answer = sheet == null ? null : answerOf(sheet, i(q, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", i(q, "id"));
        o.addProperty("type", i(q, "type"));
        o.addProperty("content", s(q, "content"));
        o.addProperty("is_collect", collectOf(user, i(q, "id")) == null ? 0 : 1);
        o.add("options", options(q, answer == null ? "" : s(answer, "option_id"), false));
        return ok("data", o);
    }

    /**
     * Saves the answers sent (one per question, replacing an earlier one) on a new sheet or on
     * the user's sheet; is_complete 1 submits it, with the questions not answered kept as empty.
     */
    private JsonElement saveSheet(Req r, JsonObject sheet) {
        JsonObject user = srv.requireUser(r);
        if (sheet == null) {
            sheet = new JsonObject();
            sheet.addProperty("id", nextId(srv.list("answer_sheets")));
            sheet.addProperty("user_id", i(user, "id"));
            sheet.addProperty("questionnaire_id", r.num("questionnaire_id", 0));
            sheet.addProperty("category_id", r.num("category_id", 0));
            sheet.addProperty("tag_id", r.num("tag_id", 0));
            sheet.addProperty("position", r.num("position", 0));
            sheet.addProperty("is_complete", 0);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            sheet.addProperty("created_at", f.format(new Date()));
            sheet.add("answers", new JsonArray());
            if (scope(sheet).isEmpty()) {
                throw new Fail(400, "NO_QUESTIONS", "该练习暂时没有题目");
            }
            srv.seed.getAsJsonArray("answer_sheets").add(sheet);
        } else if (i(sheet, "is_complete") == 1) {
            throw new Fail(400, "SHEET_COMPLETE", "该答卷已交卷");
        }
        String sent = r.str("questions");
        for (JsonElement e : sent.startsWith("[") ? JsonParser.parseString(sent).getAsJsonArray() : new JsonArray()) {
            JsonObject q = e.getAsJsonObject();
            int questionId = SchoolServer.toInt(s(q, "id"), 0);
            if (!scopeIds(sheet).contains(questionId)) {
                continue;
            }
            JsonObject a = answerOf(sheet, questionId);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", nextAnswerId());
                a.addProperty("question_id", questionId);
                sheet.getAsJsonArray("answers").add(a);
            }
            a.addProperty("option_id", s(q, "option_id"));
            a.addProperty("content", s(q, "content"));
            a.addProperty("answer_time", SchoolServer.toInt(s(q, "answer_time"), 0));
        }
        sheet.addProperty("answer_time", r.num("answer_time", i(sheet, "answer_time")));
        if ("1".equals(r.str("is_complete"))) {
            int n = 0;
            for (JsonObject q : scope(sheet)) {
                n++;
                if (answerOf(sheet, i(q, "id")) == null) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", nextAnswerId());
                    a.addProperty("question_id", i(q, "id"));
                    a.addProperty("option_id", "");
                    a.addProperty("content", String.valueOf(n));
                    a.addProperty("answer_time", 0);
                    sheet.getAsJsonArray("answers").add(a);
                }
            }
            sheet.addProperty("is_complete", 1);
        }
        JsonObject data = new JsonObject();
        data.addProperty("sheet_id", i(sheet, "id"));
        return ok("data", data);
    }

    /** The report of a sheet: right count and rate over its questions, and each answer with its tag. */
    private JsonElement report(Req r) {
        JsonObject sheet = mySheet(r, r.var("id"));
        List<JsonObject> questions = scope(sheet);
        JsonArray list = new JsonArray();
        for (JsonObject q : questions) {
            JsonObject a = answerOf(sheet, i(q, "id"));
            if (a == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", i(a, "id"));
            o.addProperty("question_id", i(q, "id"));
            o.addProperty("option_id", s(a, "option_id"));
            o.addProperty("option", letters(q, s(a, "option_id")));
            o.addProperty("content", s(a, "content"));
            o.addProperty("is_right", right(q, s(a, "option_id")) ? 1 : 0);
            o.addProperty("tag_id", i(q, "tag_id"));
            o.addProperty("tag", name("tags", i(q, "tag_id"), "name"));
            o.addProperty("index", letters(q, s(a, "option_id")));
            o.addProperty("answer_time", i(a, "answer_time"));
            o.addProperty("type", i(q, "type"));
            list.add(o);
        }
        int paper = i(sheet, "questionnaire_id");
        JsonObject questionnaire = new JsonObject();
        questionnaire.addProperty("id", paper);
        questionnaire.addProperty("name", paper > 0 ? name("questionnaires", paper, "name") : "");
        int courseId = paper > 0 ? i(srv.byId("questionnaires", paper), "course_id") : 0;
        if (courseId > 0) {
            JsonObject course = new JsonObject();
            course.addProperty("id", courseId);
            course.addProperty("title", name("courses", courseId, "title"));
            questionnaire.add("course", course);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", i(sheet, "id"));
        data.addProperty("title1", paper > 0 ? s(questionnaire, "name") : name("tags", i(sheet, "tag_id"), "name") + "专项练习");
        data.addProperty("title2", s(leafOrEmpty(i(sheet, "category_id")), "name"));
        int rights = rightCount(sheet);
        data.addProperty("right_count", rights);
        data.addProperty("rate", questions.isEmpty() ? 0 : (float) rights / questions.size());
        data.addProperty("answer_time", i(sheet, "answer_time"));
        data.add("questionnaire", questionnaire);
        data.add("answer_list", list);
        return ok("data", data);
    }

    /** Form field question_id: collects the question, or takes a collected one back. */
    private JsonElement collect(Req r) {
        JsonObject user = srv.requireUser(r);
        int questionId = r.num("question_id", 0);
        if (srv.byId("questions", questionId) == null) {
            throw new Fail(404, "QUESTION_NOT_FOUND", "题目不存在");
        }
        JsonObject c = collectOf(user, questionId);
        JsonArray all = srv.seed.getAsJsonArray("question_collects");
        if (c != null) {
            all.remove(c);
            return okMessage("取消收藏成功");
        }
        c = new JsonObject();
        c.addProperty("id", nextId(srv.list("question_collects")));
        c.addProperty("user_id", i(user, "id"));
        c.addProperty("question_id", questionId);
        all.add(c);
        return okMessage("收藏成功");
    }

    /** The analysis of one answer of the user's sheets. */
    private JsonElement analysis(Req r) {
        JsonObject user = srv.requireUser(r);
        int id = r.var("id");
        for (JsonObject sheet : sheetsOf(user)) {
            for (JsonElement e : sheet.getAsJsonArray("answers")) {
                if (i(e.getAsJsonObject(), "id") == id) {
                    return ok("data", analysisOf(user, srv.byId("questions", i(e.getAsJsonObject(), "question_id")), e.getAsJsonObject()));
                }
            }
        }
        throw new Fail(404, "ANSWER_NOT_FOUND", "答题记录不存在");
    }

    /** Query collect_id: the analysis of a collected question, with no answer of the user. */
    private JsonElement collectedAnalysis(Req r) {
        JsonObject user = srv.requireUser(r);
        for (JsonObject c : srv.list("question_collects")) {
            if (i(c, "id") == r.num("collect_id", 0) && i(c, "user_id") == i(user, "id")) {
                return ok("data", analysisOf(user, srv.byId("questions", i(c, "question_id")), null));
            }
        }
        throw new Fail(404, "COLLECT_NOT_FOUND", "收藏不存在");
    }

    /**
     * Body question_id and question_explain_type (1 video, 2 audio): buys that explanation with
     * the user's points and writes a points record. Bodies without question_id are left to the course
     * purchase route.
     */
    private JsonElement buyExplain(Req r) {
        if (r.num("question_id", 0) == 0) {
            return null;
        }
        JsonObject user = srv.requireUser(r);
        JsonObject q = srv.byId("questions", r.num("question_id", 0));
        int type = r.num("question_explain_type", 0);
        String kind = type == 1 ? "video" : type == 2 ? "audio" : "";
        if (q == null || kind.isEmpty() || s(q, kind + "_explain").isEmpty()) {
            throw new Fail(404, "EXPLAIN_NOT_FOUND", "解析不存在");
        }
        if (bought(user, i(q, "id"), type)) {
            throw new Fail(400, "EXPLAIN_BOUGHT", "已购买该解析");
        }
        int cost = i(q, kind + "_explain_integral");
        if (i(user, "integral") < cost) {
            throw new Fail(400, "INTEGRAL_NOT_ENOUGH", "积分不足");
        }
        user.addProperty("integral", i(user, "integral") - cost);
        JsonObject buy = new JsonObject();
        buy.addProperty("user_id", i(user, "id"));
        buy.addProperty("question_id", i(q, "id"));
        buy.addProperty("type", type);
        srv.seed.getAsJsonArray("explain_buys").add(buy);
        MyRoutes.addIntegralRecord(srv, i(user, "id"), 2, cost, "购买" + explainTitle(q, type));
        return okMessage("购买成功");
    }

    /** An explanation's name, as points records and orders give it: its kind (1 video, 2 audio) and the question. */
    static String explainTitle(JsonObject q, int type) {
        return (type == 1 ? "视频" : "音频") + "解析：" + s(q, "content").replaceAll("<[^>]*>", "");
    }

    private JsonObject analysisOf(JsonObject user, JsonObject q, JsonObject answer) {
        int answers = 0;
        int rights = 0;
        for (JsonObject sheet : srv.list("answer_sheets")) {
            JsonObject a = i(sheet, "is_complete") == 1 ? answerOf(sheet, i(q, "id")) : null;
            if (a != null) {
                answers++;
                rights += right(q, s(a, "option_id")) ? 1 : 0;
            }
        }
        String chosen = answer == null ? "" : s(answer, "option_id");
        JsonObject o = new JsonObject();
        o.addProperty("id", answer == null ? "" : String.valueOf(i(answer, "id")));
        o.addProperty("question_id", i(q, "id"));
        o.addProperty("option_id", chosen);
        o.addProperty("answer_time", answer == null ? 0 : i(answer, "answer_time"));
        o.addProperty("rate", answers == 0 ? 0 : (float) rights / answers);
        o.addProperty("is_collect", collectOf(user, i(q, "id")) == null ? 0 : 1);
        o.addProperty("desc", "题目解析");
        JsonObject question = new JsonObject();
        question.addProperty("id", i(q, "id"));
        question.addProperty("type", i(q, "type"));
        question.addProperty("content", s(q, "content"));
        for (String key : new String[]{"exam_point", "thinking", "origin"}) {
            question.addProperty(key, s(q, key));
        }
        for (String kind : new String[]{"video", "audio"}) {
            question.addProperty(kind + "_explain", srv.absolute(s(q, kind + "_explain")));
            question.addProperty(kind + "_explain_integral", i(q, kind + "_explain_integral"));
            question.addProperty(kind + "_explain_price", i(q, kind + "_explain_price"));
            question.addProperty("is_buy_" + kind, bought(user, i(q, "id"), kind.equals("video") ? 1 : 2) ? 1 : 0);
        }
        question.addProperty("video_cover", srv.absolute(s(q, "video_cover")));
        question.add("options", options(q, chosen, true));
        o.add("question", question);
        return o;
    }

    /** The options with index letters; is_choose marks the chosen ids, is_right only when asked. */
    private static JsonArray options(JsonObject q, String chosen, boolean withRight) {
        JsonArray out = new JsonArray();
        int k = 0;
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", i(opt, "id"));
            o.addProperty("content", s(opt, "content"));
            o.addProperty("index", String.valueOf((char) ('A' + k++)));
            o.addProperty("is_choose", ids(chosen).contains(i(opt, "id")) ? 1 : 0);
            if (withRight) {
                o.addProperty("is_right", i(opt, "is_right"));
            }
            out.add(o);
        }
        return out;
    }

    /** Right when the chosen option ids are exactly the question's right ones. */
    static boolean right(JsonObject q, String chosen) {
        Set<Integer> rightIds = new HashSet<>();
        for (JsonElement e : q.getAsJsonArray("options")) {
            if (i(e.getAsJsonObject(), "is_right") == 1) {
                rightIds.add(i(e.getAsJsonObject(), "id"));
            }
        }
        return !rightIds.isEmpty() && rightIds.equals(ids(chosen));
    }

    private static Set<Integer> ids(String optionIds) {
        Set<Integer> out = new HashSet<>();
        for (String part : optionIds.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(SchoolServer.toInt(part, -1));
            }
        }
        return out;
    }

    private static String letters(JsonObject q, String chosen) {
        StringBuilder sb = new StringBuilder();
        int k = 0;
        for (JsonElement e : q.getAsJsonArray("options")) {
            if (ids(chosen).contains(i(e.getAsJsonObject(), "id"))) {
                sb.append((char) ('A' + k));
            }
            k++;
        }
        return sb.toString();
    }

    private int rightCount(JsonObject sheet) {
        int n = 0;
        for (JsonObject q : scope(sheet)) {
            JsonObject a = answerOf(sheet, i(q, "id"));
            n += a != null && right(q, s(a, "option_id")) ? 1 : 0;
        }
        return n;
    }

    private static int answered(JsonObject sheet) {
        int n = 0;
        for (JsonElement e : sheet.getAsJsonArray("answers")) {
            n += s(e.getAsJsonObject(), "option_id").isEmpty() ? 0 : 1;
        }
        return n;
    }

    /** The questions of a paper, or with paper 0 those of a tag, in seed order. */
    private List<JsonObject> questionsOf(int paper, int tag) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : srv.list("questions")) {
            if (paper > 0 ? i(q, "questionnaire_id") == paper : i(q, "tag_id") == tag) {
                out.add(q);
            }
        }
        return out;
    }

    private List<JsonObject> scope(JsonObject sheet) {
        int paper = i(sheet, "questionnaire_id");
        return questionsOf(paper, paper > 0 ? 0 : i(sheet, "tag_id"));
    }

    private Set<Integer> scopeIds(JsonObject sheet) {
        Set<Integer> out = new HashSet<>();
        scope(sheet).forEach(q -> out.add(i(q, "id")));
        return out;
    }

    private static JsonObject answerOf(JsonObject sheet, int questionId) {
        for (JsonElement e : sheet.getAsJsonArray("answers")) {
            if (i(e.getAsJsonObject(), "question_id") == questionId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> sheetsOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sheet : srv.list("answer_sheets")) {
            if (user != null && i(sheet, "user_id") == i(user, "id")) {
                out.add(sheet);
            }
        }
        return out;
    }

    private JsonObject mySheet(Req r, int id) {
        for (JsonObject sheet : sheetsOf(srv.requireUser(r))) {
            if (i(sheet, "id") == id) {
                return sheet;
            }
        }
        throw new Fail(404, "SHEET_NOT_FOUND", "答卷不存在");
    }

    private JsonObject collectOf(JsonObject user, int questionId) {
        for (JsonObject c : srv.list("question_collects")) {
            if (user != null && i(c, "user_id") == i(user, "id") && i(c, "question_id") == questionId) {
                return c;
            }
        }
        return null;
    }

    private boolean bought(JsonObject user, int questionId, int type) {
        for (JsonObject b : srv.list("explain_buys")) {
            if (i(b, "user_id") == i(user, "id") && i(b, "question_id") == questionId && i(b, "type") == type) {
                return true;
            }
        }
        return false;
    }

    private int nextAnswerId() {
        int max = 0;
        for (JsonObject sheet : srv.list("answer_sheets")) {
            for (JsonElement e : sheet.getAsJsonArray("answers")) {
                max = Math.max(max, i(e.getAsJsonObject(), "id"));
            }
        }
        return max + 1;
    }

    private static int nextId(List<JsonObject> items) {
        int max = 0;
        for (JsonObject o : items) {
            max = Math.max(max, i(o, "id"));
        }
        return max + 1;
    }

    /** {current_page, last_page, per_page, total, data} of 10 rows a page. */
    private static JsonObject pageOf(List<JsonObject> rows, int pageNo) {
        JsonObject o = new JsonObject();
        o.addProperty("current_page", Math.max(pageNo, 1));
        o.addProperty("last_page", Math.max(1, (rows.size() + 9) / 10));
        o.addProperty("per_page", 10);
        o.addProperty("total", rows.size());
        o.add("data", array(page(rows, pageNo, 10)));
        return o;
    }

    /** The name (or title) of a seed item, "" when there is none. */
    private String name(String key, int id, String field) {
        JsonObject o = srv.byId(key, id);
        return o == null ? "" : s(o, field);
    }

    private JsonObject leafOrEmpty(int id) {
        JsonObject[] pc = leaf(id);
        return pc == null ? new JsonObject() : pc[1];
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
