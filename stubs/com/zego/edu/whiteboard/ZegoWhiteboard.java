/*
 * Keeps boards in an insertion-ordered map and one lazily made canvas per board, and hands out
 * seq, board and graphic numbers from counters that start at 1. Request results are posted to the
 * main looper and dropped if no callback is set when the post runs. downloadFile does its fetch on
 * RxJava's io scheduler and posts from there. destroy and scrollCanvas report error 1 for an
 * unknown board id. unInit only drops the singleton reference, so the next getInstance starts
 * empty, while an instance already held keeps its state.
 */
package com.zego.edu.whiteboard;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;

import io.reactivex.schedulers.Schedulers;

/**
 * Stands in for the native whiteboard SDK (com.zego.edu.whiteboard) and the room server behind it:
 * one user, in this process, no sync with others. Each request returns a positive seq and delivers
 * its result later on the main thread with that seq. Boards and their graphics live here until
 * unInit; an uploaded file's url is its local file, and downloads of other urls go to the cache
 * directory.
 */
public class ZegoWhiteboard {
    private static ZegoWhiteboard instance;

    private int seq;
    private long nextBoardId = 1;
    private long nextGraphicId = 1;
    private final LinkedHashMap<Long, ZegoWhiteboardModel> boards = new LinkedHashMap<>();
    private final HashMap<Long, ZegoWhiteboardCanvas> canvases = new HashMap<>();
    private IZegoWhiteboardCallback callback;
    private IZegoWhiteboardCanvasCallback canvasCallback;
    private String cacheDirectory;

    public static synchronized ZegoWhiteboard getInstance() {
        if (instance == null) {
            instance = new ZegoWhiteboard();
        }
        return instance;
    }

    /** The result comes after the caller has set its callbacks. */
    public static void init() {
        ZegoWhiteboard sdk = getInstance();
        int seq = sdk.nextSeq();
        sdk.deliver(cb -> cb.onInit(seq, 0));
    }

    /** Leaves the room: its boards and graphics are gone. */
    public static synchronized void unInit() {
        instance = null;
    }

    public void setCallback(IZegoWhiteboardCallback callback) {
        this.callback = callback;
    }

    public void setCanvasCallback(IZegoWhiteboardCanvasCallback canvasCallback) {
        this.canvasCallback = canvasCallback;
    }

    public void setCacheDirectory(String directory) {
        cacheDirectory = directory;
    }

    public ZegoWhiteboardModel createModel(int mode) {
        return new ZegoWhiteboardModel();
    }

    public int create(ZegoWhiteboardModel model, boolean disableInBackground, int width, int height) {
        model.id = nextBoardId++;
        boards.put(model.id, model);
        int seq = nextSeq();
        deliver(cb -> cb.onCreate(seq, 0, model));
        return seq;
    }

    public int destroy(long whiteboardId) {
        int error = boards.remove(whiteboardId) == null ? 1 : 0;
        canvases.remove(whiteboardId);
        int seq = nextSeq();
        deliver(cb -> cb.onDestroy(seq, error, whiteboardId));
        return seq;
    }

    public int getList() {
        ZegoWhiteboardModel[] models = boards.values().toArray(new ZegoWhiteboardModel[0]);
        int seq = nextSeq();
        deliver(cb -> cb.onGetList(seq, 0, models));
        return seq;
    }

    public ZegoWhiteboardCanvas getCanvas(long whiteboardId) {
        ZegoWhiteboardCanvas canvas = canvases.get(whiteboardId);
        if (canvas == null) {
            canvas = new ZegoWhiteboardCanvas(this, whiteboardId);
            canvases.put(whiteboardId, canvas);
        }
        return canvas;
    }

    public int scrollCanvas(long whiteboardId, float horizontalPercent, float verticalPercent, int step) {
        ZegoWhiteboardModel model = boards.get(whiteboardId);
        if (model != null) {
            model.horizontalScrollPercent = horizontalPercent;
            model.verticalScrollPercent = verticalPercent;
            model.pptStep = step;
        }
        int error = model == null ? 1 : 0;
        int seq = nextSeq();
        deliver(cb -> cb.onScrollCanvas(seq, error, whiteboardId, horizontalPercent, verticalPercent, step));
        return seq;
    }

    /** Sends every graphic of the board again through the canvas callback. */
    public void loadCurrentGraphics(long whiteboardId, float horizontalPercent, float verticalPercent) {
        ZegoWhiteboardCanvas canvas = canvases.get(whiteboardId);
        if (canvas != null) {
            canvas.replay();
        }
    }

    public void resize(long whiteboardId, int width, int height) {
    }

    public int setViewportSize(long whiteboardId, int width, int height) {
        return 0;
    }

    public int appendH5Extra(long whiteboardId, String extra) {
        int seq = nextSeq();
        deliver(cb -> cb.onAppendH5Extra(seq, 0, whiteboardId));
        return seq;
    }

    /** The url handed back is the file itself; the hash is its MD5. */
    public int uploadFile(String path) {
        int seq = nextSeq();
        File file = new File(path);
        String hash = md5(file);
        if (hash == null) {
            deliver(cb -> cb.onUploadFile(seq, 1, false, 0f, "", "", ""));
        } else {
            String url = file.toURI().toString();
            deliver(cb -> cb.onUploadFile(seq, 0, true, 1f, hash, url, hash));
        }
        return seq;
    }

    /** A file url is read in place; any other url is fetched once into the cache directory. */
    public int downloadFile(String url, String hash, int type) {
        int seq = nextSeq();
        String folder = cacheDirectory != null ? cacheDirectory : System.getProperty("java.io.tmpdir");
        Schedulers.io().scheduleDirect(() -> {
            String address = fetch(url, new File(folder, "wb_" + Integer.toHexString(url.hashCode())));
            if (address == null) {
                deliver(cb -> cb.onDownloadFile(seq, 1, false, 0f, ""));
            } else {
                deliver(cb -> cb.onDownloadFile(seq, 0, true, 1f, address));
            }
        });
        return seq;
    }

    private static String fetch(String url, File target) {
        try {
            if (url.startsWith("file:")) {
                File file = new File(new URL(url).toURI());
                return file.isFile() ? file.getAbsolutePath() : null;
            }
            if (!target.isFile()) {
                target.getParentFile().mkdirs();
                File part = new File(target.getPath() + ".part");
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!part.renameTo(target)) {
                    return null;
                }
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    int nextSeq() {
        return ++seq;
    }

    long nextGraphicId() {
        return nextGraphicId++;
    }

    interface Delivery<T> {
        void to(T callback);
    }

    private void deliver(Delivery<IZegoWhiteboardCallback> delivery) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                delivery.to(callback);
            }
        });
    }

    void deliverToCanvas(Delivery<IZegoWhiteboardCanvasCallback> delivery) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (canvasCallback != null) {
                delivery.to(canvasCallback);
            }
        });
    }
}
