/*
 * Plays one course's live stream, or its recorded replay split into segments, through a
 * TXVodPlayer, and shows the course's group chat as a list and as scrolling danmaku. initData
 * reads the intent, requests the course detail, logs into IM and, for replay, loads the first page
 * of chat history. The detail response sets the live or replay layout and starts playback through
 * startPlayView. After IM login succeeds, the group is joined and listeners are registered, and
 * incoming messages are deduplicated by group and sequence in groupMsgSeqs before they reach the
 * list. Fullscreen runs in OpenClassLandscapeActivity, which hands URL, segment index, progress
 * and pause state back through onActivityResult.
 */
package com.telribex.android.activity.openclass;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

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
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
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
import com.telribex.android.databinding.ActivityOpenClassBinding;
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
 *
 * 课堂-开课
 */

public class OpenClassActivity extends BaseActivity<ActivityOpenClassBinding, OpenClassViewModel> implements View.OnClickListener, EasyPermissions.PermissionCallbacks, ITXVodPlayListener {
    private static final String TAG = "OpenClassActivity";
    /**
     * Read from the "login" preferences with a default of 0; sent to IM as a string account id and
     * shown in the watermark.
     */
    private int userId;
    /**
     * IM user signature from the intent, used by loginIM and forwarded unchanged to the landscape
     * screen.
     */
    private String IMSign = "";
    private int liveId;
    /**
     * Taken from the intent, not from the server; it decides history paging, automatic advance to
     * the next replay segment, and whether received messages become danmaku.
     */
    private int liveState;
    private ShareDialog mShareDialog; // 分享弹出框
    /**
     * Last playback position reported by PLAY_EVT_PLAY_PROGRESS, handed to the landscape screen as
     * "progress".
     */
    private int vProgress;
    private CourseLiveDetailBean.DataBean mLiveDataInfo;
    /**
     * Messages are staged here and then moved into chatEntityList by doRefreshListView, which
     * clears the list again afterwards.
     */
    private List<CourseChatBean.DataBean> mTmpChatList = new ArrayList<>(); //工作临时聊天列表的数据
    /**
     * Backing list shared with imAdapter, so adding to it and calling notifyDataSetChanged is how
     * the chat list is updated.
     */
    private List<CourseChatBean.DataBean> chatEntityList; //IM聊天数据
    private IMAdapter imAdapter;

    private static final int PERMISSION_CODE_SHARE = 1004;   // 分享授权
    /**
     * Set when share is tapped in landscape; rotate() shows the dialog and clears the flag once
     * the portrait layout is applied.
     */
    private boolean showShare = false;
    private boolean shouldClickStart = true;

    /**
     * Becomes true only in the loginIM success callback; send paths check it before calling the IM
     * SDK.
     */
    private boolean isIMLogin = false;

    /**
     * URL of the segment currently playing, reused by refresh, the play button and the landscape
     * handoff.
     */
    private String playBackUrl = "";
    /**
     * Index into mVideoList of the segment in playBackUrl; onPlayEvent advances it when a segment
     * ends.
     */
    private int playNext = 0;
    private static final int VIDEO_PLAY_LANDSCAPE_REQUEST = 0x4dd3;
    private static final int VIDEO_PLAY_LANDSCAPE_RESULT = 0x4dd4;
    /**
     * Empty until the course detail arrives; while empty, back and exit finish at once instead of
     * quitting the group first.
     */
    private String imGroupId = "";
    /**
     * One map reused for every history request; each call overwrites the same three keys before
     * serializing.
     */
    private HashMap<String, String> mParams;
    private TXVodPlayer mTxlpPlayer;
    private List<String> mVideoList;
    /**
     * Id of the last history record accepted, so the first request sends "0" and each later one
     * continues after it.
     */
    private int chatId;
    /**
     * Starts true and is set true again on each load-more, so an empty page always raises the "all
     * loaded" toast.
     */
    private boolean mIsLoadMore = true;

    /**
     * 弹幕
     */
    private DanmakuContext mDanmakuContext; //弹幕处理
    private BaseDanmakuParser mParser;

    /**
     * Value 1 disables chatting; it stays at 1 until the course detail supplies forbiddenSpeech.
     */
    private int forbidChat = 1;

    /**
     * Playback speed; only 1.0, 1.25, 1.5 and 2.0 are ever assigned, and tvRate steps through them
     * in that order.
     */
    private float rate = 1.0f;

    /**
     * Keys of the form groupId_seq for every message already shown or sent; a list, so each lookup
     * scans all keys.
     */
    private List<String> groupMsgSeqs = new ArrayList<>();
    private String userPhone = "";


    @Override
    protected int setContentLayout() {
        return R.layout.activity_open_class;
    }

    @Override
    protected void initData() {
        // Keeps the keyboard hidden when the screen opens and resizes the window when it does
        // appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Intent intent = getIntent();
        liveId = intent.getIntExtra("liveId", 0);
        liveState = intent.getIntExtra("liveState", 0);//1==直播中 2==回放
        IMSign = intent.getStringExtra("IMUserSign");//IM签名
        LogSvr.i(TAG,"the value of 'liveId'-->"+liveId);
        //用户信息
        userId = (int) SPUtils.getParam("login", mContext, "user_id", 0);
        userPhone = (String) SPUtils.getParam("login", mContext, "USER_PHONE", "");
        //分享展示
        mShareDialog = new ShareDialog(mContext, R.style.BottomDialog);
        //IM聊天列表展示
        chatEntityList = new ArrayList<>();
        //直播回放集合
        mVideoList = new ArrayList<>();
        mParams = new HashMap<>();
        //获取课程详情
        getLiveDetail(liveId);
        //IM登录
        loginIM();
        imForceOffline();//账号被迫在其他地方登录后的，执行一个操作
        // Replay opens with history starting from chatId 0; live mode loads no history.
        if (liveState == 2) { //直播回放(滑动到页面顶部时加载历史消息
            getChatList(chatId + "");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The danmaku view is paused and resumed with the activity so its timer does not run while
        // hidden.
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

    @Override
    public void onBackPressed() {
        // quitGroup finishes in both its success and error callbacks, so the screen closes only
        // after the IM SDK answers.
        if(!StringUtils.isEmpty(imGroupId)) {
            quitGroup(imGroupId);
        }else{
            finish();
        }
    }

    @Override
    public void onDestroy() {

        // Playback is stopped before the player view it renders into is destroyed below.
        if (mTxlpPlayer != null) {
            mTxlpPlayer.stopPlay(true);
        }
        //弹幕销毁
        binding.danmakuView.release(); // 弹幕资源释放
        //销毁播放器
        binding.playView.onDestroy();
        //移除监听
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getInstance().setGroupListener(null);
        TIMManager.getInstance().setUserConfig(new TIMUserConfig());
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Both comment fields reject line feeds, so a message is always a single line.
        binding.etVerticalComment.setFilters(InputFilterUtil.noLineFeedFilter());
        binding.etHorizontalContent.setFilters(InputFilterUtil.noLineFeedFilter());
        // The screen always starts in the portrait arrangement; rotate() switches the frames
        // later.
        binding.flVertical.setVisibility(View.VISIBLE); //竖直播放器父窗口
        binding.flHorizontal.setVisibility(View.GONE); //横向播放器父窗口
        binding.rlVertical.setVisibility(View.GONE); //暂停菜单栏
        binding.llCourseApply.setVisibility(View.GONE);//报名课程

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

        //弹幕
        initDanMu();
        //聊天列表
        binding.rvIm.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds chatEntityList itself, so later additions to that list show after a
        // notify.
        imAdapter = new IMAdapter(R.layout.item_of_im, chatEntityList);
        binding.rvIm.setAdapter(imAdapter);

        //初始化评论框
        initEditComment(true);
        //初始化播放器
        initReplayView();
        //防录屏
        binding.stText.setText(String.format("%s%d && %s%s", getString(R.string.space_str),userId,userPhone, getString(R.string.space_str))); //自定义的水印文字
        binding.stText.setSpeed(4);
    }

    /**
     * 初始化弹幕
     */
    private void initDanMu() {
        //设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Sets up the danmaku engine: at most 5 scrolling lines, overlap prevention for scrolling
        // and top-fixed items, and an empty parser, so every item comes from addDanmaku at run
        // time.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); //滚动弹幕最大显示5行
        //设置防弹幕重叠，type默认使用TYPE_SCROLL_RL
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuContext = DanmakuContext.create();// 初始化弹幕显示
        // Stroked text with width 3, no merging of identical items, scroll speed 1.2 and text
        // scale 1.2, with the spanned cache stuffer using mCacheStufferAdapter to prepare items
        // and 40 as the margin between items.
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3.0f).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), mCacheStufferAdapter)
                .setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);

        mParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                // No danmaku are preloaded; the view starts empty.
                return new Danmakus();// 返回空数据源
            }
        };
        //设置弹幕播放事件监听
        binding.danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // prepare() completes asynchronously, so drawing starts only from this callback.
                binding.danmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) { }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) { }

            @Override
            public void drawingFinished() {

            }
        });
        //弹幕点击事件
        binding.danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {
                // A tap that hits at least one danmaku is consumed and nothing else happens.
                BaseDanmaku latest = danmakus.last();
                if (null != latest) {
                    return true;
                }
                return false;
            }
            @Override
            public boolean onViewClick(IDanmakuView view) {
                // While the screen lock is selected, taps on the overlay leave the control bar as
                // it is.
                if (binding.ivHorizontalScreenLock.isSelected()) {
                    return false;
                }
                // A tap elsewhere on the overlay toggles the landscape control bar.
                if (binding.rlHorizontal.getVisibility() == View.GONE) {
                    binding.rlHorizontal.setVisibility(View.VISIBLE);
                } else {
                    binding.rlHorizontal.setVisibility(View.GONE);
                }
                return false;
            }
            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                return false;
            }
        });
        //加载控件初始化工作
        binding.danmakuView.prepare(mParser, mDanmakuContext);
        binding.danmakuView.enableDanmakuDrawingCache(true); // 启用弹幕绘制缓存
        // Stays hidden in portrait; rotate() shows it when the screen turns to landscape.
        binding.danmakuView.hide(); //默认隐藏弹幕
    }

    @Override
    protected void initListener() {
        //评论框适配
        SoftInputUtil softInputUtil = new SoftInputUtil();
        // While chat is forbidden the comment bar never moves; otherwise it moves up by the
        // keyboard height from its current offset, and goes back to 0 when the keyboard closes.
        softInputUtil.attachSoftInput(binding.llBottomComment, (visible, top, height) -> {
            if (forbidChat == 1) {
                return;
            }
            if (visible) {
                binding.llBottomComment.setTranslationY(binding.llBottomComment.getTranslationY() - height); //上移
            } else {
                binding.llBottomComment.setTranslationY(0); //下移
            }
        });
        //加载更多历史记录
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            //只有历史记录才允许加载
            if (liveState == 2) {
                // Only replay pages history; in live mode the loading indicator is ended at once
                // with no request.
                mIsLoadMore = true;
                getChatList(chatId + "");
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        });

        mShareDialog.setShareClickListener(v -> {
            // Sharing does nothing until the course detail has loaded, because every target needs
            // shareUrl, title and summary from it.
            if (mLiveDataInfo == null) {
                return;
            }
            switch (v) {
                // Each target gets a web card built the same way; only the friend card uses
                // login_logo as its thumbnail, the rest use ic_share, and all report through
                // shareListener.
                case SHARE_TO_FRIEND:
                    //微信网页
                    UMWeb web = new UMWeb(mLiveDataInfo.shareUrl);
                    web.setTitle(mLiveDataInfo.title);//标题
                    web.setThumb(new UMImage(mContext, R.mipmap.login_logo));  //缩略图
                    web.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                    break;
                case SHARE_TO_CIRCLE:
                    UMWeb web2 = new UMWeb(mLiveDataInfo.shareUrl);
                    web2.setTitle(mLiveDataInfo.title);//标题
                    web2.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web2.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web2).setCallback(shareListener).share();
                    break;
                case SHARE_TO_QQ:
                    UMWeb web3 = new UMWeb(mLiveDataInfo.shareUrl);
                    web3.setTitle(mLiveDataInfo.title);//标题
                    web3.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web3.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ).withMedia(web3).setCallback(shareListener).share();
                    break;
                case SHARE_TO_QQ_CIRCLE:
                    UMWeb web4 = new UMWeb(mLiveDataInfo.shareUrl);
                    web4.setTitle(mLiveDataInfo.title);//标题
                    web4.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web4.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE).withMedia(web4).setCallback(shareListener).share();
                    break;
                case SHARE_TO_SINA:
                    UMWeb web5 = new UMWeb(mLiveDataInfo.shareUrl);
                    web5.setTitle(mLiveDataInfo.title);//标题
                    web5.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web5.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA).withMedia(web5).setCallback(shareListener).share();
                    break;
            }
        });

        //无文字情况下,监听删除按钮(竖向)
        binding.etVerticalComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey is called for both the down and the up event of one Delete press. Only the
                // down event removes a character, so each press or key repeat removes one.
                // Returning true consumes both events, so the field's own delete does not run as
                // well.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputFilterUtil.deleteBeforeCursor(binding.etVerticalComment);
                    }
                    return true;
                }
                return false;
            }
        });

        //无文字情况下,监听删除按钮(横向)
        binding.etHorizontalContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same rule as the vertical field: only the down event removes a character.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputFilterUtil.deleteBeforeCursor(binding.etHorizontalContent);
                    }
                    return true;
                }
                return false;
            }
        });

        //横向输入框展示
        binding.etHorizontalContent.setOnEditorActionListener((view, actionId, event) -> {
            // The keyboard is hidden first; empty text after trimming only shows a toast, and
            // without IM login a new login is started while the text stays in the field.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //隐藏输入框
                hideInputWindow2();
                //发送消息&&刷新列表
                if (TextUtils.isEmpty(binding.etHorizontalContent.getText().toString().trim())) {
                    ToastHelper.showToast(mContext, "内容不能为空");
                } else {
                    if (isIMLogin) {
                        send(binding.etHorizontalContent.getText().toString().trim());
                    } else {
                        loginIM();
                    }
                }
                return true;
            }
            return false;
        });
        binding.playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext == null) {
                    return;
                }
                // In portrait, a tap on the player toggles the pause menu bar; in any other
                // requested orientation the tap does nothing.
                if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && binding.rlVertical.getVisibility() == View.GONE) {
                    binding.rlVertical.setVisibility(View.VISIBLE);
                } else if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && binding.rlVertical.getVisibility() == View.VISIBLE) {
                    binding.rlVertical.setVisibility(View.GONE);
                }
            }
        });
    }

    private void send(String etContent) {
        // Sends to the group currently in imGroupId at normal priority.
        sendMessage(etContent, imGroupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL);
    }

    /**
     * IM本地添加文本消息
     *
     * @param content 文本消息
     */
    private void pushTextMessage(String content) {
        // Local echo of the user's own message, built from the app's current user info and shown
        // as danmaku in both live and replay mode.
        CourseChatBean.DataBean chatBean = new CourseChatBean.DataBean();
        chatBean.userName = MyApplication.getInstance().getmUserInfo().getUsername();
        chatBean.userHeadImg = MyApplication.getInstance().getmUserInfo().getHeadimg();
        chatBean.content = content;
        chatBean.createDate = System.currentTimeMillis();
        addDanmaku(content);
        mTmpChatList.add(chatBean);
        doRefreshListView();
    }

    /**
     * 隐藏键盘输入框(竖直状态)
     */
    private void hideInputWindow1() {
        // Hides the keyboard attached to the portrait comment field.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etVerticalComment.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘输入框(横向状态)
     */
    private void hideInputWindow2() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etHorizontalContent.getWindowToken(), 0);
    }

    @Override
    protected OpenClassViewModel getViewModel() {
        return new OpenClassViewModel();
    }

    @Override
    public void onClick(View v) {
        // One handler for every control; paired portrait and landscape buttons share a case so
        // both stay in step.
        switch (v.getId()) {
            case R.id.iv_vertical_exit: //竖直退出
                // Same exit rule as onBackPressed: quit the group first when one is known.
                if(!StringUtils.isEmpty(imGroupId)) {
                    quitGroup(imGroupId);
                }else{
                    finish();
                }
                break;
            case R.id.iv_vertical_share:
                mShareDialog.show();
                break;
            case R.id.iv_vertical_refresh: //刷新
            case R.id.iv_horizontal_refresh: //刷新
                //直播状态
                if (mLiveDataInfo == null) {
                    return;
                }
                //play获取成功后执行对应播放事件
                int mLiveState = mLiveDataInfo.state;
                if (mLiveState == 1) {
                } else if (mLiveState == 2) {
                    binding.ivHorizontalPause.setSelected(false);
                    binding.ivVerticalPause.setSelected(false);
                    if (mTxlpPlayer == null) {
                        return;
                    }
                    mTxlpPlayer.stopPlay(false);
                    mTxlpPlayer.setVodListener(this);
                    if(!StringUtils.isEmpty(playBackUrl)) {
                        mTxlpPlayer.startVodPlay(playBackUrl);
                    }
                }
                break;
            case R.id.iv_horizontal_pause: //暂停(继续直播)
            case R.id.iv_vertical_pause:    //暂停(继续直播)
                // The selected portrait icon means paused; both icons are always set together, so
                // this one icon tells the state.
                if (binding.ivVerticalPause.isSelected()) {
                    binding.ivHorizontalPause.setSelected(false);
                    binding.ivVerticalPause.setSelected(false);
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.resume();
                    }
                } else {
                    binding.ivHorizontalPause.setSelected(true);
                    binding.ivVerticalPause.setSelected(true);
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.pause();
                    }
                }
                break;
            case R.id.tvRate:
                // Steps the speed in a cycle, for example 1.5 to 2.0 and then back to 1.0;
                // setVideoRate then applies it.
                if (this.rate == 1.0f) {
                    this.rate = 1.25f;
                } else if (this.rate == 1.25f) {
                    this.rate=1.5f;
                }else if (this.rate == 1.5f) {
                    this.rate=2.0f;
                }else if (this.rate == 2.0f) {
                    this.rate = 1.0f;
                }
                setVideoRate();
                break;
            case R.id.iv_vertical_full_screen: //竖直模式全屏
                // Playback here is paused and its state passed on, so the landscape screen
                // continues from the same segment, position and pause state.
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.pause();
                }

                //跳转横屏播放界面
                Intent intent = new Intent(mContext, OpenClassLandscapeActivity.class);
                intent.putExtra("liveId", liveId);
                intent.putExtra("IMUserSign", IMSign);
                intent.putExtra("liveState", liveState);
                intent.putExtra("playBackUrl", playBackUrl);
                intent.putExtra("playNext", playNext);
                intent.putExtra("progress", vProgress);
                if (binding.ivVerticalPause.isSelected()) {
                    intent.putExtra("verticalPause", true);
                } else {
                    intent.putExtra("verticalPause", false);
                }
                startActivityForResult(intent, VIDEO_PLAY_LANDSCAPE_REQUEST);
                break;
            case R.id.et_vertical_comment: //竖直输入框
            case R.id.et_horizontal_content: //横向输入框
                // Tapping a comment field does nothing here beyond the detail check.
                if (mLiveDataInfo == null) {
                    return;
                }
                break;
            case R.id.iv_horizontal_full_screen: //横向模式全屏按钮
            case R.id.iv_horizontal_exit: //横向退出
                // Only the requested orientation changes; rotate() applies the new layout through
                // onConfigurationChanged.
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.iv_horizontal_share:
                // The dialog is not shown in landscape; the flag makes rotate() show it after the
                // return to portrait.
                showShare = true;
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.iv_horizontal_screen_lock:
                // Locking hides the control bar and makes overlay taps leave it hidden; unlocking
                // shows it again.
                if (binding.ivHorizontalScreenLock.isSelected()) {
                    binding.ivHorizontalScreenLock.setSelected(false);
                    binding.rlHorizontal.setVisibility(View.VISIBLE);
                } else {
                    binding.ivHorizontalScreenLock.setSelected(true);
                    binding.rlHorizontal.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_horizontal_comment:
                // Selected means danmaku are showing; the view is switched first and the icon
                // flipped afterwards.
                if (binding.ivHorizontalComment.isSelected()) {
                    binding.danmakuView.hide();
                    showSuccessToast("弹幕关闭");
                } else {
                    binding.danmakuView.show();
                    showSuccessToast("弹幕开启");
                }
                binding.ivHorizontalComment.setSelected(!binding.ivHorizontalComment.isSelected());
                break;
            case R.id.tv_send:
                // Returns silently when the detail is missing, chat is forbidden or IM is not
                // logged in, leaving the text in the field.
                if (mLiveDataInfo == null) {
                    return;
                }
                if(forbidChat == 1){
                    return;
                }
                if(!isIMLogin){
                    return;
                }
                hideInputWindow1();
                if (TextUtils.isEmpty(binding.etVerticalComment.getText().toString().trim())) {
                    ToastHelper.showToast(mContext, "内容不能为空");
                } else {
                    if (isIMLogin) {
                        send(binding.etVerticalComment.getText().toString().trim());
                    } else {
                        loginIM();
                    }
                }
                break;
            case R.id.iv_play:
                // First start of a replay: the cover is hidden, the play menu shown, and
                // initReplayView stops any current playback and resets the pause icons before
                // playBackUrl starts.
                shouldClickStart = false;
                binding.rlFirstReplay.setVisibility(View.GONE);
                binding.rlPlayMenu.setVisibility(View.VISIBLE);
                initReplayView();
                if (!StringUtils.isEmpty(playBackUrl)) {
                    mTxlpPlayer.startVodPlay(playBackUrl);
                }
                break;
        }
    }
    private void setVideoRate() {
        // Maps the speed to its label and to the player; 1.0 shows the plain speed label, and a
        // player that is not yet created only gets the label.
        LogSvr.i("OpenClassActivity","倍速-->"+rate);
        if (this.rate == 1.0f) {
            binding.tvRate.setText("倍速");
            if(mTxlpPlayer != null) {
                mTxlpPlayer.setRate(1.0f);
            }
        } else if (this.rate == 1.25f) {
            binding.tvRate.setText("x1.25");
            if(mTxlpPlayer != null) {
                mTxlpPlayer.setRate(1.25f);
            }
        } else if (this.rate == 1.5f) {
            binding.tvRate.setText("x1.5");
            if(mTxlpPlayer != null) {
                mTxlpPlayer.setRate(1.5f);
            }
        } else if (this.rate == 2f) {
            if(mTxlpPlayer != null) {
                mTxlpPlayer.setRate(2.0f);
            }
            binding.tvRate.setText("x2");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogSvr.i(TAG,"the code of requestCode"+requestCode);
        LogSvr.i(TAG,"the code of resultCode"+resultCode);
        if (requestCode == VIDEO_PLAY_LANDSCAPE_REQUEST) {
            LogSvr.i(TAG,"the code of requestCode"+requestCode);
            playBackUrl = data.getStringExtra("playBackUrlLandscape");
            playNext = data.getIntExtra("playNextLandscape", 0);
            int mProgress = data.getIntExtra("progressLandscape", 0);
            //横屏暂停状态
            boolean horizontalPause = data.getBooleanExtra("horizontalPause", false);
            // In replay the player seeks to the returned position and then resumes or pauses to
            // match the landscape screen; in live mode it always resumes and shows the playing
            // icons.
            if (liveState ==2) { //回放模式
                LogSvr.i(TAG,"the onActivityResult liveState =2");
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.seek(mProgress);
                }
                if (!horizontalPause) {
                    binding.ivHorizontalPause.setSelected(false);
                    binding.ivVerticalPause.setSelected(false);
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.resume();
                    }
                } else {
                    binding.ivHorizontalPause.setSelected(true);
                    binding.ivVerticalPause.setSelected(true);
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.pause();
                    }
                }
            } else {
                LogSvr.i(TAG,"the onActivityResult liveState =1");
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.resume();
                }
                binding.ivHorizontalPause.setSelected(false);
                binding.ivVerticalPause.setSelected(false);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is handled in place by rotate() rather than by rebuilding the screen.
        super.onConfigurationChanged(newConfig);
        LogSvr.i(TAG,"<--布局旋转-->");
        //界面旋转
        rotate();
    }


    /**
     * 布局旋转
     */
    private void rotate() {
        // Lays out the screen from the requested orientation, not from the new configuration, and
        // does nothing until the course detail exists.
        if (mLiveDataInfo == null) {
            return;
        }
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.playView.getLayoutParams();

        if (mContext == null) {
            return;
        }
        // Landscape shows danmaku, switches to the horizontal frame, clears the screen lock, shows
        // the control bar and lets the player fill its parent.
        if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.danmakuView.show();
            binding.ivHorizontalComment.setSelected(true);
            binding.flVertical.setVisibility(View.GONE);
            binding.flHorizontal.setVisibility(View.VISIBLE);
            binding.ivHorizontalScreenLock.setSelected(false);
            binding.rlHorizontal.setVisibility(View.VISIBLE);
            params2.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度
            params2.height = ViewGroup.LayoutParams.MATCH_PARENT;//高度
        } else {
            binding.danmakuView.hide();
            binding.ivHorizontalComment.setSelected(false);
            binding.flVertical.setVisibility(View.VISIBLE);
            binding.flHorizontal.setVisibility(View.GONE);
            //竖向视屏转换
            float scale = getResources().getDisplayMetrics().density;
            params2.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度
            // 230dp converted to pixels and rounded; at density 3.0 this is 230 * 3 + 0.5 = 690.5,
            // stored as 690.
            params2.height = (int) (230 * scale + 0.5f);//高度为230dp
            if (showShare) {
                showShare = false;
                mShareDialog.show();
            }
        }
        binding.playView.setLayoutParams(params2);
    }

    //回放初始化界面
    private void initReplayView() {
        // An existing player is stopped and given the listener again; the first call creates the
        // player, binds it to playView with a default config and resolution-fitting render mode,
        // and attaches the seek bar listeners.
        if (mTxlpPlayer != null) {
            mTxlpPlayer.stopPlay(false);
            mTxlpPlayer.setVodListener(this);
        } else {
            mTxlpPlayer = new TXVodPlayer(mContext);
            mTxlpPlayer.setPlayerView(binding.playView);
            TXVodPlayConfig mTxVodPlayConfig = new TXVodPlayConfig();
            mTxlpPlayer.setConfig(mTxVodPlayConfig);
            mTxlpPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            mTxlpPlayer.stopPlay(false);
            mTxlpPlayer.setVodListener(this);
            playBackListener();
        }
        // Every path leaves both pause icons showing the playing state.
        binding.ivVerticalPause.setSelected(false);
        binding.ivHorizontalPause.setSelected(false);
    }


    /**
     * 开播
     */
    private void startPlayView(CourseLiveDetailBean.DataBean data) {
        // Resets the segment list, records the group id, joins the group when IM is already logged
        // in, and starts the stream for the server's state.
        if (data == null) {
            return;
        }
        //清空播放集合
        mVideoList.clear();
        //1==直播中 2==回放
        int mState = data.state;
        //直播地址
        String url = data.pullUrl;
        //课程名称
        String mTitle = data.title;
        //课程群组ID
        imGroupId = data.imGroupId;
        if (isIMLogin && !StringUtils.isEmpty(imGroupId)) {
            joinIMGroup(imGroupId, userId + "");
        }
        //直播回放地址集合
        List<String> videoList = data.videoList;
        if (videoList != null && videoList.size() > 0) {
            mVideoList.addAll(videoList);
        }
        // Live mode plays pullUrl; both branches start the same URL and differ only in what they
        // log.
        if (mState == 1) { //直播中
            String videoUrl = "";
            //判断播放FLV格式还是RTMP格式
            if (url.contains("rtmp") || url.contains("RTMP")) {
                LogSvr.i(TAG,"<--直播格式RTMP-->");
                videoUrl = url;
                //播放rtmp链接
                mTxlpPlayer.startVodPlay(videoUrl);
            } else {
                LogSvr.i(TAG,"<--直播格式FLV-->");
                videoUrl = url;
                mTxlpPlayer.startVodPlay(videoUrl);
            }
        } else if (mState == 2) {  //回放
            LogSvr.i(TAG,"<--直播回放-->");
            // Replay starts with the first segment and records it as the current URL; a course
            // with no segments starts nothing.
            if (mVideoList != null && mVideoList.size() > 0) {
                mTxlpPlayer.startVodPlay(mVideoList.get(0));
                playBackUrl = mVideoList.get(0);
            }
        }
        if (!StringUtils.isEmpty(mTitle)) {
            binding.tvVerticalTitle.setText(mTitle);
            binding.tvHorizontalTitle.setText(mTitle);
        }
    }

    //seekBar拖动监听器
    private void playBackListener() {
        // Both seek bars show their position as mm:ss from a seconds value, for example 125 giving
        // "02:05", and seek only when the finger lifts, not on every change.
        binding.sbVertical.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String time = String.format(Locale.getDefault(), "%02d:%02d", progress / 60, progress % 60);
                binding.tvHorizontalTotalTime.setText(time);
                binding.tvVerticalTotalTime.setText(time);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.seek(seekBar.getProgress());
                }
            }
        });

        binding.sbHorizontal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String time = String.format(Locale.getDefault(), "%02d:%02d", progress / 60, progress % 60);
                binding.tvHorizontalTotalTime.setText(time);
                binding.tvVerticalTotalTime.setText(time);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.seek(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * 初始化评论编辑框
     *
     * @param can true：可以评论 false：不能评论
     */
    private void initEditComment(boolean can) {
        // When allowed, both fields become focusable and ask for focus, the landscape field last;
        // when banned, both become unfocusable and show the banned text centred in gray.
        if (can) {
            binding.llBottomComment.requestLayout();
            binding.etVerticalComment.setFocusableInTouchMode(true);
            binding.etVerticalComment.setFocusable(true);
            binding.etVerticalComment.requestFocus();
            binding.etHorizontalContent.setFocusableInTouchMode(true);
            binding.etHorizontalContent.setFocusable(true);
            binding.etHorizontalContent.requestFocus();
        } else {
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

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Storage permission granted through EasyPermissions for sharing opens the share dialog.
        if (requestCode == PERMISSION_CODE_SHARE) {
            mShareDialog.show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial only a toast explains that sharing needs storage permission.
        if (requestCode == PERMISSION_CODE_SHARE) {
            ToastHelper.showToast(mContext, "分享" + getString(R.string.require_storage_permission));
        }
    }

    /**
     * Before Android 6.0 permissions are granted at install, so the dialog opens directly.
     */
    private void checkSharePermission() {
        //分享展示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                mShareDialog.show();
            } else {
                EasyPermissions.requestPermissions(this, "分享权限需求", PERMISSION_CODE_SHARE, perms);
            }
        } else {
            mShareDialog.show();
        }
    }

    /**
     * 播放器回调
     */
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        // Progress events update the mm:ss labels and set both seek bars' maximum to the duration
        // and their position to the progress.
        if (TXLiveConstants.PLAY_EVT_PLAY_PROGRESS == event) { //回放进度
            vProgress = bundle.getInt("EVT_PLAY_PROGRESS");
            int mProgress_dur = bundle.getInt("EVT_PLAY_DURATION"); //视频总时间
            String time = String.format(Locale.getDefault(), "%02d:%02d", vProgress / 60, vProgress % 60);
            binding.tvHorizontalTotalTime.setText(time);
            binding.tvVerticalTotalTime.setText(time);
            //设置竖直状态机seekbar
            binding.sbVertical.setMax(mProgress_dur);
            binding.sbVertical.setProgress(vProgress);
            //设置横向状态机seekbar
            binding.sbHorizontal.setMax(mProgress_dur);
            binding.sbHorizontal.setProgress(vProgress);
        } else if (TXLiveConstants.PLAY_ERR_NET_DISCONNECT == event) { //直播结束
            binding.playView.setVisibility(View.GONE);
            binding.rlVertical.setVisibility(View.VISIBLE);
            binding.tvNoView.setVisibility(View.VISIBLE);
            binding.tvNoView.setText("直播已结束...");
        } else if (TXLiveConstants.PLAY_EVT_PLAY_END == event) {  //进度播放结束 此时可手动切换视频
            // When a replay segment ends, the next one starts; with 3 segments playNext goes 0 to
            // 1 and 1 to 2, and the step to 3 fails the bound check and pauses, while a single
            // segment pauses at once.
            if (liveState == 2) { //回放模式 自动播放
                //先停止已结束的播放，再播放下一段
                mTxlpPlayer.stopPlay(false);
                mTxlpPlayer.setVodListener(this);

                playNext += 1;
                if (mVideoList.size() > 1 && playNext < mVideoList.size()) {
                    playBackUrl = mVideoList.get(playNext);
                    if(mTxlpPlayer != null) {
                        mTxlpPlayer.startVodPlay(playBackUrl);
                    }
                } else {
                    playLastPause();
                }
            }
        }
    }

    /**
     * 回放结束后 页面展示
     */
    private void playLastPause() {
        // Pauses and flips both icons; from the playing state this leaves them showing paused.
        if (mTxlpPlayer != null) {
            mTxlpPlayer.pause();
        }
        binding.ivVerticalPause.setSelected(!binding.ivVerticalPause.isSelected());
        binding.ivHorizontalPause.setSelected(!binding.ivHorizontalPause.isSelected());
    }

    /**
     * 弹幕展示IM聊天
     */
    private void addDanmaku(String data) {
        // Creates a right-to-left scrolling item due 1200 ms after the view's current time, and
        // returns when the factory gives none.
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || binding.danmakuView == null) {
            return;
        }
        danmaku.text = data;
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(binding.danmakuView.getCurrentTime() + 1200);
        // Text size grows with screen density; at density 3.0 it is 18 * (3.0 - 0.6) = 43.2.
        danmaku.textSize = 18 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.BLACK;
        binding.danmakuView.addDanmaku(danmaku);
    }

    /**
     * 控制弹幕样式显示
     *
     * @param drawable 弹幕图片
     * @return style
     */
    private SpannableStringBuilder createSpannable(Drawable drawable) {
        // Builds a spannable where an image span covers the placeholder word, appends fixed text,
        // and puts one background colour across the whole.
        String text = "bitmap";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ImageSpan span = new ImageSpan(drawable);
        spannableStringBuilder.setSpan(span, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        String text2 = "图文混排";
        spannableStringBuilder.append(text2);
        spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#8A2233B1")), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 弹幕内容缓存类
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        // Called by the spanned cache stuffer before an item is drawn; only items whose text is
        // already Spanned are handled, and mDrawable keeps the first loaded icon for later items.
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
                        // The icon is downloaded on a new thread only while mDrawable is empty; a
                        // failed download leaves the item unchanged.
                        Drawable drawable = mDrawable;
                        if (drawable == null) {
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
                            // The image is scaled into a 100 by 100 box, the item's text replaced
                            // with the spannable, and the item redrawn.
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
            // TODO 重要:清理含有ImageSpan的text中的一些占用内存的资源 例如drawable
        }
    };


    private void getLiveDetail(int livePId) {
        // The progress dialog is closed on both outcomes; failures are passed to FailException for
        // display.
        showNoTipProgressDialog();
        viewModel.getLiveDetail(livePId, new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                closeProgressDialog();
                CourseLiveDetailBean detailBean = (CourseLiveDetailBean) o;
                getLiveStatusSuccess(detailBean);
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }
    private void getLiveStatusSuccess(CourseLiveDetailBean course) {
        // The server state chooses the layout: live hides the timer and seek bars, replay shows
        // them, and anything else, including missing data, hides the player and locks both fields.
        mLiveDataInfo = course.data;
        if (mLiveDataInfo != null && mLiveDataInfo.state == 1) {//直播
            binding.playView.setVisibility(View.VISIBLE);
            binding.tvNoView.setVisibility(View.GONE);
            // In live mode the cover is dismissed at once; in replay it stays until the play
            // button is pressed.
            shouldClickStart = false;
            binding.rlFirstReplay.setVisibility(View.GONE);
            binding.rlPlayMenu.setVisibility(View.VISIBLE);
            binding.ivVerticalLiveStatus.setSelected(true);
            binding.tvVerticalTotalTime.setVisibility(View.GONE);
            binding.tvHorizontalTotalTime.setVisibility(View.GONE);
            binding.sbVertical.setVisibility(View.GONE);
            binding.sbHorizontal.setVisibility(View.GONE);
            //在线人数
            binding.tvLivePersonNumber.setText(String.format("聊天（在线人数：%d）", mLiveDataInfo.initAccount));
            forbidChat = mLiveDataInfo.forbiddenSpeech;
        } else if (mLiveDataInfo != null && mLiveDataInfo.state == 2) {//回放
            binding.playView.setVisibility(View.VISIBLE);
            // 展示control（暂停）
            binding.tvNoView.setVisibility(View.GONE);
            binding.ivVerticalLiveStatus.setSelected(false);
            binding.tvHorizontalTotalTime.setVisibility(View.VISIBLE);
            binding.tvVerticalTotalTime.setVisibility(View.VISIBLE);
            binding.sbVertical.setVisibility(View.VISIBLE);
            binding.sbHorizontal.setVisibility(View.VISIBLE);
            //在线人数
            binding.tvLivePersonNumber.setText(String.format("聊天（在线人数：%d）", mLiveDataInfo.initAccount));
            forbidChat = mLiveDataInfo.forbiddenSpeech;
        } else {
            binding.playView.setVisibility(View.GONE);
            binding.tvNoView.setVisibility(View.VISIBLE);
            binding.llCourseApply.setVisibility(View.GONE);
            binding.etVerticalComment.setFocusable(false);
            binding.etVerticalComment.setFocusableInTouchMode(false);
            binding.etHorizontalContent.setFocusable(false);
            binding.etHorizontalContent.setFocusableInTouchMode(false);
        }
        //开播
        startPlayView(mLiveDataInfo);
        // When the detail had no state 1 or 2, forbidChat keeps its default 1, so the fields also
        // get the banned text.
        if (forbidChat == 1) {
            initEditComment(false);
        }
    }

    /**
     * IM登录
     */
    private void loginIM() {
        // On success the group is joined and both listeners registered; on failure only a log is
        // written, and sending later retries the login.
        viewModel.loginIM(userId+"", IMSign, new OpenClassViewModel.loginIMCallBack() {
            @Override
            public void onSuccess() {
                isIMLogin = true;
                if (isIMLogin) {
                    joinIMGroup(imGroupId, userId + "");
                    addMessageListener();
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                isIMLogin = false;
                LogSvr.i(TAG,"IM登录错误：errorCode:" + errorCode + "  errorMsg:" + errorMsg);
            }
        });
    }

    /**
     * 加入IM直播群
     *
     * @param groupId 群组ID
     * @param userId  成员账号
     */
    private void joinIMGroup(String groupId, String userId) {

        // The user id string is passed as the join request's message argument; both results are
        // only logged.
        V2TIMManager.getInstance().joinGroup(groupId, userId, new V2TIMCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogSvr.i(TAG,"观众加入IM直播群失败错误码：" + errorCode + "---错误msg：" + errorMsg);
            }

            @Override
            public void onSuccess() {
                LogSvr.i(TAG,"观众加入IM直播群成功");
            }
        });
    }

    /**
     * 发送文本消息
     *
     * @param content     文字内容
     * @param groupID     群组ID
     * @param priority    消息优先级，用于群聊（普通消息的默认优先级为 V2TIM_PRIORITY_NORMAL，点赞消息的默认优先级为 V2TIM_PRIORITY_LOW，违规消息的默认优先级为 V2TIM_PRIORITY_HIGH）
     */
    private void sendMessage(String content, String groupID, int priority) {
        // The message is echoed locally before sending, so it appears at once even if sending
        // fails; on success its sequence is recorded so the same message arriving again from the
        // group is dropped.
        pushTextMessage(content);
        V2TIMManager.getInstance().sendGroupTextMessage(content, groupID, priority, new V2TIMValueCallback<V2TIMMessage>() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogSvr.i(TAG,"观众发送弹幕消息失败错误码：" + errorCode + "---错误msg：" + errorMsg);
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                //记录已发送消息的seq，避免重复显示
                isValidSeq(groupID, message.getSeq());
                LogSvr.i(TAG,"观众发送弹幕消息成功 " + message.getMsgID());
                //清空输入框
                binding.etVerticalComment.setText("");
                binding.etHorizontalContent.setText("");

            }
        });
    }

    /**
     * Returns true and records the key the first time a group and sequence pair is seen, false
     * after; for example "g1_42" passes once and is rejected on the second call.
     */
    private boolean isValidSeq(String groupID, long seq) {
        String msgKey = groupID + "_" + seq;
        LogSvr.i(TAG, msgKey + " exist ? " + groupMsgSeqs.contains(msgKey));
        if (groupMsgSeqs.contains(msgKey)) {
            return false;
        } else {
            groupMsgSeqs.add(msgKey);
            return true;
        }
    }

    /**
     * 添加直播事件回调，比如接收直播群消息，群组被销毁消息等。
     */
    private void addMessageListener(){
        // msgListener handles chat text; the group listener handles JSON custom data whose type
        // field selects the action, and unknown types are ignored.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);
                String string = new String(customData);
                LogSvr.i(TAG,"onReceiveRESTCustomData-->"+string);
                ChatCustomBean chatCustomBean = new Gson().fromJson(string, ChatCustomBean.class);
                String type = chatCustomBean.type;
                // online_cnt rewrites the count, live_end hides the player and shows the end view,
                // live_start reverses that and restarts the stream.
                if (type.equals("online_cnt")) {//在线人数

                    binding.tvLivePersonNumber.setText(String.format("聊天（在线人数：%d）", chatCustomBean.data));
                } else if (type.equals("live_end")) {//直播结束
                    binding.playView.setVisibility(View.GONE);
                    binding.rlVertical.setVisibility(View.VISIBLE);
                    binding.tvNoView.setVisibility(View.VISIBLE);
                } else if (type.equals("live_start")) {//直播开启
                    binding.playView.setVisibility(View.VISIBLE);
                    binding.rlVertical.setVisibility(View.GONE);
                    binding.tvNoView.setVisibility(View.GONE);
                    // On live_start the current stream is stopped, the listener re-attached and
                    // the class's live URL started.
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.stopPlay(false);
                        mTxlpPlayer.setVodListener(OpenClassActivity.this);
                        if (mLiveDataInfo != null && !StringUtils.isEmpty(mLiveDataInfo.pullUrl)) {
                            mTxlpPlayer.startVodPlay(mLiveDataInfo.pullUrl);
                        }
                    }
                }
            }
        });
    }

    /**
     * 送达本地消息（接收）
     * @param userName  用户昵称
     * @param userHeadImg 用户头像
     * @param content   用户发送内容
     * @param msgSeq    消息序号
     */
    public void refreshMessage(String userName,String userHeadImg,String content,long msgSeq) {
        // A received message gets the local time as its date, and becomes danmaku only when the
        // intent said live.
        CourseChatBean.DataBean chatBean = new CourseChatBean.DataBean();
        chatBean.userName = userName;
        chatBean.userHeadImg = userHeadImg;
        chatBean.createDate = System.currentTimeMillis();
        chatBean.content = content;
        chatBean.msgSeq = msgSeq;
        if (liveState == 1) {
            addDanmaku(content);
        }
        mTmpChatList.add(chatBean);
        doRefreshListView();
    }

    private void doRefreshListView() {
        // Moves the staged messages into the shared list, scrolls to the last item when there are
        // at least two, then empties the stage.
        chatEntityList.addAll(mTmpChatList);
        imAdapter.notifyDataSetChanged();
        if (imAdapter.getData().size() > 1) {
            binding.rvIm.scrollToPosition(imAdapter.getData().size() - 1);
        }
        mTmpChatList.clear();
    }

    /**
     * 登出群组
     * @param groupId 群组ID
     */
    void quitGroup(String groupId){
        // The screen closes whether quitting succeeds or fails; only the log differs.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogSvr.i(TAG,"退出群组成功");
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                LogSvr.i(TAG,"退出群组错误-->错误码：" + code + "错误信息：" + desc);
                finish();
            }
        });
    }
    //被踢下线
    private void imForceOffline(){
        // Registers both kick-out and expired-signature callbacks through the legacy TIMManager
        // config; each shows the same dialog whose confirm button closes the screen.
        TIMManager.getInstance().setUserConfig(new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                // 踢下线通知
                LogSvr.i(TAG,"IM登录onForceOffline");
                DialogHelper.getInstance().build(mContext)
                        .setTitle("您当前被踢出")
                        .setPositiveButton("确定", (dialog, which) -> finish())
                        .show();
            }

            @Override
            public void onUserSigExpired() {
                // 票据过期，需要重新登录
                LogSvr.i(TAG,"IM登录onUserSigExpired");
                DialogHelper.getInstance().build(mContext)
                        .setTitle("您当前被踢出")
                        .setPositiveButton("确定", (dialog, which) -> finish())
                        .show();
            }
        }));
    }

    /**
     * 获取所有聊天记录
     * @param chatId 上次查询的最后一条数据id,(不传代表从头开始查询)
     */
    private void getChatList(String chatId) {
        // Builds a JSON body with the last accepted id, the course id and descending order; a
        // failure only ends the loading indicator.
        mParams.put("id", chatId); //以第一条历史消息为数据为查询条件去往前查消息
        mParams.put("liveId", liveId + "");
        mParams.put("sort", "desc");
        LogSvr.d(TAG, "load his");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mParams));
        viewModel.getChatList(body, new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                CourseChatBean bean = (CourseChatBean) o;
                getCourseLiveListSuccess(bean);
                LogSvr.d(TAG, "load his done , size " + ((o == null || bean.data == null) ? "" : bean.data.size()));
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext, throwable);
                LogSvr.d(TAG, "load his failed");
                binding.refreshLayout.finishLoadMore();
            }
        });
    }
    private void getCourseLiveListSuccess(CourseChatBean bean) {
        // Adds only records whose sequence is new and moves chatId to the last one added, so a
        // page of duplicates leaves the cursor where it was.
        if (bean.data != null && bean.data.size() > 0) {
            List<CourseChatBean.DataBean> dataBeans = bean.data;
            int tmpChatId = this.chatId;
            for (int i = 0; i < dataBeans.size(); i++) {
                CourseChatBean.DataBean dataBean = dataBeans.get(i);
                if (isValidSeq(imGroupId , dataBean.msgSeq)) {
                    chatEntityList.add(dataBean);
                    tmpChatId = dataBean.id;
                }
            }
            this.chatId = tmpChatId;
            if(imAdapter != null) {
                imAdapter.notifyDataSetChanged();
            }
        } else if(mIsLoadMore){
            // An empty page shows the "all loaded" toast; since mIsLoadMore starts true, an empty
            // first load shows it too.
            ToastHelper.showToast(mContext,"已加载全部数据");
        }
        binding.refreshLayout.finishLoadMore();
    }

    private V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener(){
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Handles only messages for the current group that pass the sequence check; of those,
            // only text elements reach the list, with the sender id as the name and the face URL
            // as the avatar.
            if (TextUtils.equals(msg.getGroupID(), imGroupId)) {
                if(isValidSeq(msg.getGroupID(),msg.getSeq())) {
                    String content = "";
                    if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                        V2TIMTextElem textElem = msg.getTextElem();
                        if (textElem != null) {
                            content = textElem.getText();
                        }
                        refreshMessage(msg.getSender(), msg.getFaceUrl(), content, msg.getSeq());
                        LogSvr.i(TAG, "群消息-->msgID:" + msg.getMsgID() + "   groupID-->" + msg.getGroupID() + "   text-->" + content);
                    }
                }
            }
        }

    };

    //分享完成后回调
    private UMShareListener shareListener = new UMShareListener() {
        //开始分享
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        //分享成功
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Every share outcome except the start only shows a toast.
            Toast.makeText(mContext,"分享成功", Toast.LENGTH_LONG).show();
        }
        //分享失败
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext,"分享失败"+t.getMessage(), Toast.LENGTH_LONG).show();
        }
        //分享取消
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext,"取消分享", Toast.LENGTH_LONG).show();
        }

    };
}
