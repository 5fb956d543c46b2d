/*
 * Plays one lesson video in a TXVodPlayer. The source is either a finished local cache, decrypted
 * first to a temporary file when it is encrypted, or an online URL passed in the intent, and the
 * online URL is used whenever the cached copy is missing or fails to decrypt. Playback state lives
 * in shared fields: progress holds seconds, duration the total seconds, and
 * oldProgress/newProgress a 0–100 percent used together by progress events, the seek bar, swipe
 * gestures and the cast-return event. A device-trust request at startup decides between loading
 * the saved position and capping playback at two minutes. When a video ends, the next item of the
 * online or cached list is offered in a dialog, and leaving the screen reports the progress before
 * finishing, while handouts are resolved to URLs, downloaded as PDFs and opened in a viewer behind
 * a storage permission check.
 */
package com.telribex.android.activity.my.mycache;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.manager.ClingManager;
import com.telribex.android.Constants;
import com.telribex.android.R;
import com.telribex.android.activity.my.dlnascreen.ClingDeviceActivity;
import com.telribex.android.activity.my.dlnascreen.CloseScreenEvent;
import com.telribex.android.activity.my.pdf.PdfViewActivity;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.BaseBean;
import com.telribex.android.bean.DeviceInfoBean;
import com.telribex.android.bean.HandOutBean;
import com.telribex.android.bean.HandsOutDownloadBean;
import com.telribex.android.bean.VideoPlayBean;
import com.telribex.android.bean.VideoProgressBean;
import com.telribex.android.databinding.ActivityClassVideoBinding;
import com.telribex.android.db.bean.DownVideoBean;
import com.telribex.android.httplib.download.DownloadUtil;
import com.telribex.android.httplib.download.listener.DownloadListener;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.FileUtils;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.net.RequestMapHelper;
import com.telribex.android.util.DialogHelper;
import com.telribex.android.util.NetworkUtil;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ScreenUtil;
import com.telribex.android.util.ToastHelper;
import com.telribex.android.video.crypt.VideoCryptHelper;
import com.telribex.android.view.HandsOutDownloadDialog;
import com.telribex.android.view.VideoGestureRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.log.LogSvr;
import lib.beebird.util.threadpool.ThreadPool;

import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Clicks, player events, gesture callbacks from VideoGestureRelativeLayout and permission results
 * all arrive through the implemented interfaces, and each of them acts on the single player held
 * in mTxlpPlayer.
 */
public class ClassVideoActivity extends BaseActivity<ActivityClassVideoBinding,UploadProgressViewModel> implements View.OnClickListener, ITXVodPlayListener, VideoGestureRelativeLayout.VideoGestureListener , EasyPermissions.PermissionCallbacks {
    private static final String TAG = "ClassVideoActivity";
    /**
     * Request code given to EasyPermissions for the storage request; onPermissionsDenied compares
     * against it so only that request shows the storage toast.
     */
    public static final  int PERMISSION_CODE = 0x4146;
    String mClassTitle = "";
    String mUrlOrUri = "";
    /**
     * Replaced by a new instance on each initReplayView call and null until the first valid source
     * is played, which is why callers check it before use.
     */
    TXVodPlayer mTxlpPlayer;
    private int userId;
    /**
     * 当前播放进度
     */
    private int progress;
    /**
     * 当前播放进度百分比
     */
    private int percent;
    /**
     * 课程id
     */
    int courseId;
    /**
     * URL handed to a cast device; for a cached video it is still the bean's online URL, never the
     * local file.
     */
    private String mScreenUrl = "";
    /**
     * Total duration as mm:ss text, refreshed by every progress event and passed into the cast
     * item.
     */
    private String screenTotal = "";
    /**
     * 是否已经获取到seek的进度
     */
    private boolean isSeek = false;
    /**
     * Current speed, cycling through 1, 1.25, 1.5 and 2; all four are exact in binary floating
     * point, so the == comparisons in onClick and setVideoRate match reliably.
     */
    private float rate = 1;
    private String userPhone = "";
    private int isCache = -1; // 1:代表url不是缓存视频 0：代表视频是缓存视频
    int playNext = 0; // 0：第一个视频,并且仅限于缓存列表和在线课程自动播放使用
    List<VideoPlayBean> mCourseClassList; // 在线课程列表
    List<DownVideoBean> mDownedList; // 缓存列表
    private DownVideoBean mDownVideo;
    /**
     * 是否锁屏
     */
    private boolean isLock = false;

    // 新的播放进度
    private int newProgress = 0;
    // 原来的播放进度
    private int oldProgress = 0;
    /**
     * 课程的总长度
     */
    private int duration = 0;
    /**
     * 是否是非信任设备
     */
    private boolean isNoTrust = false;
    /*
    * 课堂讲义
    * */
    private List<Integer> mHandoutList;
    /**
     * 用户下载上报数据集合
     */
    private HashMap<String, String> mDownloadUploadMap;
    /**
     * 讲义模块
     */
    private List<HandsOutDownloadBean> mHandsOutDownloadList;
    /**
     * One dialog instance reused for every open; dataChanged pushes the current status list into
     * it before each show.
     */
    private HandsOutDownloadDialog mHandoutsDialog;
    /**
     * Path of the temporary decrypted copy, kept so deleteDecryptFile can remove it on destroy or
     * when decryption finishes after the screen is gone.
     */
    private String decryptVideoPath;

    @Override
    protected void initData() {
        mHandsOutDownloadList = new ArrayList<>();
        mHandoutsDialog = new HandsOutDownloadDialog(mContext, R.style.BottomDialog);
        // Choosing a handout in the dialog resolves it by its id through getHandOutsUrl; the
        // position argument is not used.
        mHandoutsDialog.setOnHandsOutDialogListener((id, position) -> getHandOutsUrl(id));
        Intent intent = getIntent();
        // User id and phone come from the "login" preference file, defaulting to 0 and ""; both
        // feed the scrolling watermark and every analytics report.
        userId = (int) SPUtils.getParam("login",mContext,"user_id",0);
        StatusBarUtil.setLightMode(mContext);
        StatusBarUtil.setColor(mContext, ContextCompat.getColor(mContext,R.color.black));
        // 设置横屏后应用一直保持，不会进入锁屏界面
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        userPhone = (String) SPUtils.getParam("login",mContext,"USER_PHONE","");
        mClassTitle = intent.getStringExtra("class_title");
        courseId = intent.getIntExtra("course_id", 0);
        // Any of these extras may be null; onPlayEvent checks both lists for null and empty before
        // offering a next video, and the online list is checked first.
        mCourseClassList = (List<VideoPlayBean>) intent.getSerializableExtra("videoList");
        mDownVideo = (DownVideoBean) intent.getSerializableExtra("downVideo");
        mDownedList = (List<DownVideoBean>) intent.getSerializableExtra("downedList");
        mHandoutList = (List<Integer>) intent.getSerializableExtra("class_handout"); // 课堂讲义
        LogSvr.i(TAG,"the size of mDownedList---->"+(mDownedList != null ? mDownedList.size() : "null"));
        LogSvr.i(TAG,"the size of mCourseClassList---->"+(mCourseClassList != null ? mCourseClassList.size() : "null"));
        LogSvr.i(TAG,"+播放视频courseId："+courseId);
        mDownloadUploadMap = new HashMap<>();
        Properties properties = new Properties();
        properties.put("videoTitle",mClassTitle);
        properties.put("userPhone",userPhone);
        properties.put("userId",userId+"");
        ReportUtil.report("WATCH_VIDEO",properties);
        // The trust result arrives asynchronously: trusted devices go on to fetch the saved
        // position, untrusted ones set isNoTrust.
        showDeviceTips();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_class_video;
    }

    /**
     * 如果缓存的视频有效，则进行播放，否则播放传入的在线视频地址
     */
    final void parseVideoInfoAndPlay(DownVideoBean videoBean){
        // Only status 3 counts as a usable cache; a null bean or any other status plays the
        // intent's "url" extra instead and marks isCache as 1.
        if (videoBean != null && videoBean.getStatus() == 3){
            isCache = 0;
            // Casting uses the online URL even when the phone itself plays the local copy.
            mScreenUrl = videoBean.getUrl();
            if (videoBean.getEncrypt() == 1){
                final long startTime = System.currentTimeMillis();
                LogSvr.i(TAG,"play encrypt video, start parsing...");
                // The error text view doubles as a loading label until the decrypt callback calls
                // playIfValid, which hides it or replaces its text.
                showErrInfo(true,"视频加载中...");
                VideoCryptHelper.decryptCacheVideoData(videoBean.getEncryptUri(), new VideoCryptHelper.Callback() {
                    @Override
                    public void callback(String path, boolean success) {
                        LogSvr.i(TAG,"parsing video cost time "+(System.currentTimeMillis() - startTime)+" success ? "+success + " path "+path);
                        if (success){
                            // Stored before switching to the main thread so the temporary file can
                            // still be deleted if the activity is already finishing.
                            decryptVideoPath=path;
                        }
                        ThreadPool.instance().execOnMainThread(()->{
                            // The callback can arrive after the user has left; then nothing is
                            // played and the decrypted copy is removed at once.
                            if (isDestroyed() || isFinishing()){
                                deleteDecryptFile();
                                return;
                            }
                            if (success){
                                mUrlOrUri = "file://"+path;
                                playIfValid();
                                LogSvr.i(TAG,"play video using decrypt video  "+ mUrlOrUri);
                            }else {
                                // A failed decrypt falls back to the online URL, so an encrypted
                                // cache does not block playback while the network is available.
                                mUrlOrUri = videoBean.getUrl();
                                playIfValid();
                                LogSvr.i(TAG,"decrypt video failed, using url video  "+mUrlOrUri);
                            }
                        });
                    }
                });
            }else {
                File localVideoFile = new File(videoBean.getLocalVideoPath());
                // A cache entry can outlive its file; in that case the online URL is played and
                // the user is told so by toast.
                if (localVideoFile.exists()){
                    mUrlOrUri = "file://" + videoBean.getLocalVideoPath();
                }else {
                    mUrlOrUri = videoBean.getUrl();
                    showToast("检测到缓存视频已丢失，正在为您播放在线视频");
                }
                playIfValid();
            }
        }else {
            // Closed by the first player event in onPlayEvent, or by uploadProgress when leaving.
            showTipProgressDialog("");
            isCache = 1;
            mUrlOrUri = getIntent().getStringExtra("url");
            mScreenUrl = mUrlOrUri;
            playIfValid();
            LogSvr.i(TAG,"play url video  "+ mUrlOrUri);
        }
    }

    /**
     * Gate in front of initReplayView: an empty source only shows the source-error text, otherwise
     * the error view is hidden and a fresh player is started.
     */
    private void playIfValid() {
        if (TextUtils.isEmpty(mUrlOrUri)){
            showErrInfo(true,getString(R.string.video_source_err));
        }else {
            showErrInfo(false,null);
            initReplayView();
        }
    }

    /**
     * A null message keeps whatever text was set before and only changes visibility.
     */
    private void showErrInfo(boolean show,String msg) {
        if (msg != null){
            binding.tvNoView.setText(msg);
        }
        binding.tvNoView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing unless a decrypt succeeded, since decryptVideoPath is set only on success.
     */
    private void deleteDecryptFile() {
        if (!TextUtils.isEmpty(decryptVideoPath)){
            File file=new File(decryptVideoPath);
            if (file.exists()){
                file.delete();
            }
        }
    }

    @Override
    protected void initViews() {
        // The gesture area is sized to a third of the screen in each direction; onFF_REWGesture
        // divides swipe distance by this view's width, so a swipe across its full width moves the
        // position by 100 percent.
        final int width = ScreenUtil.getScreenWidth(getApplicationContext());
        final int height = ScreenUtil.getScreenHeight(getApplicationContext());
        ViewGroup.LayoutParams params = binding.rvGesture.getLayoutParams();
        params.width = width/3;
        params.height = height/3;
        binding.rvGesture.setLayoutParams(params);
        // 标题
        binding.tvTitle.setText(mClassTitle);
        // Watermark of user id and phone, padded with the space string resource on both sides and
        // scrolled at speed 4.
        binding.stText.setText(String.format("%s%d && %s%s",getString(R.string.space_str),userId,userPhone,getString(R.string.space_str)));
        binding.stText.setSpeed(4);
        // The handout button and the dialog's status list exist only when the intent carried
        // handout ids.
        if (null != mHandoutList && mHandoutList.size() > 0) {
            binding.tvDownloadHandout.setVisibility(View.VISIBLE);
            setHandsOutData();
        }else {
            binding.tvDownloadHandout.setVisibility(View.GONE);
        }
        // Playback, the course click report and the cast-return subscription start here, after
        // initData has filled the intent fields they read.
        parseVideoInfoAndPlay(mDownVideo);
        uploadCourseClick();
        initRxBus();
    }

    private void initRxBus() {
        // When casting ends, the cast screen posts the position it reached; seeking there resumes
        // the phone at the same point, and oldProgress is rebased so the next swipe starts from
        // it. Example: progress 300 with duration 1200 gives oldProgress 25.
        addSubscrebe(RxBus.getInstance().toFlowable(CloseScreenEvent.class).subscribe((e)->{
            LogSvr.i(TAG,"关掉视频的投屏，回到手机继续原来的地方播放");
            progress = e.progress;
            if (progress > 0){
                // The player is touched only inside the posted main-thread task; a position of 0
                // leaves playback where it is.
                ThreadPool.instance().execOnMainThread(()->{
                    if (mTxlpPlayer != null){
                        mTxlpPlayer.seek(progress);
                        if (duration > 0){
                            oldProgress = progress*100/duration;
                        }
                    }
                });
            }
        }));
    }

    @Override
    protected void initListener() {
        binding.tvDownloadHandout.setOnClickListener(this);
        binding.tvScreen.setOnClickListener(this);
        binding.tvRate.setOnClickListener(this);
        binding.ivLeft.setOnClickListener(this);
        binding.ivFullScreen.setOnClickListener(this);
        binding.ivPause.setOnClickListener(this);
        binding.ivScreenLock.setOnClickListener(this);
        binding.rvGesture.setVideoGestureListener(this);
        // Tapping the video toggles both control bars together unless the lock button is selected;
        // onSingleTapGesture applies the same rule.
        binding.rlView.setOnClickListener(view -> {
            if (binding.ivScreenLock.isSelected()){
                return;
            }
            if (binding.llTop.getVisibility()==View.VISIBLE || binding.llBottom.getVisibility()==View.VISIBLE){
                binding.llTop.setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.GONE);
            }else {
                binding.llTop.setVisibility(View.VISIBLE);
                binding.llBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart时自动播放
        if (!binding.ivPause.isSelected()){
            if (mTxlpPlayer != null) {
                mTxlpPlayer.resume();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing on every stop keeps the video from playing in the background; onStart then
        // decides whether to resume.
        if (mTxlpPlayer != null) {
            mTxlpPlayer.pause();
        }
    }

    /**
     * 获取视频播放进度
     */
    private void getVideoProgress() {
        // Called only for trusted devices. The saved position in seconds goes into progress and is
        // seeked to at once, and isSeek asks onPlayEvent to repeat the seek when the play-begin
        // event arrives.
        viewModel.getVideoProgress(userId, courseId,
                new RequestImpl() {
                    @Override
                    public void onSuccess(Object result) {
                        VideoProgressBean videoProgressBean = (VideoProgressBean) result;
                        if (videoProgressBean != null){
                            progress = videoProgressBean.data.playProgress;
                            ThreadPool.instance().execOnMainThread(() -> {
                                // A saved position of 0 leaves playback at the start and leaves
                                // isSeek false.
                                if (mTxlpPlayer != null && progress > 0) {
                                    LogSvr.i(TAG,"视频播放进度--->"+progress);
                                    isSeek = true;
                                    mTxlpPlayer.seek(progress);
                                }
                            });
                        }
                }

            @Override
            public void onFailed(Throwable throwable) {
                }
            });
    }

    @Override
    public void onDestroy() {
        // Stops the player and clears its view, tears down the casting manager and removes any
        // decrypted temporary file before the base class cleanup.
        LogSvr.i(TAG,"ClassVideoActivity onDestroy");
        closeProgressDialog();
        if (mTxlpPlayer != null) {
            mTxlpPlayer.stopPlay(true);
        }
        binding.classVideo.onDestroy();
        ClingManager.getInstance().destroy();
        deleteDecryptFile();
        super.onDestroy();
    }

    @Override
    protected UploadProgressViewModel getViewModel() {
        return new UploadProgressViewModel();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
            case R.id.iv_full_screen:
                // Both the back arrow and the full-screen button leave through uploadProgress,
                // which finishes the activity once the report returns, whether it succeeded or
                // not.
                uploadProgress();
                break;
            case R.id.iv_pause:
                // Selected means currently paused: a selected button resumes, an unselected one
                // pauses, and the state is flipped afterwards in both cases.
                if (binding.ivPause.isSelected()){
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.resume();
                    }
                }else {
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.pause();
                    }
                }
                // 设置暂停按钮状态
                binding.ivPause.setSelected(!binding.ivPause.isSelected());
                break;
            case R.id.iv_screen_lock:
                // isLock blocks swipe seeking while the lock button's selected state blocks tap
                // toggling of the bars; both change together here.
                if (binding.ivScreenLock.isSelected()){
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.llTop.setVisibility(View.VISIBLE);
                    isLock = false;
                }else{
                    isLock = true;
                    binding.llBottom.setVisibility(View.GONE);
                    binding.llTop.setVisibility(View.GONE);
                }
                binding.ivScreenLock.setSelected(!binding.ivScreenLock.isSelected());
                break;
            case R.id.tvDownloadHandout:
                // Handouts need storage access, so the dialog opens only through the permission
                // check.
                checkUserPermission();
                break;
            case R.id.tvRate:
                // Cycle is 1 → 1.25 → 1.5 → 2 → 1; setVideoRate then applies the new value to the
                // player and the label.
                if (rate == 1.0f){
                    rate = 1.25f;
                }else if (rate == 1.25f){
                    rate = 1.5f;
                }else if (rate == 1.5f){
                    rate = 2.0f;
                }else if (rate == 2.0f){
                    rate = 1.0f;
                }
                setVideoRate();
                break;
            case R.id.tvScreen:
                // The cast item carries the title, course id, total-time text and online URL; the
                // current position in seconds goes to the device picker as "video_progress".
                ClingManager.getInstance().startClingService();
                RemoteItem remoteItem = new RemoteItem(mClassTitle,courseId+"","示例课堂",107362668L,screenTotal,"1280x720",mScreenUrl);
                ClingManager.getInstance().setRemoteItem(remoteItem);
                Intent intent = new Intent(mContext, ClingDeviceActivity.class);
                intent.putExtra("video_progress",progress);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 设置播放速率
     */
    private void setVideoRate(){
        // Maps each of the four rates to its label and player rate, with the plain speed text
        // shown at 1x; a value outside the four changes nothing.
        if (rate == 1.0f){
            binding.tvRate.setText("倍速");
            if (mTxlpPlayer != null) {
                LogSvr.i(TAG,"<---倍速x1--->");
                mTxlpPlayer.setRate(1.0f);
            }
        }else if (rate == 1.25f){
            binding.tvRate.setText("x1.25");
            if (mTxlpPlayer != null) {
                LogSvr.i(TAG,"<---倍速x1.25--->");
                mTxlpPlayer.setRate(1.25f);
            }
        }else if (rate == 1.5f){
            binding.tvRate.setText("x1.5");
            if (mTxlpPlayer != null) {
                LogSvr.i(TAG,"<---倍速x1.5--->");
                mTxlpPlayer.setRate(1.5f);
            }
        }else if (rate == 2.0f){
            if (mTxlpPlayer != null) {
                LogSvr.i(TAG,"<---倍速x2--->");
                mTxlpPlayer.setRate(2.0f);
            }
            binding.tvRate.setText("x2");
        }
    }

    /**
     * 返回上报视频播放进度
     */
    private void uploadProgress() {
        // Sends course id, position in seconds and percent as strings; percent is the last value
        // set by a progress event, 0 before any.
        closeProgressDialog();
        viewModel.uploadProgress(courseId + "", progress + "", percent + "", "",
                new RequestImpl() {
                    @Override
                    public void onSuccess(Object result) {
                        Properties properties = new Properties();
                        properties.put("userId",(int)SPUtils.getParam("login",mContext,"user_id",0)+"" );
                        properties.put("userPhone",SPUtils.getParam("login",mContext,"USER_PHONE",""));
                        properties.put("courseId",courseId+"" );
                        properties.put("classTitle",mClassTitle);
                        ReportUtil.report("UPLOAD_VIDEO_PROGRESS_SUCCESS",properties);
                        // Success and failure both log an analytics event and finish, so leaving
                        // the screen waits for this request to complete either way.
                        mContext.finish();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        Properties properties = new Properties();
                        properties.put("userId",(int)SPUtils.getParam("login",mContext,"user_id",0)+"" );
                        properties.put("userPhone",SPUtils.getParam("login",mContext,"USER_PHONE",""));
                        properties.put("courseId",courseId+"" );
                        properties.put("classTitle",mClassTitle);
                        ReportUtil.report("UPLOAD_VIDEO_PROGRESS_FAILED",properties);
                        // Failure is also surfaced through FailException before the activity
                        // closes.
                        FailException.setThrowable(mContext, throwable);
                        mContext.finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the progress report instead of the default finish; the activity
        // closes when the request returns.
        uploadProgress();
    }

    /**
     * Builds a new player for every source: any previous one is stopped with its view cleared, and
     * the new one renders into classVideo in resolution-adjusting mode with this class as
     * listener.
     */
    private void initReplayView() {
        if (mTxlpPlayer != null) {
            mTxlpPlayer.stopPlay(true);
        }
        mTxlpPlayer = new TXVodPlayer(mContext);
        mTxlpPlayer.setPlayerView(binding.classVideo);
        TXVodPlayConfig txVodPlayConfig = new TXVodPlayConfig();
        mTxlpPlayer.setConfig(txVodPlayConfig);
        mTxlpPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mTxlpPlayer.setVodListener(this);
        LogSvr.i(TAG,"video will be played"+ mUrlOrUri);
        mTxlpPlayer.startVodPlay(mUrlOrUri);
        // Any positive progress left in the field, from getVideoProgress or a cast return, is
        // applied right after starting; the cached next-video path sets progress to 0 beforehand
        // so that video starts at the beginning.
        if (progress > 0) {
            mTxlpPlayer.seek(progress);
        }
        // Rebases the gesture percent; while duration is still 0, before the first progress event,
        // the step is skipped to avoid dividing by zero.
        if (duration > 0){
            oldProgress = progress*100/duration;
        }
        playBackListener();
    }

    @Override
    public void onPlayEvent(TXVodPlayer tvPlayer, int i, Bundle bundle) {
        // Any event ends the loading dialog shown for online sources.
        closeProgressDialog();
        // One-shot repeat of the saved-position seek: isSeek is set only by getVideoProgress and
        // is cleared right after this seek.
        if (i == TXLiveConstants.PLAY_EVT_PLAY_BEGIN && isSeek) {
            LogSvr.i(TAG,"<--视频第一帧seek进度-->");
            mTxlpPlayer.seek(progress);
            isSeek = false;
        }
        //refresh UI
        if (TXLiveConstants.PLAY_EVT_PLAY_PROGRESS == i) {
            // Event values are whole seconds; example: 125 formats as 02:05. This local shadows
            // the field, which is updated from it further down.
            int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            int playDuration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            duration = playDuration; // 得到视频总时长
            String timeProgress = String.format(Locale.getDefault(), "%02d:%02d", progress / 60, progress % 60);
            String timeDuration = String.format(Locale.getDefault(), "%02d:%02d", playDuration / 60, playDuration % 60);
            screenTotal = timeDuration;

            binding.tvCurrentTime.setText(timeProgress);
            binding.tvTotalTime.setText(timeDuration);
            //还原seekBar
            binding.sb.setMax(playDuration);
            binding.sb.setProgress(progress);
            this.progress = progress;
            /**
             * 如果是非信任设备，则播放之后2min内应该控制其时长
             */
            if (isNoTrust && progress >= 2*60){
                LogSvr.i(TAG,"不信任设备控制2min内播放，到时间自动弹出提示");
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.pause();
                }
                // 设置暂停按钮状态
                binding.ivPause.setSelected(!binding.ivPause.isSelected());
                DialogHelper.getInstance().build(mContext).setTitle("安全提示")
                        .setMessage("您的帐号在未信任设备使用，请核实帐号安全或到 “我的” -> “设置”-> “设备管理” 添加信任。如有疑问，请联系客服咨询！")
                        .setCancelable(false)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        }).show();
            }
            if (playDuration > 0){
                // percent and oldProgress both take the integer percent; example: 125 of 600
                // seconds gives 12500/600, truncated to 20.
                oldProgress = percent = (progress*100/playDuration);
            }
            // Progress events return here, so they never reach the error handling at the end.
            return;
        } else if (i == -2301) {
            binding.tvNoView.setVisibility(View.VISIBLE);
        } else if (TXLiveConstants.PLAY_EVT_PLAY_END == i){
            // On end of playback the online list is checked first, then the cached list; with
            // neither, the video pauses and control falls through to the error check below.
            if (mTxlpPlayer != null){
                if (mCourseClassList != null && mCourseClassList.size() > 0){
                    // playNext is the index of the next item to offer; once it reaches the list
                    // size, the last video just pauses.
                    if (playNext < mCourseClassList.size()){
                        ThreadPool.instance().execOnMainThread(()->{
                            new PlayVideoEndTipsDialog(mContext, new PlayVideoEndTipsDialog.IOnRestartListener() {
                                @Override
                                public void onPlayNext() {
                                    // The next online item's URL, id and title replace the current
                                    // ones before the click report and playNextUrl, which reuses
                                    // the player and advances playNext.
                                    mUrlOrUri = mCourseClassList.get(playNext).videoPath;
                                    courseId = mCourseClassList.get(playNext).courseId;
                                    mClassTitle = mCourseClassList.get(playNext).courseTitle;
                                    LogSvr.i(TAG,"在线视频自动播放下一个视频--->mUrlOrUri:"+mUrlOrUri+"\ncourseId:"+courseId+"\nmClassTitle:"+mClassTitle);
                                    if (!StringUtils.isEmpty(mClassTitle)){
                                        binding.tvTitle.setText(mClassTitle);
                                    }
                                    uploadCourseClick();
                                    playNextUrl();
                                }

                                @Override
                                public void onRestart() {
                                    // Replaying restarts the current source from the start on the
                                    // same player; playNext is not advanced.
                                    if (mTxlpPlayer != null){
                                        mTxlpPlayer.startVodPlay(mUrlOrUri);
                                    }
                                }
                            }).show();
                        });
                    }else {
                        playLastPause();
                    }
                    return;
                }else if (mDownedList != null && mDownedList.size() > 0){
                    if (playNext < mDownedList.size()){
                        ThreadPool.instance().execOnMainThread(()->{
                            new PlayVideoEndTipsDialog(mContext, new PlayVideoEndTipsDialog.IOnRestartListener() {
                                @Override
                                public void onPlayNext() {
                                    DownVideoBean videoBean=mDownedList.get(playNext);
                                    // The next item starts from its beginning, not from where
                                    // the last one ended.
                                    progress = 0;
                                    // parseVideoInfoAndPlay picks the local, decrypted or online
                                    // source for this bean and builds a new player; courseId and
                                    // the title are set after it, so the click report below uses
                                    // the new id.
                                    parseVideoInfoAndPlay(videoBean);
                                    courseId = videoBean.getClass_id();
                                    mClassTitle = videoBean.getClass_title();
                                    LogSvr.i(TAG,"缓存自动播放下一个视频--->mUrlOrUri:"+mUrlOrUri+"\ncourseId:"+courseId+"\nmClassTitle:"+mClassTitle);
                                    if (!StringUtils.isEmpty(mClassTitle)){
                                        binding.tvTitle.setText(mClassTitle);
                                    }
                                    uploadCourseClick();
                                    // Advanced by hand here because the cached path does not go
                                    // through playNextUrl.
                                    playNext+=1;
                                }

                                @Override
                                public void onRestart() {
                                    // Same replay of the current source as in the online branch.
                                    if (mTxlpPlayer != null){
                                        mTxlpPlayer.startVodPlay(mUrlOrUri);
                                    }
                                }
                            }).show();
                        });
                    }else {
                        playLastPause();
                    }
                    return;
                }else {
                    playLastPause();
                }
            }
        }

        // Negative event codes are treated as failures: error text, logging of source type and
        // network class, and a server report with code, message, cache flag and URL; non-negative
        // events hide the error view.
        if (i < 0) {
            showErrInfo(true,getString(R.string.video_source_err));
            String msg = bundle.getString("EVT_MSG");
            LogSvr.i(TAG,"视频播放msg："+msg+"视频播放地址："+ mUrlOrUri);
            if (isCache == 0){
                LogSvr.i(TAG,"<---视频是缓存视频--->");
            }else if (isCache == 1){
                LogSvr.i(TAG,"<---视频不是缓存视频--->");
            }
            // Network state is only logged and does not change how the failure is handled.
            boolean isNetAvailable = NetworkUtil.isNetAvailable(mContext);
            int netWork = NetworkUtil.getNetworkClass(mContext);
            NetworkUtil.NetworkSpeedMode networkSpeedMode = NetworkUtil.getNetworkSpeedModeInMobile(mContext);
            LogSvr.i(TAG,"当前网络是否可用--->"+isNetAvailable);
            if (netWork == 1){
                LogSvr.i(TAG,"<---当前网络是2G--->");
            }else if (netWork == 2){
                LogSvr.i(TAG,"<---当前网络是3G--->");
            }else if (netWork == 3){
                LogSvr.i(TAG,"<---当前网络是4G--->");
            }else if (netWork == 10){
                LogSvr.i(TAG,"<---当前网络是wifi--->");
            }
            LogSvr.i(TAG,"当前的网络速度--->"+networkSpeedMode);
            videoFailUpload(i+"",msg,isCache, mUrlOrUri);
        }else {
            showErrInfo(false,null);
        }
    }

    /*播放完最后一个视频 -- 暂停视频*/
    private void playLastPause() {
        // Pauses and flips the pause button's selected state rather than setting it to a fixed
        // value.
        if (mTxlpPlayer != null){
            mTxlpPlayer.pause();
        }
        binding.ivPause.setSelected(!binding.ivPause.isSelected());
    }

    /*播放下一个链接*/
    final void playNextUrl(){
        // Needs an existing player; it is reached only from an end event where mTxlpPlayer was
        // non-null. The same instance is stopped without clearing its view, starts the new URL,
        // and playNext moves to the following item.
        mTxlpPlayer.stopPlay(false);
        mTxlpPlayer.setVodListener(this);
        mTxlpPlayer.startVodPlay(mUrlOrUri);
        playNext+=1;
    }


    private void playBackListener() {
        binding.sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for setProgress calls made by progress events, keeping
                // the time label in step either way.
                String timeProgress = String.format(Locale.getDefault(), "%02d:%02d", progress / 60, progress % 60);
                binding.tvCurrentTime.setText(timeProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mTxlpPlayer != null) {
                    // Seeks only when the finger lifts, not during the drag; the percent is
                    // rebased so the next swipe starts from the dropped position. Example: 300 of
                    // 1200 seconds gives 25.
                    mTxlpPlayer.seek(seekBar.getProgress());
                    if (duration > 0){
                        oldProgress = seekBar.getProgress()*100/duration;
                    }
                }
            }
        });
    }

    /**
     * 上报视频播放失败
     */
    private void videoFailUpload(String errCode, String reason, int isCache, String videoUrl) {
        // Fire-and-forget report; a failure of the report itself is ignored.
        viewModel.videoFailUpload(errCode, reason,isCache,userId, courseId,videoUrl
                , new RequestImpl() {
                    @Override
                    public void onSuccess(Object result) {
                        LogSvr.i(TAG,"播放当前视频失败"+ mUrlOrUri);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                    }
                });
    }

    /**
     * 点击课程上报
     */
    final void uploadCourseClick() {
        // Reports the course id current at call time; it runs once at start and again each time a
        // next video is chosen, and the logs read the field when the result arrives.
        viewModel.uploadCourseClick(courseId,
                new RequestImpl() {
                    @Override
                    public void onSuccess(Object result) {
                        LogSvr.i(TAG,"课程点击上报成功id:"+courseId);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        LogSvr.i(TAG,"课程点击上报失败id:"+courseId);
                    }
                });
    }

    private void setHandsOutData() {
        // Rebuilds the dialog list from the handout ids: status 1 when a URL for the id is already
        // saved in preferences, 0 otherwise; the PDF on disk is not checked here.
        mHandsOutDownloadList.clear();
        for (int i = 0; i < mHandoutList.size(); i++) {
            int id = mHandoutList.get(i);
            HandsOutDownloadBean bean = new HandsOutDownloadBean();
            bean.id = id;
            boolean isFile = getHandsOutFileExist(id);
            if (isFile) bean.status = 1;
            else   bean.status = 0;
            mHandsOutDownloadList.add(bean);
        }
    }
    private boolean getHandsOutFileExist(int position) {
        // Key is "handout_new" plus the id, the same key getHandOutsUrl writes after a successful
        // request.
        return !StringUtils.isEmpty((String) SPUtils.getParam("login", mContext, "handout_new" + position, ""));
    }

    /*
     * 左右切换的手势
     * */
    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A locked screen ignores swipes entirely.
        if (isLock){
            return;
        }
        //判断需要显示左右滑动多少秒，公式是：滑动的长度/手势区域宽度，得到在播放的时间段的百分比
        //得到滑动的百分比后乘以100就是视频总时长的百分比
        float offsetX = e2.getX() - e1.getX();
        Log.d(TAG, "onFF_REWGesture: offset " + offsetX);
        Log.d(TAG, "onFF_REWGesture: ly_VG.getWidth()" + binding.rvGesture.getWidth());
        if (offsetX > 0) {
            //右滑 也就是快进
            binding.scl.setImageResource(R.mipmap.ff);
            // Example: oldProgress 15 and a 120 px swipe over a 360 px wide area add 33.3, and the
            // int cast gives 48.
            newProgress = (int) (oldProgress + ((offsetX / binding.rvGesture.getWidth()) * 100));
            if (newProgress > 100) {
                newProgress = 100;
            }
        } else {
            //左滑
            binding.scl.setImageResource(R.mipmap.fr);

            newProgress = (int) (oldProgress + ((offsetX / binding.rvGesture.getWidth()) * 100));
            if (newProgress < 0) {
                newProgress = 0;
            }
        }
        // The overlay shows the target percent while the swipe is in progress.
        binding.scl.setProgress(newProgress);
        binding.scl.show();
        ThreadPool.instance().execOnMainThread(()->{
            // Before the first progress event duration is 0, so only the overlay changes. Each
            // call seeks; example: 48 percent of 600 seconds seeks to 288.
            if (duration > 0) {
                //播放的时间乘以以上比例就是需要seek的时间
                LogSvr.i(TAG,"手势newProgress："+newProgress);
                LogSvr.i(TAG,"手势duration："+duration);
                binding.sb.setProgress(newProgress*duration / 100);
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.seek(newProgress*duration / 100);
                }
            }
        });
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }
    /*
     * 单击手势
     * */
    @Override
    public void onSingleTapGesture(MotionEvent e) {
        LogSvr.i(TAG,"单击手势:onSingleTapGesture");
        // 判断锁屏状态
        if (binding.ivScreenLock.isSelected()){
            return;
        }
        // Same toggle as the tap listener on rlView: visible bars hide together, hidden bars show
        // together.
        if (binding.llTop.getVisibility()==View.VISIBLE || binding.llBottom.getVisibility()==View.VISIBLE){
            binding.llTop.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
        }else {
            binding.llTop.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 双击手势
     * */
    @Override
    public void onDoubleTapGesture(MotionEvent e) {

    }

    /*
     * 开始触摸手势
     * */
    @Override
    public void onDown(MotionEvent e) {
        // Each new touch starts from the current play percent. Progress events and seeks keep
        // oldProgress at the current percent.
        newProgress = oldProgress;
    }

    /*
     * 结束触摸手势
     * */
    @Override
    public void onEndFF_REW(MotionEvent e) {
        // The swipe's end is the start of the next one, also while paused.
        oldProgress = newProgress;
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    }

    /*
    * 获取设备信息
    * */
    private void showDeviceTips() {
        // Starts the device-info request; its result decides trust handling for this playback.
        getDeviceInfo();
    }

    private void getDeviceInfo() {
        viewModel.getDeviceInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                DeviceInfoBean infoBean = (DeviceInfoBean) result;
                int errCode = infoBean.errCode;
                String errMsg = infoBean.errMsg;
                int trust = infoBean.data.trust;
                // errCode 0 with trust 0 marks the device untrusted, arming the two-minute cap in
                // onPlayEvent; any other trust value loads the saved position. A non-zero errCode
                // only logs, so neither happens.
                if (errCode == 0){
                    if (trust == 0){
                        LogSvr.i(TAG,"设备不信任");
                        isNoTrust = true;
                    }else {
                        LogSvr.i(TAG,"设备信任，请求获取视频播放进度");
                        getVideoProgress();
                    }
                }else {
                    LogSvr.i(TAG,"the errCode--->"+errCode+"     the errMsg--->"+errMsg);
                }
            }
            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext, throwable);
                LogSvr.i(TAG,"throwable-->"+ throwable.toString());
            }
        });
    }

    private void getHandOutsUrl(int id) {
        // Each handout open is reported with type 0 before it is known whether the file is already
        // local.
        userDownLoadUpload(courseId, 0);
        String path = (String) SPUtils.getParam("login", mContext, "handout_new" + id, "");
        //讲义本地存在
        if (!StringUtils.isEmpty(path)) {
            LogSvr.i(TAG, "<--讲义本地已经存在，直接打开-->");
            loadHandouts(path);
        } else {
            LogSvr.i(TAG, "<--讲义本地不存在，请求网络-->");
            showNoTipProgressDialog();
            viewModel.getHandOutsUrl(id, new RequestImpl() {
                @Override
                public void onSuccess(Object result) {
                    closeProgressDialog();
                    HandOutBean baseBean = (HandOutBean) result;
                    int errCode = baseBean.errCode;
                    String errMsg = baseBean.errMsg;
                    String data = baseBean.data;
                    if (errCode == 0) {
                        // Caches the URL under the id key, which also turns this handout's status
                        // to 1 the next time setHandsOutData runs.
                        SPUtils.setParam("login", mContext, "handout_new" + id, data);
                        loadHandouts(data);
                    } else {
                        ToastHelper.showToast(mContext, errMsg);
                    }

                }

                @Override
                public void onFailed(Throwable throwable) {
                    closeProgressDialog();
                    FailException.setThrowable(mContext, throwable);
                }
            });
        }
    }

    /*
     * 判断是否根据网络加载
     * */
    private void loadHandouts(String path) {
        //对path字符串截取
        String filename = "";
        // File name is the text after the last '/'; "files/a/notes.pdf" gives "notes.pdf". A path
        // without a slash, or ending in one, gives an empty name and is rejected below.
        if (path.lastIndexOf('/') != -1) {
            filename = path.substring(path.lastIndexOf('/') + 1);
        }
        if (TextUtils.isEmpty(filename)) {
            ToastHelper.showToast(mContext, "错误的地址,无法进行预览");
            return;
        }
        // The local copy is looked up only by file name under DownloadUtil.PATH_PDF, so two URLs
        // ending in the same name share one file.
        File file = new File(DownloadUtil.PATH_PDF + filename);
        if (FileUtils.isFileExists(file)) {
            LogSvr.i(TAG, "-->讲义存在直接打开");
            enterPdfViewActivity(file.getPath());
        } else {
            LogSvr.i(TAG, "-->讲义不存在去下载");
            startDownHandouts(path);
        }
    }

    private void enterPdfViewActivity(String path) {
        // Pausing and marking the pause button selected keeps onStart from resuming the video when
        // the user returns from the viewer.
        if (mTxlpPlayer != null) {
            mTxlpPlayer.pause();
        }
        binding.ivPause.setSelected(true);
        Intent pdfIntent = new Intent(mContext, PdfViewActivity.class);
        pdfIntent.putExtra("path", path);
        startActivity(pdfIntent);
    }

    private void startDownHandouts(String path) {
        showNoTipProgressDialog();
        DownloadUtil downloadUtil;
        // Downloader built on Constants.HOST; the saved file's path arrives in onFinish.
        downloadUtil = new DownloadUtil(Constants.HOST);
        downloadUtil.downloadFile(path, new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int currentProgress) {

            }

            @Override
            public void onFinish(String path) {
                // UI work is moved to the main thread. The PDF is not opened on finish; the status
                // list is rebuilt and the dialog reshown so the user picks it again.
                ThreadPool.instance().execOnMainThread(()->{
                    closeProgressDialog();
                    setHandsOutData();
                    mHandoutsDialog.dataChanged(mHandsOutDownloadList);
                    mHandoutsDialog.show();
                });
            }

            @Override
            public void onFailure(String msg) {
                // The downloader's failure message is shown as a toast on the main thread.
                closeProgressDialog();
                ThreadPool.instance().execOnMainThread(()-> ToastHelper.showToast(mContext, msg));

            }
        });
    }

    /*
    * 动态请求存储权限
    * */
    private void checkUserPermission(){
        // Storage is requested at runtime only from API 23; earlier versions open the dialog
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            String[] storeAndMicroPerms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext,storeAndMicroPerms)){
                // The dialog opens only when handouts were passed, with the current status list
                // pushed in before show.
                if (mHandoutsDialog != null && null != mHandoutList && mHandoutList.size() > 0) {
                    mHandoutsDialog.dataChanged(mHandsOutDownloadList);
                    mHandoutsDialog.show();
                }
            }else {
                LogSvr.i(TAG,"-->请求存储权限");
                // EasyPermissions shows the rationale and makes the request; the result comes back
                // through onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this,"下载讲义需要存储权限",PERMISSION_CODE,storeAndMicroPerms);
            }
        }else {
            if (mHandoutsDialog != null && null != mHandoutList && mHandoutList.size() > 0) {
                mHandoutsDialog.dataChanged(mHandsOutDownloadList);
                mHandoutsDialog.show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial of this screen's storage request shows the toast.
        if (requestCode == PERMISSION_CODE){
            ToastHelper.showToast(mContext, getString(R.string.require_storage_permission));
        }
    }

    private void userDownLoadUpload(int courseId, int type) {
        // The shared map is cleared on each call so only hourId and type are sent; per the logs
        // below, type 0 is a handout and other values a video.
        mDownloadUploadMap.clear();
        mDownloadUploadMap.put("hourId",courseId+"");
        mDownloadUploadMap.put("type",type+"");
        RequestBody body = RequestMapHelper.makeRequest(mDownloadUploadMap);
        viewModel.userDownloadUpload(body, new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                // The progress dialog is closed on both outcomes; a non-zero errCode is otherwise
                // ignored.
                closeProgressDialog();
                BaseBean baseBean = (BaseBean) result;
                if (baseBean != null) {
                    int errCode = baseBean.errCode;
                    String errMsg = baseBean.errMsg;
                    if (errCode == 0) {
                        if (type == 0){
                            LogSvr.i(TAG, "上报用户下载讲义成功hourId == " + courseId + "&&   type == " + type);
                        }else {
                            LogSvr.i(TAG, "上报用户下载视频成功hourId == " + courseId + "&&   type == " + type);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        });

    }
}
