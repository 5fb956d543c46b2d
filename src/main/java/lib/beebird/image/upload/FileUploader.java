/*
 * upload hands the work to one shared background thread, where doUpload runs each request
 * blocking; progress, the url and failures are posted back through a main-thread handler. doUpload
 * asks the server for an upload id and part targets, cuts the file into parts of the size the
 * reply gives, sends each part with uploadPart, then asks for completion. Any failure along the
 * way surfaces as an exception, which upload turns into a single failed callback with a status.
 */
package lib.beebird.image.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telribex.android.Constants;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.bean.CloudCompleteBean;
import com.telribex.android.httplib.bean.TaskResultBean;
import com.telribex.android.httplib.bean.UploadInfoBean;
import com.telribex.android.httplib.upload.UploadCloudService;
import com.telribex.android.httplib.utils.FileTool;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import lib.beebird.util.log.LogSvr;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.HttpException;

/**
 * Uploads one file through the app's cloud upload service, the same three steps as
 * UploadCloudService: POST api/uploads (signed, through RetrofitManager) for the part targets,
 * a form POST of every part to its target host, then PUT api/upload/cloud/completes/{id}, whose
 * reply holds the file's url.
 */
public class FileUploader implements IUploader {
    private static final String TAG = "FileUploader";
    /**
     * Part size in bytes (200 KiB), asked for in the start request and used when the reply gives
     * no positive size.
     */
    private static final long DEFAULT_PART_SIZE = 204800;
    private static final String UPLOAD_TYPE = "file";

    /**
     * One thread shared by every instance, so uploads run one at a time in the order they were
     * asked for.
     */
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    // Part targets are storage hosts outside the app server, so they get a bare client.
    private static final OkHttpClient sPartClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mCustomFileName;

    /**
     * Name the file gets on the server instead of its local name; leading separators are dropped.
     */
    public void setCustomFileName(String name) {
        mCustomFileName = name;
    }

    @Override
    public void upload(Context context, String localPath, Callback callback) {
        // Only the application context is kept for the background work.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sExecutor.execute(() -> {
            try {
                String url = doUpload(appContext, localPath, callback);
                LogSvr.i(TAG, "uploaded " + localPath + " -> " + url);
                // Success always reports 200, whatever status the completion reply had.
                mMainHandler.post(() -> callback.success(200, url));
            } catch (UploadException e) {
                LogSvr.e(TAG, "upload failed " + e.status + " " + e.getMessage());
                mMainHandler.post(() -> callback.failed(e.status, e.getMessage()));
            } catch (Exception e) {
                // An HttpException keeps its own status; any other exception that wraps a cause is
                // reported by that cause, so a wrapped HttpException still gives its status and
                // everything else gives -1.
                Throwable cause = e.getCause() != null && !(e instanceof HttpException) ? e.getCause() : e;
                int status = cause instanceof HttpException ? ((HttpException) cause).code() : -1;
                String msg = cause.getMessage() != null ? cause.getMessage() : cause.toString();
                LogSvr.e(TAG, "upload failed " + status + " " + msg);
                mMainHandler.post(() -> callback.failed(status, msg));
            }
        });
    }

    private String doUpload(Context context, String localPath, Callback callback) throws Exception {
        File file = localPath != null ? new File(localPath) : null;
        if (file == null || !file.isFile()) {
            throw new UploadException(-1, "file not found: " + localPath);
        }
        String fileName = mCustomFileName;
        // Example: "//a/b.png" becomes "a/b.png"; a name of only separators ends up empty and
        // falls back to the local file name.
        while (fileName != null && fileName.startsWith(File.separator)) {
            fileName = fileName.substring(1);
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = file.getName();
        }

        UploadCloudService.Api api = RetrofitManager.getInstance(context).getApiService(UploadCloudService.Api.class);
        UploadInfoBean bean = new UploadInfoBean();
        bean.filename = fileName;
        bean.file_type = FileTool.getMimeTypeFromFile(file);
        bean.upload_type = UPLOAD_TYPE;
        bean.total_size = String.valueOf(file.length());
        bean.part_size = String.valueOf(DEFAULT_PART_SIZE);
        bean.upload_setting = "cloud";
        // blockingFirst waits on the worker thread for the reply.
        TaskResultBean task = api.startUploadFile(Constants.HOST + "api/uploads", bean).blockingFirst();
        TaskResultBean.DataBean info = task.getData();
        if (info == null || TextUtils.isEmpty(info.getUpload_id())) {
            throw new UploadException(-1, "no upload task in reply");
        }
        List<TaskResultBean.ListBean> targets = task.getList();
        int partNum = info.getPart_num();
        long partSize = info.getPart_size() > 0 ? info.getPart_size() : DEFAULT_PART_SIZE;
        // Each part needs its own target; a partNum of 0 skips the part loop and goes straight to
        // completion.
        if (partNum > 0 && (targets == null || targets.size() < partNum)) {
            throw new UploadException(-1, "reply has fewer part targets than " + partNum + " parts");
        }

        for (int i = 0; i < partNum; i++) {
            uploadPart(file, i, partSize, fileName, targets.get(i));
            // Example with 3 parts: 33, 66, then 100, as integer division rounds down.
            int percent = (i + 1) * 100 / partNum;
            mMainHandler.post(() -> callback.progress(percent));
        }

        // The upload id from the start reply ties this completion to the parts just sent.
        CloudCompleteBean done = api.completeUploadFile(Constants.HOST + "api/upload/cloud/completes/" + info.getUpload_id()).blockingFirst();
        if (done.getData() == null || TextUtils.isEmpty(done.getData().getUrl())) {
            throw new UploadException(-1, "no url in completion reply");
        }
        return done.getData().getUrl();
    }

    /**
     * Posts part index (0-based) as a form upload signed by its target, like UploadCloudService.
     */
    private void uploadPart(File file, int index, long partSize, String fileName, TaskResultBean.ListBean target) throws IOException {
        // Example: a 500000-byte file with 204800-byte parts gives starts 0, 204800 and 409600,
        // and the last part is 90400 bytes; a start at or past the end gives length 0.
        long start = index * partSize;
        int length = (int) Math.max(0, Math.min(partSize, file.length() - start));
        byte[] bytes = new byte[length];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(start);
            in.readFully(bytes);
        }
        // The form carries the target's signed fields, with a missing field sent as an empty
        // string; the key is the target's dir followed by its filename. Only this part's bytes go
        // in the file field, under the upload's file name.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", nonNull(target.getAccessid()))
                .addFormDataPart("Signature", nonNull(target.getSignature()))
                .addFormDataPart("key", nonNull(target.getDir()) + nonNull(target.getFilename()))
                .addFormDataPart("policy", nonNull(target.getPolicy()))
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                .build();
        Request request = new Request.Builder().url(target.getHost()).post(body).build();
        // The response is closed by try-with-resources; any non-2xx status ends the whole upload
        // with that status.
        try (Response response = sPartClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new UploadException(response.code(), "part " + (index + 1) + ": " + response.message());
            }
        }
    }

    private static String nonNull(String s) {
        return s != null ? s : "";
    }

    /**
     * Extends IOException so uploadPart can throw it; upload catches it before the general case so
     * its status is kept.
     */
    private static class UploadException extends IOException {
        final int status;

        UploadException(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }
}
