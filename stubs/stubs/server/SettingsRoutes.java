// Stand-in for the school's server: settings routes (user config, profile, password, phone, feedback and log reports, devices).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.SchoolServer.Fail;
import stubs.server.SchoolServer.Req;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.SchoolServer.array;
import static stubs.server.SchoolServer.base;
import static stubs.server.SchoolServer.i;
import static stubs.server.SchoolServer.okMessage;
import static stubs.server.SchoolServer.s;

/**
 * A user's devices are the seeded user_devices of that uid plus one per install (token) the user
 * logged in from; every login is kept in device_logins. Feedback texts and log reports are kept
 * under feedbacks and log_reports and printed on the console.
 */
final class SettingsRoutes {
    static final int HISTORY_PAGE = 5;

    private final SchoolServer srv;

    SettingsRoutes(SchoolServer srv) {
        this.srv = srv;
        srv.settings = this;
    }

    void register() {
        srv.route("POST", "newApi/sys/userConfig", this::userConfig);
        srv.route("PUT", "api/users", this::changeUser);
        srv.route("POST", "api/user/forget/password/reset", this::changePassword);
        srv.route("POST", "newApi/sys/send/phone/code", this::sendPhoneCode);
        srv.route("POST", "newApi/user/change/phone", this::changePhone);
        srv.route("POST", "api/user/feedback", this::feedback);
        srv.route("POST", "newApi/sys/userLogReport", this::logReport);
        srv.route("GET", "newApi/user/device/list/{uid}", this::devices);
        srv.route("POST", "newApi/user/device/trust", this::trust);
        srv.route("POST", "newApi/user/device/login/log", this::loginLog);
    }

    private JsonElement userConfig(Req r) {
        JsonObject u = srv.user(r);
        JsonObject data = new JsonObject();
        data.addProperty("admin", u == null ? 0 : i(u, "admin"));
        return base(0, "", data);
    }

    private JsonElement changeUser(Req r) {
        JsonObject u = srv.requireUser(r);
        if (r.params.containsKey("username")) {
            if (r.str("username").isEmpty()) {
                throw new Fail(400, "USERNAME_EMPTY", "用户名不能为空");
            }
            u.addProperty("username", r.str("username"));
        }
        if (r.params.containsKey("sex")) {
            int sex = r.num("sex", -1);
            if (sex < 0 || sex > 2) {
                throw new Fail(400, "SEX_ERROR", "性别错误");
            }
            u.addProperty("sex", sex);
        }
        if (r.params.containsKey("headimg")) {
            String url = srv.uploads.url(r.str("headimg"), i(u, "id"));
            if (url == null) {
                throw new Fail(400, "HEADIMG_ERROR", "头像文件不存在");
            }
            u.addProperty("headimg", url);
            System.out.println("Head image of user " + i(u, "id") + ": " + url);
        }
        return okMessage("修改成功");
    }

    private JsonElement changePassword(Req r) {
        JsonObject u = srv.requireUser(r);
        if (!s(u, "phone").equals(r.str("phone"))) {
            throw new Fail(400, "PHONE_ERROR", "手机号错误");
        }
        if (!s(u, "password").equalsIgnoreCase(r.str("old_password"))) {
            throw new Fail(400, "OLD_PASSWORD_ERROR", "原密码错误");
        }
        String md5 = r.str("new_password");
        if (!md5.matches("[0-9a-fA-F]{32}")) {
            throw new Fail(400, "PASSWORD_FORMAT", "密码格式错误");
        }
        u.addProperty("password", md5.toLowerCase());
        return okMessage("密码已修改");
    }

    private JsonElement sendPhoneCode(Req r) {
        String phone = r.str("phone");
        if (!"changePhone".equals(r.str("type")) || !phone.matches("\\d{6,15}")) {
            return base(1, "参数错误", null);
        }
        if (findUser(phone) != null) {
            return base(1, "该手机号已注册", null);
        }
        String code = String.format("%06d", srv.random.nextInt(1000000));
        srv.smsCodes.put("changePhone|" + phone, code);
        srv.lastSmsPhone = phone;
        System.out.println("SMS to " + phone + ": " + code);
        return base(0, "验证码已发送", null);
    }

    private JsonElement changePhone(Req r) {
        JsonObject u = srv.requireUser(r);
        String phone = r.str("new_phone");
        String key = "changePhone|" + phone;
        if (!r.str("code").equals(srv.smsCodes.get(key))) {
            return base(1, "验证码错误或已失效", null);
        }
        if (findUser(phone) != null) {
            return base(1, "该手机号已注册", null);
        }
        srv.smsCodes.remove(key);
        u.addProperty("phone", phone);
        JsonObject data = new JsonObject();
        data.addProperty("id", i(u, "id"));
        data.addProperty("phone", phone);
        data.addProperty("username", s(u, "username"));
        return base(0, "修改成功", data);
    }

    private JsonElement feedback(Req r) {
        String content = r.str("content");
        if (content.isEmpty()) {
            throw new Fail(400, "CONTENT_EMPTY", "请输入反馈内容");
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", r.session.userId);
        o.addProperty("content", content);
        keep("feedbacks", o);
        System.out.println("Feedback from user " + r.session.userId + ": " + content);
        return okMessage("提交成功");
    }

    private JsonElement logReport(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", r.num("uid", 0));
        o.addProperty("logUrl", r.str("logUrl"));
        keep("log_reports", o);
        System.out.println("Log report from user " + r.num("uid", 0) + ": " + r.str("logUrl"));
        return base(0, "", null);
    }

    private JsonElement devices(Req r) {
        JsonObject u = srv.requireUser(r);
        if (r.var("uid") != i(u, "id")) {
            return base(1, "无权查看", null);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : devicesOf(i(u, "id"))) {
            JsonObject o = d.deepCopy();
            o.remove("token");
            o.addProperty("isUsing", r.session.token.equals(s(d, "token")) ? 1 : 0);
            out.add(o);
        }
        return base(0, "", array(out));
    }

    private JsonElement trust(Req r) {
        JsonObject u = srv.requireUser(r);
        for (JsonObject d : devicesOf(i(u, "id"))) {
            if (s(d, "deviceId").equals(r.str("deviceId"))) {
                d.addProperty("trust", "1".equals(r.str("status")) ? 1 : 0);
                return base(0, "操作成功", null);
            }
        }
        return base(1, "设备不存在", null);
    }

    /** Newest first; id > 0 asks for the records older than that id. */
    private JsonElement loginLog(Req r) {
        JsonObject u = srv.requireUser(r);
        int before = r.num("id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : srv.list("device_logins")) {
            if (i(l, "uid") == i(u, "id") && s(l, "deviceId").equals(r.str("deviceId")) && (before <= 0 || i(l, "id") < before)) {
                found.add(l.deepCopy());
            }
        }
        found.sort((a, b) -> i(b, "id") - i(a, "id"));
        return base(0, "", array(SchoolServer.page(found, 1, HISTORY_PAGE)));
    }

    /** Called on each login: the install becomes (or stays) one of the user's devices and the login is kept. */
    void loggedIn(Req r, JsonObject user) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject device = null;
        for (JsonObject d : devicesOf(i(user, "id"))) {
            if (r.session.token.equals(s(d, "token"))) {
                device = d;
            }
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("uid", i(user, "id"));
            device.addProperty("deviceId", "android-" + srv.randomHex(4));
            device.addProperty("token", r.session.token);
            device.addProperty("phoneModel", "");
            device.addProperty("os", "Android");
            device.addProperty("osVersion", "");
            device.addProperty("version", "");
            device.addProperty("state", 0);
            device.addProperty("trust", VideoRoutes.firstDevice(user, r.session.token));
            srv.seed.getAsJsonArray("user_devices").add(device);
        }
        device.addProperty("loginTime", now);
        int id = 0;
        for (JsonObject l : srv.list("device_logins")) {
            id = Math.max(id, i(l, "id"));
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", id + 1);
        log.addProperty("uid", i(user, "id"));
        for (String k : new String[] {"deviceId", "os", "osVersion", "phoneModel", "version"}) {
            log.add(k, device.get(k));
        }
        log.addProperty("ip", r.ip);
        log.addProperty("loginTime", now);
        srv.seed.getAsJsonArray("device_logins").add(log);
    }

    private List<JsonObject> devicesOf(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : srv.list("user_devices")) {
            if (i(d, "uid") == uid) {
                out.add(d);
            }
        }
        return out;
    }

    private JsonObject findUser(String phone) {
        for (JsonObject u : srv.list("users")) {
            if (s(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private void keep(String key, JsonObject item) {
        if (!srv.seed.has(key)) {
            srv.seed.add(key, new JsonArray());
        }
        srv.seed.getAsJsonArray(key).add(item);
    }
}
