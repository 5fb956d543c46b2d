// Stand-in for the school's server: a small HTTP server on 127.0.0.1 with in-memory state seeded from seed.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.TreeMap;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers the app's Api calls on 127.0.0.1. Old "/api" routes reply {"status":true, ...} and fail
 * with an HTTP error code and {"error_code", "error_msg"}; "newApi" routes reply
 * {"errCode":0, "errMsg", "data"}. Every route but api/init needs an Authorization token issued
 * by this server run, otherwise 401.
 */
public class SchoolServer {

    static final String SEED_RESOURCE = "stubs/server/seed.json";
    static final String SEED_FILE = "stubs/stubs/server/seed.json";

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random random = new SecureRandom();
    final JsonObject seed;
    final long startedAt = System.currentTimeMillis();
    /** token -> session; a token not in here gets 401. */
    final Map<String, Session> sessions = new HashMap<>();
    /** "purpose|phone" -> pending SMS code. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** The phone that the last SMS code went to. */
    String lastSmsPhone;
    /** Files stored by uploads, served under files/NAME. */
    final Map<String, byte[]> uploaded = new HashMap<>();
    UploadRoutes uploads;
    SettingsRoutes settings;

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private SchoolServer(int port) throws IOException {
        seed = loadSeed();
        new UserRoutes(this).register();
        new HomeRoutes(this).register();
        new PracticeRoutes(this).register();
        new NewsRoutes(this).register();
        new VideoRoutes(this).register();
        new UploadRoutes(this).register();
        new SettingsRoutes(this).register();
        new ServiceRoutes(this).register();
        new CourseRoutes(this).register();
        new AddressRoutes(this).register();
        new MyRoutes(this).register();
        new LiveRoutes(this).register();
        new DocsRoutes(this).register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port; port 0 takes a free port. */
    public static SchoolServer start(int port) {
        try {
            return new SchoolServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The code last sent by SMS to this phone and not used yet, or null; for tests. */
    public synchronized String smsCode(String phone) {
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (e.getKey().endsWith("|" + phone)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** The code of the last SMS sent, if not used yet, as the user reads it on that phone; for the walker. */
    public synchronized String lastSmsCode() {
        return lastSmsPhone == null ? null : smsCode(lastSmsPhone);
    }

    /** Sets the trust (1 or 0) of every device of the user with this phone, as device management does; for tests. */
    public synchronized void setDeviceTrust(String phone, int trust) {
        for (JsonObject u : list("users")) {
            if (s(u, "phone").equals(phone)) {
                JsonObject map = new JsonObject();
                u.getAsJsonArray("devices").forEach(d -> map.addProperty(d.getAsString(), trust));
                u.add("device_trust", map);
            }
        }
    }

    /** What the server keeps under key (feedbacks, log_reports, ...) as JSON text; for tests. */
    public synchronized String kept(String key) {
        return seed.has(key) ? gson.toJson(seed.get(key)) : "[]";
    }

    /**
     * The IM login signature of a user, valid for 7 days: Base64 of "uid:sdkAppId:expire:hmac", the HMAC-SHA256
     * (with the IM app's secret key from seed "im_app") of "uid:sdkAppId:expire". Tests use it for a second member.
     */
    public String imUserSig(int uid) {
        JsonObject app = seed.getAsJsonObject("im_app");
        String text = uid + ":" + i(app, "sdk_app_id") + ":" + (System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(s(app, "secret_key").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString((text + ":" + sig).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        SchoolServer server = start(port);
        System.out.println(server.url());
        // The HTTP dispatcher thread keeps the JVM running.
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = SchoolServer.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
        if (in == null) {
            Path file = Paths.get(SEED_FILE);
            if (!Files.exists(file)) {
                throw new IOException("seed not found: classpath " + SEED_RESOURCE + " or file " + file.toAbsolutePath());
            }
            in = Files.newInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // parseReader reads leniently, which lets the seed start with // comment lines.
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- routing ----

    interface Handler {
        /** The reply, or null to leave the request to a later route of the same path. */
        JsonElement handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        /** Path variables if the path fits the pattern, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /** Adds a route that needs a token; pattern has no leading slash, {name} marks a variable. */
    void route(String method, String pattern, Handler handler) {
        add(new Route(method, pattern, false, handler));
    }

    void openRoute(String method, String pattern, Handler handler) {
        add(new Route(method, pattern, true, handler));
    }

    /** A path without variables comes before every path with one, so "collect/list" is not "collect/{id}". */
    private void add(Route route) {
        int at = routes.size();
        if (!String.join("/", route.parts).contains("{")) {
            while (at > 0 && String.join("/", routes.get(at - 1).parts).contains("{")) {
                at--;
            }
        }
        routes.add(at, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/files/")) {
            serveFile(ex);
            return;
        }
        int code = 200;
        JsonElement reply;
        try {
            reply = dispatch(ex);
        } catch (Fail f) {
            code = f.http;
            reply = f.body();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = new Fail(500, "SERVER_ERROR", "服务器错误").body();
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The seeded pictures, pages, videos and handouts (stubs/server/files/NAME) and the files uploaded, as the app fetches them. */
    private void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] stored;
        synchronized (this) {
            stored = uploaded.get(name);
        }
        InputStream in = stored != null ? new ByteArrayInputStream(stored) : name.contains("/") ? null
                : SchoolServer.class.getClassLoader().getResourceAsStream("stubs/server/files/" + name);
        if (in == null && !name.contains("/") && Files.exists(Paths.get("stubs/stubs/server/files", name))) {
            in = Files.newInputStream(Paths.get("stubs/stubs/server/files", name));
        }
        if (in == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes;
        try (InputStream file = in) {
            bytes = file.readAllBytes();
        }
        String type = stored != null ? java.net.URLConnection.guessContentTypeFromName(name) : null;
        ex.getResponseHeaders().set("Content-Type", type != null ? type : name.endsWith(".html") ? "text/html;charset=UTF-8"
                : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".txt") ? "text/plain;charset=UTF-8" : "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement dispatch(HttpExchange ex) throws IOException {
        String path = java.net.URI.create("http://host" + rawPath(ex)).getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String[] parts = path.split("/");
        String method = ex.getRequestMethod().toUpperCase();
        Route hit = null;
        Map<String, String> vars = null;
        for (Route route : routes) {
            if (route.method.equals(method) && (vars = route.match(parts)) != null) {
                hit = route;
                break;
            }
        }
        if (hit == null) {
            throw new Fail(404, "NOT_FOUND", "接口不存在: " + method + " /" + path);
        }
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        Req req = new Req(method, path, vars, readParams(ex, raw));
        req.raw = raw;
        req.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        String token = ex.getRequestHeaders().getFirst("Authorization");
        synchronized (this) {
            req.session = token == null ? null : sessions.get(token.trim());
            if (!hit.open && req.session == null) {
                throw new Fail(401, "AUTHORIZATION_INVALID", "登录凭证无效，请重新获取");
            }
            if (!hit.open && !signatureOk(ex, req)) {
                throw new Fail(403, "SIGN_INVALID", "签名错误");
            }
            // A handler that answers null leaves the request to the next route of the same path.
            for (int k = routes.indexOf(hit); k < routes.size(); k++) {
                Route route = routes.get(k);
                if (route.method.equals(method) && route.match(parts) != null) {
                    JsonElement reply = route.handler.handle(req);
                    if (reply != null) {
                        return reply;
                    }
                }
            }
            throw new Fail(404, "NOT_FOUND", "接口不存在: " + method + " /" + path);
        }
    }

    /** The path as sent; one starting with "//" (a base URL joined with "/api/...") is not read as a host. */
    private static String rawPath(HttpExchange ex) {
        String uri = ex.getRequestURI().toString();
        return uri.contains("?") ? uri.substring(0, uri.indexOf('?')) : uri;
    }

    /** Drops every issued token, as a restart would; the app's next request gets 401. */
    public synchronized void forgetTokens() {
        sessions.clear();
    }

    /** Puts back the seeded state and drops every token, as a restart would; for tests. */
    public synchronized void reset() {
        try {
            JsonObject fresh = loadSeed();
            seed.entrySet().clear();
            fresh.entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        forgetTokens();
    }

    /**
     * X-Signingkey must be Base64 of the hex MD5 of "METHOD/sk/timestamp/host/path?k=v&..." with the
     * parameters (query, form or flat JSON body) sorted by key.
     */
    private static boolean signatureOk(HttpExchange ex, Req req) {
        String ts = ex.getRequestHeaders().getFirst("X-Hztimestmps");
        String sign = ex.getRequestHeaders().getFirst("X-Signingkey");
        if (ts == null || sign == null) {
            return false;
        }
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(req.params).entrySet()) {
            if (!e.getKey().isEmpty()) {
                params.append(params.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue().trim());
            }
        }
        String plain = req.method + "/" + req.session.sk + "/" + ts + "/" + ex.getRequestHeaders().getFirst("Host")
                + rawPath(ex) + "?" + params;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8)).equals(sign);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query parameters, then the body's form fields or JSON members, as strings. */
    private static Map<String, String> readParams(HttpExchange ex, byte[] raw) {
        Map<String, String> params = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), params);
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
            }
        } else if (!body.isEmpty() && (type == null || !type.contains("multipart") && !type.contains("octet-stream"))) {
            decodeForm(body, params);
        }
        return params;
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- request, session, errors ----

    static final class Session {
        final String token;
        final String sk;
        /** The logged-in user's id, or 0. */
        int userId;

        Session(String token, String sk) {
            this.token = token;
            this.sk = sk;
        }
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> vars;
        final Map<String, String> params;
        /** The request body as sent. */
        byte[] raw;
        String ip;
        Session session;

        Req(String method, String path, Map<String, String> vars, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.vars = vars;
            this.params = params;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            return toInt(str(key), def);
        }

        int var(String key) {
            return toInt(vars.get(key), -1);
        }
    }

    /** An error reply: HTTP code and {"status":false,"error_code","error_msg","http_code"}. */
    static final class Fail extends RuntimeException {
        final int http;
        final String code;

        Fail(int http, String code, String msg) {
            super(msg);
            this.http = http;
            this.code = code;
        }

        JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("status", false);
            o.addProperty("error_code", code);
            o.addProperty("error_msg", getMessage());
            o.addProperty("http_code", http);
            return o;
        }
    }

    // ---- helpers shared by the route groups ----

    static int toInt(String s, int def) {
        try {
            return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** {"status":true, key: value} for the old /api routes. */
    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        if (key != null) {
            o.add(key, value);
        }
        return o;
    }

    static JsonObject okMessage(String message) {
        JsonObject o = ok(null, null);
        o.addProperty("message", message);
        return o;
    }

    /** {"errCode":code, "errMsg":msg, "data":data} for the newApi routes. */
    static JsonObject base(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errCode", code);
        o.addProperty("errMsg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** The objects of a seed array; they are the live state, so changes stay. */
    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The course_hours entry of a lesson (its chapter, date, video, handouts...), or an empty one. */
    JsonObject courseHour(int lessonId) {
        if (seed.has("course_hours")) {
            for (JsonObject h : list("course_hours")) {
                if (i(h, "lesson_id") == lessonId) {
                    return h;
                }
            }
        }
        return new JsonObject();
    }

    /** The absolute URL of a lesson's video: its course_hours entry's video, else files/video-ID.mp4. */
    String lessonVideo(int lessonId) {
        String video = s(courseHour(lessonId), "video");
        return absolute(video.isEmpty() ? "files/video-" + lessonId + ".mp4" : video);
    }

    JsonObject byId(String key, int id) {
        for (JsonObject o : list(key)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /** The row of the logged-in user whose idKey is id, or a 404 with the message given. */
    JsonObject owned(Req r, String key, String idKey, int id, String missing) {
        int uid = i(requireUser(r), "id");
        for (JsonObject o : list(key)) {
            if (i(o, idKey) == id && i(o, "uid") == uid) {
                return o;
            }
        }
        throw new Fail(404, "NOT_FOUND", missing);
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean contains(JsonArray a, int value) {
        for (JsonElement e : a) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    /** A seed path such as "files/x.png" made absolute against this server's URL. */
    String absolute(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : url() + path;
    }

    /** Milliseconds of "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" in Asia/Shanghai. */
    static long millis(String date) {
        SimpleDateFormat f = new SimpleDateFormat(date.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            return f.parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad seed date " + date, e);
        }
    }

    /** The items of one page; page counts from 1. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** The session's logged-in user, or null. */
    JsonObject user(Req r) {
        return r.session == null || r.session.userId == 0 ? null : byId("users", r.session.userId);
    }

    /** The session's logged-in user; without one the app is sent to its login screen. */
    JsonObject requireUser(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            throw new Fail(403, "NO LOGIN", "请先登录");
        }
        return u;
    }
}
