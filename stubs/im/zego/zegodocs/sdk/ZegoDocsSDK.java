// Stand-in for the ZegoDocs SDK (im.zego.zegodocs.sdk.ZegoDocsSDK) and its conversion service: the service is the
// school's server stand-in (Constants.HOST, docs/* routes). Loading a file fetches its conversion from the server:
// a static document's pages are the page images the server serves; a dynamic deck (docType 512) becomes a local
// HTML page, written into the data folder, that answers the JS calls DocsWebView makes and calls back
// window.android.sync*. Uploads send the file to the server, which converts it and gives it an id; caching fetches
// a file's page images into the cache folder. Requests run on Rx's io scheduler; callbacks come on the main thread.
package im.zego.zegodocs.sdk;

import android.os.Handler;
import android.os.Looper;

import com.telribex.android.Constants;

import im.zego.zegodocs.sdk.callback.IZegoDocsCancelCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsFileStateCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsInitCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsLoadCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsProgressCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsQueryCachedCallback;
import im.zego.zegodocs.sdk.callback.IZegoDocsResultCallback;
import im.zego.zegodocs.sdk.log.ZegoDocsLogger;
import im.zego.zegodocs.sdk.model.ZegoDocsPageInfo;
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ZegoDocsSDK {
    /** The docType of a dynamic (H5) deck; uploadFile with this render type asks for the dynamic conversion. */
    public static final int DYNAMIC = 512;

    private static final ZegoDocsSDK INSTANCE = new ZegoDocsSDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger seq = new AtomicInteger();
    private final Map<String, List<IZegoDocsFileStateCallback>> stateListeners = new HashMap<>();
    private final Map<String, String> config = new HashMap<>();
    private final Set<Integer> running = new HashSet<>();
    private ZegoSize viewSize = ZegoSize.empty();
    private long appID;
    private String dataFolder;
    private String cacheFolder;

    public static ZegoDocsSDK getInstance() {
        return INSTANCE;
    }

    public ZegoSize getViewSize() {
        return viewSize;
    }

    /** The size pages are laid out for until the view has measured itself. */
    public void setSplitSize(int width, int height) {
        viewSize = new ZegoSize(width, height);
    }

    public long getAppID() {
        return appID;
    }

    public int initWithAppSign(long appID, byte[] appSign, String dataFolder, IZegoDocsInitCallback callback) {
        if (appID == 0 || appSign == null || appSign.length == 0) {
            return 0;
        }
        this.appID = appID;
        return init(dataFolder, callback);
    }

    public int initWithToken(String token, String dataFolder, IZegoDocsInitCallback callback) {
        return token == null || token.isEmpty() ? 0 : init(dataFolder, callback);
    }

    private int init(String dataFolder, IZegoDocsInitCallback callback) {
        this.dataFolder = dataFolder;
        boolean made = new File(dataFolder).isDirectory() || new File(dataFolder).mkdirs();
        main.post(() -> callback.onInit(made ? 0 : 2000001));
        return seq.incrementAndGet();
    }

    public void uninit() {
        dataFolder = null;
        appID = 0;
    }

    public void setCacheFolder(String folder) {
        cacheFolder = folder;
    }

    /**
     * Only logs the call; this stub writes no log files into the folder and filters nothing by
     * level, unlike the SDK, which keeps its logs there.
     */
    public void setLogFolder(String folder, int level) {
        ZegoDocsLogger.Companion.logInfo("KEY_SDK", "setLogFolder()", 0, "", folder + " level " + level);
    }

    public void logSystemInfo(String info) {
        ZegoDocsLogger.Companion.logInfo("KEY_SDK", "logSystemInfo()", 0, "", info);
    }

    /**
     * The flag is only stored in the config map and changes no address; requests still go to
     * Constants.HOST, whereas the SDK switches to its test environment.
     */
    public void setTestEnv(boolean testEnv) {
        config.put("testEnv", String.valueOf(testEnv));
    }

    public boolean setCustomizedConfig(String key, String value) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        config.put(key, value);
        return true;
    }

    public String getCustomizedConfig(String key) {
        return config.get(key);
    }

    public void addFileStateListener(String fileId, IZegoDocsFileStateCallback callback) {
        stateListeners.computeIfAbsent(fileId, k -> new ArrayList<>()).add(callback);
    }

    public void removeFileStateListener(String fileId, IZegoDocsFileStateCallback callback) {
        List<IZegoDocsFileStateCallback> list = stateListeners.get(fileId);
        if (list != null) {
            list.remove(callback);
        }
    }

    /** A loaded file keeps nothing here but its page; unloading deletes the page of a deck. */
    public void unloadFile(String fileId) {
        if (dataFolder != null) {
            new File(dataFolder, "docs-" + fileId + ".html").delete();
        }
    }

    public int loadFile(String fileId, String authKey, IZegoDocsLoadCallback callback) {
        int n = seq.incrementAndGet();
        if (dataFolder == null) {
            main.post(() -> callback.onLoad(n, 2000002, 0, null, null));
            return n;
        }
        Schedulers.io().scheduleDirect(() -> {
            try {
                JSONObject file = call("GET", "docs/file/" + URLEncoder.encode(fileId, "UTF-8"), null);
                int type = file.getInt("doc_type");
                JSONArray subs = file.getJSONArray("sub_files");
                ZegoDocsSubFile[] subFiles = new ZegoDocsSubFile[subs.length()];
                for (int i = 0; i < subs.length(); i++) {
                    JSONObject sub = subs.getJSONObject(i);
                    JSONArray pages = sub.getJSONArray("pages");
                    ZegoDocsPageInfo[] infos = new ZegoDocsPageInfo[pages.length()];
                    for (int p = 0; p < pages.length(); p++) {
                        JSONObject page = pages.getJSONObject(p);
                        infos[p] = new ZegoDocsPageInfo(new ZegoSize(page.getInt("width"), page.getInt("height")),
                                page.optString("notes"), page.optString("thumbnail_url"), page.optString("image_url"));
                    }
                    String urls = type == DYNAMIC ? "file://" + writeDeckPage(fileId, sub.getString("name"), pages) : null;
                    subFiles[i] = new ZegoDocsSubFile(sub.getString("name"), urls, infos);
                }
                String name = file.getString("file_name");
                main.post(() -> callback.onLoad(n, 0, type, name, subFiles));
            } catch (DocsException e) {
                main.post(() -> callback.onLoad(n, e.code, 0, null, null));
            } catch (IOException | JSONException e) {
                main.post(() -> callback.onLoad(n, ZegoDocsErrorCodes.NETWORK, 0, null, null));
            }
        });
        return n;
    }

    /** Sends the file to the docs service, which converts it (renderType DYNAMIC: a dynamic deck) and names its id. */
    public int uploadFile(String path, int renderType, String roomId, IZegoDocsProgressCallback progress, IZegoDocsResultCallback result) {
        int n = start();
        Schedulers.io().scheduleDirect(() -> {
            try {
                File file = new File(path);
                byte[] bytes = Files.readAllBytes(file.toPath());
                main.post(() -> progress.onProgress(n, 1, 0f));
                JSONObject data = call("POST", "docs/upload?name=" + URLEncoder.encode(file.getName(), "UTF-8")
                        + "&render_type=" + renderType, bytes);
                main.post(() -> progress.onProgress(n, 1, 100f));
                main.post(() -> progress.onProgress(n, 2, 100f));
                finish(n, result, 0, data.getString("file_id"));
            } catch (DocsException e) {
                finish(n, result, e.code, null);
            } catch (IOException | JSONException e) {
                finish(n, result, ZegoDocsErrorCodes.NETWORK, null);
            }
        });
        return n;
    }

    public void cancelUploadFile(int seq, IZegoDocsCancelCallback callback) {
        cancel(seq, callback);
    }

    /** Fetches the file's page images into the cache folder; the file's state listeners hear when it is done. */
    public int cacheFile(String fileId, String roomId, IZegoDocsProgressCallback progress, IZegoDocsResultCallback result) {
        int n = start();
        Schedulers.io().scheduleDirect(() -> {
            try {
                JSONArray subs = call("GET", "docs/file/" + URLEncoder.encode(fileId, "UTF-8"), null).getJSONArray("sub_files");
                File dir = new File(cacheFolder, fileId);
                dir.mkdirs();
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < subs.length(); i++) {
                    JSONArray pages = subs.getJSONObject(i).getJSONArray("pages");
                    for (int p = 0; p < pages.length(); p++) {
                        urls.add(pages.getJSONObject(p).optString("image_url"));
                    }
                }
                for (int i = 0; i < urls.size() && isRunning(n); i++) {
                    Files.write(new File(dir, "page-" + i).toPath(), fetch("GET", urls.get(i), null));
                    float percent = 100f * (i + 1) / urls.size();
                    main.post(() -> progress.onProgress(n, 1, percent));
                }
                if (isRunning(n)) {
                    new File(dir, ".done").createNewFile();
                    main.post(() -> {
                        for (IZegoDocsFileStateCallback l : new ArrayList<>(stateListeners.getOrDefault(fileId, new ArrayList<>()))) {
                            l.onFileStateChanged(fileId, 1);
                        }
                    });
                }
                finish(n, result, 0, fileId);
            } catch (DocsException e) {
                finish(n, result, e.code, fileId);
            } catch (IOException | JSONException e) {
                finish(n, result, ZegoDocsErrorCodes.NETWORK, fileId);
            }
        });
        return n;
    }

    public void cancelCacheFile(int seq, IZegoDocsCancelCallback callback) {
        cancel(seq, callback);
    }

    public void queryFileCached(String fileId, String roomId, IZegoDocsQueryCachedCallback callback) {
        boolean cached = cacheFolder != null && new File(new File(cacheFolder, fileId), ".done").exists();
        main.post(() -> callback.onQueryCached(0, cached));
    }

    private synchronized int start() {
        int n = seq.incrementAndGet();
        running.add(n);
        return n;
    }

    private synchronized boolean isRunning(int n) {
        return running.contains(n);
    }

    /** A cancelled job's result is not delivered. */
    private void finish(int n, IZegoDocsResultCallback result, int code, String fileId) {
        synchronized (this) {
            if (!running.remove(n)) {
                return;
            }
        }
        main.post(() -> result.onResult(n, code, fileId));
    }

    private void cancel(int n, IZegoDocsCancelCallback callback) {
        boolean was;
        synchronized (this) {
            was = running.remove(n);
        }
        main.post(() -> callback.onCancel(n, was ? 0 : 2000001));
    }

    private static final class DocsException extends IOException {
        final int code;

        DocsException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The data of the docs service's reply {"errCode", "errMsg", "data"}; a non-zero errCode is thrown. */
    private static JSONObject call(String method, String path, byte[] body) throws IOException, JSONException {
        JSONObject reply = new JSONObject(new String(fetch(method, Constants.HOST + path, body), StandardCharsets.UTF_8));
        if (reply.getInt("errCode") != 0) {
            throw new DocsException(reply.getInt("errCode"), reply.optString("errMsg"));
        }
        return reply.getJSONObject("data");
    }

    private static byte[] fetch(String method, String url, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        if (c.getResponseCode() != 200) {
            throw new IOException("HTTP " + c.getResponseCode() + " " + url);
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toByteArray();
        } finally {
            c.disconnect();
        }
    }

    /** Writes the deck's page: its slides' step counts and the script DocsWebView drives. */
    private String writeDeckPage(String fileId, String name, JSONArray pages) throws IOException, JSONException {
        JSONArray steps = new JSONArray();
        for (int p = 0; p < pages.length(); p++) {
            steps.put(Math.max(1, pages.getJSONObject(p).optInt("steps", 1)));
        }
        JSONObject deck = new JSONObject().put("name", name).put("steps", steps);
        File page = new File(dataFolder, "docs-" + fileId + ".html");
        Files.write(page.toPath(), DECK_PAGE.replace("DECK", deck.toString()).getBytes(StandardCharsets.UTF_8));
        return page.getAbsolutePath();
    }

    private static final String DECK_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head>\n"
            + "<body style=\"margin:0\"><div id=\"slide\" style=\"font:24px sans-serif;padding:24px\"></div><script>\n"
            + "var deck = DECK; var page = 0, step = 0, config = {};\n"
            + "function show() { document.getElementById('slide').textContent = deck.name + ' ' + (page + 1) + '/' + deck.steps.length + ' - ' + (step + 1); }\n"
            + "function enter(p, s, local) { page = p; step = s; show(); window.android.syncCurrentPage(String(p), !!local); window.android.syncCurrentStep(String(s), !!local); }\n"
            + "function initPlatform(platform) { enter(page, 0, false); }\n"
            + "function pageCount() { return deck.steps.length; }\n"
            + "function getAllPageStepCount() { var o = {}; for (var i = 0; i < deck.steps.length; i++) o[i] = deck.steps[i]; return JSON.stringify(o); }\n"
            + "function currentPage() { return page; }\n"
            + "function currentStep() { return step; }\n"
            + "function getPageStepCount(p) { return deck.steps[p]; }\n"
            + "function transitionState() { return 'idle'; }\n"
            + "function gotoPage(p, local) { if (p < 0 || p >= deck.steps.length) window.android.syncCurrentError('2000001'); else enter(p, 0, local); }\n"
            + "function nextPage(local) { gotoPage(Math.min(page + 1, deck.steps.length - 1), local); }\n"
            + "function previousPage(local) { gotoPage(Math.max(page - 1, 0), local); }\n"
            + "function nextStep(local) { if (step < deck.steps[page] - 1) { step++; show(); window.android.syncCurrentStep(String(step), !!local); }"
            + " else if (config.pptStepMode != '2' && page < deck.steps.length - 1) enter(page + 1, 0, local); }\n"
            + "function previousStep(local) { if (step > 0) { step--; show(); window.android.syncCurrentStep(String(step), !!local); }"
            + " else if (config.pptStepMode != '2' && page > 0) enter(page - 1, deck.steps[page - 1] - 1, local); }\n"
            + "function setCustomizedConfig(key, value) { config[key] = value; return true; }\n"
            + "function stopPlay(p) { }\n"
            + "function triggerElementsClick(info) { window.android.syncCurrentElement(JSON.stringify(info)); }\n"
            + "</script></body></html>\n";
}
