// Stand-in for the school's server: app services (the version check and the package it names).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.SchoolServer.Req;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubs.server.SchoolServer.base;
import static stubs.server.SchoolServer.i;
import static stubs.server.SchoolServer.s;

final class ServiceRoutes {
    private final SchoolServer srv;

    ServiceRoutes(SchoolServer srv) {
        this.srv = srv;
    }

    void register() {
        JsonObject v = srv.seed.getAsJsonObject("app_version");
        srv.uploaded.put(s(v, "file"), apk(i(v, "versionCode")));
        srv.route("POST", "newApi/version/checkVersion", this::checkVersion);
    }

    /** The newest version (seed "app_version") for any channel: its package is served under files/, with its MD5. */
    private JsonElement checkVersion(Req r) {
        JsonObject v = srv.seed.getAsJsonObject("app_version");
        JsonObject d = new JsonObject();
        d.addProperty("versionCode", i(v, "versionCode"));
        d.addProperty("versionName", s(v, "versionName"));
        d.addProperty("content", s(v, "content"));
        d.addProperty("url", srv.url() + "files/" + s(v, "file"));
        synchronized (srv) {
            d.addProperty("md5", md5(srv.uploaded.get(s(v, "file"))));
        }
        d.addProperty("force", i(v, "force"));
        return base(0, "", d);
    }

    /** A small zip standing for the new version's package. */
    private static byte[] apk(int versionCode) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.telribex.android\" android:versionCode=\"" + versionCode + "\" />").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return buf.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
