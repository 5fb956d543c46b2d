// Stand-in for the school's server: news routes (list with keyword and cursor, detail).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.SchoolServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.SchoolServer.array;
import static stubs.server.SchoolServer.base;
import static stubs.server.SchoolServer.i;
import static stubs.server.SchoolServer.millis;
import static stubs.server.SchoolServer.s;

final class NewsRoutes {
    static final int PAGE_SIZE = 4;

    private final SchoolServer srv;

    NewsRoutes(SchoolServer srv) {
        this.srv = srv;
    }

    void register() {
        srv.route("POST", "newApi/news/list", this::newsList);
        srv.route("GET", "newApi/news/detail/{id}", this::newsDetail);
    }

    /**
     * Body {"id": cursor, "keyword": text}: cursor 0 = newest page, else items older than that id;
     * a keyword keeps the items whose title or summary holds it; newest first.
     */
    private JsonElement newsList(Req r) {
        int cursor = r.num("id", 0);
        int size = r.num("size", PAGE_SIZE);
        String keyword = r.str("keyword");
        List<JsonObject> news = srv.list("news");
        news.sort(Comparator.comparingInt((JsonObject n) -> i(n, "id")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : news) {
            if (cursor > 0 && i(n, "id") >= cursor) {
                continue;
            }
            if (!keyword.isEmpty() && !s(n, "title").contains(keyword) && !s(n, "summary").contains(keyword)) {
                continue;
            }
            if (out.size() == size) {
                break;
            }
            JsonObject o = newsJson(n);
            o.addProperty("shareUrl", srv.url() + "newApi/news/detail/" + i(n, "id"));
            out.add(o);
        }
        return base(0, "success", array(out));
    }

    private JsonElement newsDetail(Req r) {
        JsonObject n = srv.byId("news", r.var("id"));
        if (n == null) {
            return base(1004, "资讯不存在", null);
        }
        JsonObject o = newsJson(n);
        o.addProperty("content", s(n, "content"));
        return base(0, "success", o);
    }

    private JsonObject newsJson(JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(n, "id"));
        o.addProperty("title", s(n, "title"));
        o.addProperty("summary", s(n, "summary"));
        o.addProperty("author", s(n, "author"));
        o.addProperty("faceImg", srv.absolute(s(n, "cover_url")));
        o.addProperty("createDate", millis(s(n, "date")));
        return o;
    }
}
