/*
 * Plays a live or replayed open-class video full screen, with a chat list, a scrolling overlay of
 * chat messages (danmaku), sharing, and group chat through the Tencent IM SDK. initData reads the
 * launch extras and the stored user values, then starts the course-detail request, the IM login
 * and the forced-offline listener. When the detail arrives, getLiveStatusSuccess switches the UI
 * by course state (1 live, 2 replay), and startPlayView starts the player and joins the chat
 * group. Sent messages, history pages and incoming group messages all pass through isValidSeq,
 * which keeps one shared list of seen keys to drop duplicates. The exit buttons, back and the
 * forced-offline dialog all end in finishVideoPlayLandscape, which returns the play state to the
 * caller.
 */
package com.telribex.android.activity.openclass;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.adapter.IMAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.ChatCustomBean;
import com.telribex.android.bean.CourseChatBean;
import com.telribex.android.bean.CourseLiveDetailBean;
import com.telribex.android.databinding.ActivityOpenClassLandscapeBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.util.DialogHelper;
import com.telribex.android.util.InputFilterUtil;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.SoftInputUtil;
import com.telribex.android.util.ToastHelper;
import com.telribex.android.view.ShareDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lib.beebird.util.log.LogSvr;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.util.IOUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles every control click in onClick and receives the EasyPermissions callbacks for the share
 * permission request. The layout holds both a vertical and a horizontal control set, but only the
 * horizontal set is made visible at start.
 */
public class OpenClassLiveLandscapeActivity extends BaseActivity<ActivityOpenClassLandscapeBinding,OpenClassViewModel> implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private final static String TAG="OpenClassLandscapeActivity";
    /**
     * Bottom share dialog. It is shown by both share buttons, by a granted share permission, and
     * by rotate when showShare is set. initListener attaches its click handler, so initData must
     * already have created it.
     */
    private ShareDialog mShareDialog;
    //视频列表
    private List<String> mVideoList;
    //平台课程ID
    private int liveId;
    //课程状态
    private int liveState;
    //竖屏是否暂停
    private boolean isPause;
    //回传的播放进度
    private int mProgress;
    //传入的播放进度
    private int mNewProgress;
    //腾讯云IM登录签名
    private String IMSign="";
    //腾讯云直播播放器
    private V2TXLivePlayer mTxlpPlayer;
    //课程详情
    private CourseLiveDetailBean.DataBean mLiveDataInfo;

    /**
     * Built once in initDanMu. addDanmaku also uses its factory to create each overlay item.
     */
    private DanmakuContext mDanmakuContext;
    /**
     * parse returns an empty collection, so the overlay starts with no items and only holds what
     * addDanmaku adds at runtime. addDanmaku also reads its displayer density to size the text.
     */
    private BaseDanmakuParser mParser;
    //聊天信息
    private List<CourseChatBean.DataBean> chatEntityList;
    //聊天适配器
    private IMAdapter imAdapter;
    /**
     * Staging buffer for new chat entries. pushTextMessage and refreshMessage each add one entry,
     * then doRefreshListView moves it into chatEntityList and clears the buffer.
     */
    private List<CourseChatBean.DataBean> mTmpChatList = new ArrayList<>();
    //旋转后是否弹出分享
    private boolean showShare=false;
    //是否需要点击开始播放
    private boolean shouldClickStart=true;
    //是否登陆IM
    private boolean isIMLogin=false;
    //回播URL
    private String playBackUrl="";
    //是否需要自动播放下一个视频
    private int playNext=0;
    /**
     * Stays empty until the detail response reaches startPlayView. It decides whether a group is
     * joined, whether exit goes through quitGroup, and which incoming messages msgListener
     * accepts.
     */
    private String imGroupId="";
    //是否加载更多
    private boolean mIsLoadMore=true;
    //全员禁言状态
    private int forbidChat=1;
    /**
     * Request code shared by checkSharePermission and the two permission callbacks, which only
     * react when the code matches.
     */
    private static final int PERMISSION_CODE_SHARE=1004;
    private float rate=1.0f;
    private boolean isSeek=true;
    /**
     * A single map reused by every getChatList call. Each call overwrites the same three keys, so
     * no value from an earlier page is left behind.
     */
    private HashMap<String,String> mParams;
    /**
     * Cursor for history paging. It starts at 0, is sent as the "id" value, and
     * getCourseLiveListSuccess moves it to the id of the last history item it accepted.
     */
    private int chatId;
    //竖屏输入框删除键计数
    //横屏输入框删除键计数
    //用户ID
    private int userId;
    /**
     * Result code passed to setResult in finishVideoPlayLandscape. The calling screen must check
     * for this value to read the returned extras.
     */
    private static final int VIDEO_PLAY_LANDSCAPE_RESULT = 19924;
    //用于过滤重复消息
    private List<String> groupMsgSeqs = new ArrayList<>();
    /**
     * Shown together with userId in the scrolling stText line built in initViews.
     */
    private String userPhone="";


    @Override
    protected int setContentLayout() {
        return R.layout.activity_open_class_landscape;
    }

    @Override
    protected void initData() {
        Window window = getWindow();
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, and the keyboard stays
        // hidden when the screen first opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Full-screen mode hides the status bar so the video can use the whole landscape surface.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // Missing extras default to 0. In that case liveId 0 is still sent to getLiveDetail and
        // getChatList.
        liveId = intent.getIntExtra("liveId",0);
        liveState = intent.getIntExtra("liveState",0);
        // playNext is not changed in this class. It is only handed back as playNextLandscape when
        // the screen finishes.
        playNext=intent.getIntExtra("playNext",0);
        mNewProgress=intent.getIntExtra("progress",0);
        LogSvr.i(TAG,"the value of 'progress'-->"+mProgress);
        // Used as the login signature in loginIM, together with the user id as a string.
        IMSign=intent.getStringExtra("IMUserSign");

        // The only URL this screen plays for a replay. Both startPlayView and the refresh buttons
        // use it, and it is returned to the caller as playBackUrlLandscape.
        playBackUrl=intent.getStringExtra("playBackUrl");
        LogSvr.i(TAG,"the value of 'liveId'-->"+liveId);
        isPause=intent.getBooleanExtra("verticalPause",false);
        // Read from the "login" preferences with a default of 0. The value is the IM identity for
        // login and join, and it is also shown in the scrolling stText line.
        userId=(int)SPUtils.getParam("login",mContext,"user_id",0);
        userPhone=(String)SPUtils.getParam("login",mContext,"USER_PHONE","");


        mShareDialog = new ShareDialog(mContext,R.style.BottomDialog);
        chatEntityList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        mParams=new HashMap<>();
        // Both requests are asynchronous. imGroupId is filled by startPlayView only after the
        // detail response arrives; the group is joined by whichever of loginIM's success handler
        // and startPlayView runs last.
        getLiveDetail(liveId);
        loginIM();
        // Registers the forced-offline and expired-signature listener on the IM user config.
        // onDestroy later replaces that config with an empty one.
        imForceOffline();
        // History is loaded only for a replay, judged from the launch extra rather than from the
        // detail response. chatId is still 0 here, so the first page is requested with id "0".
        if (liveState==2){
            getChatList(""+chatId);
        }
    }

    /**
     * Packs the current playback URL, the playNext flag, the progress and the pause state into the
     * result, then closes the screen. Every exit path in this class ends here.
     */
    private void finishVideoPlayLandscape() {
        Intent data = new Intent();
        data.putExtra("playBackUrlLandscape", playBackUrl);
        data.putExtra("playNextLandscape", playNext);
        data.putExtra("progressLandscape",mProgress);
        // Both pause buttons are always toggled together in onClick, so the horizontal button's
        // selected state equals "paused".
        if(binding.ivHorizontalPause.isSelected()) {
            data.putExtra("horizontalPause",true);
        } else {
            data.putExtra("horizontalPause",false);
        }
        setResult(VIDEO_PLAY_LANDSCAPE_RESULT, data);
        finish();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void initViews() {
        binding.etVerticalComment.setFilters(InputFilterUtil.noLineFeedFilter());
        binding.etHorizontalContent.setFilters(InputFilterUtil.noLineFeedFilter());
        binding.flVertical.setVisibility(View.GONE);
        binding.flHorizontal.setVisibility(View.VISIBLE);
        binding.rlVertical.setVisibility(View.GONE);
        binding.llCourseApply.setVisibility(View.GONE);
        binding.llCourseApply.setOnClickListener(this);
        binding.ivVerticalShare.setOnClickListener(this);
        binding.ivVerticalRefresh.setOnClickListener(this);
        binding.ivVerticalPause.setOnClickListener(this);
        binding.ivVerticalFullScreen.setOnClickListener(this);
        binding.llVerticalLike.setOnClickListener(this);
        binding.etVerticalComment.setOnClickListener(this);
        binding.etHorizontalContent.setOnClickListener(this);
        binding.ivHorizontalFullScreen.setOnClickListener(this);
        binding.ivHorizontalExit.setOnClickListener(this);
        binding.ivHorizontalScreenLock.setOnClickListener(this);
        binding.ivHorizontalLike.setOnClickListener(this);
        binding.ivHorizontalShare.setOnClickListener(this);
        binding.ivHorizontalComment.setOnClickListener(this);
        binding.ivHorizontalRefresh.setOnClickListener(this);
        binding.ivHorizontalPause.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.llCourseApply.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivVerticalExit.setOnClickListener(this);
        binding.tvRate.setOnClickListener(this);
        // Sets up the danmaku overlay before the chat list. The overlay is left hidden until the
        // comment toggle or rotate shows it.
        initDanMu();
        binding.rvIm.setLayoutManager(new LinearLayoutManager(mContext));
        imAdapter = new IMAdapter(R.layout.item_of_im, chatEntityList);
        binding.rvIm.setAdapter(imAdapter);
        // Makes both input fields focusable at start. getLiveStatusSuccess later calls this with
        // false when chat is forbidden, which overrides this setup.
        initEditComment(true);
        // Creates the player and binds it to playView here. startPlayView calls mTxlpPlayer
        // without a null check, so this must run before the detail response arrives.
        initReplayView();
        // Builds a scrolling line in the form space, user id, " && ", phone, space. For example,
        // user 42 with phone 555 gives " 42 && 555 " when space_str is one space.
        binding.stText.setText(String.format("%s%d && %s%s",getString(R.string.space_str),userId,userPhone,getString(R.string.space_str)));
        binding.stText.setSpeed(4);

    }

    /**
     * Configures the overlay: at most 5 rows of right-to-left items, overlap prevention for
     * scrolling and top-fixed items, and an empty parser. It also registers the callbacks that
     * start the view and handle taps.
     */
    private void initDanMu(){
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // A true entry turns on overlap prevention for that item type through preventOverlapping
        // below.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mDanmakuContext = DanmakuContext.create();

        // Stroke outline of width 3, no merging of duplicate text, a 1.2x scroll speed and text
        // scale, and a margin of 40. The SpannedCacheStuffer sends every item through
        // mCacheStufferAdapter.prepareDrawing before it is drawn.
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), mCacheStufferAdapter) // 图文混排使用SpannedCacheStuffer
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);
        mParser = new BaseDanmakuParser() {

            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };

        // prepare below works asynchronously. Drawing starts only when it calls prepared, which
        // then calls start.
        binding.danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                binding.danmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        // A tap on an item returns true when one was hit, so the event is consumed. A tap on empty
        // overlay space shows or hides the horizontal controls, unless the screen lock is on.
        binding.danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {

                return danmakus.last() != null;
            }

            @Override
            public boolean onViewClick(IDanmakuView danmakuView) {
                if(binding.ivHorizontalScreenLock.isSelected()){
                    return false;
                }else {
                    if(binding.rlHorizontal.getVisibility()==View.GONE){
                        binding.rlHorizontal.setVisibility(View.VISIBLE);
                    }else {
                        binding.rlHorizontal.setVisibility(View.GONE);

                    }
                    return false;
                }
            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                return false;
            }
        });
        // prepare must be called after setCallback, or the prepared callback that starts drawing
        // would not fire. hide then keeps the overlay invisible while it keeps running.
        binding.danmakuView.prepare(mParser, mDanmakuContext);
        binding.danmakuView.enableDanmakuDrawingCache(true);
        binding.danmakuView.hide();
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initListener() {

        // While chat is forbidden (forbidChat 1), the comment bar is never moved. When the
        // keyboard shows, the overlap height is subtracted from the current translation, not from
        // zero; when it hides, the translation goes back to 0.
        new SoftInputUtil().attachSoftInput(binding.llBottomComment, (visible, keyboardHeight, keyboardOverviewHeight) -> {
            if(forbidChat==1){
                return;
            }
            if (visible) {
                binding.llBottomComment.setTranslationY(binding.llBottomComment.getTranslationY() - keyboardOverviewHeight);
            } else {
                binding.llBottomComment.setTranslationY(0);
            }
        });

        // Older history pages load only for a replay. In any other state the load-more spinner is
        // closed at once so it does not stay open.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if(liveState==2){
                mIsLoadMore=true;
                getChatList(""+ chatId);
            }else {
                binding.refreshLayout.finishLoadMore();
            }
        });

        // Every branch reads mLiveDataInfo, so a tap does nothing until the detail request has
        // succeeded. Sharing to friends uses the logo thumbnail; the other targets use ic_share.
        mShareDialog.setShareClickListener((type)->{
            if(mLiveDataInfo==null){
                return;
            }
            switch (type) {
                case SHARE_TO_FRIEND:
                    UMWeb web3 = new UMWeb(mLiveDataInfo.shareUrl);
                    web3.setTitle(mLiveDataInfo.title);
                    web3.setThumb(new UMImage(mContext, R.mipmap.login_logo));
                    web3.setDescription(mLiveDataInfo.summary);
                    // The share result, failure or cancel is reported through the toast callbacks
                    // in shareListener.
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web3).setCallback(shareListener).share();
                    break;
                case SHARE_TO_CIRCLE:
                    UMWeb web1 = new UMWeb(mLiveDataInfo.shareUrl);
                    web1.setTitle(mLiveDataInfo.title);
                    web1.setThumb(new UMImage(mContext, R.mipmap.ic_share));
                    web1.setDescription(mLiveDataInfo.summary);
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web1).setCallback(shareListener).share();
                    break;
                case SHARE_TO_QQ:
                    UMWeb web2 = new UMWeb(mLiveDataInfo.shareUrl);
                    web2.setTitle(mLiveDataInfo.title);
                    web2.setThumb(new UMImage(mContext, R.mipmap.ic_share));
                    web2.setDescription(mLiveDataInfo.summary);
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ).withMedia(web2).setCallback(shareListener).share();
                    break;
                case SHARE_TO_QQ_CIRCLE:
                    UMWeb web4 = new UMWeb(mLiveDataInfo.shareUrl);
                    web4.setTitle(mLiveDataInfo.title);
                    web4.setThumb(new UMImage(mContext, R.mipmap.ic_share));
                    web4.setDescription(mLiveDataInfo.summary);
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE).withMedia(web4).setCallback(shareListener).share();
                    break;
                case SHARE_TO_SINA:
                    UMWeb web5 = new UMWeb(mLiveDataInfo.shareUrl);
                    web5.setTitle(mLiveDataInfo.title);
                    web5.setThumb(new UMImage(mContext, R.mipmap.ic_share));
                    web5.setDescription(mLiveDataInfo.summary);
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA).withMedia(web5).setCallback(shareListener).share();
                    break;
                default:
                    break;
            }
        });

        binding.etVerticalComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Each press reaches this listener twice, once for key down and once for key up.
                // Only the down event deletes, so each press or key repeat removes one character.
                // Returning true consumes both events, so the field's own delete never runs.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //处理事件
                    if(event.getAction()==KeyEvent.ACTION_DOWN){
                        InputFilterUtil.deleteBeforeCursor(binding.etVerticalComment);
                    }

                    return true;
                }
                return false;
            }
        });


        binding.etHorizontalContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same rule as the vertical field: only the down event deletes.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //处理事件
                    if(event.getAction()==KeyEvent.ACTION_DOWN){
                        InputFilterUtil.deleteBeforeCursor(binding.etHorizontalContent);
                    }

                    return true;
                }
                return false;
            }
        });
        // The keyboard Send action on the horizontal field hides the keyboard first, then rejects
        // text that is blank after trimming. If IM is not logged in, only loginIM runs and the
        // text is not sent, so the user has to press Send again after login.
        binding.etHorizontalContent.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId== EditorInfo.IME_ACTION_SEND){
                hideInputWindow2();
                if(TextUtils.isEmpty(binding.etHorizontalContent.getText().toString().trim())){
                    ToastHelper.showToast(mContext,"内容不能为空");
                }else {
                    if(isIMLogin){
                        send(binding.etHorizontalContent.getText().toString().trim());
                    }else {
                        loginIM();
                    }
                }
                return true;
            }
            return false;
        });

        // A tap on the video shows or hides the vertical controls, but only when the requested
        // orientation is portrait. In landscape the tap does nothing here.
        binding.playView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                if(mContext==null){
                    return;
                }
                if(mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                    if(binding.rlVertical.getVisibility()==View.GONE){
                        binding.rlVertical.setVisibility(View.VISIBLE);

                    }else if(binding.rlVertical.getVisibility()==View.VISIBLE){
                        binding.rlVertical.setVisibility(View.GONE);

                    }

                }

            }
        });



    }

    /**
     * Sends to the current imGroupId at normal priority. If the detail has not arrived yet, that
     * group id is still empty.
     */
    private void send(String str_content){
        sendMessage(str_content,imGroupId,V2TIMMessage.V2TIM_PRIORITY_NORMAL);

    }

    /**
     * Adds the user's own message at once, both as an overlay item and as a chat entry, before the
     * server confirms it. The name and head image come from the app's stored user info.
     */
    private void pushTextMessage(String content){
        CourseChatBean.DataBean chatEntity = new CourseChatBean.DataBean();
        chatEntity.userName=MyApplication.getInstance().getmUserInfo().getUsername();
        chatEntity.userHeadImg=MyApplication.getInstance().getmUserInfo().getHeadimg();
        chatEntity.content=content;
        chatEntity.createDate = System.currentTimeMillis();
        addDanmaku(content);
        mTmpChatList.add(chatEntity);
        doRefreshListView();
    }

    /**
     * Hides the keyboard using the vertical field's window token. hideInputWindow2 below does the
     * same for the horizontal field.
     */
    private void hideInputWindow1(){
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.etVerticalComment.getWindowToken(),0);
    }

    private void hideInputWindow2(){
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.etHorizontalContent.getWindowToken(),0);
    }

    @Override
    protected OpenClassViewModel getViewModel() {
        return new OpenClassViewModel();
    }

    /**
     * One dispatcher for all registered controls. Ids without a case here fall to default and do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // When a group was joined, the screen finishes inside quitGroup's callback, so it
            // stays open until the IM SDK answers.
            case R.id.iv_vertical_exit:
                //退出群组
                if(!StringUtils.isEmpty(imGroupId)){
                    quitGroup(imGroupId);
                }else {
                    finishVideoPlayLandscape();
                }
                break;
            case R.id.iv_horizontal_exit:
            case R.id.iv_horizontal_full_screen:
                finishVideoPlayLandscape();
                break;
            // The new state depends only on the vertical button, which is safe because both
            // buttons are always set together. For example, while playing (both unselected) a tap
            // selects both buttons and pauses audio and video; the next tap reverses this.
            case R.id.iv_vertical_pause:
            case R.id.iv_horizontal_pause:
                if(binding.ivVerticalPause.isSelected()){
                    binding.ivHorizontalPause.setSelected(false);
                    binding.ivVerticalPause.setSelected(false);
                    if(mTxlpPlayer!=null) {
                        mTxlpPlayer.resumeAudio();
                        mTxlpPlayer.resumeVideo();
                    }
                }else {
                    binding.ivHorizontalPause.setSelected(true);
                    binding.ivVerticalPause.setSelected(true);
                    if(mTxlpPlayer!=null) {
                        mTxlpPlayer.pauseAudio();
                        mTxlpPlayer.pauseVideo();
                    }
                }

                break;
            case R.id.iv_vertical_share:
            case R.id.iv_horizontal_share:
                mShareDialog.show();
                break;
            // When locked, the controls are hidden and the overlay's onViewClick stops showing
            // them again until the lock is tapped off.
            case R.id.iv_horizontal_screen_lock:
                if(binding.ivHorizontalScreenLock.isSelected()){
                    binding.ivHorizontalScreenLock.setSelected(false);
                    binding.rlHorizontal.setVisibility(View.VISIBLE);
                }else {
                    binding.ivHorizontalScreenLock.setSelected(true);
                    binding.rlHorizontal.setVisibility(View.GONE);

                }
                break;
            // Selected means the overlay is visible. The show or hide call uses the old state, and
            // the selection is flipped afterwards.
            case R.id.iv_horizontal_comment:
                if(binding.ivHorizontalComment.isSelected()){
                    binding.danmakuView.hide();
                    showSuccessToast("弹幕关闭");
                }else {
                    binding.danmakuView.show();
                    showSuccessToast("弹幕开启");
                }
                binding.ivHorizontalComment.setSelected(!binding.ivHorizontalComment.isSelected());
                break;
            // Works only for a replay (detail state 2) with a non-empty playBackUrl and an
            // existing player. It clears the pause buttons and starts playBackUrl again through
            // startLivePlay.
            case R.id.iv_horizontal_refresh:
            case R.id.iv_vertical_refresh:
                if(mLiveDataInfo!=null){
                    if(mLiveDataInfo.state==2){

                        binding.ivHorizontalPause.setSelected(false);
                        binding.ivVerticalPause.setSelected(false);
                        if(mTxlpPlayer!=null) {
                            if(!StringUtils.isEmpty(playBackUrl)) {
                                mTxlpPlayer.startLivePlay(playBackUrl);
                            }
                        }
                    }
                }
                break;
            case R.id.et_vertical_comment:
            case R.id.et_horizontal_content:
                // Taps on the input fields are ignored until the detail has loaded; after that
                // nothing extra happens here.
                if(mLiveDataInfo==null){
                    return;
                }

                break;
            case R.id.tv_send:
                // Checks run in order: the detail is loaded, chat is not forbidden, IM is logged
                // in. If any check fails, the tap is silently dropped.
                if(mLiveDataInfo==null){
                    return;
                }

                if(forbidChat==1){
                    return;
                }

                if(!isIMLogin){
                    return;
                }
                //收起键盘
                hideInputWindow1();
                // Text is trimmed before both the empty check and the send, so "  hi " is sent as
                // "hi".
                if(TextUtils.isEmpty(binding.etVerticalComment.getText().toString().trim())){
                    ToastHelper.showToast(mContext,"内容不能为空");
                }else {
                    if(isIMLogin){
                        send(binding.etVerticalComment.getText().toString().trim());
                    }else {
                        loginIM();
                    }

                }

                break;
            case R.id.iv_play:
                // Hides the first-play overlay and binds the existing player to playView; no URL
                // is started here.
                shouldClickStart=false;
                binding.rlFirstReplay.setVisibility(View.GONE);
                binding.rlPlayMenu.setVisibility(View.VISIBLE);
                initReplayView();
                break;
            default:
                break;
        }
    }

    /**
     * No layout work is done on a configuration change. This method only logs it.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogSvr.i(TAG,"<--布局旋转-->");
    }

    /**
     * Needs the detail to be loaded. In landscape the video fills the parent and the overlay and
     * controls are shown. Otherwise the video is 230dp high: at density 3.0 that is (int)(690 +
     * 0.5) = 690 px, and a pending share dialog is shown.
     */
    private void rotate(){

        if(mLiveDataInfo==null){
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.playView.getLayoutParams();
        if(mContext==null){
            return;
        }
        if(mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            binding.danmakuView.show();
            binding.ivHorizontalComment.setSelected(true);
            binding.flVertical.setVisibility(View.GONE);
            binding.flHorizontal.setVisibility(View.VISIBLE);
            binding.ivHorizontalScreenLock.setSelected(false);
            binding.rlHorizontal.setVisibility(View.VISIBLE);
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        }else {
            binding.danmakuView.hide();
            binding.ivHorizontalComment.setSelected(false);
            binding.flVertical.setVisibility(View.VISIBLE);
            binding.flHorizontal.setVisibility(View.GONE);
            float density = getResources().getDisplayMetrics().density;
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = (int) ((230 * density) + 0.5f);
            if(showShare){
                showShare=false;
                mShareDialog.show();
            }
        }
        binding.playView.setLayoutParams(lp);
    }

    /**
     * Creates the player only once and reuses it after that. Each call binds it to playView again
     * and clears both pause buttons. It is called from initViews and from the first-play button.
     */
    private void initReplayView(){

        if(mTxlpPlayer==null) {
            mTxlpPlayer = new V2TXLivePlayerImpl(mContext);
        }
        mTxlpPlayer.setRenderView(binding.playView);
        binding.ivVerticalPause.setSelected(false);
        binding.ivHorizontalPause.setSelected(false);


    }

    //开始播放
    private void startPlayView(CourseLiveDetailBean.DataBean dataBean){
        // A null detail skips playback, the group join and the title update, and imGroupId keeps
        // its current value.
        if(dataBean==null){
            return;
        }
        mVideoList.clear();
        int libState = dataBean.state;
        String playUrl = dataBean.pullUrl;
        List<String> videoList = dataBean.videoList;
        String liveName = dataBean.title;
        // Whichever of this method and loginIM's success handler runs second does the join. Here
        // the join happens only if login has already succeeded.
        imGroupId=dataBean.imGroupId;
        if(isIMLogin && !StringUtils.isEmpty(imGroupId)){
            joinIMGroup(imGroupId,""+userId);
        }
        if(videoList!=null&&videoList.size()>0){
            mVideoList.addAll(videoList);
        }
        // For state 1, pullUrl must not be null, because contains is called on it. Both branches
        // make the same startLivePlay call and differ only in the log line.
        if (libState == 1) {
            if (playUrl.contains("rtmp")||playUrl.contains("RTMP")) {
                LogSvr.i(TAG,"<--直播格式RTMP-->");
                mTxlpPlayer.startLivePlay(playUrl);
            } else {
                LogSvr.i(TAG,"<--直播格式FLV-->");
                mTxlpPlayer.startLivePlay(playUrl);
            }
        } else if(libState == 2){
            LogSvr.i(TAG,"<--直播回放-->");
            if(!StringUtils.isEmpty(playBackUrl)) {
                mTxlpPlayer.startLivePlay(playBackUrl);
            }
        }
        if (!StringUtils.isEmpty(liveName)) {
            binding.tvVerticalTitle.setText(liveName);
            binding.tvHorizontalTitle.setText(liveName);
        }
    }


    /**
     * Both seek bars format their progress as minutes and seconds and write it into both
     * total-time labels. For example, 125 shows "02:05". Values of 100 minutes or more make the
     * text wider, so 6000 shows "100:00".
     */
    private void playBackListener() {

        binding.sbVertical.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressStr = String.format(Locale.getDefault(), "%02d:%02d", progress / 60, progress % 60);
                binding.tvHorizontalTotalTime.setText(progressStr);
                binding.tvVerticalTotalTime.setText(progressStr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.sbHorizontal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressStr2 = String.format(Locale.getDefault(), "%02d:%02d", progress / 60, progress % 60);
                binding.tvHorizontalTotalTime.setText(progressStr2);
                binding.tvVerticalTotalTime.setText(progressStr2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * true makes both fields focusable and requests focus, with the horizontal field asked last.
     * false turns off focus for both and puts a centred forbidden-chat text in each, in different
     * colours.
     */
    private void initEditComment(boolean selectable) {
        if(selectable){
            binding.llBottomComment.requestLayout();
            binding.etVerticalComment.setFocusableInTouchMode(true);
            binding.etVerticalComment.setFocusable(true);
            binding.etVerticalComment.requestFocus();
            binding.etHorizontalContent.setFocusableInTouchMode(true);
            binding.etHorizontalContent.setFocusable(true);
            binding.etHorizontalContent.requestFocus();
        }else {
            binding.etVerticalComment.setFocusable(false);
            binding.etVerticalComment.setFocusableInTouchMode(false);
            binding.etHorizontalContent.setFocusable(false);
            binding.etHorizontalContent.setFocusableInTouchMode(false);
            binding.etVerticalComment.setText("已全员禁言");
            binding.etVerticalComment.setGravity(Gravity.CENTER);
            binding.etVerticalComment.setTextColor(mContext.getResources().getColor(R.color.black_78));
            binding.etHorizontalContent.setText("已全员禁言");
            binding.etHorizontalContent.setGravity(Gravity.CENTER);
            binding.etHorizontalContent.setTextColor(mContext.getResources().getColor(R.color.black_E4));
        }
    }


    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable's message is added to the failure text. If the message is null, the
            // text ends in "null".
            Toast.makeText(mContext, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "取消分享", Toast.LENGTH_LONG).show();
        }
    };




    /**
     * The overlay follows the activity lifecycle, so items stop scrolling while the screen is
     * paused and continue on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (binding.danmakuView != null) {
            binding.danmakuView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.danmakuView != null) {
            binding.danmakuView.pause();
        }
    }

    /**
     * Same logic as the vertical exit button: quit the group first if one is known, otherwise
     * finish at once.
     */
    @Override
    public void onBackPressed() {
        //退出群组
        if(!StringUtils.isEmpty(imGroupId)){
            quitGroup(imGroupId);
        }else {
            finishVideoPlayLandscape();
        }
    }

    /**
     * The player is stopped before its view is destroyed. Removing the IM listeners keeps SDK
     * callbacks from reaching a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (mTxlpPlayer != null) {
            mTxlpPlayer.stopPlay();
        }
        binding.danmakuView.release();
        binding.playView.onDestroy();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getInstance().setGroupListener(null);
        // Installing a new empty config removes the forced-offline listener set by imForceOffline,
        // so its dialog cannot appear after this point.
        TIMManager.getInstance().setUserConfig(new TIMUserConfig());
        super.onDestroy();
    }


    /**
     * A grant for the share request code opens the share dialog that was postponed while the
     * permission was asked.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if(requestCode == PERMISSION_CODE_SHARE){//分享
            mShareDialog.show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if(requestCode == PERMISSION_CODE_SHARE){
            ToastHelper.showToast(mContext,"分享"+getString(R.string.require_storage_permission));
        }
    }

    /**
     * On API 23 and later, the dialog opens only after both storage permissions are held.
     * Otherwise the permissions are requested and onPermissionsGranted shows it. On older versions
     * it opens directly. Both share buttons call mShareDialog.show directly, not this method.
     */
    private void checkSharePermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] checkPermission= new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
            if(EasyPermissions.hasPermissions(mContext, checkPermission)){
                mShareDialog.show();
            }else {
                EasyPermissions.requestPermissions(this,"分享权限需求",PERMISSION_CODE_SHARE,checkPermission);
            }
        }else {
            mShareDialog.show();
        }
    }




    /**
     * Adds one right-to-left text item that starts 1200 ms after the overlay's current time. It
     * returns without adding anything if the factory gives no item.
     */
    private void addDanmaku(String content) {
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || binding.danmakuView == null) {
            return;
        }
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(binding.danmakuView.getCurrentTime() + 1200);
        // Text size grows with the screen density. At density 3.0 it is 18 × 2.4 = 43.2; at
        // density 2.0 it is 18 × 1.4 = 25.2.
        danmaku.textSize = 18 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.BLACK;
        binding.danmakuView.addDanmaku(danmaku);

    }

    /**
     * Called for each item before it is drawn. Only Spanned text starts the loader thread. Items
     * from addDanmaku carry String text, so they skip it.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {

        // The image is cached across items. Once one download succeeds, later items reuse it and
        // do not open a connection.
        private Drawable mDrawable;

        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
            if (danmaku.text instanceof Spanned) { // 根据你的条件检查是否需要需要更新弹幕
                // FIXME 这里只是简单启个线程来加载远程url图片，请使用你自己的异步线程池，最好加上你的缓存池
                new Thread() {

                    @Override
                    public void run() {
                        String url = "http://www.bilibili.com/favicon.ico";
                        InputStream inputStream = null;
                        Drawable drawable = mDrawable;
                        // Only the first successful load touches the network. On an IOException
                        // the stack trace is printed, the stream is closed, and the item keeps its
                        // text.
                        if(drawable == null) {
                            try {
                                URLConnection urlConnection = new URL(url).openConnection();
                                inputStream = urlConnection.getInputStream();
                                drawable = BitmapDrawable.createFromStream(inputStream, "bitmap");
                                mDrawable = drawable;
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                IOUtils.closeQuietly(inputStream);
                            }
                        }
                        if (drawable != null) {
                            // The image is drawn at 100 by 100 pixels. The item text is then
                            // replaced and the item redrawn in place.
                            drawable.setBounds(0, 0, 100, 100);
                            SpannableStringBuilder spannable = createSpannable(drawable);
                            danmaku.text = spannable;
                            binding.danmakuView.invalidateDanmaku(danmaku, false);
                            return;
                        }
                    }
                }.start();
            }
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
        }
    };

    /**
     * The ImageSpan covers the 6-character placeholder word, positions 0 to 6, so the image is
     * drawn in its place. A label is then appended, and a background colour span is set over the
     * whole result.
     */
    private SpannableStringBuilder createSpannable(Drawable drawable) {
        String text = "bitmap";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ImageSpan span = new ImageSpan(drawable);
        spannableStringBuilder.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("图文混排");
        spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#8A2233B1")), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * The progress dialog is closed in both outcomes. On failure mLiveDataInfo stays null, so
     * sharing, sending and refresh stay inactive.
     */
    private void getLiveDetail(int id) {
        showNoTipProgressDialog();
        viewModel.getLiveDetail(id, new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                closeProgressDialog();
                CourseLiveDetailBean liveBean = (CourseLiveDetailBean) o;
                getLiveStatusSuccess(liveBean);
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext,throwable);
            }
        });
    }

    /**
     * Expects a non-null body. State 1 (live) hides the seek bars, the times and the first-play
     * overlay. State 2 (replay) shows them. Any other state or a null data object hides the video
     * and turns off both inputs.
     */
    private void getLiveStatusSuccess(CourseLiveDetailBean body) {
        mLiveDataInfo = body.data;
        if (mLiveDataInfo != null && mLiveDataInfo.state == 1){
            binding.playView.setVisibility(View.VISIBLE);
            binding.tvNoView.setVisibility(View.GONE);
            binding.tvRate.setVisibility(View.GONE);
            shouldClickStart=false;
            binding.rlFirstReplay.setVisibility(View.GONE);
            binding.rlPlayMenu.setVisibility(View.VISIBLE);
            binding.ivVerticalLiveStatus.setSelected(true);
            binding.tvVerticalTotalTime.setVisibility(View.GONE);
            binding.tvHorizontalTotalTime.setVisibility(View.GONE);
            binding.sbVertical.setVisibility(View.GONE);
            binding.sbHorizontal.setVisibility(View.GONE);

            // The initial online count comes from the detail. Later online_cnt group events
            // replace it.
            binding.tvLivePersonNumber.setText(String.format("聊天（在线人数：%d）", mLiveDataInfo.initAccount));
            // forbidChat changes only in the state 1 and 2 branches. In any other state it keeps
            // its default of 1, so the check at the end disables the inputs.
            forbidChat=mLiveDataInfo.forbiddenSpeech;
        } else if (mLiveDataInfo != null && mLiveDataInfo.state == 2){
            binding.playView.setVisibility(View.VISIBLE);
            binding.tvNoView.setVisibility(View.GONE);
            binding.ivVerticalLiveStatus.setSelected(false);
            binding.tvHorizontalTotalTime.setVisibility(View.VISIBLE);
            binding.tvVerticalTotalTime.setVisibility(View.VISIBLE);
            binding.sbVertical.setVisibility(View.VISIBLE);
            binding.sbHorizontal.setVisibility(View.VISIBLE);

            binding.tvLivePersonNumber.setText(String.format("聊天（在线人数：%d）", mLiveDataInfo.initAccount));
            forbidChat=mLiveDataInfo.forbiddenSpeech;
        }else {
            binding.playView.setVisibility(View.GONE);
            binding.tvNoView.setVisibility(View.VISIBLE);
            binding.llCourseApply.setVisibility(View.GONE);
            binding.etVerticalComment.setFocusable(false);
            binding.etVerticalComment.setFocusableInTouchMode(false);
            binding.etHorizontalContent.setFocusable(false);
            binding.etHorizontalContent.setFocusableInTouchMode(false);
        }

        // Playback starts after the UI has been switched. The forbidden-chat check runs last so
        // that it overrides the focus setup made in initViews.
        startPlayView(mLiveDataInfo);
        if(forbidChat==1){
            initEditComment(false);
        }
    }

    /**
     * 登陆腾讯云IM
     */
    private void loginIM(){
        // Logs in with the user id as a string and the signature from the launch extras. On
        // success it joins the group if its id is already known, then registers the message and
        // group listeners.
        viewModel.loginIM(""+userId, IMSign, new OpenClassViewModel.loginIMCallBack() {
            @Override
            public void onSuccess() {
                isIMLogin=true;
                if(isIMLogin){
                    if(!StringUtils.isEmpty(imGroupId)) {
                        joinIMGroup(imGroupId,""+userId);
                    }
                    addMessageListener();
                }
            }

            @Override
            public void onError(int code, String message) {
                // After a failure, a later Send tap in the horizontal field calls loginIM again
                // instead of sending.
                isIMLogin=false;
                LogSvr.i(TAG,"IM登录错误：errorCode:"+code+"  errorMsg:"+message);
            }
        });
    }

    /**
     * 观众端界面：进入直播聊天室
     */
    private void joinIMGroup(String groupId,String userId) {
        // The user id string is passed to joinGroup as the join message. The result is only
        // logged, so a failed join leaves the screen unchanged.
        V2TIMManager.getInstance().joinGroup(groupId, userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogSvr.i(TAG,"观众加入IM直播群成功");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogSvr.i(TAG,"观众加入IM直播群失败错误码："+ errorCode+"---错误msg："+errorMsg);
            }
        });
    }


    /**
     * 观众端界面：发送文本消息
     */
    private void sendMessage(String content, String groupID, int priority) {
        // The local echo runs before the network call, so the message appears even if sending
        // fails. The inputs are cleared only on success, so failed text stays for another try.
        pushTextMessage(content);
        V2TIMManager.getInstance().sendGroupTextMessage(content, groupID, priority, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Records the sent message's key. The same message coming back through msgListener
                // or a history page is then dropped as a duplicate.
                isValidSeq(groupID,v2TIMMessage.getSeq());
                LogSvr.i(TAG,"观众发送弹幕消息成功 "+ v2TIMMessage.getMsgID());
                binding.etVerticalComment.setText("");
                binding.etHorizontalContent.setText("");


            }

            @Override
            public void onError(int code, String desc) {
                LogSvr.i(TAG,"观众发送弹幕消息失败错误码："+ code+"---错误msg："+desc);
            }
        });

    }

    /**
     * Returns true and records the key the first time a group and sequence pair is seen, and false
     * on every later call. For example, group "g1" with seq 42 gives the key "g1_42": the first
     * call adds it and returns true, the second returns false.
     */
    private boolean isValidSeq(String groupID,long seq){
        String key = groupID+"_"+seq;
        LogSvr.i(TAG,key+ " exist ? "+groupMsgSeqs.contains(key));
        if(groupMsgSeqs.contains(key)){
            return false;
        }
        groupMsgSeqs.add(key);
        return true;
    }

    //腾讯云IM监听
    private void addMessageListener(){


        // Registers the same msgListener object that onDestroy removes.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);


        // setGroupListener holds a single listener, so this replaces any earlier one. onDestroy
        // clears it with null.
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);
                // The REST payload is decoded with the platform's default charset and parsed as
                // JSON with a type field. Types other than the three below are ignored.
                String customStr = new String(customData);
                LogSvr.i(TAG,"onReceiveRESTCustomData-->"+customStr);
                Gson gson = new Gson();
                ChatCustomBean chatCustomBean;
                chatCustomBean= gson.fromJson(customStr,ChatCustomBean.class);
                String type = chatCustomBean.type;
                // live_end hides the video and shows the no-video text and the vertical controls;
                // live_start reverses this. Playback itself is not stopped or restarted here.
                if(type.equals("online_cnt")){
                    //刷新人数
                    binding.tvLivePersonNumber.setText(String.format("聊天（在线人数：%d）", chatCustomBean.data));
                }else if(type.equals("live_end")){
                    //直播结束，隐藏播放画面
                    binding.playView.setVisibility(View.GONE);
                    binding.rlVertical.setVisibility(View.VISIBLE);
                    binding.tvNoView.setVisibility(View.VISIBLE);
                }else if(type.equals("live_start")){
                    binding.playView.setVisibility(View.VISIBLE);
                    binding.rlVertical.setVisibility(View.GONE);
                    binding.tvNoView.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Drops messages from other groups and repeated sequence numbers, and handles text messages
     * only. A text message without a text element is shown with empty content.
     */
    private V2TIMAdvancedMsgListener msgListener=new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if(!TextUtils.equals(msg.getGroupID(),imGroupId)){
                return;
            }
            if(isValidSeq(msg.getGroupID(),msg.getSeq())){
                //接收到的是文本类型文本
                if(msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT){
                    V2TIMTextElem v2TIMTextElem = msg.getTextElem();
                    String content="";
                    if(v2TIMTextElem!=null){
                        content=v2TIMTextElem.getText();
                    }
                    refreshMessage(msg.getSender(),msg.getFaceUrl(), content,msg.getSeq());
                    LogSvr.i(TAG,"群消息-->msgID:"+msg.getMsgID()+"   groupID-->"+msg.getGroupID()+"   text-->"+content);
                }
            }
        }
    };

    //刷新收到的消息
    public void refreshMessage(String userName, String userHeadImg, String content,long msgSeq) {
        CourseChatBean.DataBean chatEntity = new CourseChatBean.DataBean();
        chatEntity.userName=userName;
        chatEntity.userHeadImg=userHeadImg;
        chatEntity.createDate = System.currentTimeMillis();
        chatEntity.content=content;
        chatEntity.msgSeq=msgSeq;
        if(liveState==1){
            addDanmaku(content);
        }

        mTmpChatList.add(chatEntity);
        doRefreshListView();
    }

    /**
     * Rebinds the whole list and scrolls to the last row only when there is more than one row.
     */
    private void doRefreshListView() {
        chatEntityList.addAll(mTmpChatList);
        imAdapter.notifyDataSetChanged();
        if (imAdapter.getData().size() > 1) {
            binding.rvIm.scrollToPosition(imAdapter.getData().size() - 1); // 滚动底部
        }
        mTmpChatList.clear();
    }


    /**
     * //用户或群主主动退群
     * @param groupId 群组ID
     */
    void quitGroup(String groupId) {
        // The screen finishes in both callbacks, so it closes whether or not leaving the group
        // succeeds, but only after the SDK answers.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogSvr.i(TAG,"退出群组成功");
                //关闭界面
                finishVideoPlayLandscape();
            }

            @Override
            public void onError(int code, String desc) {
                LogSvr.i(TAG,"退出群组错误-->"+"错误码："+code+"错误信息："+desc);
                //关闭界面
                finishVideoPlayLandscape();
            }
        });
    }


    private void imForceOffline(){
        // 创建用户登录状态的监听器
        TIMUserConfig userConfig = new TIMUserConfig();
        // Being forced offline and an expired signature show the same dialog. Confirming it
        // finishes the screen without quitting the group.
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                LogSvr.i(TAG,"IM登录onForceOffline");
                DialogHelper.getInstance().build(mContext).setTitle("您当前被踢出").setPositiveButton("确定", (dialog, which) -> {
                    finishVideoPlayLandscape();
                }).show();
                //被其他终端踢下线，请提示并登出处理
            }
            @Override
            public void onUserSigExpired() {
                LogSvr.i(TAG,"IM登录onUserSigExpired");
                DialogHelper.getInstance().build(mContext).setTitle("您当前被踢出").setPositiveButton("确定", (dialog, which) -> {
                    finishVideoPlayLandscape();
                }).show();

            }
        });
        TIMManager.getInstance().setUserConfig(userConfig);
    }


    private void getChatList(String id) {
        // The JSON body has the string keys id, liveId and sort. For example, chatId 0 and liveId
        // 37 send id "0", liveId "37" and sort "desc".
        mParams.put("id",id);
        mParams.put("liveId",""+liveId);
        mParams.put("sort","desc");

        LogSvr.d(TAG,"load his");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mParams));
        viewModel.getChatList(body,new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                // The response is handled before the log line. The log prints the page size, or an
                // empty value when the data is missing.
                CourseChatBean chatBean = (CourseChatBean) o;
                getCourseLiveListSuccess(chatBean);
                LogSvr.d(TAG,"load his done , size "+(o==null||chatBean.data==null?"":chatBean.data.size()));
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext,throwable);
                LogSvr.d(TAG,"load his failed");
                // Closing the load-more spinner on failure lets the user pull again.
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Adds only items whose sequence number has not been seen yet, in the order returned, and
     * moves chatId to the last accepted id. For example, ids 50, 49, 48 with 49 already seen add
     * 50 and 48, and chatId becomes 48.
     */
    private void getCourseLiveListSuccess(CourseChatBean body) {
        if(body.data!=null&&body.data.size()>0){
            List<CourseChatBean.DataBean> tmpListData = body.data;
            int id = chatId;
            CourseChatBean.DataBean bean;

            for (int i = 0; i < tmpListData.size(); i++) {
                bean = tmpListData.get(i);
                // History keys use the current imGroupId, so they match the keys recorded by sent
                // and received messages only once that id is known.
                if(isValidSeq(imGroupId,bean.msgSeq)){
                    chatEntityList.add(bean);
                    id = bean.id;
                }
            }
            // If no item on the page is accepted, chatId keeps its old value and the next load
            // asks for the same cursor.
            chatId = id;

            if(imAdapter!=null){
                imAdapter.notifyDataSetChanged();
            }
        }
        binding.refreshLayout.finishLoadMore();
    }

}
