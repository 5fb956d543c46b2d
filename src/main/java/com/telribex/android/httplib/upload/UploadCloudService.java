/*
 * Uploads one or more local files in parts, one file and one part at a time. A run starts from the
 * binder's startUpload or from the path and uploadType extras of onStartCommand.
 * getPartSizeAndPartSum registers the current file with the server, which returns the part count
 * and the upload credentials for each part. cutFile then has CutFileAndGetPartThread produce the
 * next part on the thread pool, and uploadFilePart posts it to that part's host; each acknowledged
 * part triggers the next cut until completeUpload finalizes the file and moves to the next path.
 * File completions and failures are posted as the shared UploadEvent on RxBus, and any failure
 * stops the service.
 */
package com.telribex.android.httplib.upload;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.telribex.android.Constants;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.RetrofitUtils;
import com.telribex.android.httplib.bean.CloudCompleteBean;
import com.telribex.android.httplib.bean.FilesCloudBean;
import com.telribex.android.httplib.bean.TaskResultBean;
import com.telribex.android.httplib.bean.UploadEvent;
import com.telribex.android.httplib.bean.UploadInfoBean;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.CutFileAndGetPartThread;
import com.telribex.android.httplib.utils.FileTool;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.EOFException;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.beebird.util.log.LogSvr;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 文件云上传
 */
public class UploadCloudService extends Service {
    private static final String TAG = "UploadCloudService";
    private static final String BASEURL = Constants.HOST;
    /**
     * Upload session for the current file as returned by the server, with the local size and path
     * added; completeUpload sets it to null once the file is finished.
     */
    private TaskResultBean.DataBean uploadInfo;
    /**
     * Per-part credentials and target host from the server; entry i (0-based) is used for part
     * i+1, selected by uploadSuccessPart.
     */
    private List<TaskResultBean.ListBean> upload_part_list = new ArrayList<>();
    /**
     * Context handed to FailException on errors: the binding activity, or the service itself when
     * started by intent.
     */
    private Context activity;
    /**
     * Number of parts acknowledged for the current file; also the index into upload_part_list for
     * the part being sent.
     */
    private int uploadSuccessPart = 0;
    private List<String> mFilePathList;
    private int currentFilePosition;
    private String mUploadType;

    @Override
    public IBinder onBind(Intent intent) {
        return new UploadFileBinder();
    }

    public class UploadFileBinder extends Binder {
        /**
         * Starts a run over the given paths from the first one, keeping the activity for error
         * reporting.
         */
        public void startUpload(Activity activity, List<String> list, String uploadType) {
            UploadCloudService.this.activity = activity;
            UploadCloudService.this.mFilePathList = list;
            UploadCloudService.this.mUploadType = uploadType;
            UploadCloudService.this.currentFilePosition = 0;
            getPartSizeAndPartSum();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String path = intent.getStringExtra("path");
            String uploadType = intent.getStringExtra("uploadType");
            LogSvr.i(TAG, "the image of path: " + path + ", uploadType " + uploadType);
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(uploadType)) {
                // When started by intent there is no activity, so the service itself serves as the
                // error context and the queue holds only this one path.
                activity = this;
                List<String> list = new ArrayList<>();
                list.add(path);
                mFilePathList = list;
                mUploadType = uploadType;
                currentFilePosition = 0;
                getPartSizeAndPartSum();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 获取分片大小和分片数量
     */
    private void getPartSizeAndPartSum() {
        // Part counters are reset for each file because they would otherwise carry over from the
        // previous file in the queue.
        uploadSuccessPart = 0;
        uploaded_part.clear();
        // Expects a non-empty path list; an empty list passed to the binder throws here.
        File file = new File(mFilePathList.get(currentFilePosition));
        final UploadInfoBean bean = new UploadInfoBean();
        final String file_size = String.valueOf(FileTool.getFileSize(file));
        bean.file_type = FileTool.getMimeTypeFromFile(file);
        bean.upload_type = mUploadType;
        bean.total_size = file_size;
        bean.filename = file.getName();
        // Requested part size, sent as a string; the part count and the part size actually used
        // come back from the server in the response.
        bean.part_size = "204800";
        bean.upload_setting = "cloud";
        RetrofitManager.getInstance(getApplicationContext()).getApiService(Api.class).startUploadFile(BASEURL + "api/uploads", bean)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<TaskResultBean>() {
            @Override
            public void accept(TaskResultBean taskResultBean) throws Exception {
                TaskResultBean.DataBean dataBean = taskResultBean.getData();
                // The locally measured size is stored so that cutFile can pass it to the cutting
                // thread.
                dataBean.setFile_size(Long.valueOf(file_size));
                dataBean.setFilePath(mFilePathList.get(currentFilePosition));
                uploadInfo = dataBean;
                upload_part_list = taskResultBean.getList();
                cutFile();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                FailException.setThrowable(activity, throwable);
                event.error = "上传失败";
                event.path = "";
                event.id = "";
                RxBus.getInstance().post(event);
                stopSelf();
            }
        });
    }

    /**
     * 1-based numbers of the parts already uploaded for the current file; its size plus one is the
     * number of the next part to cut.
     */
    private List<Integer> uploaded_part = new ArrayList<>();

    private void cutFile() {
        synchronized (uploadPartLock) {
            if (uploaded_part.size() > uploadInfo.getPart_num()) return;
        }
        for (Integer part : uploaded_part) {
            if (part == uploadInfo.getPart_num()) {
                cutFile();
                return;
            }
        }
        // Worked example with part_num 3: uploaded_part is empty, so part 1 is cut and sent with
        // upload_part_list entry 0. After its success uploadSuccessPart is 1 and uploaded_part is
        // [1], so part 2 is cut next. After the third success uploadSuccessPart equals 3, and
        // completeUpload runs instead of cutFile.
        CutFileAndGetPartThread fileAndGetPartThread = new CutFileAndGetPartThread(
                this,
                uploaded_part.size() + 1,
                uploadInfo.getPart_size(),
                (int) uploadInfo.getFile_size(),
                uploadInfo.getFilePath(),
                new CutFileAndGetPartThread.CutFileListener() {
                    @Override
                    public void onSuccess(CutFileAndGetPartThread.CutPartResult result) {
                        judgeCutComplete(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A cutting failure reports the fixed upload-failed text and stops the
                        // service without calling the server.
                        event.error = "上传失败";
                        event.path = "";
                        event.id = "";
                        RxBus.getInstance().post(event);
                        stopSelf();
                    }

                    @Override
                    public void onProgress(int percent) {

                    }
                }
        );
        // Within one run a cut job is queued only after the previous part's upload has answered,
        // so the pool normally runs a single job at a time.
        fixedThreadPool.execute(fileAndGetPartThread);
    }

    /**
     * 分片完成后上传该分片
     *
     * @param result 分片结果
     */
    private synchronized void judgeCutComplete(CutFileAndGetPartThread.CutPartResult result) {
        uploadFilePart(uploadInfo, result);
    }

    /**
     * Sends one cut part as a multipart form with the credentials of upload_part_list entry
     * uploadSuccessPart. The form bodies are built inside try, so that any failure there, such as
     * a credentials list shorter than the part count, posts an upload-failed event and returns
     * before a request is made.
     */
    private void uploadFilePart(TaskResultBean.DataBean uploadInfo, CutFileAndGetPartThread.CutPartResult result) {
        MultipartBody.Part part;
        RequestBody body1;
        RequestBody body2;
        RequestBody body3;
        RequestBody body4;
        RequestBody body5;
        try {
            File file = new File(result.getPartFilePath());
            // 创建 RequestBody，用于封装 构建RequestBody
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // MultipartBody.Part  和后端约定好Key，这里的partName是用key
            part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            RequestBody accessBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), // 使用formdata的类型
                            upload_part_list.get(uploadSuccessPart).getAccessid());
            RequestBody signatureBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), // 使用formdata的类型
                            upload_part_list.get(uploadSuccessPart).getSignature());
            // The storage key is the part's dir and filename joined with nothing in between.
            RequestBody keyBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), // 使用formdata的类型
                            upload_part_list.get(uploadSuccessPart).getDir() + upload_part_list.get(uploadSuccessPart).getFilename());
            RequestBody policyBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), // 使用formdata的类型
                            upload_part_list.get(uploadSuccessPart).getPolicy());
            RequestBody statusBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), // 使用formdata的类型
                            "200");
            // The bodies are renamed to match the parameter order of Api.uploadFile: signature,
            // key, policy, status, then access id.
            body1 = signatureBody;
            body2 = keyBody;
            body3 = policyBody;
            body4 = statusBody;
            body5 = accessBody;
        } catch (Exception e) {
            event.error = "上传失败";
            event.path = "";
            event.id = "";
            RxBus.getInstance().post(event);
            stopSelf();
            return;
        }
        RetrofitUtils.getInstance(this).getApiService(Api.class)
                .uploadFile(upload_part_list.get(uploadSuccessPart).getHost(), body1, body2, body3, body4, body5, part)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<FilesCloudBean>() {
            @Override
            public void accept(FilesCloudBean filesCloudBean) throws Exception {
                // Counting before recording makes each entry in uploaded_part the 1-based number
                // of the part just acknowledged.
                uploadSuccessPart += 1;
                uploaded_part.add(uploadSuccessPart);
                if (uploadSuccessPart == uploadInfo.getPart_num()) {
                    completeUpload();
                } else {
                    cutFile();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                tryNum++;
                // An EOFException, such as from a reply with no body to parse into FilesCloudBean,
                // is handled exactly like a success: the part is counted and the flow continues.
                if (throwable instanceof EOFException) {
                    uploadSuccessPart += 1;
                    uploaded_part.add(uploadSuccessPart);
                    if (uploadSuccessPart == uploadInfo.getPart_num()) {
                        completeUpload();
                    } else {
                        cutFile();
                    }
                } else {
                    // Any other error drops the recorded parts and ends the run; the remaining
                    // files in the queue are not attempted.
                    uploaded_part.clear();
                    FailException.setThrowable(activity, throwable);
                    event.error = throwable.getMessage();
                    event.path = "";
                    event.id = "";
                    RxBus.getInstance().post(event);
                    stopSelf();
                }
            }
        });
    }

    private int tryNum = 0;

    /**
     * Tells the server that all parts of the current upload_id are stored. It then reports the
     * file's URL and id, and either starts the next queued file or stops the service.
     */
    private void completeUpload() {
        RetrofitManager.getInstance(getApplicationContext()).getApiService(Api.class).completeUploadFile(BASEURL + "api/upload/cloud/completes/" + uploadInfo.getUpload_id())
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<CloudCompleteBean>() {
            @Override
            public void accept(CloudCompleteBean examBean) throws Exception {
                uploadInfo = null;
                event.path = examBean.getData().getUrl();
                event.error = "";
                event.id = examBean.getData().getUpload_id();
                // The current queued path is reported as the local path.
                event.localPath = mFilePathList.get(currentFilePosition);
                event.type = mUploadType;
                RxBus.getInstance().post(event);
                // With three paths, for example, the position runs 0, 1, 2, and stopSelf runs only
                // after the third file completes.
                if (currentFilePosition + 1 < mFilePathList.size()) {
                    currentFilePosition++;
                    getPartSizeAndPartSum();
                } else {
                    stopSelf();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                FailException.setThrowable(activity, throwable);
                event.error = throwable.getMessage();
                event.path = "";
                event.id = "";
                RxBus.getInstance().post(event);
                stopSelf();
            }
        });
    }

    /**
     * A single UploadEvent is changed and posted for every report. Failure paths set only error,
     * path and id, so localPath and type keep the values from the last completed file.
     */
    private UploadEvent event = new UploadEvent();
    /**
     * Three worker threads for the cutting jobs. They are shut down in onDestroy, which lets
     * running jobs finish but accepts no new ones.
     */
    ExecutorService fixedThreadPool = Executors.newFixedThreadPool(3);

    @Override
    public void onDestroy() {
        fixedThreadPool.shutdown();
        super.onDestroy();
    }
    private Object uploadPartLock = new Object();

    public interface Api {
        /**
         * 开始上传文件
         */
        @POST
        Flowable<TaskResultBean> startUploadFile(@Url String url, @Body UploadInfoBean infoBean);

        /**
         * 上传文件分片
         */
        @Multipart
        @POST
        Flowable<FilesCloudBean> uploadFile(@Url String url, @Part("Signature") RequestBody signPart,
                                            @Part("key") RequestBody keyPart,
                                            @Part("policy") RequestBody policyPart,
                                            @Part("success_action_status") RequestBody statusPart,
                                            @Part("OSSAccessKeyId") RequestBody accessPart,
                                            @Part MultipartBody.Part file);

        /**
         * 完成上传
         */
        @PUT
        Flowable<CloudCompleteBean> completeUploadFile(@Url String url);
    }
}
