/*
 * Shows a course plan as a list and turns a tap on a row into the right screen. The host passes in
 * rows and the bought flag through refreshPlanList. A tap on a title row expands or collapses its
 * child rows. A tap on a detail row opens a small class, a live class or a video, chosen from the
 * bought flag and the row's fields. Each destination is reached through a PlanViewModel request
 * whose callback starts the next activity; the live path chains two requests, user sign first and
 * then live detail. Outside HarmonyOS, live and video playback first check storage permissions,
 * which are requested at most once as recorded in shared preferences.
 */
package com.telribex.android.activity.course.apply;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telribex.android.R;
import com.telribex.android.activity.my.mycache.ClassVideoActivity;
import com.telribex.android.activity.openclass.OpenClassActivity;
import com.telribex.android.activity.openclass.OpenClassLiveActivity;
import com.telribex.android.adapter.CoursePlanAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.AuditionBean;
import com.telribex.android.bean.CourseLiveDetailBean;
import com.telribex.android.bean.CoursePlanBean;
import com.telribex.android.bean.IMUserSignBean;
import com.telribex.android.bean.SmallCourseUserBean;
import com.telribex.android.databinding.FragmentPlanBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.util.ApkIsHarmonyOS;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import im.zego.goclass.activities.GoClassMainActivity;
import im.zego.goclass.classroom.ClassRoomManager;
import im.zego.goclass.tool.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kotlin.Unit;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.log.LogSvr;

import pub.devrel.easypermissions.EasyPermissions;

public class PlanFragment extends BaseFragment<FragmentPlanBinding, PlanViewModel> implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "PlanFragment";
    /**
     * Rows shown by the adapter; created in initData and refilled in place by refreshPlanList.
     */
    private List<CoursePlanBean> mPlanList;
    private CoursePlanAdapter mAdapter;
    /**
     * Logged-in user id read from the "login" preferences, 0 when none is saved; it is the only
     * input to the user-sign request.
     */
    private int userId;
    /**
     * A value of 1 means the course is bought; with any other value only rows marked free can
     * play.
     */
    private int mIsBuy;
    /**
     * 播放视频权限请求码
     */
    public static final int PERMISSION_CODE = 0x0680;

    /**
     * 是否第一次请求视频播放权限
     */
    public boolean isRequestPermission;

    /**
     * Starts with an empty argument bundle; all data arrives later through refreshPlanList or
     * setBuy.
     */
    public static PlanFragment newInstance(){
        PlanFragment planFragment = new PlanFragment();
        Bundle args = new Bundle();
        planFragment.setArguments(args);
        return planFragment;
    }

    public void setBuy(int buy) {
        mIsBuy = buy;
    }

    /**
     * Uses mPlanList, mAdapter and binding, so it must run after initData and initViews, and
     * planList must not be null. An empty list shows tvNoData; any rows hide it.
     */
    public void refreshPlanList(List<CoursePlanBean> planList,int isBuy) {
        mIsBuy=isBuy;
        mPlanList.clear();
        mPlanList.addAll(planList);
        mAdapter.notifyDataSetChanged();
        if (mPlanList.size()>0){
            binding.tvNoData.setVisibility(View.GONE);
        }else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        mPlanList = new ArrayList<>();
        userId = (int) SPUtils.getParam("login",mContext,"user_id",0);
    }

    @Override
    protected void initViews() {
        // Built over mPlanList, so initData must have run first.
        mAdapter = new CoursePlanAdapter(R.layout.item_of_course_plan, mPlanList);
        binding.rvPlan.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvPlan.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.llDetail:
                    // Read again on every tap so that the false written by
                    // checkPlayVideoPermission takes effect. The default of true lets the first
                    // tap ask for permission.
                    isRequestPermission = (boolean) SPUtils.getParam("login", mContext, "PLAY_VIDEO_REQUEST_PERMISSION",true);
                    LogSvr.i(TAG, "<--planFragment adapter Item click-->");
                    CoursePlanBean coursePlanBean = mPlanList.get(position);
                    // Rows with a positive titleId are the group headers used by the llTitle
                    // branch, so a detail tap on them does nothing.
                    if (coursePlanBean.titleId > 0)
                        return;
                    /*是否购买该课程*/
                    if (mIsBuy == 1 && coursePlanBean.small_course_id > 0){
                        //跳转到小班课
                        loginSmallClass(coursePlanBean.small_course_id);
                    } else if (mIsBuy == 1 && coursePlanBean.is_live == 1) {
                        // HarmonyOS skips the check. On other systems a false result means a
                        // permission request was just shown, so this tap ends and the user must
                        // tap again.
                        if (!ApkIsHarmonyOS.isHarmonyOS()){
                            LogSvr.i(TAG, "<--PlanFragment是Android系统直播-->");
                            if (!checkPlayVideoPermission())
                                return;
                        }
                        LogSvr.i(TAG, "跳转到直播界面");
                        getIMUserSign(coursePlanBean.live_id);
                    }else {
                        // Reached when the course isn't bought, or the row is neither a small
                        // class nor live. Playback needs mIsBuy 1 or is_free 1. For example,
                        // mIsBuy 0 with is_free 1 plays, while mIsBuy 0 with is_free 0 does
                        // nothing.
                        int courseId = coursePlanBean.getId();
                        int isFree = coursePlanBean.getIs_free();
                        LogSvr.i(TAG, "the value of 'free'--->" + isFree + "\nthe course is buy?---->" + mIsBuy);
                        if (mIsBuy == 1 || isFree == 1) {
                            //进入播放
                            if (!ApkIsHarmonyOS.isHarmonyOS()){
                                LogSvr.i(TAG, "<--PlanFragment是Android系统视频播放-->");
                                if (!checkPlayVideoPermission())
                                    return;
                            }
                            // Reports the tap with the row's title and id before the video URL is
                            // requested.
                            Properties props = new Properties();
                            props.put("courseName", coursePlanBean.getTitle());
                            props.put("courseId", coursePlanBean.getId() + "");
                            ReportUtil.report("FREE_COURSE_ITEM", props);
                            getFreeCourseUrl(courseId, coursePlanBean.getTitle());
                        }
                    }
                    break;
                case R.id.llTitle:
                    LogSvr.i(TAG, "<--planFragment adapter Item title click-->");
                    CoursePlanBean coursePlanTitle = mPlanList.get(position);
                    // Flips isExpand on each row whose dir_id equals the tapped header's titleId,
                    // then flips the header itself. Because each flag is flipped, a second tap
                    // undoes the first.
                    for (int i = 0; i < mPlanList.size(); i++) {
                        CoursePlanBean coursePlanItem = mPlanList.get(i);
                        if (coursePlanItem.dir_id == coursePlanTitle.titleId) {
                            coursePlanItem.isExpand = !coursePlanItem.isExpand;
                        }
                    }
                    coursePlanTitle.isExpand = !coursePlanTitle.isExpand;
                    // A full refresh is used because any number of rows may have changed.
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected PlanViewModel getViewModel() {
        return new PlanViewModel();
    }

    /**
     * Opens ClassVideoActivity with the course id, URL, title and a starting progress of 0. A null
     * response or an empty URL just closes the dialog; a failure is handed to FailException.
     */
    private void getFreeCourseUrl(int courseId, String title) {
        showProgressDialog();
        viewModel.getFreeCourseUrl(courseId, new RequestImpl() {
            @Override
            public void onSuccess(Object t) {
                closeProgressDialog();
                AuditionBean audition = (AuditionBean) t;
                if (audition != null) {
                    String url = audition.data;
                    LogSvr.i(TAG, "课程详情页-->视频播放地址-->" + url);
                    if (!StringUtils.isEmpty(url)) {
                        Intent intent = new Intent(mContext, ClassVideoActivity.class);
                        intent.putExtra("course_id", courseId);
                        intent.putExtra("url", url);
                        intent.putExtra("class_title", title);
                        int progress = 0;
                        intent.putExtra("video_progress",progress);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                LogSvr.i(TAG, "get video url failed return msg:" + e.toString());
                FailException.setThrowable(mContext, e);
            }
        });
    }

    /**
     * 获取IM接口的usersign
     * @param liveID
     */
    private void getIMUserSign(int liveID) {
        // First step of the live path: requests a user sign for userId. On errCode 0 it passes the
        // sign and the live id to getLiveState; any other errCode shows errMsg as a toast.
        showNoTipProgressDialog();
        viewModel.getIMUserSign(userId, new RequestImpl() {
            @Override
            public void onSuccess(Object t) {
                closeProgressDialog();
                IMUserSignBean imUserSignBean = (IMUserSignBean) t;
                int errCode = imUserSignBean.errCode;
                String errMsg = imUserSignBean.errMsg;
                String userSign = imUserSignBean.data;
                if (errCode == 0)
                    getLiveState(liveID, userSign);
                else ToastHelper.showToast(mContext, errMsg);
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext,e);
            }
        });
    }

    /**
     * 获取直播课状态 直播or回放
     */
    private void getLiveState(int liveID, String userSign) {
        // Second step of the live path. State 1 opens OpenClassLiveActivity and every other state
        // opens OpenClassActivity; both receive the live id, user sign and state. A response with
        // null data or a non-zero errCode opens nothing. No dialog is closed here because
        // getIMUserSign closed it before calling this method.
        viewModel.getLiveDetail(liveID, new RequestImpl() {
            @Override
            public void onSuccess(Object t) {
                CourseLiveDetailBean courseLiveDetailBean = (CourseLiveDetailBean) t;
                if (courseLiveDetailBean.data!=null && courseLiveDetailBean.errCode==0){
                    int state = courseLiveDetailBean.data.state;
                    Intent intent;
                    if (state==1){
                        LogSvr.i(TAG, "<------OpenClassLiveActivity------>");
                        intent = new Intent(mContext, OpenClassLiveActivity.class);
                    }else {
                        LogSvr.i(TAG, "<------OpenClassActivity------>");
                        intent = new Intent(mContext, OpenClassActivity.class);
                    }
                    intent.putExtra("liveId",liveID);
                    intent.putExtra("IMUserSign",userSign);
                    intent.putExtra("liveState",state);
                    startActivity(intent);
                }

            }

            @Override
            public void onFailed(Throwable e) {
                FailException.setThrowable(mContext,e);
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_plan;
    }

    /**
     * 直接登录小班课
     * @param courseID
     */
    private void loginSmallClass(int courseID){
        // On errCode 0 with data, saves the room id as the last joined id, starts
        // GoClassMainActivity, then enters the room with the returned uid, nick name, room id and
        // role. Any other response only closes the dialog.
        showNoTipProgressDialog();
        viewModel.userLoginSmallCourse(courseID, new RequestImpl() {
            @Override
            public void onSuccess(Object t) {
                closeProgressDialog();
                SmallCourseUserBean smallCourseUserBean = (SmallCourseUserBean) t;
                if (smallCourseUserBean.errCode==0 && smallCourseUserBean.data!=null){
                    //跳转到小班课
                    LogSvr.i(TAG, "跳转到小班课id"+courseID);
                    long mUserId = smallCourseUserBean.data.data.uid;
                    String username = smallCourseUserBean.data.data.nick_name;
                    String classRoomId = smallCourseUserBean.data.data.room_id;
                    int role = smallCourseUserBean.data.data.role;
                    SharedPreferencesUtil.setLastJoinID(classRoomId);
                    mContext.startActivity(new Intent(mContext, GoClassMainActivity.class));
                    // The callback ignores its integer and returns Unit.INSTANCE, because a Kotlin
                    // function that returns Unit needs that value when called from Java.
                    ClassRoomManager.INSTANCE.enterRoom(mUserId, username, classRoomId, role, integer -> {
                        return Unit.INSTANCE;
                    });
                }
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext,e);
            }
        });
    }

    /**
     * 视频播放权限检查
     * 只在第一次时请求权限并返回false，之后不再请求，直接放行
     */
    private boolean checkPlayVideoPermission() {
        // Below API 23 permissions are granted at install, so it returns true. With both storage
        // permissions it returns true. Otherwise, when isRequestPermission is true, it shows the
        // request, stores false and returns false; later calls return true without the
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPerms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, mPerms)) {
                return true;
            } else {
                if (isRequestPermission) {
                    EasyPermissions.requestPermissions(PlanFragment.this,
                            getString(R.string.request_play_video_permission_tips),
                            PERMISSION_CODE,
                            mPerms);
                    // Stored before the user answers, so a dismissed prompt also counts as the one
                    // request.
                    SPUtils.setParam("login", mContext, "PLAY_VIDEO_REQUEST_PERMISSION", false);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the playback request code shows the storage toast.
        if (requestCode == PERMISSION_CODE) {
            ToastHelper.showToast(mContext,getString(R.string.require_storage_permission));
        }
    }
}
