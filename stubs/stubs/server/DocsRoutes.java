// Stand-in for the school's server: the documents service the docs SDK stand-in talks to (upload with conversion, file by id).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.SchoolServer.Req;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static stubs.server.SchoolServer.base;
import static stubs.server.SchoolServer.s;

/**
 * Documents are kept under seed key "docs" as {file_id, file_name, doc_type, sub_files: [{name,
 * pages: [{width, height, notes, steps}]}]}. The conversion stand-in reads what it can of the file:
 * a PDF's pages and their MediaBox sizes (docType 8), a workbook's sheets (4, one page each), a
 * deck's slides (1 static; 512 dynamic when render type 512 is asked for, each slide with one step
 * more than its click effects). Every page is shown as the placeholder page image files/docs-page.png.
 * Replies are {"errCode", "errMsg", "data"}; an unknown file id is errCode 404, a file it cannot
 * convert 415. The docs service checks no school token.
 */
final class DocsRoutes {
    static final int DYNAMIC = 512;
    private static final Pattern PDF_PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final Pattern SHEET = Pattern.compile("<sheet [^>]*name=\"([^\"]*)\"");
    private static final Pattern SLIDE = Pattern.compile("ppt/slides/slide(\\d+)\\.xml");

    private final SchoolServer srv;

    DocsRoutes(SchoolServer srv) {
        this.srv = srv;
    }

    void register() {
        srv.openRoute("POST", "docs/upload", this::upload);
        srv.openRoute("GET", "docs/file/{id}", this::file);
    }

    private JsonElement upload(Req r) {
        String name = r.str("name");
        List<JsonObject> subFiles = new ArrayList<>();
        int type;
        try {
            type = convert(name, r.num("render_type", 0), r.raw, subFiles);
        } catch (IOException e) {
            type = 0;
        }
        if (type == 0 || subFiles.isEmpty()) {
            return base(415, "无法转换的文件: " + name, null);
        }
        JsonObject doc = new JsonObject();
        doc.addProperty("file_id", "doc-" + srv.randomHex(6));
        doc.addProperty("file_name", name);
        doc.addProperty("doc_type", type);
        JsonArray subs = new JsonArray();
        subFiles.forEach(subs::add);
        doc.add("sub_files", subs);
        if (!srv.seed.has("docs")) {
            srv.seed.add("docs", new JsonArray());
        }
        srv.seed.getAsJsonArray("docs").add(doc);
        System.out.println("Document uploaded: " + name + " -> " + s(doc, "file_id") + " (type " + type + ")");
        JsonObject data = new JsonObject();
        data.addProperty("file_id", s(doc, "file_id"));
        data.addProperty("doc_type", type);
        return base(0, "ok", data);
    }

    private JsonElement file(Req r) {
        String id = r.vars.get("id");
        for (JsonObject doc : srv.seed.has("docs") ? srv.list("docs") : new ArrayList<JsonObject>()) {
            if (s(doc, "file_id").equals(id)) {
                JsonObject data = doc.deepCopy();
                for (JsonElement sub : data.getAsJsonArray("sub_files")) {
                    for (JsonElement page : sub.getAsJsonObject().getAsJsonArray("pages")) {
                        page.getAsJsonObject().addProperty("image_url", srv.absolute("files/docs-page.png"));
                        page.getAsJsonObject().addProperty("thumbnail_url", srv.absolute("files/docs-page.png"));
                    }
                }
                return base(0, "ok", data);
            }
        }
        return base(404, "文件不存在", null);
    }

    /** Fills subFiles from the file's bytes; returns its docType, 0 if it cannot be read. */
    private static int convert(String name, int renderType, byte[] bytes, List<JsonObject> subFiles) throws IOException {
        String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (ext.equals("pdf")) {
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            Matcher pages = PDF_PAGE.matcher(text);
            List<int[]> boxes = new ArrayList<>();
            Matcher box = MEDIA_BOX.matcher(text);
            while (box.find()) {
                boxes.add(new int[]{(int) (Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1))),
                        (int) (Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)))});
            }
            JsonArray list = new JsonArray();
            for (int n = 0; pages.find(); n++) {
                int[] size = boxes.isEmpty() ? new int[]{595, 842} : boxes.get(Math.min(n, boxes.size() - 1));
                list.add(page(size[0], size[1], 1));
            }
            subFiles.add(sub(title, list));
            return list.size() > 0 ? 8 : 0;
        }
        Map<String, String> zip = unzip(bytes);
        if (ext.equals("xlsx")) {
            Matcher sheet = SHEET.matcher(zip.getOrDefault("xl/workbook.xml", ""));
            while (sheet.find()) {
                JsonArray one = new JsonArray();
                one.add(page(842, 595, 1));
                subFiles.add(sub(sheet.group(1), one));
            }
            return 4;
        }
        if (ext.equals("pptx")) {
            Map<Integer, String> slides = new TreeMap<>();
            for (Map.Entry<String, String> e : zip.entrySet()) {
                Matcher m = SLIDE.matcher(e.getKey());
                if (m.matches()) {
                    slides.put(Integer.parseInt(m.group(1)), e.getValue());
                }
            }
            JsonArray list = new JsonArray();
            for (String xml : slides.values()) {
                list.add(page(960, 540, 1 + xml.split("nodeType=\"clickEffect\"", -1).length - 1));
            }
            subFiles.add(sub(title, list));
            return renderType == DYNAMIC ? DYNAMIC : 1;
        }
        return 0;
    }

    private static JsonObject page(int width, int height, int steps) {
        JsonObject p = new JsonObject();
        p.addProperty("width", width);
        p.addProperty("height", height);
        p.addProperty("notes", "");
        p.addProperty("steps", steps);
        return p;
    }

    private static JsonObject sub(String name, JsonArray pages) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("pages", pages);
        return o;
    }

    /** The text entries of a zip (an Office file); empty if it is not one. */
    private static Map<String, String> unzip(byte[] bytes) throws IOException {
        Map<String, String> entries = new TreeMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                entries.put(e.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }
}
