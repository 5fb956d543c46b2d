/*
 * Shows one course's lessons and sends each tap to the right place: a small-class room, a live
 * room, the schedule page, recorded playback, a handout PDF, an entrance-code dialog or the video
 * download dialog. initData reads the intent extras and builds the lists and dialogs. initViews
 * wires the adapter and the download DAO, then getData loads this user's local download records
 * and requests the lesson list. loadDataSuccess fills mCourseClassList in place and
 * bindLocalDownVideo attaches matching download records to rows. Storage access goes through
 * checkUserPermission with type codes 1 (play), 2 (handouts) and 3 (download), and RxBus events
 * keep download states current while the screen is open.
 */
package com.telribex.android.activity.my.mycourse.course;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telribex.android.Constants;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.activity.my.mycache.ClassVideoActivity;
import com.telribex.android.activity.my.mycache.MyCacheActivity;
import com.telribex.android.activity.my.pdf.PdfViewActivity;
import com.telribex.android.activity.openclass.OpenClassActivity;
import com.telribex.android.activity.openclass.OpenClassLiveActivity;
import com.telribex.android.adapter.CourseDetailAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.BaseBean;
import com.telribex.android.bean.CourseClassBean;
import com.telribex.android.bean.CourseLiveDetailBean;
import com.telribex.android.bean.HandOutBean;
import com.telribex.android.bean.IMUserSignBean;
import com.telribex.android.bean.ResponseCourseClassListInfo;
import com.telribex.android.bean.SmallCourseUserBean;
import com.telribex.android.bean.VideoPlayBean;
import com.telribex.android.cos.DownLoadFileManger;
import com.telribex.android.databinding.ActivityCourseDetailBinding;
import com.telribex.android.db.bean.DownVideoBean;
import com.telribex.android.db.dao.DownVideoDao;
import com.telribex.android.httplib.download.DownloadUtil;
import com.telribex.android.httplib.download.listener.DownloadListener;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.FileUtils;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.net.RequestMapHelper;
import com.telribex.android.rxbus.DeleteDownVideoSuccessEvent;
import com.telribex.android.rxbus.DownVideoSuccessEvent;
import com.telribex.android.util.ApkIsHarmonyOS;
import com.telribex.android.util.FileTools;
import com.telribex.android.util.HarmonyOSRequestDialog;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;
import com.telribex.android.view.CodeDialog;
import com.telribex.android.view.DownDialog;
import com.telribex.android.view.HandsOutDialog;

import im.zego.goclass.activities.GoClassMainActivity;
import im.zego.goclass.classroom.ClassRoomManager;
import im.zego.goclass.tool.SharedPreferencesUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import kotlin.Unit;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.file.DirMgr;
import lib.beebird.util.log.LogSvr;
import lib.beebird.util.threadpool.ThreadPool;

import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的课程-课程详情
 */
public class CourseDetailActivity extends BaseActivity<ActivityCourseDetailBinding, CourseDetailViewModel>
        implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Passed to the adapter in initViews, so it is only cleared and refilled in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<CourseClassBean> mCourseClassList;
    /**
     * Rebuilt by getVideoListSize before each recorded playback: the later lessons that have a
     * playable path, handed to the player as its next-up list.
     */
    private List<VideoPlayBean> mVideoList;
    private CourseDetailAdapter mAdapter;
    /**
     * The row whose child view was last clicked. playCourseVideo and the handout branch of
     * checkUserPermission read this field, not a parameter, so onItemChildClick must set it first.
     */
    private CourseClassBean mCourseClass;
    private int mCourseId; // 课程ID
    private String mTitle; //标题
    private DownVideoDao mDownVideoDao;
    /**
     * Local download records for this course and user, loaded once in getData before the lesson
     * list arrives, and matched to rows later in bindLocalDownVideo.
     */
    private List<DownVideoBean> mDownVideoList;
    private DownLoadFileManger fileManger;

    private String cover = "";  // 课程封面
    private String courseTitle = ""; // 课程名称
    private DownDialog mDownDialog; //下载(点击下载图标)
    /**
     * Rows offered in the download dialog. Rebuilt from the cacheable rows before the dialog
     * opens, replaced with the dialog's own list in addDownVideo, and updated by the
     * download-finished event.
     */
    private List<CourseClassBean> mDownloadBean = new ArrayList<>(); //点击下载图标 拿到的下载数据
    /**
     * Reloaded from preferences (default true) just before each play-permission check. It is saved
     * as false after the first request, so later plays go ahead without asking.
     */
    private boolean isRequestPermission; // 是否首次请求播放视频权限

    private HandsOutDialog mHandoutsDialog;
    private int userId;
    private CodeDialog mCodeDialog;

    public static final int PERMISSION_CODE = 10010;
    private static final String TAG = CourseDetailActivity.class.getSimpleName();
    /**
     * One map reused for every report body; userDownLoadUpload clears it before filling it.
     */
    private HashMap<String,String> mDownloadUploadMap;
    /**
     * Set just before a report: the handout branch of checkUserPermission sets it to the lesson
     * id, and addDownVideo sets it to the chosen download's id.
     */
    private int hourId;
    /**
     * Goes with hourId. getHandOutsUrl reports whatever pair was set last, which is the lesson
     * whose handout dialog was opened.
     */
    private int mUploadType = 0 ; //0:讲义上传  1:视频上传
    /**
     * Empty, so a grant does not resume the blocked play, handout or download; the user has to tap
     * again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initData() {
        // Defaults to 0 if the extra is missing; the lesson request is then sent with "0".
        mCourseId = getIntent().getIntExtra("course_id", 0);
        mTitle = getIntent().getStringExtra("title");
        mCourseClassList = new ArrayList<>();
        // Both bottom dialogs are built once and reused; initListener attaches their listeners and
        // later code only refreshes their data.
        mDownDialog = new DownDialog(mContext, R.style.BottomDialog);
        mHandoutsDialog = new HandsOutDialog(mContext, R.style.BottomDialog);
        mDownVideoList=new ArrayList<>();
        mVideoList = new ArrayList<>();
        mDownloadUploadMap=new HashMap<>();
    }

    /**
     * 获取本地下载缓存数据
     */
    private void getData() {
        // Stored login id. Used whenever the application has no user info, and used directly as
        // the user id by getIMUserSign.
        userId = (int) SPUtils.getParam("login", mContext, "user_id", 0);
        // Needs mDownVideoDao, which initViews creates just before calling getData. Uses the
        // application's user id when available, else the stored one.
        mDownVideoList = mDownVideoDao.findDownVideoListByUserIdAndCourseId(
                mCourseId, MyApplication.getInstance().getmUserInfo() != null
                ? MyApplication.getInstance().getmUserInfo().getId() :userId);
        // getMyCourseList closes this dialog in both its success and failure callbacks.
        showProgressDialog();
        getMyCourseList();
    }

    @Override
    protected void initViews() {
        binding.topBar.ivRightIcon.setImageResource(R.mipmap.course_detail_down);
        binding.topBar.tvTitle.setText(mTitle);
        // Pull-to-refresh only ends the animation and does not reload the list; load-more is
        // turned off a few lines below.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        mAdapter = new CourseDetailAdapter(R.layout.item_of_course_detail, mCourseClassList);
        binding.rvClass.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvClass.setAdapter(mAdapter);
        binding.refreshLayout.setEnableLoadMore(false);
        // The DAO must exist before getData runs, because getData queries it straight away.
        fileManger = DownLoadFileManger.getInstance();
        mDownVideoDao = new DownVideoDao(mContext);
        getData();
        initRxBus();
    }

    @Override
    protected CourseDetailViewModel getViewModel() {
        return new CourseDetailViewModel();
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.topBar.ivRightIcon.setOnClickListener(this);
        // Rows with titleId > 0 do nothing on a plain tap. Other rows are handled by priority:
        // small-class id first, then the live flag, else the course's schedule page.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mCourseClassList.get(position).titleId > 0) {
                return;
            }
            int liveId = mCourseClassList.get(position).live_id; //直播ID
            int isLive = mCourseClassList.get(position).is_live; //是否是直播课
            int smallCourseId = mCourseClassList.get(position).small_course_id; //小班课id
            if (smallCourseId > 0) {
                loginSmallClass(smallCourseId);
            } else if (isLive == 1) {
                getIMUserSign(liveId);
            } else {
                // 课表安排
                Intent intent = new Intent(mContext, CourseApplyActivity.class);
                intent.putExtra("course_id", mCourseClassList.get(position).getCourse_id());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Stored before the switch so the handout and download branches, and the dialog
                // callbacks that run later, all read this row.
                mCourseClass = mCourseClassList.get(position);
                switch (view.getId()) {
                    case R.id.llTitle:
                        // Collapses or expands a directory: every row whose dir_id equals the
                        // clicked title's titleId flips isExpand, then the title row flips too.
                        // Example: clicking a title with titleId 5 flips each lesson with dir_id
                        // 5.
                        for (int i = 0; i < mCourseClassList.size(); i++) {
                            CourseClassBean classBean = mCourseClassList.get(i);
                            if (classBean.dir_id == mCourseClass.titleId) {
                             classBean.isExpand = !classBean.isExpand;
                            }
                        }
                        mCourseClass.isExpand = !mCourseClass.isExpand;
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_download:
                        // Only the clicked row's is_cache is checked. The dialog then lists every
                        // cacheable row in the course, not just the clicked one.
                        if(mCourseClass.getIs_cache() == 1){
                            if(mCourseClassList.size() == 0){
                                return;
                            }
                            mDownloadBean.clear();
                            for (int i = 0; i < mCourseClassList.size(); i++) {
                                if(mCourseClassList.get(i).getIs_cache() == 1){ //允许缓存才让下载
                                    mDownloadBean.add(mCourseClassList.get(i));
                                }
                            }
                            // 二次申请权限提示框
                            HarmonyOSRequestDialog.getInstance().showPermissionDialog(mContext,
                                    "提示", getString(R.string.harmony_request_twice_permission_dialog_str),
                                    new HarmonyOSRequestDialog.onTipsClick() {
                                        @Override
                                        public void onClickEvent() {
                                            checkUserPermission(3, position);
                                        }

                                        @Override
                                        public void onNormalEvent() {
                                            checkUserPermission(3, position);
                                        }
                                    });

                        }else {
                            ToastHelper.showToast(mContext, "该视频不支持下载");
                        }
                        break;
                    case R.id.ll_handout:
                        List<Integer> handoutsList = mCourseClass.getHandouts_list();
                        // A null or empty handout list stops here with a toast, so the dialog is
                        // never shown empty.
                        if (handoutsList == null || handoutsList.size() <= 0) {
                            ToastHelper.showToast(mContext, "视频暂无讲义");
                            return;
                        }
                        // 二次申请权限提示框
                        HarmonyOSRequestDialog.getInstance().showPermissionDialog(mContext,
                                "提示", getString(R.string.harmony_request_twice_permission_dialog_str),
                                new HarmonyOSRequestDialog.onTipsClick() {
                                    @Override
                                    public void onClickEvent() {
                                        checkUserPermission(2, position);
                                    }
                                    @Override
                                    public void onNormalEvent() {
                                        checkUserPermission(2, position);
                                    }
                                });
                        break;
                    case R.id.ll_video:
                        if(mCourseClass == null){
                            return;
                        }
                        // When ApkIsHarmonyOS.isHarmonyOS() is true, playback skips the storage
                        // check; otherwise the first-request flag is reloaded and the normal check
                        // runs.
                        if (ApkIsHarmonyOS.isHarmonyOS()){
                            LogSvr.i(TAG, "<--CourseDetailActivity是鸿蒙系统-->");
                            playCourseVideo(position);
                        } else {
                            LogSvr.i(TAG, "<--CourseDetailActivity是Android系统-->");
                            isRequestPermission = (boolean) SPUtils.getParam("login",
                                    mContext, "PLAY_VIDEO_REQUEST_PERMISSION",true);
                            checkUserPermission(1, position);
                        }
                        break;
                    case R.id.ll_code:
                        // A row without an entrance code opens nothing.
                        if(TextUtils.isEmpty(mCourseClass.getEntrance_code())){
                            return;
                        }
                        // The dialog title is the course and lesson titles in full-width brackets,
                        // for example "（Math/Lesson 1）".
                        String code_title = "（" + mTitle + "/" + mCourseClass.getTitle() + "）";
                        mCodeDialog = new CodeDialog(mContext, R.style.BottomDialog,
                                mCourseClass.getAddress(),
                                code_title,mCourseClass.getEntrance_code());
                        mCodeDialog.show();
                        break;
                }
            }
        });

        mDownDialog.setOnDownDialogListener(new DownDialog.DownDialogListener() {
            @Override
            public void addDownVideo(int mPosition, List<CourseClassBean> bean) {
                // The dialog hands back its whole list plus an index; mDownloadBean is replaced
                // with it so the later set() and dataChanged stay in step with the dialog.
                mDownloadBean.clear();
                mDownloadBean.addAll(bean);
                CourseClassBean classBean = mDownloadBean.get(mPosition);
                hourId = classBean.getId();
                mUploadType = 1;
                // The file name is the text after the last '/'. Example: "a/b/c.mp4" gives
                // "c.mp4". A path with no '/' or with a trailing '/' gives an empty name and the
                // download is refused.
                int position = classBean.getVideo_path().lastIndexOf('/');
                String fileName = "";
                if(position != -1){
                    fileName = classBean.getVideo_path().substring(position + 1);
                }
                if(TextUtils.isEmpty(fileName)){
                    ToastHelper.showToast(mContext, "错误的地址,无法进行下载");
                    return;
                }
                // 开始创建下载对象
                String path;
                    // On API 29 and up with legacy storage, files go straight into
                    // Constants.PATH_VIDEO with no sub-folder. With scoped storage they go to the
                    // app's DirMgr file dir plus /userId/lessonId. Below API 29, userId/lessonId
                    // is appended to PATH_VIDEO with no separator added. Example: user 12, lesson
                    // 34 gives ".../12/34".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        LogSvr.i(TAG, "<--------------使用非分区存储---------------->"+Environment.isExternalStorageLegacy());
                        if(Environment.isExternalStorageLegacy()){
                            path = Constants.PATH_VIDEO;
                        }else {
                            path = DirMgr.instance().fileDir()+File.separator
                                    +(MyApplication.getInstance().getmUserInfo() != null
                                    ? MyApplication.getInstance().getmUserInfo().getId()+""
                                    : userId) + "/" + classBean.getId();
                        }
                    }else {
                        path = Constants.PATH_VIDEO+(MyApplication.getInstance().getmUserInfo() != null
                                ? MyApplication.getInstance().getmUserInfo().getId()+""
                                : userId) + "/" + classBean.getId();
                    }
                // The stored source URL comes from getCourseVideoPath, the same value
                // bindLocalDownVideo later compares against to decide whether a record is stale.
                DownVideoBean bean1 = new DownVideoBean(
                        MyApplication.getInstance().getmUserInfo() != null
                                ? MyApplication.getInstance().getmUserInfo().getId()
                                : userId,
                        classBean.getCourse_id(),
                        classBean.getId(), mTitle,
                        classBean.getTitle(), 0, 0, 0,
                        System.currentTimeMillis() / 1000,
                        getCourseVideoPath(classBean), path, fileName, cover, 0);
                LogSvr.i(TAG, "待添加的视频:" + bean1.toString());
                // Only a successful insert attaches the record to the row, refreshes the dialog
                // and sends the server report. A failed insert shows a toast and reports nothing.
                if (mDownVideoDao.add(bean1)){
                    classBean.setLocalDownVideoInfo(bean1);
                    mDownloadBean.set(mPosition, classBean);
                    mDownDialog.dataChanged(mDownloadBean);
                    // The new record becomes the manager's current download only if it has none.
                    // The analytics event is sent only in that case, so adding further tasks while
                    // one is set does not send it.
                    if(fileManger.getDownVideo() == null){
                        fileManger.setDownVideo(bean1);
                        Properties mProperties = new Properties();
                        mProperties.put("userId",  "" + (int) SPUtils.getParam("login", mContext, "user_id", 0));
                        mProperties.put("userPhone", SPUtils.getParam("login", mContext, "USER_PHONE", ""));
                        mProperties.put("VideoId", classBean.getId());
                        mProperties.put("VideoName", classBean.getTitle());
                        ReportUtil.report("DOWNLOAD_VIDEO", mProperties);
                    }
                    // 上传用户下载数据
                    userDownLoadUpload(hourId, mUploadType);
                }else{
                    ToastHelper.showToast(mContext, "添加任务失败");
                }
            }

            @Override
            public void videoCacheClick() {
                Intent intent = new Intent(mContext, MyCacheActivity.class);
                startActivity(intent);
            }
        });

        // Picking a handout in the dialog starts the lookup, cached or remote, in getHandOutsUrl.
        mHandoutsDialog.setOnHandsOutDialogListener(handoutId ->{
            getHandOutsUrl(handoutId);
        });
    }

    /**
     *  获取视频剩余个数（并将视频组装成集合）
     */
    private void getVideoListSize(int position) {
        // Collects the lessons after the given row that have a non-empty playback path. Inside a
        // directory (dir_id > 0), only later rows with the same dir_id count. Outside one, every
        // later row counts. Example: rows A(dir 2), B(dir 3), C(dir 2, has path) at position 0
        // gives [C].
        mVideoList.clear();
        int courseSize = mCourseClassList.size();
        int dir_id = mCourseClassList.get(position).dir_id;
        if (dir_id > 0){
            for (int i = 0; i < mCourseClassList.size(); i++) {
                CourseClassBean bean = mCourseClassList.get(i);
                if (bean.dir_id == dir_id){
                    if (i > position){
                        if (!StringUtils.isEmpty(bean.getLive_video_path())){
                            VideoPlayBean playBean = new VideoPlayBean();
                            playBean.courseId = bean.getId();
                            playBean.courseTitle = bean.getTitle();
                            playBean.videoPath = bean.getLive_video_path();
                            this.mVideoList.add(playBean);
                        }
                    }
                }
            }
        } else {
            for (int i = position + 1; i < courseSize; i++) {
                CourseClassBean bean = mCourseClassList.get(i);
                if (!StringUtils.isEmpty(bean.getLive_video_path())){
                    VideoPlayBean playBean = new VideoPlayBean();
                    playBean.courseId = bean.getId();
                    playBean.courseTitle = bean.getTitle();
                    playBean.videoPath = bean.getLive_video_path();
                    this.mVideoList.add(playBean);
                }
            }
        }
    }

    /**
     * 校验用户权限 -- 播放视频 、 预览讲义 、 下载视频
     */
    private void checkUserPermission(int type, int position) {
        // Below API 23 the action runs without any runtime check. position matters only for type
        // 1; types 2 and 3 use mCourseClass and mDownloadBean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查是否开启权限
            String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, params)) {
                // 已经开启权限
                switch (type) {
                    case 1: // 播放视频
                        playCourseVideo(position);
                        break;
                    case 2: // 预览讲义
                        mHandoutsDialog.dataChanged(mCourseClass.getHandouts_list());
                        // Records the lesson and type 0 so that choosing a handout later reports a
                        // handout download for this lesson.
                        hourId = mCourseClass.getId();
                        mUploadType = 0;
                        mHandoutsDialog.show();
                        break;
                    case 3: // 下载视频
                        mDownDialog.dataChanged(mDownloadBean);
                        mDownDialog.show();
                        break;
                }
            } else {
                // 没有开启权限
                switch (type){
                    case 1:
                        // Asks only on the first play without permission and saves the flag as
                        // false before the result is known. Later plays go ahead even if the user
                        // refused.
                        if (isRequestPermission) {
                            // 第一次播放视频需要申请存储权限
                            EasyPermissions.requestPermissions(
                                    this, getString(R.string.request_play_video_permission_tips),
                                    PERMISSION_CODE, params);
                            SPUtils.setParam("login", mContext, "PLAY_VIDEO_REQUEST_PERMISSION", false);
                        }else {
                            playCourseVideo(position);
                        }
                        break;
                    // Types 2 and 3 only ask for permission. Since onPermissionsGranted is empty,
                    // the dialog opens only on the next tap.
                    case 2:
                        EasyPermissions.requestPermissions(this, "下载讲义需要存储权限",
                                PERMISSION_CODE, params);
                        break;
                    case 3:
                        EasyPermissions.requestPermissions(this, "下载视频需要存储权限",
                                PERMISSION_CODE, params);
                        break;
                }
            }
        }else {
            switch (type) {
                case 1: // 播放视频
                    playCourseVideo(position);
                    break;
                case 2: // 预览讲义
                    mHandoutsDialog.dataChanged(mCourseClass.getHandouts_list());
                    hourId = mCourseClass.getId();
                    mUploadType = 0;
                    mHandoutsDialog.show();
                    break;
                case 3: // 下载视频
                    mDownDialog.dataChanged(mDownloadBean);
                    mDownDialog.show();
                    break;
            }
        }
    }

    /**
     * 播放课程视频
     */
    private void playCourseVideo(int position) {

        // Same priority as a plain row tap: small class, then live, then recorded video. A row
        // with an empty recorded path returns silently.
        if (mCourseClass.small_course_id > 0){
            // 播放小班课视频
            loginSmallClass(mCourseClass.small_course_id);
            return;
        }

        if (mCourseClass.is_live == 1){
            // 播放直播视频
            getIMUserSign(mCourseClass.live_id);
            return;
        }

        if (TextUtils.isEmpty(mCourseClass.getLive_video_path())){
            return;
        }
        // 播放录播视频
        Intent intent = new Intent(mContext, ClassVideoActivity.class);
        // Must run before the videoList extra is added, because it refills mVideoList for this
        // position.
        getVideoListSize(position); //获取剩余集合数
        intent.putExtra("course_id",mCourseClass.getId());
        intent.putExtra("url",mCourseClass.getLive_video_path());
        intent.putExtra("class_title", mCourseClass.getTitle());
        intent.putExtra("class_handout",(Serializable) mCourseClass.getHandouts_list());
        intent.putExtra("video_progress",0);
        intent.putExtra("videoList",(Serializable)mVideoList);
        startActivity(intent);
    }

    /**
     * 获取讲义下载地址
     * @param handoutId 讲义id
     */
    private void getHandOutsUrl(int handoutId) {
        // The report is sent before the lookup, with the hourId and type set when the handout
        // dialog was opened.
        userDownLoadUpload(hourId, mUploadType);
       // A URL fetched earlier is kept in preferences under "handout_new" plus the handout id, so
       // repeat opens skip the network request.
       String loadUrl = (String)SPUtils.getParam("login", mContext,"handout_new" + handoutId, "");
       if(!StringUtils.isEmpty(loadUrl)){
           LogSvr.i(TAG, "<--讲义本地已经存在，直接打开-->");
           loadHandouts(loadUrl);
       }else {
           LogSvr.i(TAG, "<--讲义本地不存在，请求网络-->");
           showNoTipProgressDialog();
           viewModel.getHandOutsUrl(handoutId, new RequestImpl() {
               @Override
               public void onSuccess(Object obj) {
                   closeProgressDialog();
                   HandOutBean bean = (HandOutBean) obj;
                   int errCode = bean.errCode;
                   String errMsg = bean.errMsg;
                   String data = bean.data;
                   // Only a zero errCode caches the URL and opens it; any other code shows the
                   // server message and leaves nothing cached.
                   if(errCode == 0){
                       // 保存讲义本地
                       SPUtils.setParam("login", mContext,"handout_new" + handoutId, data);
                       loadHandouts(data);
                   }else {
                       ToastHelper.showToast(mContext, errMsg);
                   }
               }

               @Override
               public void onFailed(Throwable e) {
                   closeProgressDialog();
                   FailException.setThrowable(mContext, e);
               }
           });
       }
    }

    private void loadHandouts(String uri) {
        // The local PDF name is the text after the last '/'. A file already in
        // DownloadUtil.PATH_PDF is opened directly, otherwise it is downloaded first. Two URLs
        // that end in the same file name share one local file.
        int position = uri.lastIndexOf('/');
        String fileName = "";
        if(position != -1){
            fileName = uri.substring(position + 1);
        }
        if(TextUtils.isEmpty(fileName)){
            ToastHelper.showToast(mContext, "错误的地址,无法进行预览");
            return;
        }
        File file = new File(DownloadUtil.PATH_PDF + fileName);
        if(FileUtils.isFileExists(file)){
            enterPdfViewActivity(file.getPath());
        }else{
            startDownHandouts(uri);
        }
    }

    /**
     * 开始下载讲义
     * @param uri
     */
    private void startDownHandouts(String uri) {
        // Closed in onFinish or onFailure. The failure toast is posted to the main thread through
        // ThreadPool.
        showNoTipProgressDialog();
        DownloadUtil downloadUtil = new DownloadUtil(Constants.HOST);
        downloadUtil.downloadFile(uri, new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int currentLength) {

            }

            @Override
            public void onFinish(String path) {
                closeProgressDialog();
                enterPdfViewActivity(path);
            }

            @Override
            public void onFailure(String errInfo) {
                closeProgressDialog();
                ThreadPool.instance().execOnMainThread(()->ToastHelper.showToast(mContext, errInfo));
            }
        });
    }

    /**
     * 进入pdf预览页面
     * @param path
     */
    private void enterPdfViewActivity(String path) {
        Intent intent = new Intent(mContext, PdfViewActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    /**
     * 获取课程详情
     */
    private void getMyCourseList() {
        // The course id is sent as a decimal string.
        viewModel.getCourseClassList(new RequestImpl() {
            @Override
            public void onSuccess(Object obj) {
                ResponseCourseClassListInfo bean = (ResponseCourseClassListInfo) obj;
                loadDataSuccess(bean);
                closeProgressDialog();
            }

            @Override
            public void onFailed(Throwable e) {
                FailException.setThrowable(mContext, e);
                closeProgressDialog();
                binding.refreshLayout.finishRefresh();
            }
        }, mCourseId + "");
    }

    private void loadDataSuccess(ResponseCourseClassListInfo info){
        // Order matters: clear the shared list, let the view model refill it, stamp the online
        // flag on each row, refresh the adapter and empty view, and only then attach local
        // download records, since that needs the filled list.
        binding.refreshLayout.finishRefresh();
        mCourseClassList.clear();
        cover = info.getData().course.cover_url;
        courseTitle = info.getData().course.title;
        // Replaces the intent title, so entrance-code dialogs and new download records use the
        // server's course title.
        mTitle = info.getData().course.title;
        int isOnLine = info.getData().course.is_on_line;
        binding.topBar.tvTitle.setText(courseTitle);
        viewModel.getCourseClassList(mCourseClassList, info.getData());
        setOnLine(isOnLine);
        mAdapter.notifyDataSetChanged();
        if(mCourseClassList.size() > 0){
            binding.tvNoData.setVisibility(View.GONE);
        }else{
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        bindLocalDownVideo();
    }

    /**
     * 设置课程是否上下线
     */
    private void setOnLine(int isOnLine){
        if(mCourseClassList != null){
            for(int i = 0 ;i < mCourseClassList.size() ; i++){
                mCourseClassList.get(i).setIs_on_line(isOnLine);
            }
        }
    }




    /**
     * 绑定本地下载数据
     */
    private void bindLocalDownVideo(){
        // For each local record, rows with the same lesson id are checked. If the record's URL
        // matches either the current source or the raw video_path, the record is attached.
        // Otherwise the source has changed, and the record and its file are deleted unless the
        // status is 3; a status-3 record is kept but not attached.
        for (int i = 0; i < mDownVideoList.size(); i++) {
            DownVideoBean downVideoBean = mDownVideoList.get(i);
            for (int k = 0; k < mCourseClassList.size(); k++) {
                final CourseClassBean courseClassBean = mCourseClassList.get(k);
                if(downVideoBean.getClass_id() == courseClassBean.getId()){
                    if(downVideoBean.getUrl().equals(getCourseVideoPath(courseClassBean)) || downVideoBean.getUrl().equals(courseClassBean.getVideo_path())){
                        courseClassBean.setLocalDownVideoInfo(downVideoBean);
                    }else{
                        //判断其他状态的Url
                        if(downVideoBean.getStatus() != 3){
                            deleteLocalInfo(downVideoBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除本地已下载成功的数据库，以及已下载成功的文件&&下载的文件
     */
    private void deleteLocalInfo(@NonNull DownVideoBean downVideoBean) {
        // Removes the database row first, then the file at the record's uri.
        mDownVideoDao.deleteDownVideo(downVideoBean);
        FileTools.deleteFile(downVideoBean.getUri());
    }

    /**
     * 获取点播数据
     */
    private String getCourseVideoPath(@NonNull CourseClassBean courseClassBean){
        // In debug builds a fixed host is prefixed to the raw video_path; otherwise
        // live_video_path is used. The result is both the stored download URL and the match key in
        // bindLocalDownVideo.
        return Constants.isDebug ? "http://static.media.example" + courseClassBean.getVideo_path() :courseClassBean.getLive_video_path();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.iv_right_icon:
                // The top-bar download icon offers every cacheable row, like the row download
                // button but without a per-row is_cache check. It passes position 0, which type 3
                // does not use.
                if(mCourseClassList.size() == 0){
                    return;
                }
                mDownloadBean.clear();
                for (int i = 0; i < mCourseClassList.size(); i++) {
                    if(mCourseClassList.get(i).getIs_cache() == 1){ //允许缓存才让下载
                        mDownloadBean.add(mCourseClassList.get(i));
                    }
                }
                // 二次申请权限提示框
                HarmonyOSRequestDialog.getInstance().showPermissionDialog(mContext,
                        "提示", getString(R.string.harmony_request_twice_permission_dialog_str),
                        new HarmonyOSRequestDialog.onTipsClick() {
                            @Override
                            public void onClickEvent() {
                                checkUserPermission(3, 0);
                            }

                            @Override
                            public void onNormalEvent() {
                                checkUserPermission(3, 0);
                            }
                        });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 此处一定要调用EasyPermissions.onRequestPermissionsResult()否则会出现授权无效情况
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only this screen's request code shows the storage-permission toast.
        if(requestCode == PERMISSION_CODE){
            ToastHelper.showToast(mContext, getString(R.string.require_storage_permission));
        }
    }

    /**
     * RxBus 事件通知
     */
    private void initRxBus() {
        // 监听视频下载完成
        addSubscrebe(RxBus.getInstance().toFlowable(DownVideoSuccessEvent.class).subscribe(new Consumer<DownVideoSuccessEvent>() {
            @Override
            public void accept(DownVideoSuccessEvent event) throws Exception {
                // Finds the dialog entry whose local record id equals the event's downId, marks it
                // status 3, refreshes the dialog and the list, and stops at the first match.
                // Entries without a record are skipped.
                for (int i = 0; i < mDownloadBean.size(); i++) {
                    CourseClassBean classBean = mDownloadBean.get(i);
                    if (classBean.getLocalDownVideoInfo() == null){
                        continue;
                    }
                    if (classBean.getLocalDownVideoInfo().getId() == event.getDownId()){
                        classBean.getLocalDownVideoInfo().setStatus(3);
                        mDownloadBean.set(i, classBean);
                        mDownDialog.dataChanged(mDownloadBean);
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }));

        // 监听删除下载任务通知
        addSubscrebe(RxBus.getInstance().toFlowable(DeleteDownVideoSuccessEvent.class).subscribe(new Consumer<DeleteDownVideoSuccessEvent>() {
            @Override
            public void accept(DeleteDownVideoSuccessEvent event) throws Exception {
                // Clears the local record of any row whose record id is in the deleted list, then
                // refreshes the list and the dialog.
                for (CourseClassBean courseClassBean : mCourseClassList){
                    if (courseClassBean.getLocalDownVideoInfo() != null){
                        for (int i =0; i < event.getDeleteList().size(); i++){
                            DownVideoBean downVideo = event.getDeleteList().get(i);
                            if (courseClassBean.getLocalDownVideoInfo().getId() == downVideo.getId()){
                                courseClassBean.setLocalDownVideoInfo(null);
                                break;
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                mDownDialog.dataChanged(mDownloadBean);
            }
        }));
    }


    /**
     * 获取IM用户签名
     */
    private void getIMUserSign(int liveId) {
        showNoTipProgressDialog();
        // Uses the userId field set in getData. On errCode 0 the returned signature is passed on
        // to getLiveState.
        viewModel.getIMUserSign(userId,  new RequestImpl() {
            @Override
            public void onSuccess(Object obj) {
                closeProgressDialog();
                IMUserSignBean bean = (IMUserSignBean) obj;
                int errCode = bean.errCode;
                String errMsg = bean.errMsg;
                String data = bean.data;
                if (errCode == 0) {
                    getLiveState(liveId, data);
                } else {
                    ToastHelper.showToast(mContext, errMsg);
                }
            }

            @Override
            public void onFailed(Throwable t) {
                closeProgressDialog();
                FailException.setThrowable(mContext, t);
            }
        });
    }

    /**
     * 获取直播状态
     */
    private void getLiveState(int liveId, String userSign) {
        viewModel.getLiveDetail(liveId, new RequestImpl() {
            @Override
            public void onSuccess(Object obj) {
                CourseLiveDetailBean bean = (CourseLiveDetailBean) obj;
                // A null data or a non-zero errCode returns silently. No progress dialog is used
                // for this second request.
                if (bean.data == null || bean.errCode != 0) {
                    return;
                } else {
                    int liveState = bean.data.state;
                    Intent intent;
                    // State 1 opens the live room; any other state opens the non-live class page.
                    // Both receive the same three extras.
                    if (liveState == 1) {
                        intent = new Intent(mContext, OpenClassLiveActivity.class);
                    } else {
                        intent = new Intent(mContext, OpenClassActivity.class);
                    }
                    intent.putExtra("liveId", liveId);
                    intent.putExtra("IMUserSign", userSign);
                    intent.putExtra("liveState", liveState);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(Throwable t) {
                FailException.setThrowable(mContext, t);
            }
        });
    }

    /**
     * 登录小班课
     * @param smallCourseId 小班课id
     */
    private void loginSmallClass(int smallCourseId) {
        showNoTipProgressDialog();
        viewModel.userLoginSmallCourse(smallCourseId, new RequestImpl() {
            @Override
            public void onSuccess(Object obj) {
                closeProgressDialog();
                SmallCourseUserBean bean = (SmallCourseUserBean) obj;
                int errCode = bean.errCode;
                String errMsg = bean.errMsg;
                // Only errCode 0 with non-null data enters the room. The room id is saved as the
                // last joined one before the class screen starts, and the enterRoom result is
                // ignored.
                if (errCode == 0 && bean.data != null) {
                    LogSvr.i(TAG, "跳转到小班课id"+smallCourseId);
                    long uid = bean.data.data.uid;
                    String nickName = bean.data.data.nick_name;
                    String roomId = bean.data.data.room_id;
                    int role = bean.data.data.role;

                    SharedPreferencesUtil.setLastJoinID(roomId);
                    mContext.startActivity(new Intent(mContext, GoClassMainActivity.class));
                    ClassRoomManager.INSTANCE.enterRoom(uid, nickName, roomId, role, integer -> Unit.INSTANCE);
                } else {
                    ToastHelper.showToast(mContext, errMsg);
                }
            }

            @Override
            public void onFailed(Throwable t) {
                closeProgressDialog();
                FailException.setThrowable(mContext, t);
            }
        });
    }

    private void userDownLoadUpload(int hourId, int type){
        // Builds the body from the reused map. Example: hourId 34, type 1 gives
        // {"hourId":"34","type":"1"}. A successful reply is only logged; a non-zero errCode is
        // ignored without a message.
        mDownloadUploadMap.clear();
        mDownloadUploadMap.put("hourId", hourId + "");
        mDownloadUploadMap.put("type", type + "");
        RequestBody body = RequestMapHelper.makeRequest(mDownloadUploadMap);
        viewModel.userDownloadUpload(body, new RequestImpl() {
            @Override
            public void onSuccess(Object obj) {
                closeProgressDialog();
                BaseBean bean=(BaseBean)obj;
                if(bean != null){
                    int errCode = bean.errCode;
                    String errMsg = bean.errMsg;
                    if(errCode == 0){
                        if(type == 0){
                            LogSvr.i(TAG, "上报用户下载讲义成功"+"hourId == "+hourId +"&&   type == "+type);
                        }else {
                            LogSvr.i(TAG, "上报用户下载视频成功"+"hourId == "+hourId +"&&   type == "+type);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext, e);
            }
        });
    }

    private void setCourseClassData(ResponseCourseClassListInfo info) {
    }
}
