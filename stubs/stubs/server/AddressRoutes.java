// Stand-in for the school's server: shipping addresses of the user and the
// addresses of a gift course's users (admin export).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.SchoolServer.Fail;
import stubs.server.SchoolServer.Req;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.SchoolServer.array;
import static stubs.server.SchoolServer.base;
import static stubs.server.SchoolServer.contains;
import static stubs.server.SchoolServer.i;
import static stubs.server.SchoolServer.s;

/**
 * Addresses live in the seed array "addresses" (addressId, uid, recipient, phone, address,
 * isDefault); a user has at most one default. Gift courses are the ids in "gift_course_ids"; their
 * users are the users whose "courses" hold the id.
 */
final class AddressRoutes {

    private final SchoolServer srv;

    AddressRoutes(SchoolServer srv) {
        this.srv = srv;
    }

    void register() {
        srv.route("GET", "newApi/user/address/{uid}", this::list);
        srv.route("POST", "newApi/user/address/add", this::add);
        srv.route("POST", "newApi/user/address/update", this::update);
        srv.route("DELETE", "newApi/user/address/{addressId}", this::delete);
        srv.route("POST", "newApi/user/address/default", this::setDefault);
        srv.route("POST", "newApi/course/courseUserList", this::courseUsers);
    }

    private JsonElement list(Req r) {
        int uid = i(srv.requireUser(r), "id");
        if (r.var("uid") != uid) {
            throw new Fail(403, "FORBIDDEN", "无权查看");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : srv.list("addresses")) {
            if (i(a, "uid") == uid) {
                out.add(json(a));
            }
        }
        return base(0, "success", array(out));
    }

    private JsonElement add(Req r) {
        int uid = i(srv.requireUser(r), "id");
        if (r.num("uid", 0) != uid) {
            throw new Fail(403, "FORBIDDEN", "无权操作");
        }
        JsonObject a = new JsonObject();
        int id = 1;
        for (JsonObject o : srv.list("addresses")) {
            id = Math.max(id, i(o, "addressId") + 1);
        }
        a.addProperty("addressId", id);
        a.addProperty("uid", uid);
        a.addProperty("isDefault", 0);
        a.addProperty("created", System.currentTimeMillis());
        fill(a, r);
        srv.seed.getAsJsonArray("addresses").add(a);
        return base(0, "添加成功", null);
    }

    private JsonElement update(Req r) {
        JsonObject a = own(r, r.num("addressId", 0));
        fill(a, r);
        return base(0, "修改成功", null);
    }

    private JsonElement delete(Req r) {
        JsonObject a = own(r, r.var("addressId"));
        srv.seed.getAsJsonArray("addresses").remove(a);
        return base(0, "删除成功", null);
    }

    /** JSON body addressid, status: 1 makes it the user's only default, 0 clears it. */
    private JsonElement setDefault(Req r) {
        JsonObject a = own(r, r.num("addressid", 0));
        boolean on = r.num("status", 0) == 1;
        for (JsonObject o : srv.list("addresses")) {
            if (i(o, "uid") == i(a, "uid")) {
                o.addProperty("isDefault", 0);
            }
        }
        a.addProperty("isDefault", on ? 1 : 0);
        return base(0, "success", null);
    }

    /** Each user of a gift course with their default (else first) address. */
    private JsonElement courseUsers(Req r) {
        srv.requireUser(r);
        int courseId = r.num("courseId", 0);
        if (!contains(srv.seed.getAsJsonArray("gift_course_ids"), courseId)) {
            return base(0, "success", array(new ArrayList<>()));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : srv.list("users")) {
            if (!contains(u.getAsJsonArray("courses"), courseId)) {
                continue;
            }
            JsonObject pick = null;
            for (JsonObject a : srv.list("addresses")) {
                if (i(a, "uid") == i(u, "id") && (pick == null || i(a, "isDefault") == 1 && i(pick, "isDefault") == 0)) {
                    pick = a;
                }
            }
            if (pick != null) {
                JsonObject o = json(pick);
                o.addProperty("userName", s(u, "username"));
                out.add(o);
            }
        }
        return base(0, "success", array(out));
    }

    private JsonObject own(Req r, int addressId) {
        return srv.owned(r, "addresses", "addressId", addressId, "地址不存在");
    }

    private static void fill(JsonObject a, Req r) {
        if (r.str("recipient").isEmpty() || r.str("phone").isEmpty() || r.str("address").isEmpty()) {
            throw new Fail(400, "PARAM_ERROR", "请填写完整的收货信息");
        }
        a.addProperty("recipient", r.str("recipient"));
        a.addProperty("phone", r.str("phone"));
        a.addProperty("address", r.str("address"));
    }

    /** AddressBean.DataBean: the phone under both names its readers use. */
    private static JsonObject json(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("addressId", i(a, "addressId"));
        o.addProperty("uid", i(a, "uid"));
        o.addProperty("recipient", s(a, "recipient"));
        o.addProperty("phone", s(a, "phone"));
        o.addProperty("recipientPhone", s(a, "phone"));
        o.addProperty("address", s(a, "address"));
        o.addProperty("isDefault", i(a, "isDefault"));
        o.addProperty("state", 1);
        o.addProperty("createDate", a.has("created") ? a.get("created").getAsLong() : 0);
        return o;
    }
}
