/*
 * Lists the user's video play records with pull-to-refresh and load-more paging, and opens a
 * tapped record in the player. Paging is keyed by createDate: a refresh sends an empty cursor and
 * clears the list, while a load-more sends the createDate of the last row received. Both the
 * success and failure paths end in getCourseFinished(), which resets the mode flag to refresh. On
 * devices not detected as HarmonyOS, a tap first checks storage permissions, and the permission
 * request is made only while a saved preference allows it.
 */
package com.telribex.android.activity.video;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telribex.android.R;
import com.telribex.android.activity.my.mycache.ClassVideoActivity;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.VideoRecordsBean;
import com.telribex.android.databinding.ActivityExportCourseBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.util.ApkIsHarmonyOS;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.log.LogSvr;

import pub.devrel.easypermissions.EasyPermissions;

public class VideoRecordsActivity extends BaseActivity<ActivityExportCourseBinding, VideoRecordViewModel> implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    public static final int PERMISSION_CODE = 1665;

    private static final String TAG = "VideoRecordsActivity";
    /**
     * Paging cursor: 0 on refresh, then the createDate of the last row loaded, which is sent as
     * the start of the next load-more.
     */
    private long createDate = 0;// 本地起始创建日期

    /**
     * True only between a load-more gesture and the end of its response; getCourseFinished() sets
     * it back to false.
     */
    private boolean mIsLoadMore = false;

    private int userId;

    private VideoRecordAdapter mAdapter;
    private List<VideoRecordsBean.DataBean> mRecordList;

    /**
     * Read from preferences on each tap; it stays true until the permission dialog has been
     * requested once.
     */
    private boolean isRequestPermission;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first; mIsLoadMore is normally false here, so
        // this acts as a refresh.
        getRecords();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_export_course;
    }

    @Override
    protected void initData() {
        mRecordList = new ArrayList<>();
        // Stored user id, or 0 if none was saved.
        userId = (int) (Integer) SPUtils.getParam("login", mContext, "user_id", 0);
    }

    @Override
    protected void initViews() {
        mAdapter = new VideoRecordAdapter(R.layout.item_of_video_record, mRecordList);
        binding.rvData.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvData.setAdapter(mAdapter);

        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        binding.topBar.tvTitle.setText("播放记录");
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mIsLoadMore = false;
            getRecords();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mIsLoadMore = true;
            getRecords();
        });
        // HarmonyOS devices open the player directly; others go through the permission check.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ApkIsHarmonyOS.isHarmonyOS()){
                LogSvr.i(TAG, "<--VideoRecordsActivity是鸿蒙系统-->");
                setIntentPlay(position);
            }else {
                LogSvr.i(TAG, "<--VideoRecordsActivity是Android系统-->");
                isRequestPermission = (boolean) SPUtils.getParam("login", mContext, "PLAY_VIDEO_REQUEST_PERMISSION", true);
                checkPlayVideoPermission(position);
            }
        });
    }

    private void setIntentPlay(int position){
        VideoRecordsBean.DataBean dataBean = mRecordList.get(position);
        Properties param = new Properties();
        param.put("courseId", dataBean.courseHourId + "");
        param.put("courseName", dataBean.courseHourTitle);
        ReportUtil.report("CLICK_VIDEO_RECORD_ITEM", param);
        Intent intent = new Intent(mContext, ClassVideoActivity.class);
        LogSvr.i(TAG, "在线的视频");
        intent.putExtra("course_id", dataBean.courseHourId);
        intent.putExtra("url", dataBean.videoPath);
        intent.putExtra("class_title", dataBean.courseHourTitle);
        intent.putExtra("video_progress", dataBean.playProgress);
        startActivity(intent);
    }

    /**
     * Example: a refresh sends an empty string; if the last row loaded has createDate 500, the
     * next load-more sends "500".
     */
    private void getRecords() {
        if (!mIsLoadMore) {
            createDate = 0;
            loadData("", userId);
        } else {
            loadData(createDate + "", userId);
        }
    }

    private void loadData(String createDate, int userId){
        // An empty or null cursor is normalised to an empty string.
        viewModel.getVideoRecordList(StringUtils.isEmpty(createDate) ? "" : createDate, userId, new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                getRecordLists((VideoRecordsBean) object);
            }
            @Override
            public void onFailed(Throwable throwable) {
                // On failure the list is left as it is, but the spinners still stop and the
                // empty-list hint is updated.
                getCourseFinished();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    private void getRecordLists(VideoRecordsBean bean) {
        // A refresh clears the old rows before adding the new page; a load-more appends to them.
        if (!mIsLoadMore) {
            mRecordList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (bean.data.size() != 0) {// 服务器数据
            List<VideoRecordsBean.DataBean> data = bean.data;
            // The last row's createDate becomes the cursor for the next load-more.
            createDate = data.get(data.size() - 1).createDate;
            mRecordList.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else if (bean.data.size() == 0 && mIsLoadMore) {
            // Shown only for an empty load-more page; an empty refresh relies on the empty-list
            // hint instead.
            ToastHelper.showToast(mContext, "没有更多数据了");
        }
        getCourseFinished();
    }
    /**
     * 更新空数据提示并结束刷新/加载更多
     */
    private void getCourseFinished() {
        if (mRecordList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        // Both finish calls are made because this method ends either kind of request.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        mIsLoadMore = false;
    }

    @Override
    protected VideoRecordViewModel getViewModel() {
        return new VideoRecordViewModel();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left_icon) {
            finish();
        }
    }

    /**
     * Runtime permission checks apply only from API 23; earlier versions open the player at once.
     */
    private void checkPlayVideoPermission(int position) {
        if (Build.VERSION.SDK_INT >= 23){
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                setIntentPlay(position);
            } else {
                // The dialog is requested only once, because the flag is saved as false right
                // after requesting, so later taps without permission open the player anyway. This
                // branch itself does not open the player.
                if (isRequestPermission){
                    EasyPermissions.requestPermissions(this, getString(R.string.request_play_video_permission_tips), PERMISSION_CODE, perms);
                    SPUtils.setParam("login", mContext, "PLAY_VIDEO_REQUEST_PERMISSION", false);
                }else {
                    setIntentPlay(position);
                }
            }
        }else {
            setIntentPlay(position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only requests made with PERMISSION_CODE show the storage-permission toast.
        if (requestCode == PERMISSION_CODE){
            ToastHelper.showToast(mContext, getString(R.string.require_storage_permission));
        }
    }
}
