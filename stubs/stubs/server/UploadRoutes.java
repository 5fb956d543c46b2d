// Stand-in for the school's server: the cloud upload (api/uploads, the storage host's form posts of the parts, completes).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.server.SchoolServer.Fail;
import stubs.server.SchoolServer.Req;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubs.server.SchoolServer.ok;

/**
 * An upload is started with its size and part size; the reply names one signed form-post target
 * per part (host, dir + filename as the key, a policy and its signature). The storage host
 * (upload/parts here) takes a part only with the access id and a valid signature for its key; completing joins the
 * parts in order into one file served under files/, whose url the reply carries.
 */
final class UploadRoutes {
    static final String PARTS = "upload/parts";
    static final String ACCESS_ID = "school-uploads";

    private final SchoolServer srv;
    /** Signs the part policies; new for every server run. */
    private final byte[] secret;
    private final Map<String, Upload> uploads = new HashMap<>();

    private static final class Upload {
        final String id;
        final String filename;
        final long size;
        final byte[][] parts;
        final int userId;
        String url;

        Upload(String id, String filename, long size, int partNum, int userId) {
            this.id = id;
            this.filename = filename;
            this.size = size;
            this.parts = new byte[partNum][];
            this.userId = userId;
        }
    }

    UploadRoutes(SchoolServer srv) {
        this.srv = srv;
        this.secret = srv.randomHex(16).getBytes(StandardCharsets.UTF_8);
        srv.uploads = this;
    }

    void register() {
        srv.route("POST", "api/uploads", this::start);
        srv.openRoute("POST", PARTS, this::part);
        srv.route("PUT", "api/upload/cloud/completes/{id}", this::complete);
    }

    private JsonElement start(Req r) {
        long size = SchoolServer.toInt(r.str("total_size"), -1);
        long partSize = SchoolServer.toInt(r.str("part_size"), -1);
        String filename = r.str("filename").replaceAll("[^A-Za-z0-9._-]", "_");
        if (size <= 0 || partSize <= 0 || filename.isEmpty()) {
            throw new Fail(400, "UPLOAD_PARAM_ERROR", "上传参数错误");
        }
        int partNum = (int) ((size + partSize - 1) / partSize);
        String id = srv.randomHex(8);
        uploads.put(id, new Upload(id, filename, size, partNum, r.session.userId));
        JsonObject data = new JsonObject();
        data.addProperty("upload_id", id);
        data.addProperty("part_num", partNum);
        data.addProperty("part_size", partSize);
        JsonArray list = new JsonArray();
        for (int n = 1; n <= partNum; n++) {
            JsonObject policy = new JsonObject();
            policy.addProperty("upload_id", id);
            policy.addProperty("part", n);
            policy.addProperty("key", "uploads/" + id + "/part" + n);
            String encoded = Base64.getEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject target = new JsonObject();
            target.addProperty("host", srv.url() + PARTS);
            target.addProperty("dir", "uploads/" + id + "/");
            target.addProperty("filename", "part" + n);
            target.addProperty("accessid", ACCESS_ID);
            target.addProperty("policy", encoded);
            target.addProperty("signature", sign(encoded));
            list.add(target);
        }
        JsonObject reply = ok("data", data);
        reply.add("list", list);
        return reply;
    }

    /** A form post of one part, as an object storage takes it: OSSAccessKeyId, Signature, key, policy, file. */
    private JsonElement part(Req r) {
        Map<String, byte[]> form = multipart(r.raw);
        String policy = text(form.get("policy"));
        if (policy.isEmpty() || !ACCESS_ID.equals(text(form.get("OSSAccessKeyId")))
                || !sign(policy).equals(text(form.get("Signature")))) {
            throw new Fail(403, "SIGNATURE_DOES_NOT_MATCH", "签名错误");
        }
        JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!p.get("key").getAsString().equals(text(form.get("key"))) || form.get("file") == null) {
            throw new Fail(400, "INVALID_KEY", "分片参数错误");
        }
        Upload upload = uploads.get(p.get("upload_id").getAsString());
        if (upload == null || upload.url != null) {
            throw new Fail(404, "NO_SUCH_UPLOAD", "上传任务不存在");
        }
        upload.parts[p.get("part").getAsInt() - 1] = form.get("file");
        JsonObject o = new JsonObject();
        o.addProperty("Status", "OK");
        return o;
    }

    private JsonElement complete(Req r) {
        Upload upload = uploads.get(r.vars.get("id"));
        if (upload == null || upload.userId != r.session.userId) {
            throw new Fail(404, "NO_SUCH_UPLOAD", "上传任务不存在");
        }
        if (upload.url == null) {
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            for (int i = 0; i < upload.parts.length; i++) {
                if (upload.parts[i] == null) {
                    throw new Fail(400, "PART_MISSING", "分片" + (i + 1) + "未上传");
                }
                joined.writeBytes(upload.parts[i]);
            }
            if (joined.size() != upload.size) {
                throw new Fail(400, "SIZE_MISMATCH", "文件大小不符");
            }
            String name = "upload-" + upload.id + "-" + upload.filename;
            srv.uploaded.put(name, joined.toByteArray());
            upload.url = srv.url() + "files/" + name;
        }
        JsonObject data = new JsonObject();
        data.addProperty("upload_id", upload.id);
        data.addProperty("url", upload.url);
        return ok("data", data);
    }

    /** The url of a completed upload of this user, or null; a stored avatar refers to it by id. */
    String url(String uploadId, int userId) {
        Upload upload = uploads.get(uploadId);
        return upload == null || upload.userId != userId ? null : upload.url;
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(byte[] b) {
        return b == null ? "" : new String(b, StandardCharsets.UTF_8).trim();
    }

    /** The fields of a multipart/form-data body by name; the boundary is its first line. */
    static Map<String, byte[]> multipart(byte[] raw) {
        Map<String, byte[]> fields = new HashMap<>();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) {
            return fields;
        }
        String delimiter = "\r\n" + body.substring(0, eol);
        int at = eol + 2;
        while (true) {
            int headersEnd = body.indexOf("\r\n\r\n", at);
            int next = body.indexOf(delimiter, at);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                return fields;
            }
            String headers = body.substring(at, headersEnd);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                String key = headers.substring(name + 6, headers.indexOf('"', name + 6));
                fields.put(key, body.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
            }
            at = next + delimiter.length() + 2;
        }
    }
}
