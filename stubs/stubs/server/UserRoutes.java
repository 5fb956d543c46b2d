// Stand-in for the school's server: tokens, SMS codes, login, register, password reset and the user.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.SchoolServer.Fail;
import stubs.server.SchoolServer.Req;
import stubs.server.SchoolServer.Session;

import static stubs.server.SchoolServer.i;
import static stubs.server.SchoolServer.ok;
import static stubs.server.SchoolServer.okMessage;
import static stubs.server.SchoolServer.s;

/**
 * A device is the install that holds a token from api/init. A user who already has devices and
 * logs in from another gets the multi_device_login_code error until the SMS code sent for
 * code_type multi_device_login_code comes along; then that device is remembered.
 */
final class UserRoutes {
    static final String MULTI_DEVICE = "multi_device_login_code";

    private final SchoolServer srv;

    UserRoutes(SchoolServer srv) {
        this.srv = srv;
    }

    void register() {
        srv.openRoute("GET", "api/init", this::init);
        srv.route("GET", "api/users", r -> ok("data", userJson(srv.requireUser(r))));
        srv.route("POST", "api/logins/v2", r -> login(r, r.str("multi_device_login_code")));
        srv.route("POST", "api/logins", r -> login(r, ""));
        srv.route("DELETE", "api/logins", this::logout);
        srv.route("POST", "api/user/general/sms", r -> sendSms(r, r.str("code_type"), true));
        srv.route("POST", "api/register/sms", r -> sendSms(r, "register", false));
        srv.route("POST", "api/user/forget/password/sms", r -> sendSms(r, "forget", true));
        srv.route("POST", "api/register/pass/phone", this::registerUser);
        srv.route("POST", "api/user/forget/passwords", this::resetPassword);
    }

    /** A fresh token and signing secret; the reply is read straight into TokenBean. */
    private JsonElement init(Req r) {
        Session session = new Session(srv.randomHex(16), srv.randomHex(8));
        srv.sessions.put(session.token, session);
        JsonObject o = new JsonObject();
        o.addProperty("token", session.token);
        o.addProperty("sk", session.sk);
        return o;
    }

    private JsonElement login(Req r, String smsCode) {
        JsonObject user = findUser(r.str("phone"));
        if (user == null) {
            throw new Fail(400, "USER_NOT_FOUND", "该手机号未注册");
        }
        if (!s(user, "password").equalsIgnoreCase(r.str("password"))) {
            throw new Fail(400, "PASSWORD_ERROR", "手机号或密码错误");
        }
        JsonArray devices = user.getAsJsonArray("devices");
        String device = r.session.token;
        if (devices.size() > 0 && !hasDevice(devices, device)) {
            if (smsCode.isEmpty()) {
                throw new Fail(400, MULTI_DEVICE, "您正在新设备上登录，请输入短信验证码");
            }
            useCode(MULTI_DEVICE, s(user, "phone"), smsCode);
        }
        if (!hasDevice(devices, device)) {
            devices.add(device);
        }
        r.session.userId = i(user, "id");
        srv.settings.loggedIn(r, user);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", i(user, "id"));
        data.addProperty("phone", s(user, "phone"));
        data.addProperty("username", s(user, "username"));
        return ok("data", data);
    }

    private JsonElement logout(Req r) {
        srv.requireUser(r);
        srv.sessions.remove(r.session.token);
        return okMessage("已退出登录");
    }

    /** Sends a 6-digit code for purpose to phone; mustExist says whether the phone must be a user. */
    private JsonElement sendSms(Req r, String purpose, boolean mustExist) {
        String phone = r.str("phone");
        if (!phone.matches("\\d{6,15}")) {
            throw new Fail(400, "PHONE_ERROR", "手机号格式错误");
        }
        if (purpose.isEmpty()) {
            throw new Fail(400, "CODE_TYPE_ERROR", "验证码类型错误");
        }
        boolean exists = findUser(phone) != null;
        if (mustExist && !exists) {
            throw new Fail(400, "USER_NOT_FOUND", "该手机号未注册");
        }
        if (!mustExist && exists) {
            throw new Fail(400, "PHONE_REGISTERED", "该手机号已注册");
        }
        String code = String.format("%06d", srv.random.nextInt(1000000));
        srv.smsCodes.put(purpose + "|" + phone, code);
        srv.lastSmsPhone = phone;
        // No text message goes out here: the code is only stored in smsCodes and printed to
        // standard output, where a test run can read it.
        System.out.println("SMS to " + phone + ": " + code);
        return okMessage("验证码已发送");
    }

    private JsonElement registerUser(Req r) {
        String phone = r.str("phone");
        if (findUser(phone) != null) {
            throw new Fail(400, "PHONE_REGISTERED", "该手机号已注册");
        }
        String password = checkPassword(r.str("password"));
        useCode("register", phone, r.str("verification_code"));
        int id = 0;
        for (JsonObject u : srv.list("users")) {
            id = Math.max(id, i(u, "id"));
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id + 1);
        user.addProperty("phone", phone);
        user.addProperty("area_code", r.str("areacode"));
        user.addProperty("password", password);
        user.addProperty("username", "学员" + phone.substring(phone.length() - 4));
        user.addProperty("sex", 0);
        user.addProperty("integral", 0);
        user.addProperty("headimg", "");
        user.add("courses", new JsonArray());
        JsonArray categorys = new JsonArray();
        srv.seed.getAsJsonArray("default_user_categorys").forEach(categorys::add);
        user.add("categorys", categorys);
        JsonArray devices = new JsonArray();
        devices.add(r.session.token);
        user.add("devices", devices);
        user.add("tag_answers", new JsonObject());
        user.add("sheets", new JsonArray());
        user.add("reservations", new JsonArray());
        srv.seed.getAsJsonArray("users").add(user);
        // The app treats a registration as a login, so this session now belongs to the new user.
        r.session.userId = id + 1;
        JsonObject reply = okMessage("注册成功");
        JsonObject data = new JsonObject();
        data.addProperty("user_id", id + 1);
        reply.add("data", data);
        return reply;
    }

    private JsonElement resetPassword(Req r) {
        String phone = r.str("phone");
        JsonObject user = findUser(phone);
        if (user == null) {
            throw new Fail(400, "USER_NOT_FOUND", "该手机号未注册");
        }
        String password = checkPassword(r.str("password"));
        useCode("forget", phone, r.str("verification_code"));
        user.addProperty("password", password);
        return okMessage("密码已重置");
    }

    /** The stored code is used up only when it matches. */
    private void useCode(String purpose, String phone, String code) {
        String key = purpose + "|" + phone;
        String expected = srv.smsCodes.get(key);
        if (expected == null || !expected.equals(code)) {
            throw new Fail(400, "SMS_CODE_ERROR", "验证码错误或已失效");
        }
        srv.smsCodes.remove(key);
    }

    /** Passwords arrive as the MD5 hex of what the user typed. */
    private static String checkPassword(String md5) {
        if (!md5.matches("[0-9a-fA-F]{32}")) {
            throw new Fail(400, "PASSWORD_FORMAT", "密码格式错误");
        }
        return md5.toLowerCase();
    }

    private static boolean hasDevice(JsonArray devices, String device) {
        for (JsonElement e : devices) {
            if (e.getAsString().equals(device)) {
                return true;
            }
        }
        return false;
    }

    JsonObject findUser(String phone) {
        for (JsonObject u : srv.list("users")) {
            if (!phone.isEmpty() && s(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user as UserInfoBean reads it. */
    private JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(u, "id"));
        o.addProperty("user_id", i(u, "id"));
        o.addProperty("phone", s(u, "phone"));
        o.addProperty("area_code", s(u, "area_code"));
        o.addProperty("username", s(u, "username"));
        o.addProperty("headimg", srv.absolute(s(u, "headimg")));
        o.addProperty("sex", i(u, "sex"));
        o.addProperty("integral", i(u, "integral"));
        return o;
    }
}
