/*
 * Downloads a file into PATH_PDF. downloadFile derives the file name, then starts a thread that
 * runs save. Save writes the response body to a temporary file, posting progress as it goes, and
 * then renames it. Listener callbacks go through mainHandler, except onStart and the early
 * bad-name failure, which run on the caller's thread. An instance can be reused, since its only
 * state is the Retrofit api and the handler.
 */
package com.telribex.android.httplib.download;

import android.os.Handler;
import android.os.Looper;

import com.telribex.android.Constants;
import com.telribex.android.httplib.download.listener.DownloadListener;
import com.telribex.android.httplib.download.net.ApiInterface;
import com.telribex.android.httplib.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads a file (a handout PDF) into PATH_PDF, named after the last segment of its URL.
 * The transfer runs on a thread of its own; the listener is called on the main thread.
 */
public class DownloadUtil {

    public static final String PATH_PDF = Constants.BASE_SAVE_PATH + File.separator + "pdf" + File.separator;

    private final ApiInterface api;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * baseUrl must end with "/"; relative URLs given to downloadFile resolve against it.
     */
    public DownloadUtil(String baseUrl) {
        // Both connect and read time out after 30 seconds. A stalled body read therefore fails
        // with an IOException instead of hanging the thread.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Retrofit throws IllegalArgumentException here if baseUrl does not end with "/".
        // ResponseBody results need no converter factory.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .build()
                .create(ApiInterface.class);
    }

    public void downloadFile(String url, DownloadListener listener) {
        listener.onStart();
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            listener.onFailure("错误的地址,无法下载");
            return;
        }
        File target = new File(PATH_PDF + name);
        // Each call starts its own thread. Every outcome reaches the listener through mainHandler,
        // as either onFinish or onFailure.
        new Thread(() -> {
            try {
                save(url, target, listener);
                mainHandler.post(() -> listener.onFinish(target.getPath()));
            } catch (Exception e) {
                String msg = "下载失败: " + e.getMessage();
                mainHandler.post(() -> listener.onFailure(msg));
            }
        }, "DownloadUtil").start();
    }

    /**
     * Writes to a ".tmp" file first and renames it at the end, so a broken transfer never leaves
     * a file that looks downloaded.
     */
    private void save(String url, File target, DownloadListener listener) throws IOException {
        if (!FileUtils.createOrExistsDir(target.getParentFile())) {
            throw new IOException("cannot create " + target.getParent());
        }
        Response<ResponseBody> response = api.downloadFile(url).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            // The error body is closed so the connection is released before the exception is
            // thrown.
            if (response.errorBody() != null) {
                response.errorBody().close();
            }
            throw new IOException("HTTP " + response.code());
        }
        File tmp = new File(target.getPath() + ".tmp");
        // contentLength is -1 when the size is unknown. In that case no progress is reported.
        long total = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // The product is computed in long before dividing. With total 200000 and done
                    // 8192, the result is 819200 / 200000 = 4. Progress is posted only when the
                    // percent changes, so at most 101 posts are made.
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(() -> listener.onProgress(percent));
                    }
                }
            }
        } catch (IOException e) {
            // A failed transfer removes the partial .tmp file, so no half-written file is left
            // behind.
            tmp.delete();
            throw e;
        }
        // Any older copy is deleted first, because renameTo can fail when the target already
        // exists.
        if (target.exists()) {
            target.delete();
        }
        // If the rename fails, the temporary file is deleted as well. The caller then sees an
        // IOException, and no file is left.
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new IOException("cannot write " + target);
        }
    }
}
