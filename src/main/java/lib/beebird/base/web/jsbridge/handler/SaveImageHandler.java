/*
 * Downloads a page-supplied image URL on an IO thread into DirMgr's pictures folder, tells the
 * media scanner about the file, and passes the saved path, or null, back to the page on the main
 * thread.
 */
package lib.beebird.base.web.jsbridge.handler;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import lib.beebird.base.web.WebComponent;
import lib.beebird.util.file.DirMgr;
import lib.beebird.util.log.LogSvr;
import lib.beebird.util.threadpool.ThreadPool;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Registered under the "saveImage" bridge name. Data: an image URL, or {"url"};
 * downloads it into the pictures folder, tells the media scanner and replies with the saved path
 * (null when it failed).
 */
public class SaveImageHandler extends BaseBridgeHandler {
    public SaveImageHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        JSONObject image = json(data);
        // As in OpenPageHandler, plain text is taken as the URL itself.
        String url = image.has("url") ? image.optString("url") : data;
        ThreadPool.instance().execIO(() -> {
            String path = null;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx answer writes nothing, and the reply is null.
                if (response.isSuccessful()) {
                    String name = Uri.parse(url).getLastPathSegment();
                    // getName keeps only the final name part; for example, ".../img/a.jpg?x=1"
                    // gives "a.jpg". A URL with no path segment falls back to
                    // "image_<millis>.png", and an existing file with the same name is
                    // overwritten.
                    name = name == null ? null : new File(name).getName();
                    File file = new File(DirMgr.instance().picDir(), TextUtils.isEmpty(name) ? "image_" + System.currentTimeMillis() + ".png" : name);
                    // Creates the pictures folder if it does not exist yet, so FileOutputStream
                    // can open the file.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // The whole body is read into memory before it is written.
                        out.write(response.body().bytes());
                    }
                    path = file.getAbsolutePath();
                    if (mContext != null) {
                        // The broadcast lets gallery apps list the file; it is skipped without a
                        // context, but the path is still returned.
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    }
                }
            } catch (Exception e) {
                LogSvr.e("SaveImageHandler", "save failed " + url + " " + e);
            }
            // Copied into an effectively final local so the main-thread lambda can capture it.
            String saved = path;
            if (callback != null) {
                ThreadPool.instance().execOnMainThread(() -> callback.onCallBack(saved));
            }
        });
    }
}
