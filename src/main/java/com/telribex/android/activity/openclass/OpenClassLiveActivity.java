/*
 * Plays one class session, either live or as a replay, next to a group chat whose messages fill a
 * list and, while live, scroll across the video as bullet comments. initData reads the session id,
 * state and IM signature. initViews wires the controls, prepares the bullet layer and chat list,
 * and creates the player. initListener then starts the detail request, the IM login and the
 * force-offline listener side by side. The detail reply picks the stream and the group id, and
 * whichever of the detail reply and the login finishes later joins the group. Full screen is
 * handed to a landscape activity, and its playback state comes back through onActivityResult.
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
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

public class OpenClassLiveActivity extends BaseActivity<ActivityOpenClassBinding, OpenClassViewModel>
        implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Log tag used by every LogSvr call in this class.
     */
    private static final String TAG = "OpenClassActivity";
    /**
     * Request code passed to EasyPermissions in checkSharePermission and matched in both
     * permission callbacks, so only this request opens the share dialog or shows the storage
     * toast.
     */
    private static final int PERMISSION_CODE_SHARE = 1004;
    /**
     * Request code for the landscape activity; onActivityResult reads the returned extras only
     * when the code matches this value.
     */
    private static final int VIDEO_PLAY_LANDSCAPE_REQUEST = 19923;
    private static final int VIDEO_PLAY_LANDSCAPE_RESULT = 19924;

    /**
     * Read from the "login" preferences with a default of 0. It is used as the IM user id, as the
     * join message, and in the scrolling watermark.
     */
    private int userId;
    /**
     * Stays null until getLiveDetail succeeds. The share, send, refresh and rotate paths return
     * early or do nothing while it is null.
     */
    private CourseLiveDetailBean.DataBean mLiveDataInfo;
    /**
     * Created once by initReplayView and bound to playView. startPlayView and the pause and
     * refresh handlers assume it already exists, and onDestroy stops it.
     */
    private V2TXLivePlayer mTxlpPlayer;
    /**
     * Taken from the intent with a default of 0. Value 2 enables history loading and load-more,
     * and value 1 makes incoming messages appear as bullet comments.
     */
    private int liveState;  //直播状态:1=直播中   2=回放
    /**
     * May be null if the intent lacks the extra. It is passed to every IM login and forwarded
     * unchanged to the landscape activity.
     */
    private String IMSign = "";//腾讯IM登录凭证
    private ShareDialog mShareDialog;
    /**
     * Set when the landscape share button is tapped. rotate shows the dialog once the portrait
     * layout is applied, then clears the flag so the dialog opens only once.
     */
    private boolean showShare = false;
    private int liveId;
    /**
     * Written only from the landscape result and sent back to the landscape activity on the next
     * full-screen tap; this class does not use it to seek.
     */
    private int vProgress;
    private List<String> mVideoList;
    private boolean shouldClickStart = true;
    private String userPhone = "";
    /**
     * Becomes true only in the login success callback. Sending and the group join after a detail
     * reply both depend on it.
     */
    private boolean isIMLogin = false;

    /**回放链接*/
    private String playBackUrl = "";
    /**是否播放下一个视频: 0=否  1=是*/
    private int playNext = 0;

    /**
     * 直播间群组ID
     */
    private String imGroupId = "";
    /**
     * im消息排序id
     */
    private int chatId;
    /**
     * Backing list handed to imAdapter at construction, so every append here must be followed by
     * notifyDataSetChanged for the list to show it.
     */
    private List<CourseChatBean.DataBean> chatEntityList;
    private IMAdapter imAdapter;
    /**
     * 聊天记录的数据
     */
    private List<CourseChatBean.DataBean> mTmpChatList = new ArrayList<>();
    /**
     * 是否为加载更多
     */
    private boolean mIsLoadMore = true;
    /**
     * 聊天室是否被禁言
     */
    private int forbidChat = 1; //enable=0  disable=1

    private float rate = 1.0f;

    /**
     * 用于记录已经展示过的消息的seq，避免因失败重发而重复展示
     */
    private List<String> groupMsgSeqs = new ArrayList<>();
    /**
     * Result callback for every share action. Success, error and cancel each show a long toast,
     * and the start event is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "取消分享", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 屏幕弹幕的控制类
     */
    private DanmakuContext mDanmakuContext;
    /**
     * Its parse returns an empty collection, so the bullet view starts with nothing preloaded and
     * every item comes from addDanmaku. addDanmaku also reads its displayer density to size text.
     */
    private BaseDanmakuParser mParser;

    /**
     * Reused across getChatList calls; each call overwrites the same three keys before serialising
     * them.
     */
    private HashMap<String, String> mParams;

    /**
     * Creates the list, map and dialog objects that initViews and initListener use directly. Those
     * methods would hit null references if this setup had not run first.
     */
    @Override
    protected void initData() {
        // 解决 editText 被输入法遮挡的问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        Intent intent = getIntent();
        // A missing extra yields 0, and getLiveDetail is then called with id 0.
        liveId = intent.getIntExtra("liveId", 0);
        liveState = intent.getIntExtra("liveState", 0);
        IMSign = intent.getStringExtra("IMUserSign");
        LogSvr.i(TAG,"the value of 'liveId'-->"+ liveId);
        // The casts assume the preference helper returns a value of the same type as the default
        // given, an Integer and a String here.
        userId = (int) SPUtils.getParam("login", mContext, "user_id", 0);
        userPhone = (String) SPUtils.getParam("login", mContext, "USER_PHONE", "");
        mShareDialog = new ShareDialog(mContext, R.style.BottomDialog);
        chatEntityList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        mParams = new HashMap<>();

    }

    /**
     * The bullet view follows the activity lifecycle: it resumes drawing here and pauses in
     * onPause, so it does not animate while the screen is in the background.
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
     * When a group id is known, leaving goes through quitGroup. quitGroup finishes in both its
     * success and error callbacks, so back still closes the screen, but only after the quit call
     * answers.
     */
    @Override
    public void onBackPressed() {
        if(!StringUtils.isEmpty(imGroupId)){
            quitGroup(imGroupId);
        }else{
            finish();
        }
    }

    /**
     * Stops the stream before the render view and the bullet view are released.
     */
    @Override
    public void onDestroy() {
        if (mTxlpPlayer != null) {
            mTxlpPlayer.stopPlay();

        }
        binding.danmakuView.release();
        binding.playView.onDestroy();
        // Removes the IM listeners so the SDK no longer calls into this activity once it is
        // destroyed.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getInstance().setGroupListener(null);
        // Installing a fresh empty config drops the status listener that imForceOffline set, so a
        // kick after destruction no longer builds a dialog on this activity.
        TIMManager.getInstance().setUserConfig(new TIMUserConfig());

        super.onDestroy();
    }

    @Override
    protected void initViews() {

        binding.etVerticalComment.setFilters(InputFilterUtil.noLineFeedFilter());

        binding.etHorizontalContent.setFilters(InputFilterUtil.noLineFeedFilter());

        // The screen starts in the portrait layout; rotate swaps the two frames when the
        // orientation changes.
        binding.flVertical.setVisibility(View.VISIBLE);
        binding.flHorizontal.setVisibility(View.GONE);
        // The portrait control overlay starts hidden and is toggled by taps on playView.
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

        // Must run before any addDanmaku call, because addDanmaku reads mDanmakuContext and
        // mParser, which are set only here.
        initDanMu();
        binding.rvIm.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares chatEntityList, so doRefreshListView and getCourseLiveListSuccess add
        // items by appending to that list.
        imAdapter = new IMAdapter(R.layout.item_of_im, chatEntityList);
        binding.rvIm.setAdapter(imAdapter);
        // Input starts enabled. getLiveStatusSuccess disables it later if the server reports chat
        // as locked.
        initEditComment(true);
        // Creates the player now so that startPlayView, which calls startLivePlay without a null
        // check, finds it ready when the detail reply arrives.
        initReplayView();
        // Watermark text made of the user id and phone between space strings, scrolled at speed 4.
        binding.stText.setText(getString(R.string.space_str) + userId + " && "+userPhone+getString(R.string.space_str));
        binding.stText.setSpeed( 4);
    }

    /**
     * Sets up the bullet layer: display rules in mDanmakuContext, an empty parser, a callback that
     * starts drawing once preparation finishes, and tap handling. The view starts hidden.
     */
    private void initDanMu() {
        //设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Right-to-left scrolling items may use at most 5 rows at once; items beyond that wait or
        // are dropped according to the library's layout.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行
        //设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Both maps hold true for the scrolling and top-fixed types, and the map is passed to
        // preventOverlapping, so items of these types are kept from drawing over one another.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuContext = DanmakuContext.create();
        // Stroke style with width 3. Duplicate merging is off, so identical messages each get
        // their own item. Speed and text scale are both 1.2, and rows are 40 apart.
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), mCacheStufferAdapter) // 图文混排使用SpannedCacheStuffer
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);

        mParser = new BaseDanmakuParser() {

            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };

        binding.danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            // Called after prepare on the last lines of this method finishes; drawing starts only
            // then, even though the view is still hidden.
            @Override
            public void prepared() {
                binding.danmakuView.start();
            }
        });
        binding.danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {
                // A tap on an existing item is consumed so it does not fall through to
                // onViewClick.
                BaseDanmaku latest = danmakus.last();
                if (null != latest) {
                    return true;
                }
                return false;
            }

            // In landscape a tap on empty bullet area toggles the control bar, unless the screen
            // lock is selected, in which case the bar stays hidden.
            @Override
            public boolean onViewClick(IDanmakuView view) {
                if (binding.ivHorizontalScreenLock.isSelected()) {
                    return false;
                }
                if (binding.rlHorizontal.getVisibility() == View.GONE) {
                    binding.rlHorizontal.setVisibility(View.VISIBLE);
                } else {
                    binding.rlHorizontal.setVisibility(View.GONE);
                }
                return false;
            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                return  false;
            }
        });
        binding.danmakuView.prepare(mParser, mDanmakuContext);
        binding.danmakuView.enableDanmakuDrawingCache(true);
        // Hidden at first; rotate shows it in landscape, and the horizontal comment toggle
        // switches it there.
        binding.danmakuView.hide();
    }

    @Override
    protected void initListener() {

        //监听键盘弹出/隐藏的事件
        new SoftInputUtil().attachSoftInput(binding.llBottomComment, (show, heightDifference, softKeyboardHeightPx) -> {
            if (forbidChat == 1) {
                return;
            }
            if (show) { // 显示
                binding.llBottomComment.setTranslationY(binding.llBottomComment.getTranslationY() - softKeyboardHeightPx);
            } else {    // 隐藏
                binding.llBottomComment.setTranslationY(0);
            }
        });

        // Only replays page through history, starting from the cursor chatId. For live sessions
        // the load-more spinner is stopped at once, because live messages arrive through the IM
        // listener instead.
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            if (liveState == 2) {
                mIsLoadMore = true;
                getChatList("" + chatId);
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        });

        // Every share target builds the same link card from the detail data: share URL, title and
        // summary. The cases differ only in platform and thumbnail. Nothing happens before the
        // detail request has succeeded.
        mShareDialog.setShareClickListener(shareType -> {
            if (mLiveDataInfo == null) {
                return;
            }
            UMWeb web;
            switch (shareType) {
                case SHARE_TO_FRIEND:
                    web = new UMWeb(mLiveDataInfo.shareUrl);
                    web.setTitle(mLiveDataInfo.title);//标题
                    web.setThumb(new UMImage(mContext, R.mipmap.login_logo));  //缩略图
                    web.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(shareListener).share();
                    break;
                case SHARE_TO_CIRCLE:
                    web = new UMWeb(mLiveDataInfo.shareUrl);
                    web.setTitle(mLiveDataInfo.title);//标题
                    web.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(shareListener).share();
                    break;
                case SHARE_TO_QQ:
                    web = new UMWeb(mLiveDataInfo.shareUrl);
                    web.setTitle(mLiveDataInfo.title);//标题
                    web.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(shareListener).share();
                    break;
                case SHARE_TO_QQ_CIRCLE:
                    web = new UMWeb(mLiveDataInfo.shareUrl);
                    web.setTitle(mLiveDataInfo.title);//标题
                    web.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web)
                            .setCallback(shareListener).share();
                    break;
                case SHARE_TO_SINA:
                    web = new UMWeb(mLiveDataInfo.shareUrl);
                    web.setTitle(mLiveDataInfo.title);//标题
                    web.setThumb(new UMImage(mContext, R.mipmap.ic_share));  //缩略图
                    web.setDescription(mLiveDataInfo.summary);//描述
                    new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web)
                            .setCallback(shareListener).share();
                    break;
                default:
                    break;
            }
        });

        binding.etVerticalComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // A key listener receives both the down and the up event of one press. Only the
                // down event deletes, so each press or key repeat deletes one character, not two.
                // Returning true consumes both events, so the default delete never runs.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //监听del键
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputFilterUtil.deleteBeforeCursor(binding.etVerticalComment);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        binding.etHorizontalContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    //监听del键
                    // Same rule as the vertical field: only the down event deletes.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputFilterUtil.deleteBeforeCursor(binding.etHorizontalContent);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The keyboard send action on the landscape field hides the keyboard and rejects blank
        // trimmed text with a toast. If IM is not logged in, it retries the login instead of
        // sending, and the typed text stays in the field.
        binding.etHorizontalContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                hideInputWindow2();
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

        // Toggles the portrait overlay only when the requested orientation is portrait. In
        // landscape this listener changes nothing; the bullet view's onViewClick handles the
        // control bar there.
        binding.playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext == null) {
                    return;
                }
                if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && binding.rlVertical.getVisibility() == View.GONE) {
                    binding.rlVertical.setVisibility(View.VISIBLE);
                } else if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && binding.rlVertical.getVisibility() == View.VISIBLE) {
                    binding.rlVertical.setVisibility(View.GONE);
                }
            }
        });

        // These three start independently. The detail reply and the login can finish in either
        // order, which is why both startPlayView and the login callback try to join the group.
        getLiveDetail(liveId);
        loginIM();
        imForceOffline();

        // A replay loads its first history page right away using the initial cursor, chatId 0.
        if (liveState == 2) {
            getChatList("" + chatId);
        }
    }


    /**
     * 发送文本信息
     *
     * @param content
     */
    private void send(String content) {
        // Sends to the group from the detail reply with priority value 2. sendMessage also echoes
        // the text locally before the server answers.
        sendMessage(content, imGroupId, 2);
    }


    /**
     * 显示自己发送的文本信息
     *
     * @param content
     */
    private void pushTextMessage(String content) {
        // Builds a chat row for the current user from the app's user info. Unlike refreshMessage,
        // it adds a bullet item whatever the live state is.
        CourseChatBean.DataBean entity = new CourseChatBean.DataBean();
        entity.userName = MyApplication.getInstance().getmUserInfo().getUsername();
        entity.userHeadImg = MyApplication.getInstance().getmUserInfo().getHeadimg();
        entity.content = content;
        entity.createDate = System.currentTimeMillis();
        addDanmaku(content);
        // Goes through the temporary list so that doRefreshListView appends it, refreshes and
        // scrolls in one place.
        mTmpChatList.add(entity);
        doRefreshListView();
    }

    /**
     * 隐藏键盘（第一个：竖屏，第二个：横屏）
     */
    private void hideInputWindow1() {
        // Uses the portrait field's window token; hideInputWindow2 does the same with the
        // landscape field.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etVerticalComment.getWindowToken(), 0);
    }

    private void hideInputWindow2() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etHorizontalContent.getWindowToken(), 0);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_open_class;
    }

    @Override
    protected OpenClassViewModel getViewModel() {
        return new OpenClassViewModel();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_horizontal_content:
            case R.id.et_vertical_comment:
                if (mLiveDataInfo == null) {
                }
                break;
            // Selected means bullets are shown: a selected toggle hides them, an unselected one
            // shows them, and the flip that follows keeps the state consistent.
            case R.id.iv_horizontal_comment:
                if (binding.ivHorizontalComment.isSelected()) {
                    binding.danmakuView.hide();
                    showSuccessToast("弹幕关闭");
                } else {
                    binding.danmakuView.show();
                    showSuccessToast("弹幕开启");
                }
                binding.ivHorizontalComment.setSelected(!binding.ivHorizontalComment.isSelected());
                break;
            // Both landscape buttons return to portrait. rotate then restores the portrait layout
            // when the configuration change is delivered.
            case R.id.iv_horizontal_exit:
            case R.id.iv_horizontal_full_screen:
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            // The portrait button's selection is the single pause state, and both buttons are
            // always set together, so a tap on either one toggles the same state.
            case R.id.iv_horizontal_pause:
            case R.id.iv_vertical_pause:
                if (binding.ivVerticalPause.isSelected()) {
                    binding.ivHorizontalPause.setSelected(false);
                    binding.ivVerticalPause.setSelected(false);
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.resumeAudio();
                        mTxlpPlayer.resumeVideo();
                    }
                } else {
                    binding.ivHorizontalPause.setSelected(true);
                    binding.ivVerticalPause.setSelected(true);
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.pauseAudio();
                    }
                    mTxlpPlayer.pauseVideo();
                }
                break;
            // Only replays restart, from playBackUrl, and both pause buttons are cleared. A live
            // stream is left running.
            case R.id.iv_horizontal_refresh:
            case R.id.iv_vertical_refresh:
                if (mLiveDataInfo != null) {
                    if (mLiveDataInfo.state == 1) {
                        // 直播中不做处理
                    } else if (mLiveDataInfo.state == 2) {
                        binding.ivHorizontalPause.setSelected(false);
                        binding.ivVerticalPause.setSelected(false);
                        if (mTxlpPlayer != null && !StringUtils.isEmpty(playBackUrl)) {
                            mTxlpPlayer.startLivePlay(playBackUrl);
                        }
                    }
                }
                break;
            // Lock selected hides the control bar, and onViewClick then refuses to bring it back
            // until the lock is tapped again.
            case R.id.iv_horizontal_screen_lock:
                if (binding.ivHorizontalScreenLock.isSelected()) {
                    binding.ivHorizontalScreenLock.setSelected(false);
                    binding.rlHorizontal.setVisibility(View.VISIBLE);
                } else {
                    binding.ivHorizontalScreenLock.setSelected(true);
                    binding.rlHorizontal.setVisibility(View.GONE);
                }
                break;
            // Sharing from landscape first switches to portrait. rotate opens the dialog after the
            // portrait layout is applied, using showShare.
            case R.id.iv_horizontal_share:
                showShare = true;
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.iv_play:
                shouldClickStart = false;
                binding.rlFirstReplay.setVisibility(View.GONE);
                binding.rlPlayMenu.setVisibility(View.VISIBLE);
                // Creates the player bound to playView if none exists and clears both pause buttons.
                initReplayView();
                break;
            case R.id.iv_vertical_exit:
                if(!StringUtils.isEmpty(imGroupId)){
                    quitGroup(imGroupId);
                }else{
                    finish();
                }
                break;
            // Pauses playback here and hands the landscape activity everything it needs to
            // continue: ids, URL, index flag, position and pause state. The result comes back in
            // onActivityResult.
            case R.id.iv_vertical_full_screen:
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.pauseAudio();
                    mTxlpPlayer.pauseVideo();
                }
                Intent intent1 = new Intent(mContext, OpenClassLiveLandscapeActivity.class);
                intent1.putExtra("liveId", liveId);
                intent1.putExtra("IMUserSign", IMSign);
                intent1.putExtra("liveState", liveState);
                intent1.putExtra("playBackUrl", playBackUrl);
                intent1.putExtra("playNext", playNext);
                intent1.putExtra("progress", vProgress);
                if (binding.ivVerticalPause.isSelected()) {
                    intent1.putExtra("verticalPause", true);
                } else {
                    intent1.putExtra("verticalPause", false);
                }
                startActivityForResult(intent1, VIDEO_PLAY_LANDSCAPE_REQUEST);
                break;
            case R.id.iv_vertical_share:
                mShareDialog.show();
                break;
            // Returns without feedback if there is no detail yet, chat is locked, or IM is not
            // logged in. Only then does it hide the keyboard and check for blank text.
            case R.id.tv_send:
                if (mLiveDataInfo == null) {
                    return;
                }
                if (forbidChat == 1) {
                    return;
                }
                if (!isIMLogin) {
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
        }
    }
    /**
     * Runs for the landscape request whatever the result code is. It stores the returned URL, next
     * flag and position. A replay takes over the landscape pause state, while a live stream always
     * resumes with both pause buttons cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogSvr.i(TAG,"the code of requestCode" + requestCode);
        LogSvr.i(TAG,"the code of resultCode" + resultCode);

        if (requestCode == VIDEO_PLAY_LANDSCAPE_REQUEST) {
            LogSvr.i(TAG,"the code of requestCode" + requestCode);
            playBackUrl = data.getStringExtra("playBackUrlLandscape");
            playNext = data.getIntExtra("playNextLandscape", 0);
            vProgress = data.getIntExtra("progressLandscape", 0);
            boolean isHorizontalPause = data.getBooleanExtra("horizontalPause", false);
            if (liveState == 2) {
                LogSvr.i(TAG,"the onActivityResult liveState =2");
                if (!isHorizontalPause) {
                    binding.ivHorizontalPause.setSelected(false);
                    binding.ivVerticalPause.setSelected(false);
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.resumeAudio();
                        mTxlpPlayer.resumeVideo();
                    }
                } else {
                    binding.ivHorizontalPause.setSelected(true);
                    binding.ivVerticalPause.setSelected(true);
                    if (mTxlpPlayer != null) {
                        mTxlpPlayer.pauseAudio();
                        mTxlpPlayer.pauseVideo();
                    }
                }
            } else {
                LogSvr.i(TAG,"the onActivityResult liveState =1");
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.resumeAudio();
                    mTxlpPlayer.resumeVideo();
                }
                binding.ivHorizontalPause.setSelected(false);
                binding.ivVerticalPause.setSelected(false);
            }
        }
    }


    /**
     * Every configuration change re-applies the layout for the requested orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogSvr.i(TAG, "<--布局旋转-->");
        rotate();
    }

    /**
     * Chooses the layout from the requested orientation, not from newConfig. Landscape shows the
     * bullets and fills the screen. Portrait hides the bullets and sets the player to 230 dp tall,
     * converted to pixels and rounded: density 3.0 gives 230*3+0.5 = 690.5, which becomes 690 px.
     */
    private void rotate() {
        if (mLiveDataInfo == null) {
            return;
        }
        RelativeLayout.LayoutParams lyParams = (RelativeLayout.LayoutParams)
                binding.playView.getLayoutParams();
        if (mContext == null) {
            return;
        }
        // The landscape branch marks the comment toggle as selected to match the visible bullets,
        // and it clears the screen lock so the control bar shows.
        if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //横屏
            binding.danmakuView.show();
            binding.ivHorizontalComment.setSelected(true);
            binding.flVertical.setVisibility(View.GONE);
            binding.flHorizontal.setVisibility(View.VISIBLE);
            binding.ivHorizontalScreenLock.setSelected(false);
            binding.rlHorizontal.setVisibility(View.VISIBLE);
            lyParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lyParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            //竖屏
            binding.danmakuView.hide();
            binding.ivHorizontalComment.setSelected(false);
            binding.flVertical.setVisibility(View.VISIBLE);
            binding.flHorizontal.setVisibility(View.GONE);
            float scale = getResources().getDisplayMetrics().density;
            lyParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lyParams.height = (int) (230.0f * scale + 0.5f);
            // This is where a share request made in landscape finally opens the dialog.
            if (showShare) {
                showShare = false;
                mShareDialog.show();
            }
        }
        binding.playView.setLayoutParams(lyParams);
    }

    /**
     * 初始化回放
     */
    private void initReplayView() {
        //初始化tx播放器
        if (mTxlpPlayer == null) {
            mTxlpPlayer = new V2TXLivePlayerImpl(mContext);
            mTxlpPlayer.setRenderView(binding.playView);
        }
        binding.ivVerticalPause.setSelected(false);
        binding.ivHorizontalPause.setSelected(false);
    }


    /**
     * Does nothing for a null detail. It records the group id, joins the group if IM is already
     * logged in, copies the replay list, then starts either the live pull URL (state 1) or the
     * first replay video (state 2) and shows the title.
     */
    private void startPlayView(CourseLiveDetailBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        mVideoList.clear();
        int state = dataBean.state;//1直播中，2已结束
        String pullUrl = dataBean.pullUrl;//拉流地址
        String strTitle = dataBean.title;
        // The only place the group id is set. Send, leave and the message filter all depend on it.
        imGroupId = dataBean.imGroupId;
        if (isIMLogin && !StringUtils.isEmpty(imGroupId)) {
            joinIMGroup(imGroupId, userId + "");
        }
        //回放集合
        List<String> videoBeanList = dataBean.videoList;
        if (videoBeanList != null && videoBeanList.size() > 0) {
            mVideoList.addAll(videoBeanList);
        }

        // RTMP and other pull URLs go to the same startLivePlay call; only the log line differs.
        if (state == 1) {
            //直播
            if (pullUrl.contains("rtmp") || pullUrl.contains("RTMP")) {
                LogSvr.i(TAG, "<--直播格式RTMP-->");
                mTxlpPlayer.startLivePlay(pullUrl);
            } else {
                LogSvr.i(TAG, "<--直播格式FLV-->");
                mTxlpPlayer.startLivePlay(pullUrl);
            }
        } else if (state == 2) {
            //直播回放
            LogSvr.i(TAG, "<--直播回放-->");
            // A replay starts with the first video. Its URL is stored for the refresh button and
            // for the landscape hand-off.
            if (mVideoList != null && mVideoList.size() > 0) {
                mTxlpPlayer.startLivePlay(mVideoList.get(0));
                playBackUrl = mVideoList.get(0);
            }
        }

        if (!StringUtils.isEmpty(strTitle)) {
            binding.tvVerticalTitle.setText(strTitle);
            binding.tvHorizontalTitle.setText(strTitle);
        }
    }

    /**
     * 设置评论是否可以输入
     *
     * @param isEnable
     */
    private void initEditComment(boolean isEnable) {
        if (isEnable) {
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


    /**
     * 动态权限管理
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_CODE_SHARE) {
            mShareDialog.show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_CODE_SHARE) {
            ToastHelper.showToast(mContext, "分享" + getString(R.string.require_storage_permission));
        }
    }

    /**
     * On API 23 and later, the dialog opens only when both storage permissions are already
     * granted. Otherwise a request is made, and onPermissionsGranted opens the dialog later. Older
     * versions open it directly.
     */
    private void checkSharePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                // Already have permission, do the thing
                mShareDialog.show();
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "分享权限需求",
                        PERMISSION_CODE_SHARE, perms);
            }
        } else {
            mShareDialog.show();
        }
    }


    /**
     * 向弹幕View中添加一条弹幕
     *
     * @param content
     */
    private void addDanmaku(String content) {
        // Creates a right-to-left item that starts 1200 ms after the view's current time. Its text
        // size scales with display density: at density 3.0 it is 18*(3.0-0.6) = 43.2. It is drawn
        // white with a black shadow.
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || binding.danmakuView == null) {
            return;
        }
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
        danmaku.isLive = false;
        danmaku.setTime(binding.danmakuView.getCurrentTime() + 1200);
        danmaku.textSize = 18 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.BLACK;
        binding.danmakuView.addDanmaku(danmaku);
    }

    /**
     * Puts an image span over the placeholder word, appends a label, then applies one background
     * color span across the whole text, image included.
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
     * 这里使用的是SpannedCacheStuffer扩展实现
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {

        // Caches the first icon downloaded successfully so later items reuse it. Two threads
        // started before the first download ends can each fetch it.
        private Drawable mDrawable;

        // Only items whose text is already Spanned are processed. The work runs on a new thread
        // because it may open a network connection.
        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
            if (danmaku.text instanceof Spanned) { // 根据你的条件检查是否需要需要更新弹幕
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
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // Closes the stream on success and on failure alike; a null stream
                                // from a failed connect is passed in as well.
                                IOUtils.closeQuietly(inputStream);
                            }
                        }
                        if (drawable != null) {
                            // The image is fixed at 100 by 100 px. After the text is replaced, the
                            // item is invalidated so it is measured and drawn again with the
                            // image.
                            drawable.setBounds(0, 0, 100, 100);
                            SpannableStringBuilder spannable = createSpannable(drawable);
                            danmaku.text = spannable;
                            binding.danmakuView.invalidateDanmaku(danmaku, false);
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
     * Shows a progress dialog and closes it on both success and failure before handling the
     * result.
     */
    private void getLiveDetail(int liveId) {
        showNoTipProgressDialog();
        viewModel.getLiveDetail(liveId, new RequestImpl() {

            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                CourseLiveDetailBean bean = (CourseLiveDetailBean) object;
                getLiveStatusSuccess(bean);
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    /**
     * Stores the detail, then sets up one of three states. State 1 (live) hides the seek bars and
     * total times. State 2 (replay) shows them. Both take the lock flag and the initial online
     * count from the server. Any other state hides the player. startPlayView runs in every case.
     */
    private void getLiveStatusSuccess(CourseLiveDetailBean bean) {
        mLiveDataInfo = bean.data;
        if (mLiveDataInfo != null && mLiveDataInfo.state == 1) {
            //直播中
            binding.playView.setVisibility(View.VISIBLE);
            binding.tvNoView.setVisibility(View.GONE);
            shouldClickStart = false;
            binding.rlFirstReplay.setVisibility(View.GONE);
            binding.rlPlayMenu.setVisibility(View.VISIBLE);
            binding.ivVerticalLiveStatus.setSelected(true);
            binding.tvVerticalTotalTime.setVisibility(View.GONE);
            binding.tvHorizontalTotalTime.setVisibility(View.GONE);
            binding.sbVertical.setVisibility(View.GONE);
            binding.sbHorizontal.setVisibility(View.GONE);
            binding.tvLivePersonNumber.setText(String.format("聊天（在线人数：%d）", mLiveDataInfo.initAccount));
            forbidChat = mLiveDataInfo.forbiddenSpeech;
        } else if (mLiveDataInfo != null && mLiveDataInfo.state == 2) {
            //直播 回放
            binding.playView.setVisibility(View.VISIBLE);
            binding.tvNoView.setVisibility(View.GONE);
            binding.ivVerticalLiveStatus.setSelected(false);
            binding.tvHorizontalTotalTime.setVisibility(View.VISIBLE);
            binding.tvVerticalTotalTime.setVisibility(View.VISIBLE);
            binding.sbVertical.setVisibility(View.VISIBLE);
            binding.sbHorizontal.setVisibility(View.VISIBLE);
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
        startPlayView(mLiveDataInfo);

        // Example: the server sends forbiddenSpeech 1, so both fields become unfocusable and show
        // the locked notice. With 0 they keep the focus set in initViews.
        if (forbidChat == 1) {
            initEditComment(false);
        }
    }


    /**
     * 登录腾讯IM
     */
    private void loginIM() {
        // Logs in as the numeric user id with the signature from the intent. Success marks login
        // and starts listening for messages. Failure only clears the flag and logs; later send
        // attempts retry the login.
        viewModel.loginIM(userId + "", IMSign, new OpenClassViewModel.loginIMCallBack() {

            @Override
            public void onSuccess() {
                isIMLogin = true;
                if (isIMLogin) {
                    // imGroupId is set only by startPlayView after the detail request returns; if
                    // it is still empty here, startPlayView joins once it is set.
                    if (!StringUtils.isEmpty(imGroupId)) {
                        joinIMGroup(imGroupId, userId + "");
                    }
                    // Message and group listeners are attached only after a successful login.
                    addMessageListener();
                }
            }

            @Override
            public void onError(int code, String desc) {
                isIMLogin = false;
                LogSvr.i(TAG, "IM登录错误：errorCode:" + code + "  errorMsg:" + desc);
            }
        });
    }


    /**
     * 加入腾讯IM群聊
     */
    private void joinIMGroup(String groupId, String message) {
        // Sends the user id as the join message. Both outcomes are only logged, so a failed join
        // shows no error to the user.
        V2TIMManager.getInstance().joinGroup(groupId, message, new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                LogSvr.i(TAG, "观众加入IM直播群失败错误码：" + code + "---错误msg：" + desc);
            }

            @Override
            public void onSuccess() {
                LogSvr.i(TAG, "观众加入IM直播群成功");
            }
        });
    }

    /**
     * 发送腾讯IM群消息
     *
     * @param content
     * @param groupId
     * @param priority
     */
    private void sendMessage(String content, String groupId, int priority) {
        // The text appears locally before the server confirms it. On success the returned sequence
        // is recorded, so the same message arriving through msgListener is dropped as a duplicate.
        pushTextMessage(content);
        V2TIMManager.getInstance().sendGroupTextMessage(content, groupId, priority, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                isValidSeq(groupId, v2TIMMessage.getSeq());
                LogSvr.i(TAG, "观众发送弹幕消息成功 " + v2TIMMessage.getMsgID());
                // Both input fields are cleared only after a successful send; after a failure the
                // text stays in the field.
                binding.etVerticalComment.setText("");
                binding.etHorizontalContent.setText("");
            }

            @Override
            public void onError(int code, String desc) {
                LogSvr.i(TAG, "观众发送弹幕消息失败错误码：" + code + "---错误msg：" + desc);
            }
        });
    }

    /**
     * 群消息去重，记录未出现过的seq，避免重复展示已显示过的消息
     *
     * @param groupID
     * @param msgSeq
     * @return 未展示过返回true
     */
    private boolean isValidSeq(String groupID, long msgSeq) {
        // The key combines group and sequence. Example: group g and seq 57 give "g_57". The first
        // call adds it and returns true, and any later call with the same pair returns false.
        String seq = groupID + "_" + msgSeq;
        LogSvr.i(TAG, seq + " exist ? " + groupMsgSeqs.contains(seq));
        if (groupMsgSeqs.contains(seq)) {
            return false;
        }
        groupMsgSeqs.add(seq);
        return true;
    }

    private void addMessageListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener(){
            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);
                // Builds the string from the raw bytes using the platform default charset, then
                // parses it as JSON into ChatCustomBean.
                String data = new String(customData);
                LogSvr.i(TAG, "onReceiveRESTCustomData-->"+data);
                Gson mGson = new Gson();
                ChatCustomBean chatCustomBean = mGson.fromJson(data, ChatCustomBean.class);
                String type = chatCustomBean.type;
                LogSvr.i(TAG, "onReceiveRESTCustomData----------type->"+type);
                // Three types are handled: online_cnt formats data with %d into the count label,
                // live_end hides the player and shows the no-video view, live_start does the
                // reverse. Other types are only logged.
                if(type.equals("online_cnt")){
                    binding.tvLivePersonNumber.setText(String.format("聊天（在线人数：%d）", chatCustomBean.data));
                }else if(type.equals("live_end")){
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
     * IM消息回调监听
     */
    private V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {

        // Drops messages from other groups and repeated sequences. It then handles only text
        // elements; a missing text element gives an empty string.
        @Override
        public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
            //接收IM群消息
            if (!TextUtils.equals(v2TIMMessage.getGroupID(), imGroupId)) {
                return;
            }
            if (!isValidSeq(v2TIMMessage.getGroupID(), v2TIMMessage.getSeq())) {
                return;
            }
            if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                //文本信息
                V2TIMTextElem textElem = v2TIMMessage.getTextElem();
                String text = "";
                if (textElem != null) {
                    text = textElem.getText();
                }
                // The sender id fills the name field of the chat row.
                refreshMessage(v2TIMMessage.getSender(), v2TIMMessage.getFaceUrl(), text, v2TIMMessage.getSeq());
                LogSvr.i(TAG, "群消息-->msgID:" + v2TIMMessage.getMsgID() + "   groupID-->" + v2TIMMessage.getGroupID() + "   text-->" + text);
            }
        }
    };

    /**
     * Builds a chat row stamped with the local receive time. A bullet item is added only for live
     * sessions (liveState 1), and the row is then appended through doRefreshListView.
     */
    public void refreshMessage(String nickname, String faceUrl, String content, long seq) {
        CourseChatBean.DataBean entity = new CourseChatBean.DataBean();
        entity.userName = nickname;
        entity.userHeadImg = faceUrl;
        entity.createDate = System.currentTimeMillis();
        entity.content = content;
        entity.msgSeq = seq;
        if (liveState == 1) {
            addDanmaku(content);
        }
        mTmpChatList.add(entity);
        doRefreshListView();
    }

    /**
     * Moves the pending rows into the adapter's list, refreshes it and clears the pending list. It
     * scrolls to the last row only when the list holds more than one row.
     */
    private void doRefreshListView() {
        chatEntityList.addAll(mTmpChatList);
        imAdapter.notifyDataSetChanged();
        if (imAdapter.getData().size() > 1) {
            binding.rvIm.scrollToPosition(imAdapter.getData().size() - 1);
        }
        mTmpChatList.clear();
    }
    /**
     * 退出腾讯IM群聊
     */
    void quitGroup(String liveRoomId){
        V2TIMManager.getInstance().quitGroup(liveRoomId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogSvr.i(TAG, "退出群组成功");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                LogSvr.i(TAG, "退出群组错误-->错误码：" + code + "错误信息：" + msg);
                finish();
            }
        });
    }

    /**
     * Registers a status listener through the older IM config. A forced logout and an expired
     * signature both show the same dialog, whose confirm button finishes the activity.
     */
    private void imForceOffline() {
        TIMUserConfig userConfig = new TIMUserConfig();

        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {

                LogSvr.i(TAG, "IM登录onForceOffline");

                //用户被踢
                DialogHelper.getInstance().build(mContext)
                        .setTitle("您当前被踢出")
                        .setPositiveButton("确定", (di, i) -> finish()).show();
            }

            @Override
            public void onUserSigExpired() {
                LogSvr.i(TAG, "IM登录onUserSigExpired");
                //userSig 过期，需要登录
                DialogHelper.getInstance().build(mContext)
                        .setTitle("您当前被踢出")
                        .setPositiveButton("确定", (di, i) -> finish()).show();
            }

        });
        TIMManager.getInstance().setUserConfig(userConfig);

    }

    /**
     * Posts a JSON body holding the cursor id, the live id and sort "desc". The result goes to
     * getCourseLiveListSuccess. A failure reports the error and stops the load-more spinner.
     */
    private void getChatList(String id) {
        mParams.put("id", id);
        mParams.put("liveId", "" + liveId);
        mParams.put("sort", "desc");
        LogSvr.d(TAG, "load his");
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(mParams));
        viewModel.getChatList(body, new RequestImpl() {

            @Override
            public void onSuccess(Object model) {
                CourseChatBean bean = (CourseChatBean) model;
                getCourseLiveListSuccess(bean);
                LogSvr.d(TAG, "load his done , size " + (model == null || bean.data == null ? "" : bean.data.size()));
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext, throwable);
                LogSvr.d(TAG, "load his failed");
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Appends the page in the order received and skips entries whose sequence was already shown.
     * chatId becomes the id of the last accepted entry. Example: cursor 0 and a page with ids 45,
     * 44, 43 where 44 is a repeat: 45 and 43 are added and chatId becomes 43. If every entry is
     * skipped, the cursor stays unchanged.
     */
    private void getCourseLiveListSuccess(CourseChatBean bean) {
        if (bean.data != null && bean.data.size() > 0) {
            List<CourseChatBean.DataBean> tmpData = bean.data;
            int tmpPosition = chatId;
            for (int i = 0; i < tmpData.size(); i++) {
                CourseChatBean.DataBean entityA = tmpData.get(i);
                if (!isValidSeq(imGroupId, entityA.msgSeq)) {
                    continue;
                }
                chatEntityList.add(entityA);
                tmpPosition = entityA.id;
            }
            chatId = tmpPosition;
            if (imAdapter != null) {
                imAdapter.notifyDataSetChanged();
            }
        } else if ((bean.data == null || bean.data.size() == 0) && mIsLoadMore) {
            ToastHelper.showToast(mContext, "已加载全部数据");
        }
        binding.refreshLayout.finishLoadMore();
    }
}
