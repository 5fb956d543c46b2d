/*
 * Uploads recent log files when a push asks for them: handle checks storage permission, then
 * submitLog zips the last three days of logs on a worker thread and uploads the archive. On
 * success the remote name goes to the server through userLogReport and an analytics event is
 * raised; on failure only the event is raised. Both events carry the phone passed to submitLog,
 * which handle reads from the loaded user info.
 */
package com.telribex.android.push.handler;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.bean.PushBean;
import com.telribex.android.bean.UserInfoBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;
import com.telribex.android.report.ReportKeys;
import com.telribex.android.util.SPUtils;

import java.io.File;
import java.util.List;
import java.util.Properties;

import lib.beebird.image.upload.FileUploader;
import lib.beebird.image.upload.IUploader;
import lib.beebird.report.ReportUtil;
import lib.beebird.util.file.DirMgr;
import lib.beebird.util.file.FileUtil;
import lib.beebird.util.log.LogSvr;
import lib.beebird.util.threadpool.ThreadPool;
import lib.beebird.util.zip.ZipUtil;

import pub.devrel.easypermissions.EasyPermissions;

public class SubmitLogHandler implements IPushHandler {

    private static final String TAG = "SubmitLogHandler";

    @Override
    public void handle(Context context, PushBean pushBean, Bundle bundle) {

        // Permission is only checked here, never requested; without it the push just logs a line
        // and nothing is zipped or uploaded.
        if (checkPermission(context)) {
            UserInfoBean userInfoBean = MyApplication.getInstance().getmUserInfo();
            String phone = "";
            if (userInfoBean != null) {
                // The phone stays at its default when no user info is loaded; it is only used as a
                // report property.
                phone = userInfoBean.getPhoneStr();
            }
            submitLog(context, phone);
            LogSvr.i(TAG, "<========捞日志读写权限已经授权=======>");
        } else {
            LogSvr.i(TAG, "<========捞日志读写权限没授权=======>");
        }
    }

    /**
     * 判断读写权限
     *
     * @param context
     * @return
     */
    private boolean checkPermission(Context context) {
        // Before API 23 storage permissions are granted at install time, so the method returns
        // true there.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(context, perms)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提交日志
     *
     * @param context
     * @param phone
     */
    public static void submitLog(final Context context, final String phone) {
        // The user id comes from the login preferences, defaulting to 0, and is read before the
        // worker runs; it names the archive, so user 42 gives feedback_42.zip in the temp dir.
        int userId = (int) SPUtils.getParam("login", context, "user_id", 0);
        ThreadPool.instance().execLogic(() -> {
            // The window is 3 × 24 × 1000 × 3600 = 259,200,000 ms, which is three days.
            List<String> paths = FileUtil.getRecentDayFilePath(DirMgr.instance().logDir(), 3L * 24 * 1000 * 3600);
            String zipFileName = DirMgr.instance().tempDir() + File.separator + "feedback_" + userId + ".zip";
            ZipUtil.compress(paths, zipFileName);

            // Strips the directory so the upload uses only the bare name; for example, a path
            // ending in /feedback_42.zip becomes feedback_42.zip.
            String zipBareName = zipFileName.substring(zipFileName.lastIndexOf(File.separator) + 1);
            FileUploader uploader = new FileUploader();
            uploader.setCustomFileName(zipBareName);
            uploader.upload(context, zipFileName, new IUploader.Callback() {
                @Override
                public void success(int flag, String remoteName) {

                    // 捞日志成功后，回调捞日志成功接口
                    userLogReport(remoteName);

                    Properties p = new Properties();
                    p.put("result", "success");
                    p.put("phone", phone);
                    p.put("url", remoteName);
                    ReportUtil.report(ReportKeys.PUSH_LOG_FILE, p);
                    LogSvr.i(TAG, "log file uploaded, url " + remoteName);
                }

                @Override
                public void failed(int flag, String reason) {
                    Properties p = new Properties();
                    p.put("result", "failed");
                    p.put("phone", phone);
                    // Formats the failure as code(reason); for example, flag 3 with reason timeout
                    // becomes 3(timeout).
                    p.put("reason", String.format("%d(%s)", flag, reason));
                    ReportUtil.report(ReportKeys.PUSH_LOG_FILE, p);
                    LogSvr.i(TAG, "log file upload failed, reason  " + flag + " | " + reason);

                }

                @Override
                public void progress(int percent) {
                }
            });
            // Logs which paths were zipped, or none when the lookup returned null.
            LogSvr.i(TAG, "upload file paths : " + (paths != null ? paths.toString() : "none"));
        });
    }

    /**
     * Sends the uploaded file's remote name to the server API; the user id comes from in-memory
     * user info, 0 when absent, not from the preferences that submitLog reads.
     */
    public static void userLogReport(String url) {
        UserInfoBean userInfoBean = MyApplication.getInstance().getmUserInfo();
        int userId = 0;
        if (userInfoBean != null) {
            userId = userInfoBean.getId();
        }
        // Both outcomes are only logged; a failed call is not retried and does not affect the
        // analytics event already sent.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .userLogReport(userId, url)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseBaseResponse -> {
                    LogSvr.i(TAG, "userLogReport success");
                }, throwable -> {
                    LogSvr.i(TAG, "userLogReport failed");
                });
    }

}
