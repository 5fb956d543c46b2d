/*
 * Full-screen landscape player for one open-class session that plays either a live stream or a
 * chain of replay segments, with a group chat list and a scrolling danmaku layer over the video.
 * Start-up reads the caller's state from the intent, then runs the detail request and the IM login
 * at the same time; the IM group is joined in whichever callback finds both a finished login and a
 * known group id. The detail response chooses live or replay handling and the mute state. Group
 * text messages and the user's own sends go through a sequence-based duplicate filter and a
 * staging list into the adapter's list. Each exit control ends in finishVideoPlayLandscape, which
 * returns the segment URL, segment index, progress and pause state to the launching screen.
 */
package com.telribex.android.activity.openclass;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
 * Hosts both the portrait and landscape control sets from one layout, but initViews hides the
 * portrait frame so the landscape controls drive playback; player events arrive here through
 * ITXVodPlayListener and storage-permission results through the EasyPermissions callbacks.
 */
public class OpenClassLandscapeActivity extends BaseActivity<ActivityOpenClassLandscapeBinding, OpenClassViewModel> implements View.OnClickListener, EasyPermissions.PermissionCallbacks, ITXVodPlayListener {

    private static final String TAG = "OpenClassLandscapeActivity";
    /**
     * Session id from the "liveId" extra, 0 when absent; sent to the detail request and as
     * "liveId" in every chat-history request.
     */
    private int liveId;
    private int liveState;
    /**
     * IM user signature from the "IMUserSign" extra, passed to the view model's IM login together
     * with userId as text.
     */
    private String IMSign = "";
    /**
     * Paging cursor for replay chat history: starts at 0, and after each page it becomes the id of
     * the last message accepted from that page, so the next load-more sends it as "id".
     */
    private int chatId;
    private ShareDialog mShareDialog;
    /**
     * Session detail from the detail request; null until that request succeeds, and most click
     * handlers and the share listener return early while it is null.
     */
    private CourseLiveDetailBean.DataBean mLiveDataInfo;
    private IMAdapter imAdapter;
    /**
     * Backing list handed to IMAdapter; the activity appends to it directly and then notifies the
     * adapter, so it must stay the same list instance.
     */
    private List<CourseChatBean.DataBean> chatEntityList;
    private static final int PERMISSION_CODE_SHARE = 1004;
    /**
     * Staging list for chat entries created at runtime; doRefreshListView moves its contents into
     * chatEntityList and then empties it.
     */
    private List<CourseChatBean.DataBean> mTmpChatList = new ArrayList<>();
    /**
     * Read only by rotate: when true on a switch to portrait, the share dialog opens once and the
     * flag is cleared.
     */
    private boolean showShare = false;
    private boolean shouldClickStart = true;
    /**
     * The one VOD player, created by the first initReplayView call and reused afterwards; live
     * streams are also started through startVodPlay on this same instance.
     */
    private TXVodPlayer mTxlpPlayer;
    /**
     * Set by the IM login callbacks; sending, joining the group and the comment box guards all
     * check it.
     */
    private boolean isIMLogin = false;
    /**
     * URL of the replay segment now playing; seeded from the intent, advanced through mVideoList
     * at the end of each segment, and returned to the caller on exit.
     */
    private String playBackUrl = "";
    /**
     * Index into mVideoList of the segment now playing; incremented at each segment end, so with
     * three segments it goes 0, 1, 2 and then 3, which stops the chain.
     */
    private int playNext = 0;
    /**
     * Empty until the detail arrives; while empty, back and the portrait exit finish at once
     * instead of quitting the group first.
     */
    private String imGroupId = "";
    private boolean mIsLoadMore = true;
    /**
     * Mute flag where 1 means chat is forbidden. It starts at 1, so the comment guards and the
     * keyboard lift stay inert until a live or replay detail overwrites it with forbiddenSpeech.
     */
    private int forbidChat = 1;
    /**
     * Playback speed; onClick cycles it 1.0, 1.25, 1.5, 2.0 and back to 1.0. Exact float
     * comparisons hold because only these literals are ever stored.
     */
    private float rate = 1.0f;
    /**
     * Replay segment URLs copied from the detail's videoList; cleared at the start of each
     * startPlayView call before refilling.
     */
    private List<String> mVideoList;
    /**
     * Updated from every PLAY_EVT_PLAY_PROGRESS event and handed back as "progressLandscape" on
     * exit.
     */
    private int mProgress; //当前视频播放进度
    /**
     * True until the first PLAY_BEGIN of a replay, when the player seeks to mNewProgress; cleared
     * right after, so later starts do not seek back.
     */
    private boolean isSeek = true;
    /**
     * Taken from the "progress" extra, 0 when absent.
     */
    private int mNewProgress; //视频跳转的进度
    /**
     * From the "verticalPause" extra; decides whether the first replay start is left running or
     * paused.
     */
    private boolean isPause; //视频是否暂停
    /**
     * Duplicate filter for group messages holding keys of the form groupId + "_" + seq; entries
     * are only ever added, so it grows with each accepted message while the activity lives, and
     * contains() scans it linearly.
     */
    private List<String> groupMsgSeqs = new ArrayList<>();
    private int userId; //用户id
    private String userPhone = ""; //用户电话
    /**
     * Request parameters for chat history, reused across calls; each call overwrites the same
     * three keys before the map is serialized to JSON.
     */
    private HashMap<String, String> mParams;

    /**
     * Passed as the result code to setResult in finishVideoPlayLandscape.
     */
    private static final int VIDEO_PLAY_LANDSCAPE_RESULT = 0x4dd4;


    @Override
    protected void initData() {
        // The window is made full screen and resizes for the keyboard, with the keyboard kept
        // hidden when the screen opens.
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // The extras carry the calling screen's playback state so this screen can continue at the
        // same segment, position and pause state; each numeric extra falls back to 0 when absent.
        liveId = intent.getIntExtra("liveId", 0);
        liveState = intent.getIntExtra("liveState", 0);//直播状态直播1回播2
        playNext = intent.getIntExtra("playNext", 0); //回播下一个地址索引
        mNewProgress = intent.getIntExtra("progress", 0);
        LogSvr.i(TAG, "the value of 'progress'-->" + mProgress);
        IMSign = intent.getStringExtra("IMUserSign");
        playBackUrl = intent.getStringExtra("playBackUrl"); //回播链接
        LogSvr.i(TAG, "the value of 'liveId'-->" + liveId);
        isPause = intent.getBooleanExtra("verticalPause", false);
        // Stored login values; userId becomes the IM user id, and together with the phone it fills
        // the scrolling text in initViews.
        userId = (int) SPUtils.getParam("login", mContext, "user_id", 0);
        userPhone = (String) SPUtils.getParam("login", mContext, "USER_PHONE", "");

        mShareDialog = new ShareDialog(mContext, R.style.BottomDialog);
        chatEntityList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        mParams = new HashMap<>();

        // The detail request and the IM login run side by side; neither waits for the other, which
        // is why both startPlayView and the login callback try to join the group.
        getLiveDetail(liveId);
        loginIM();
        // Installs an IM user config that reacts to forced logout and expired signatures;
        // onDestroy resets it to a blank config.
        imForceOffline();//当有其他设备登录直播下线

        // For replay, the first history page is requested at once with chatId still 0.
        if (2 == liveState) {
            //直播回播
            getChatList(chatId + "");
        }
    }

    /**
     * Puts the current segment URL, segment index, progress and landscape pause state into the
     * result intent so the caller can continue where this screen stopped, then finishes.
     */
    private void finishVideoPlayLandscape() {
        Intent intent = new Intent();
        intent.putExtra("playBackUrlLandscape", playBackUrl);
        intent.putExtra("playNextLandscape", playNext);
        intent.putExtra("progressLandscape", mProgress);
        // The pause state is read from the horizontal button; onClick sets both pause buttons to
        // the same value, so either one gives the same answer.
        if (binding.ivHorizontalPause.isSelected()) {
            intent.putExtra("horizontalPause", true);
        } else {
            intent.putExtra("horizontalPause", false);
        }
        setResult(VIDEO_PLAY_LANDSCAPE_RESULT, intent);
        finish();
    }


    @Override

    public void onResume() {
        super.onResume();
        // Resumes danmaku drawing when the screen returns to the foreground.
        if (binding.danmakuView != null) {
            binding.danmakuView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses danmaku drawing while the screen is in the background; onResume resumes it.
        if (binding.danmakuView != null) {
            binding.danmakuView.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // When a group is known, closing waits for the quit call: its success and error callbacks
        // both call finishVideoPlayLandscape, so the screen still closes if quitting fails.
        if (!StringUtils.isEmpty(imGroupId)) {
            quitGroup(imGroupId);
        } else {
            finishVideoPlayLandscape();
        }
    }

    @Override
    public void onDestroy() {
        // stopPlay(true) also clears the last shown frame, and the player is stopped before the
        // view it renders into is destroyed.
        if (mTxlpPlayer != null) {
            mTxlpPlayer.stopPlay(true);
        }
        binding.danmakuView.release();
        binding.playView.onDestroy();
        // Removes the listeners registered by addMessageListener so later IM callbacks no longer
        // touch this activity's views.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getInstance().setGroupListener(null);
        // Replaces the config set in imForceOffline, dropping its status listener.
        TIMManager.getInstance().setUserConfig(new TIMUserConfig());
        super.onDestroy();
    }


    @Override
    protected void initViews() {
        // Both inputs filter out line feeds, so a sent message never carries a newline.
        binding.etVerticalComment.setFilters(InputFilterUtil.noLineFeedFilter());// 设置输入过滤器监听EditText输入内容
        binding.etHorizontalContent.setFilters(InputFilterUtil.noLineFeedFilter());// 设置输入过滤器监听EditText输入内容
        // Only the landscape frame is shown; the portrait controls stay in the layout but hidden.
        binding.flVertical.setVisibility(View.GONE);
        binding.flHorizontal.setVisibility(View.VISIBLE);
        binding.rlVertical.setVisibility(View.GONE);

        binding.llCourseApply.setVisibility(View.GONE);//报名按钮隐藏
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

        // addDanmaku reads mDanmakuContext and mParser, which are only assigned in initDanMu.
        initDanMu();

        binding.rvIm.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps chatEntityList itself, which is why later code can add to that list
        // and then call notifyDataSetChanged.
        imAdapter = new IMAdapter(R.layout.item_of_im, chatEntityList);
        binding.rvIm.setAdapter(imAdapter);

        // Inputs start focusable; getLiveStatusSuccess switches them off again when the detail
        // reports a muted or missing session.
        initEditComment(true); //初始允许输入评论

        // The player is created here, so it exists before the detail response calls startPlayView.
        initReplayView();

        // The scrolling text shows the user id and phone joined by " && ", wrapped on both sides
        // by the space_str resource, and scrolls at speed 4.
        binding.stText.setText(String.format("%s%d && %s%s", getString(R.string.space_str), userId, userPhone, getString(R.string.space_str)));
        binding.stText.setSpeed(4);
    }

    /**
     * Builds the danmaku context, an empty parser and the view callbacks, prepares the view and
     * then hides it, so danmaku are drawn only after the comment toggle shows them.
     */
    private void initDanMu() {
        // 设置最大显示行数
        Integer integer = 1;
        // Both maps are keyed by danmaku type, as the library's setMaximumLines and
        // preventOverlapping take them.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(integer, 5); // 滚动弹幕最大显示5行
        // 设置是否禁止重叠
        Boolean aBoolean = true;
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(integer, aBoolean);
        // Overlap prevention is set for the type keys 1 and 5, while the line limit covers key 1
        // only.
        overlappingEnablePair.put(5, aBoolean);

        mDanmakuContext = DanmakuContext.create();
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                //设置阴影发光效果的参数
                .setDuplicateMergingEnabled(false)
                //设置滚动弹幕滚动速度系数，只对滚动弹幕有效
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(),
                        mCacheStufferAdapter)
                // 图文混排使用SpannedCacheStuffer
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);

        // The parser returns an empty collection, so the view starts with no danmaku and every
        // item comes from addDanmaku at runtime.
        mParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        binding.danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // Drawing starts once the view reports that preparation is done.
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

        binding.danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {
                // A tap on danmaku is consumed when the tapped set has a last item; nothing else
                // is done with it.
                BaseDanmaku latest = danmakus.last();
                if (null != latest) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean onViewClick(IDanmakuView view) {
                // With the screen lock on, taps on the danmaku layer leave the landscape controls
                // as they are.
                if (binding.ivHorizontalScreenLock.isSelected()) {
                    return false;
                }

                // Otherwise each tap toggles the landscape control bar between visible and gone.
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

        // Preparation uses the context built above; hide() right after keeps the layer invisible
        // until the comment button calls show().
        binding.danmakuView.prepare(mParser, mDanmakuContext);
        binding.danmakuView.enableDanmakuDrawingCache(true);
        //开始隐藏弹幕
        binding.danmakuView.hide();
    }

    @Override
    protected void initListener() {
        // Lifts the comment bar by the keyboard height when the keyboard opens and resets it when
        // it closes; while chat is muted (forbidChat 1) the bar is left in place.
        new SoftInputUtil().attachSoftInput(binding.llBottomComment, (open, keyboardHeight, statusBarHeight) -> {
            if (forbidChat == 1) {
                return;
            }
            if (open) {
                // The lift is applied to the current translation: with a 600 px keyboard and a bar
                // at 0, the bar ends at -600.
                binding.llBottomComment.setTranslationY(binding.llBottomComment.getTranslationY() - (keyboardHeight));
            } else {
                binding.llBottomComment.setTranslationY(0);
            }
        });

        // Load-more pages chat history only for replay; in live mode it ends the loading state at
        // once and requests nothing.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (2 == liveState) {//回播时加载更多
                mIsLoadMore = true;
                getChatList(chatId + "");
            } else {
                binding.refreshLayout.finishLoadMore();  //1,直播时不加载更多
            }
        });

        // All five targets share the same link, title and summary; only the platform and thumbnail
        // change. Until mLiveDataInfo is loaded a tap does nothing.
        mShareDialog.setShareClickListener(shareType -> {
            if (mLiveDataInfo == null) {
                return;
            }
            switch (shareType) {
                case SHARE_TO_FRIEND:
                    UMWeb web = new UMWeb(mLiveDataInfo.shareUrl);
                    web.setTitle(mLiveDataInfo.title);//标题
                    // Only the first target uses login_logo as its thumbnail; the other four use
                    // ic_share.
                    web.setThumb(new UMImage(mContext, R.mipmap.login_logo));  //缩略图
                    web.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web).setCallback(shareListener).share();
                    break;
                case SHARE_TO_CIRCLE:
                    UMWeb web2 = new UMWeb(mLiveDataInfo.shareUrl);
                    web2.setTitle(mLiveDataInfo.title);//标题
                    web2.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web2.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web2).setCallback(shareListener).share();
                    break;
                case SHARE_TO_QQ:
                    UMWeb web3 = new UMWeb(mLiveDataInfo.shareUrl);
                    web3.setTitle(mLiveDataInfo.title);//标题
                    web3.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web3.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ).withMedia(web3)
                            .setCallback(shareListener).share();
                    break;
                case SHARE_TO_QQ_CIRCLE:
                    UMWeb web4 = new UMWeb(mLiveDataInfo.shareUrl);
                    web4.setTitle(mLiveDataInfo.title);//标题
                    web4.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web4.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web4).setCallback(shareListener).share();
                    break;
                case SHARE_TO_SINA:
                    UMWeb web5 = new UMWeb(mLiveDataInfo.shareUrl);
                    web5.setTitle(mLiveDataInfo.title);//标题
                    web5.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web5.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web5).setCallback(shareListener).share();
                    break;
            }
        });

        // A key listener gets both ACTION_DOWN and ACTION_UP for one press. Acting only on
        // ACTION_DOWN deletes one character per press or key repeat. Returning true stops the
        // default delete from also running.
        binding.etVerticalComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //用户按下键盘的删除按钮时触发事件
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //按下时执行删除事件
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputFilterUtil.deleteBeforeCursor(binding.etVerticalComment);
                    }
                    return true;
                }
                return false;
            }
        });

        // Same as the portrait box: only ACTION_DOWN deletes.
        binding.etHorizontalContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //用户按下键盘的删除按钮时触发事件
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //按下时执行删除事件
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputFilterUtil.deleteBeforeCursor(binding.etHorizontalContent);
                    }
                    return true;
                }
                return false;
            }
        });

        // The keyboard's send action on the landscape box hides the keyboard, rejects blank text
        // with a toast, sends when logged in and otherwise retries the IM login without sending;
        // returning true marks the action as handled.
        binding.etHorizontalContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                hideInputWindow2();
                // Text is trimmed before both the check and the send, so "  hi  " goes out as "hi"
                // and all-space input counts as empty.
                if (TextUtils.isEmpty(binding.etHorizontalContent.getText().toString().trim())) {
                    ToastHelper.showToast(mContext, "\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                } else if (isIMLogin) {
                    send(binding.etHorizontalContent.getText().toString().trim());
                } else {
                    loginIM();
                }
                return true;
            }
            return false;
        });

        // Taps on the player only toggle the portrait control bar, and only while portrait
        // orientation is requested; in any other orientation a tap does nothing here.
        binding.playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext == null) {
                    return;
                } else if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && binding.rlVertical.getVisibility() == View.GONE) {
                    binding.rlVertical.setVisibility(View.VISIBLE);
                } else if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && binding.rlVertical.getVisibility() == View.VISIBLE) {
                    binding.rlVertical.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Share outcome callbacks only show long toasts; the error toast appends the throwable's
     * message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "\u5206\u4eab\u6210\u529f", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "\u5206\u4eab\u5931\u8d25" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "\u53d6\u6d88\u5206\u4eab", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Every chat send goes to the current imGroupId with normal priority.
     */
    private void send(String msg) {
        sendMessage(msg, imGroupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL);
    }

    /**
     * Local echo of the user's own message: an entry built from the app's stored user info is
     * shown as danmaku and in the list before the server answers.
     */
    private void pushTextMessage(final String text) {
        final CourseChatBean.DataBean entity = new CourseChatBean.DataBean();

        entity.userName = MyApplication.getInstance().getmUserInfo().getUsername();
        entity.userHeadImg = MyApplication.getInstance().getmUserInfo().getHeadimg();
        entity.content = text;
        entity.createDate = System.currentTimeMillis();
        addDanmaku(text);
        mTmpChatList.add(entity);
        doRefreshListView();
    }

    /**
     * Hides the keyboard tied to the portrait comment box.
     */
    private void hideInputWindow1() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etVerticalComment.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard tied to the landscape comment box.
     */
    private void hideInputWindow2() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etHorizontalContent.getWindowToken(), 0);
    }


    @Override
    protected OpenClassViewModel getViewModel() {
        return new OpenClassViewModel();
    }

    /**
     * Every control registered in initViews routes here by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // First-play button: hides the cover, shows the controls, resets the player and starts the
            // current segment again.
            case R.id.iv_play:
                // Starting from the cover: initReplayView stops any current playback and
                // reattaches the listener, then the current replay URL is started again.
                shouldClickStart = false;
                binding.rlFirstReplay.setVisibility(View.GONE);
                binding.rlPlayMenu.setVisibility(View.VISIBLE);
                initReplayView();
                if (!StringUtils.isEmpty(playBackUrl)) {
                    mTxlpPlayer.startVodPlay(playBackUrl);
                }
                break;
            case R.id.iv_vertical_share:
                mShareDialog.show();
                break;
            case R.id.iv_vertical_refresh:
            case R.id.iv_horizontal_refresh:
                // Refresh does nothing before the detail loads or while live; for replay it clears
                // both pause buttons and starts the current segment URL again.
                if (mLiveDataInfo == null) {
                    return;
                } else if (mLiveDataInfo.state == 1) {
                    return;
                } else if (mLiveDataInfo.state == 2) {
                    binding.ivHorizontalPause.setSelected(false);
                    binding.ivVerticalPause.setSelected(false);
                    if (mTxlpPlayer == null) {
                        return;
                    }
                    mTxlpPlayer.stopPlay(false);
                    mTxlpPlayer.setVodListener(this);
                    if (!StringUtils.isEmpty(playBackUrl)) {
                        mTxlpPlayer.startVodPlay(playBackUrl);
                    }
                }
                break;
            case R.id.iv_vertical_pause:
            case R.id.iv_horizontal_pause:
                // The portrait button's selected state decides the direction, and both buttons
                // then get the same value, so selected means paused.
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
                // Speed cycle: 1.0 to 1.25, 1.25 to 1.5, 1.5 to 2.0, 2.0 back to 1.0; setVideoRate
                // then updates the label and the player.
                if (rate == 1.0f) {
                    rate = 1.25f;
                } else if (rate == 1.25f) {
                    rate = 1.5f;
                } else if (rate == 1.5f) {
                    rate = 2.0f;
                } else if (rate == 2.0f) {
                    rate = 1.0f;
                }
                setVideoRate();
                break;
            case R.id.iv_vertical_exit:
                // Same as back: quit the group first when one is known.
                if (!StringUtils.isEmpty(imGroupId)) {
                    quitGroup(imGroupId);
                } else {
                    finishVideoPlayLandscape();
                }
                break;
            // The full-screen button acts as an exit here, returning to the caller with the
            // current state.
            case R.id.iv_horizontal_full_screen:
            case R.id.iv_horizontal_exit:
                finishVideoPlayLandscape();
                break;
            case R.id.iv_horizontal_screen_lock:
                // Locking hides the landscape bar, and while locked the danmaku layer's view click
                // does not show it again; unlocking shows the bar.
                if (binding.ivHorizontalScreenLock.isSelected()) {
                    binding.ivHorizontalScreenLock.setSelected(false);
                    binding.rlHorizontal.setVisibility(View.VISIBLE);
                } else {
                    binding.ivHorizontalScreenLock.setSelected(true);
                    binding.rlHorizontal.setVisibility(View.GONE);
                }
                break;
            case R.id.et_vertical_comment:
                // Tapping either comment box only runs these guards; the early returns leave
                // onClick, and otherwise nothing further happens.
                if (mLiveDataInfo == null) {
                    return;
                } else if (forbidChat == 1) {
                    return;
                } else if (!isIMLogin) {
                    return;
                }
                break;
            case R.id.tv_send:
                // Sending from the portrait box needs the detail loaded, chat not muted and IM
                // logged in; any failed guard returns silently without a message.
                if (mLiveDataInfo == null) {
                    return;
                } else if (forbidChat == 1) {
                    return;
                } else if (!isIMLogin) {
                    return;
                }
                hideInputWindow1();
                if (TextUtils.isEmpty(binding.etVerticalComment.getText().toString().trim())) {
                    ToastHelper.showToast(mContext, "\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                } else if (isIMLogin) {
                    send(binding.etVerticalComment.getText().toString().trim());
                } else {
                    loginIM();
                }
                break;
            case R.id.et_horizontal_content:
                if (mLiveDataInfo == null) {
                    return;
                } else if (forbidChat == 1) {
                    return;
                } else if (!isIMLogin) {
                    return;
                }
                break;
            case R.id.iv_horizontal_comment:
                // Selected means danmaku are showing: the current state decides hide or show, the
                // matching toast is shown, and then the state is flipped.
                if (binding.ivHorizontalComment.isSelected()) {
                    binding.danmakuView.hide();
                    showSuccessToast("\u5f39\u5e55\u5173\u95ed");
                } else {
                    binding.danmakuView.show();
                    showSuccessToast("\u5f39\u5e55\u5f00\u542f");
                }
                binding.ivHorizontalComment.setSelected(!binding.ivHorizontalComment.isSelected());
                break;

        }
    }

    /**
     * Maps the four stored rates to a label and a player rate; any other value changes nothing.
     * While the player is null the label still updates but no rate is applied.
     */
    private void setVideoRate() {
        LogSvr.i(TAG, "\u500d\u901f-->" + rate);
        if (rate == 1.0f) {
            binding.tvRate.setText("\u500d\u901f");
            if (mTxlpPlayer != null) {
                mTxlpPlayer.setRate(1.0f);
            }
        } else if (rate == 1.25f) {
            binding.tvRate.setText("x1.25");
            if (mTxlpPlayer != null) {
                mTxlpPlayer.setRate(1.25f);
            }
        } else if (rate == 1.5f) {
            binding.tvRate.setText("x1.5");
            if (mTxlpPlayer != null) {
                mTxlpPlayer.setRate(1.5f);
            }
        } else if (rate == 2.0f) {
            if (mTxlpPlayer != null) {
                mTxlpPlayer.setRate(2.0f);
            }
            binding.tvRate.setText("x2");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only logs; nothing else is done here when the configuration changes.
        super.onConfigurationChanged(newConfig);
        LogSvr.i(TAG, "<--\u5e03\u5c40\u65cb\u8f6c-->");
    }

    /**
     * Applies the requested orientation to the layout: landscape shows the danmaku, the landscape
     * frame and bar, clears the lock and lets the player fill its parent; portrait hides the
     * danmaku, shows the portrait frame and gives the player a fixed height.
     */
    private void rotate() {
        if (mLiveDataInfo == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.playView.getLayoutParams();
        if (mContext == null) {
            return;
        }
        if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //横屏
            binding.danmakuView.show();
            binding.ivHorizontalComment.setSelected(true);
            binding.flVertical.setVisibility(View.GONE);
            binding.flHorizontal.setVisibility(View.VISIBLE);
            binding.ivHorizontalScreenLock.setSelected(false);
            binding.rlHorizontal.setVisibility(View.VISIBLE);

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        } else {
            //竖屏
            binding.danmakuView.hide();
            binding.ivHorizontalComment.setSelected(false);
            binding.flVertical.setVisibility(View.VISIBLE);
            binding.flHorizontal.setVisibility(View.GONE);

            float density = getResources().getDisplayMetrics().density;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 230 dp converted to pixels with rounding: at density 2.75, 230 × 2.75 = 632.5, plus
            // 0.5 gives 633 px.
            layoutParams.height = (int) (230 * density + 0.5f);
            if (showShare) {
                showShare = false;
                mShareDialog.show();
            }
        }
        // The changed params are set back on the view so the new size takes effect.
        binding.playView.setLayoutParams(layoutParams);
    }


    /**
     * 视频回播
     */
    private void initReplayView() {
        // On later calls the existing player is stopped and the listener reattached; the first
        // call creates it, binds it to playView, applies the config and render mode and wires the
        // seek bars.
        if (mTxlpPlayer != null) {
            mTxlpPlayer.stopPlay(false);
            mTxlpPlayer.setVodListener(this);
        } else {
            mTxlpPlayer = new TXVodPlayer(mContext);
            mTxlpPlayer.setPlayerView(binding.playView);
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            mTxlpPlayer.setConfig(mPlayConfig);
            mTxlpPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            mTxlpPlayer.stopPlay(false);
            mTxlpPlayer.setVodListener(this);
            // Seek bar listeners are wired only once, when the player is created.
            playBackListener();
        }
    }

    /**
     * Starts playback from the detail: live state plays pullUrl, replay plays the URL passed in by
     * the caller; both titles are set when the name is non-empty.
     */
    private void startPlayView(CourseLiveDetailBean.DataBean liveInfo) {
        if (liveInfo == null) {
            return;
        }
        mVideoList.clear();
        int demo_type = liveInfo.state;
        String liveUrl = liveInfo.pullUrl;
        String course_name = liveInfo.title;
        imGroupId = liveInfo.imGroupId;
        // This side of the join: if the login finished first, the group is joined here.
        if (isIMLogin && !StringUtils.isEmpty(imGroupId)) {
            joinIMGroup(imGroupId, userId + "");
        }
        List<String> videoList = liveInfo.videoList;
        // Replay segments; playNext from the intent indexes into this list when the current
        // segment ends.
        if (videoList != null && videoList.size() > 0) {
            //回播地址
            mVideoList.addAll(videoList);
        }

        // Live state plays pullUrl; the stream format only changes the log line.
        if (1 == demo_type) {
            //直播
            if (liveUrl.contains("rtmp") || liveUrl.contains("RTMP")) {
                //播放rtmp视频流
                LogSvr.i(TAG, "<--\u76f4\u64ad\u683c\u5f0fRTMP-->");
                mTxlpPlayer.startVodPlay(liveUrl);
            } else {
                LogSvr.i(TAG, "<--\u76f4\u64ad\u683c\u5f0fFLV-->");
                mTxlpPlayer.startVodPlay(liveUrl);
            }

        } else if (2 == demo_type) {
            //回播
            LogSvr.i(TAG, "<--\u76f4\u64ad\u56de\u653e-->");
            // Replay starts the caller's URL rather than the first list item, so the segment and
            // position carry over from the calling screen.
            if (!StringUtils.isEmpty(playBackUrl)) {
                mTxlpPlayer.startVodPlay(playBackUrl);
            }
        }

        if (!StringUtils.isEmpty(course_name)) {
            binding.tvVerticalTitle.setText(course_name);
            binding.tvHorizontalTitle.setText(course_name);
        }

    }

    /**
     * 视频播放时的进度条
     */
    private void playBackListener() {

        // The format treats bar values as seconds; every change, including those made by
        // onPlayEvent, updates both time labels, so 125 shows "02:05".
        binding.sbVertical.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressText = String.format(Locale.getDefault(), "%02d:%02d", progress / 60, progress % 60);
                binding.tvHorizontalTotalTime.setText(progressText);
                binding.tvVerticalTotalTime.setText(progressText);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only when the drag ends, with the bar's final value as the
                // target.
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.seek(seekBar.getProgress());
                }
            }
        });

        binding.sbHorizontal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressText = String.format(Locale.getDefault(), "%02d:%02d", progress / 60, progress % 60);
                binding.tvHorizontalTotalTime.setText(progressText);
                binding.tvVerticalTotalTime.setText(progressText);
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
     * Enabling makes both boxes focusable and requests focus on each in turn, so the landscape
     * box, asked last, ends up focused. Disabling makes both unfocusable and fills them with a
     * centered notice in a resource color.
     */
    private void initEditComment(boolean enable) {
        if (enable) {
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

            binding.etVerticalComment.setText("\u5df2\u5168\u5458\u7981\u8a00");
            binding.etVerticalComment.setGravity(Gravity.CENTER);
            binding.etVerticalComment.setTextColor(mContext.getResources().getColor(R.color.black_78));

            binding.etHorizontalContent.setText("\u5df2\u5168\u5458\u7981\u8a00");
            binding.etHorizontalContent.setGravity(Gravity.CENTER);
            binding.etHorizontalContent.setTextColor(mContext.getResources().getColor(R.color.black_E4));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // On grant of the share permission request the dialog opens; the denial callback below
        // shows a toast built from the storage-permission string.
        if (requestCode == PERMISSION_CODE_SHARE) {
            mShareDialog.show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_CODE_SHARE) {
            ToastHelper.showToast(mContext, "\u5206\u4eab" + getString(R.string.require_storage_permission));
        }
    }

    /**
     * From Android M the storage read and write permissions are checked first; when missing, the
     * dialog opens later from onPermissionsGranted. Below M it opens at once.
     */
    private void checkSharePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                mShareDialog.show();
            } else {
                EasyPermissions.requestPermissions(this, "\u5206\u4eab\u6743\u9650\u9700\u6c42",
                        PERMISSION_CODE_SHARE, perms);
            }
        } else {
            mShareDialog.show();
        }
    }

    //腾讯播放
    @Override
    public void onPlayEvent(TXVodPlayer txvodplayer, int event, Bundle param) {
        // Handles the one-time seek and pause restore at the first replay start, progress updates
        // and the end of a replay segment; a network disconnect swaps the player for the ended
        // view. The first-start branch runs only in replay, so live sessions never seek.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN && isSeek && 2 == liveState) {
            // 回播开始后跳转到传入的进度，只执行一次
            LogSvr.i(TAG, "<--\u89c6\u9891\u7b2c\u4e00\u5e27seek\u8fdb\u5ea6-->");
            mTxlpPlayer.seek(mNewProgress);
            isSeek = false;
            // isPause comes from the caller, so a screen opened while the caller was paused holds
            // the same position paused here.
            if (!isPause) {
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
        }

        if (TXLiveConstants.PLAY_EVT_PLAY_PROGRESS == event) {
            // Progress and duration feed both seek bars, and setting progress also fires their
            // onProgressChanged. Minutes are not split into hours, so 3725 s reads "62:05".
            mProgress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            final int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            String progressText = String.format(Locale.getDefault(), "%02d:%02d", mProgress / 60, mProgress % 60);
            binding.tvHorizontalTotalTime.setText(progressText);
            binding.tvVerticalTotalTime.setText(progressText);
            binding.sbVertical.setMax(duration);
            binding.sbVertical.setProgress(mProgress);
            binding.sbHorizontal.setMax(duration);
            binding.sbHorizontal.setProgress(mProgress);
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            binding.playView.setVisibility(View.GONE);
            binding.rlVertical.setVisibility(View.VISIBLE);
            binding.tvNoView.setVisibility(View.VISIBLE);
            binding.tvNoView.setText("\u76f4\u64ad\u5df2\u7ed3\u675f...");
        } else if (TXLiveConstants.PLAY_EVT_PLAY_END == event && 2 == liveState) {
            //回播结束时播放下一个视频，没有下一个时暂停
            mTxlpPlayer.stopPlay(false);
            mTxlpPlayer.setVodListener(this);
            // With three segments and playNext 1, it becomes 2 and index 2 plays; at that
            // segment's end it becomes 3, which is not below 3, so playback pauses. With a single
            // segment the first end always pauses.
            playNext++;
            if (mVideoList.size() > 1 && playNext < mVideoList.size()) {
                playBackUrl = mVideoList.get(playNext);
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.startVodPlay(playBackUrl);
                }
            } else {
                playLastPause();
            }
        }

    }


    /**
     * 暂停状态最后一个视频
     */
    private void playLastPause() {
        // Both buttons are inverted rather than set, so they end selected only if they were
        // unselected when playback ended.
        if (mTxlpPlayer != null) {
            mTxlpPlayer.pause();
        }
        binding.ivVerticalPause.setSelected(!binding.ivVerticalPause.isSelected());
        binding.ivHorizontalPause.setSelected(!binding.ivHorizontalPause.isSelected());
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }


    //------------------ 弹幕功能 start ------------------//

    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {

        // Image shared by every danmaku this proxy handles; once a fetch succeeds it is reused and
        // no further fetch runs.
        private Drawable mDrawable;

        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
            // For danmaku whose text is already Spanned, a background thread gets the image, swaps
            // the text for an image-plus-text spannable and asks the view to redraw that one item;
            // plain String danmaku skip this.
            if (danmaku.text instanceof Spanned) { // 根据你的条件检查是否需要需要更新弹幕
                // 这里只是简单启个线程来加载远程url图片
                new Thread() {

                    @Override
                    public void run() {
                        String url = "http://www.bilibili.com/favicon.ico";
                        InputStream inputStream = null;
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
                                // The stream is closed whether decoding succeeded or threw.
                                IOUtils.closeQuietly(inputStream);
                            }
                        }
                        if (drawable != null) {
                            // Fixed 100 by 100 bounds are set because ImageSpan draws the drawable
                            // within its bounds.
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
     * 创建带ImageSpan的图文混排文本
     */
    private SpannableStringBuilder createSpannable(Drawable drawable) {
        // The six characters of the placeholder carry the ImageSpan, so the image replaces them;
        // the appended text follows, and one background color span covers the whole string.
        String text = "bitmap";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ImageSpan span = new ImageSpan(drawable);
        spannableStringBuilder.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("\u56fe\u6587\u6df7\u6392");
        spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#8A2233B1")), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Creates a right-to-left scrolling danmaku timed 1200 ms after the view's current time; text
     * size scales with density, so density 3 gives 18 × 2.4 = 43.2.
     */
    private void addDanmaku(String text) {
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // Returns silently when the factory gives no danmaku.
        if (danmaku == null || binding.danmakuView == null) {
            return;
        }
        danmaku.text = text;
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(binding.danmakuView.getCurrentTime() + 1200);
        danmaku.textSize = 18 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.BLACK;
        binding.danmakuView.addDanmaku(danmaku);
    }
    //------------------ 弹幕功能 end ------------------//


    //------------------ IM功能 start ------------------//
    private V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {

        /**
         * 群聊中收到消息
         * @param msg 具体消息体
         */
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Messages from other groups, or whose group and sequence pair was already seen
            // through history or the user's own sends, are dropped before display.
            if (!TextUtils.equals(msg.getGroupID(), imGroupId) || !isValidSeq(msg.getGroupID(), msg.getSeq())) {
                //其他群的消息或重复消息
                return;
            }
            // Only text elements are shown; other element types are still recorded as seen by the
            // check above.
            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                //文本消息
                V2TIMTextElem elem = msg.getTextElem();
                String txt = "";
                if (elem != null) {
                    txt = elem.getText();
                }
                // The sender id is passed as the display name.
                refreshMessage(msg.getSender(), msg.getFaceUrl(), txt, msg.getSeq());
                LogSvr.i(TAG, "\u7fa4\u6d88\u606f-->" + "msgID:" + msg.getMsgID() + "   groupID-->" + msg.getGroupID() + "   text-->" + txt);
            }

        }
    };

    private BaseDanmakuParser mParser;
    private DanmakuContext mDanmakuContext;

    /**
     * Returns true and records the key the first time a group and sequence pair is seen, false
     * afterwards; for group g and seq 42 the key is "g_42". Because it records as it tests, a
     * second call for the same message returns false.
     */
    private boolean isValidSeq(String groupId, long seq) {
        String hash = groupId + "_" + seq;
        LogSvr.i(TAG, hash + " exist ? " + groupMsgSeqs.contains(hash));
        if (groupMsgSeqs.contains(hash)) {
            return false;
        } else {
            groupMsgSeqs.add(hash);
            return true;
        }
    }


    /**
     * Runs after each successful IM login; registers the message listener and sets the group
     * listener for REST custom data.
     */
    private void addMessageListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);

        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);
                // The payload is JSON with a "type" field. "online_cnt" shows bean.data as the
                // online count, "live_end" hides the player, and "live_start" shows it and restarts
                // playback from the live URL. Any other type is ignored.
                String groupMsg = new String(customData);
                LogSvr.i(TAG, "onReceiveRESTCustomData-->" + groupMsg);
                Gson gson = new Gson();
                // The payload bytes were decoded with the platform default charset just above;
                // Gson then maps the JSON to ChatCustomBean.
                ChatCustomBean bean = gson.fromJson(groupMsg, ChatCustomBean.class);
                String type = bean.type;
                if (type.equals("online_cnt")) {
                    // bean.data fills the online-count label through the %d placeholder.
                    binding.tvLivePersonNumber.setText(String.format("\u804a\u5929\uff08\u5728\u7ebf\u4eba\u6570\uff1a%d\uff09", bean.data));
                } else if (type.equals("live_end")) {
                    binding.playView.setVisibility(View.GONE);
                    binding.rlVertical.setVisibility(View.VISIBLE);
                    binding.tvNoView.setVisibility(View.VISIBLE);
                } else if (type.equals("live_start")) {
                    binding.playView.setVisibility(View.VISIBLE);
                    binding.rlVertical.setVisibility(View.GONE);
                    binding.tvNoView.setVisibility(View.GONE);
                    // The player restarts from the detail's pullUrl, not from playBackUrl.
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.stopPlay(false);
                        mTxlpPlayer.setVodListener(OpenClassLandscapeActivity.this);
                        if (mLiveDataInfo != null && !StringUtils.isEmpty(mLiveDataInfo.pullUrl)) {
                            mTxlpPlayer.startVodPlay(mLiveDataInfo.pullUrl);
                        }
                    }
                }
            }
        });
    }

    /**
     * 刷新消息显示
     *
     * @param nickName 消息发送者
     * @param txt      文本消息内容
     * @param id       消息序列号
     */
    public void refreshMessage(String nickName, String userHeadImg, String txt, long id) {
        // Builds a list entry stamped with the local receive time and shows it as danmaku only
        // when live (state 1); in replay, incoming messages appear in the list only.
        final CourseChatBean.DataBean entity = new CourseChatBean.DataBean();
        entity.userName = nickName;
        entity.userHeadImg = userHeadImg;
        entity.createDate = System.currentTimeMillis();
        entity.content = txt;
        entity.msgSeq = id;
        if (1 == liveState) {
            addDanmaku(txt);
        }
        mTmpChatList.add(entity);
        doRefreshListView();
    }

    /**
     * Merges staged entries, redraws the whole list and scrolls to the last item when there are at
     * least two; the staging list is cleared afterwards.
     */
    private void doRefreshListView() {
        chatEntityList.addAll(mTmpChatList);
        imAdapter.notifyDataSetChanged();
        if (imAdapter.getData().size() > 1) {
            binding.rvIm.scrollToPosition(imAdapter.getData().size() - 1);
        }
        mTmpChatList.clear();
    }

    /*
     * 登录IM，成功后加入直播群并监听群消息
     */
    private void loginIM() {
        // A successful login joins imGroupId if the detail has already set it, and then registers
        // the message listeners. Otherwise startPlayView joins once the detail arrives.
        viewModel.loginIM(userId + "", IMSign, new OpenClassViewModel.loginIMCallBack() {
            @Override
            public void onSuccess() {
                isIMLogin = true;
                if (isIMLogin) {
                    if (!StringUtils.isEmpty(imGroupId)) {
                        joinIMGroup(imGroupId, userId + "");
                    }
                    // Listeners are registered only after a login succeeds.
                    addMessageListener();
                }
            }

            @Override
            public void onError(int i, String s) {
                // Failure only clears the flag; the landscape send action calls loginIM again on
                // the next attempt.
                isIMLogin = false;
                //失败
                LogSvr.i(TAG, "IM\u767b\u5f55\u9519\u8bef\uff1aerrorCode:" + i + "  errorMsg:" + s);
            }
        });
    }


    /**
     * Forced logout and expired signature show the same dialog, whose confirm button exits through
     * finishVideoPlayLandscape and returns the state to the caller.
     */
    private void imForceOffline() {
        TIMManager.getInstance().setUserConfig(new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        //被踢下线时执行的任务
                        LogSvr.i(TAG, "IM\u767b\u5f55onForceOffline");
                        DialogHelper.getInstance()
                                .build(mContext)
                                .setTitle("\u60a8\u5f53\u524d\u88ab\u8e22\u51fa")
                                .setPositiveButton("\u786e\u5b9a", (dialog, which) -> {
                                    finishVideoPlayLandscape();
                                })
                                .show();
                    }

                    @Override
                    public void onUserSigExpired() {
                        //签名过期时执行的任务
                        LogSvr.i(TAG, "IM\u767b\u5f55onUserSigExpired");
                        DialogHelper.getInstance()
                                .build(mContext)
                                .setTitle("\u60a8\u5f53\u524d\u88ab\u8e22\u51fa")
                                .setPositiveButton("\u786e\u5b9a", (dialog, which) -> {
                                    finishVideoPlayLandscape();
                                })
                                .show();
                    }
                }));
    }

    /**
     * The join result is only logged; nothing retries a failed join.
     */
    private void joinIMGroup(String groupId, String userId) {
        //加入直播群组
        V2TIMManager.getInstance().joinGroup(groupId, userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogSvr.i(TAG, "\u89c2\u4f17\u52a0\u5165IM\u76f4\u64ad\u7fa4\u6210\u529f");
            }

            @Override
            public void onError(int code, String desc) {
                LogSvr.i(TAG, "\u89c2\u4f17\u52a0\u5165IM\u76f4\u64ad\u7fa4\u5931\u8d25\u9519\u8bef\u7801\uff1a" + code + "---\u9519\u8befmsg\uff1a" + desc);
            }

        });
    }


    /**
     * 发送 IM 消息
     */
    private void sendMessage(String content, String groupID, int priority) {
        // Local echo comes first, then the network send; the echo stays in the list whatever the
        // outcome, and the inputs are cleared only on success.
        pushTextMessage(content);
        V2TIMManager.getInstance().sendGroupTextMessage(content, groupID, priority, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Records the sent message's sequence, so the same message arriving through
                // onRecvNewMessage is dropped instead of shown twice.
                isValidSeq(groupID, v2TIMMessage.getSeq());
                LogSvr.i(TAG, "\u89c2\u4f17\u53d1\u9001\u5f39\u5e55\u6d88\u606f\u6210\u529f " + v2TIMMessage.getMsgID());
                binding.etVerticalComment.setText("");
                binding.etHorizontalContent.setText("");
            }

            @Override
            public void onError(int code, String desc) {
                LogSvr.i(TAG, "\u89c2\u4f17\u53d1\u9001\u5f39\u5e55\u6d88\u606f\u5931\u8d25\u9519\u8bef\u7801\uff1a" + code + "---\u9519\u8befmsg\uff1a" + desc);
            }
        });
    }


    /**
     * Both callbacks finish the screen, so it closes once the IM call answers either way.
     */
    void quitGroup(String groupId) {
        // 退出群聊
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogSvr.i(TAG, "\u9000\u51fa\u7fa4\u7ec4\u6210\u529f");
                finishVideoPlayLandscape();
            }

            @Override
            public void onError(int code, String desc) {
                LogSvr.i(TAG, "\u9000\u51fa\u7fa4\u7ec4\u9519\u8bef-->\u9519\u8bef\u7801\uff1a" + code + "\u9519\u8bef\u4fe1\u606f\uff1a" + desc);
                finishVideoPlayLandscape();

            }
        });
    }
    //------------------ IM功能 end ------------------//

    /**
     * 获取直播详情
     *
     * @param id
     */
    private void getLiveDetail(int id) {

        // A progress dialog covers the screen until the request answers; both outcomes close it,
        // and failure passes the error to FailException.
        showNoTipProgressDialog();
        viewModel.getLiveDetail(id, new RequestImpl() {
            @Override
            public void onSuccess(Object paramObject) {
                closeProgressDialog();
                // The result is cast to CourseLiveDetailBean before it is applied.
                getLiveStatusSuccess((CourseLiveDetailBean) paramObject);
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                FailException.setThrowable(mContext, e);
            }
        });

    }

    /**
     * Applies the detail. State 1 is live: the player view is shown and seek bars are removed.
     * State 2 is replay: seek bars are shown. Any other state, or missing data, shows the empty
     * view and locks input.
     */
    private void getLiveStatusSuccess(CourseLiveDetailBean paramObject) {
        mLiveDataInfo = paramObject.data;
        if (mLiveDataInfo != null && mLiveDataInfo.state == 1) {
            //直播中
            binding.playView.setVisibility(View.VISIBLE);
            binding.tvNoView.setVisibility(View.GONE);
            // Live skips the first-play cover: it is hidden and the play menu is shown.
            shouldClickStart = false;
            binding.rlFirstReplay.setVisibility(View.GONE);
            binding.rlPlayMenu.setVisibility(View.VISIBLE);
            binding.ivVerticalLiveStatus.setSelected(true);
            binding.tvVerticalTotalTime.setVisibility(View.GONE);
            binding.tvHorizontalTotalTime.setVisibility(View.GONE);
            binding.sbVertical.setVisibility(View.GONE);
            binding.sbHorizontal.setVisibility(View.GONE);
            binding.tvLivePersonNumber.setText(String.format("\u804a\u5929\uff08\u5728\u7ebf\u4eba\u6570\uff1a%d\uff09", mLiveDataInfo.initAccount));
            // forbiddenSpeech replaces the initial 1; when it is 1 the inputs are locked after
            // playback starts.
            forbidChat = mLiveDataInfo.forbiddenSpeech;

        } else if (mLiveDataInfo != null && mLiveDataInfo.state == 2) {
            //回播中
            binding.playView.setVisibility(View.VISIBLE);
            binding.tvNoView.setVisibility(View.GONE);
            binding.ivVerticalLiveStatus.setSelected(false);
            binding.tvHorizontalTotalTime.setVisibility(View.VISIBLE);
            binding.tvVerticalTotalTime.setVisibility(View.VISIBLE);
            binding.sbVertical.setVisibility(View.VISIBLE);
            binding.sbHorizontal.setVisibility(View.VISIBLE);
            binding.tvLivePersonNumber.setText(String.format("\u804a\u5929\uff08\u5728\u7ebf\u4eba\u6570\uff1a%d\uff09", mLiveDataInfo.initAccount));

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
        //播放直播视频
        startPlayView(mLiveDataInfo);
        //禁言状态
        if (forbidChat == 1) {
            // Only muting is applied here; an unmuted session keeps the inputs as initViews set
            // them.
            initEditComment(false);
        }
    }

    /**
     * 获取聊天列表
     *
     * @param id
     */
    private void getChatList(String id) {
        // Each call sends id, liveId and sort "desc" as a JSON body; with chatId 0 and liveId 7
        // the body carries id "0", liveId "7", sort "desc".
        mParams.put("id", id);
        mParams.put("liveId", liveId + "");
        mParams.put("sort", "desc");
        LogSvr.d(TAG, "load his");
        RequestBody bodyRequest = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mParams));
        viewModel.getChatList(bodyRequest, new RequestImpl() {
            @Override
            public void onSuccess(Object paramObject) {
                CourseChatBean chatBean = (CourseChatBean) paramObject;
                getCourseLiveListSuccess((CourseChatBean) paramObject);

                LogSvr.d(TAG, "load his done , size " + (paramObject == null || chatBean.data == null ? "" : chatBean.data.size()));
            }

            @Override
            public void onFailed(Throwable e) {
                FailException.setThrowable(mContext, e);
                LogSvr.d(TAG, "load his failed");
                // Failure still ends the load-more state, so the user can pull again.
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Appends each history message not yet seen, keyed by the current imGroupId and its msgSeq,
     * directly to the adapter's list; an empty page leaves chatId unchanged and only ends loading.
     */
    private void getCourseLiveListSuccess(CourseChatBean paramObject) {
        if (paramObject.data != null && paramObject.data.size() > 0) {
            List<CourseChatBean.DataBean> chatList = paramObject.data;
            int newChatId = chatId;
            for (int i = 0; i < chatList.size(); i++) {
                CourseChatBean.DataBean chat = chatList.get(i);
                if (isValidSeq(imGroupId, chat.msgSeq)) {
                    chatEntityList.add(chat);
                    newChatId = chat.id;
                }
            }
            // The cursor moves to the last accepted id: for page ids 50, 49, 48 with 49 already
            // seen, chatId becomes 48.
            chatId = newChatId;
            if (imAdapter != null) {
                imAdapter.notifyDataSetChanged();
            }
        }
        binding.refreshLayout.finishLoadMore();//加载更多接口调用完成
    }
    //------------------ 回播聊天功能 end ------------------//


    @Override
    protected int setContentLayout() {
        return R.layout.activity_open_class_landscape;
    }
}
