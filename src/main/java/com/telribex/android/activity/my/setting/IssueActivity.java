/*
 * Runs the feedback screen. A text watcher keeps the message at 500 characters or fewer.
 * Submitting trims the text and, when storage permissions are held, zips the last 72 hours of log
 * files, uploads the zip, and sends the resulting URL (or the failure reason) to the server before
 * posting the text. Without the permissions, only the text is posted. The permission prompt is
 * shown at most once, tracked by the FEED_BACK_REQUEST_PERMISSION flag in the "login" preferences.
 */
package com.telribex.android.activity.my.setting;

import android.Manifest;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.databinding.ActivityIssueBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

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

public class IssueActivity extends BaseActivity<ActivityIssueBinding, IssueViewModel> implements View.OnClickListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    private static final String TAG = "IssueActivity";
    /**
     * Read from the "login" preferences in initData, with 0 when no user id is stored.
     */
    private int userId;
    /**
     * Copied from the preference on each submit click; it is true until the first permission
     * prompt has been shown.
     */
    private boolean isFeedBackRequestPermission; //反馈时是否还需申请权限
    /**
     * Request code passed to requestPermissions and matched again in onPermissionsDenied.
     */
    private static final int REQUEST_PERM = 6334;
    /**
     * Last accepted message of at most 500 characters, restored whenever an edit would exceed the
     * limit.
     */
    private String content = "";

    @Override
    protected int setContentLayout() {
        return (R.layout.activity_issue);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(mContext, ContextCompat.getColor(mContext, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        userId = (int) SPUtils.getParam("login", mContext, "user_id", 0);
    }

    @Override
    protected void initViews() {
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        binding.topBar.tvTitle.setText("意见反馈");
    }

    @Override
    protected void initListener() {

        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newStr = s.toString();
                // Example: a paste that makes the field 501 characters long resets it to the
                // previous 500 and moves the cursor to the end. That setText fires
                // afterTextChanged again with a length of 500 or less, so the counter stays
                // consistent.
                if (newStr.length() <= 500) {
                    content = newStr;
                } else {
                    binding.etContent.setText(content);
                    binding.etContent.setSelection(content.length());
                }
                // The counter shows the length of the accepted text, which matches the field after
                // any reset.
                String wordInfo = content.length() + "";
                binding.tvWordNumber.setText(wordInfo);
            }
        });
    }


    @Override
    protected IssueViewModel getViewModel() {
        return new IssueViewModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;

            case R.id.tv_commit:
                isFeedBackRequestPermission = (boolean) SPUtils.getParam("login", mContext, "FEED_BACK_REQUEST_PERMISSION", true);
                // checkPermission returns false only when it has just shown the prompt, so the
                // user must tap again after answering it. On later taps the prompt is not
                // repeated, and submitting goes ahead even without the permissions.
                if (!checkPermission()){
                    return;
                }
                commit();
                break;
        }
    }

    private void commit() {
        String content = binding.etContent.getText().toString().trim();
        while (content.endsWith("\n") || content.endsWith(" ")) {
            content = content.substring(0, content.length() - 1);
        }
        while (content.startsWith("\n") || content.startsWith(" ")) {
            content = content.substring(1);
        }
        // A message that is blank after trimming is rejected before any dialog or request.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast(mContext, "请输入反馈内容");
            return;
        }

        // In the log path, the dialog is closed only after the log report and the text post have
        // both finished.
        showNoTipProgressDialog();

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The permissions decide only whether log files are collected; the text is posted in both
        // branches.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            LogSvr.i(TAG, "<--反馈有权限-->");
            submit(content);
        } else {
            LogSvr.i(TAG, "<--反馈无权限-->");
            upLoadFeedBack(content);
        }

    }

    //上传反馈的内容
    private void upLoadFeedBack(String content) {
        viewModel.commit(new RequestImpl() {

            @Override
            public void onSuccess(Object response) {
                closeProgressDialog();
                // Only the toast is posted to the main thread; the other steps run on whichever
                // thread calls onSuccess.
                ThreadPool.instance().execOnMainThread(() -> {
                    ToastHelper.showToast(mContext, "提交成功");
                });//切换到主线程显示提示
                // Reads the user id and phone again from preferences for the report, defaulting to
                // 0 and "".
                Properties properties = new Properties();
                properties.put("userId", "" +
                        SPUtils.getParam("login", mContext, "user_id", 0));
                properties.put("userPhone",
                        SPUtils.getParam("login", mContext, "USER_PHONE", ""));
                properties.put("fbMsg", content);
                ReportUtil.report("FEED_BACK_MESSAGE", properties);
                // Only a successful post closes the screen; after a failure the user stays and can
                // retry.
                mContext.finish(); // 提交成功关闭这个页面
            }

            @Override
            public void onFailed(Throwable error) {
                closeProgressDialog();
                FailException.setThrowable(mContext, error);
            }
        }, content);
    }

    private void submit(String content) {
        // Read on the calling thread and captured by the worker lambda along with content.
        int userId = (int) SPUtils.getParam("login", mContext, "user_id", 0);

        ThreadPool.instance().execLogic(() -> {

            // 72 * 60 * 60 * 1000 = 259,200,000 ms, which is 72 hours.
            List<String> list = FileUtil.getRecentDayFilePath(DirMgr.instance().logDir(), 72 * 60 * 60 * 1000); // 获取72小时内的所有文件

            // With user id 42, this becomes tempDir/feedback_42.zip. The same path is reused on
            // every submit by that user.
            String fileName = DirMgr.instance().tempDir() + File.separator + "feedback_" + userId + ".zip";
            ZipUtil.compress(list, fileName); // 压缩zip 存放目录是temp

            FileUploader uploader = new FileUploader();
            // The substring starts at the last separator, so it keeps the leading separator, for
            // example "/feedback_42.zip".
            uploader.setCustomFileName(fileName.substring(fileName.lastIndexOf(File.separator)));
            uploader.upload(getApplicationContext(), fileName, new IUploader.Callback() {
                @Override
                public void progress(int progress) {
                }

                @Override
                public void success(int status, String url) {
                    // The log report receives the upload URL on success. On failure it receives
                    // "status(msg)", for example "500(timeout)". Either way, the text post follows
                    // it.
                    uploadLogFile(url, userId, content); // 上传log
                    Properties properties = new Properties();
                    properties.put("result", "success");
                    properties.put("url", url);
                    ReportUtil.report("feedbackLogFile", properties);
                    LogSvr.i(TAG, "log file uploaded, url " + url);
                }

                @Override
                public void failed(int status, String msg) {
                    uploadLogFile(String.format("%d(%s)", status, msg), userId, content); // 上传log
                    Properties properties = new Properties();
                    properties.put("result", "failed");
                    properties.put("reason", String.format("%d(%s)", status, msg));
                    ReportUtil.report("feedbackLogFile", properties);
                    LogSvr.i(TAG, "log file upload failed, reason  " + status + " | " + msg);
                }
            });

            LogSvr.i(TAG, "upload file paths : " + (list != null ? list.toString() : "none"));
        });
    }

    //上传log的内容
    final void uploadLogFile(String logPath, int userId, String content) {
        // The text is sent from these callbacks, whether the log request succeeds or fails.
        viewModel.upLoadLog(logPath, userId, new RequestImpl() {

            @Override
            public void onSuccess(Object response) {
                // Because of this chain, the text post, and with it closing the dialog and
                // finishing the screen, waits for the log request to end.
                upLoadFeedBack(content);
            }

            @Override
            public void onFailed(Throwable error) {
                upLoadFeedBack(content);
            }
        });
    }

    /**
     * @param requestCode
     * @param permissions
     * @param grantResults
     * @describe : 请求内容权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * @param requestCode
     * @param perms
     * @describe : 拒绝权限操作
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial is reported only for this screen's request code; the user must tap submit again
        // either way.
        if (requestCode == REQUEST_PERM) {
            ToastHelper.showToast(mContext, "请授权相关权限");
        }
    }

    /**
     * @param requestCode
     * @param perms
     * @describe : 授权操作
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * 检查权限
     *
     * @return
     */
    private boolean checkPermission() {

        // Below Android M, runtime permission grants do not apply, so the method returns true and
        // submission proceeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                return true;
            }
            // When the permissions are missing and the flag is still true, the prompt is shown,
            // the flag is cleared for good and false is returned. When the flag is already false,
            // the method falls through to true.
            if (isFeedBackRequestPermission) {
                EasyPermissions.requestPermissions(this, "反馈需要学习时代App读写权限", REQUEST_PERM, perms);
                SPUtils.setParam("login", mContext, "FEED_BACK_REQUEST_PERMISSION", false);
                return false;
            }
        }
        return true;
    }

}
