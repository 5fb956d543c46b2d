/*
 * Shows a horizontally paged list of exercise analyses, one page per question, where each page can
 * switch between word, voice and video explanations, play audio through the shared PlayerUtil
 * instance, play video in one floating container laid over the list, be bookmarked, or have a paid
 * explanation bought with points or through Alipay. initData builds placeholder beans from intent
 * extras. initViews binds them to the adapter and fetches the first page, and further pages are
 * fetched as they scroll into view. Audio callbacks and the Alipay worker thread report back
 * through mHandler, which rebinds the page at mCurrentPosition. initViews reads the list that
 * initData fills, and initListener uses the mAdapter created in initRecyclerView, so these must
 * run in that order.
 */
package com.telribex.android.activity.practice;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alipay.sdk.app.PayTask;
import com.brucetoo.listvideoplay.videomanage.controller.VideoControllerView;
import com.brucetoo.listvideoplay.videomanage.controller.ViewAnimator;
import com.brucetoo.listvideoplay.videomanage.manager.SingleVideoPlayerManager;
import com.brucetoo.listvideoplay.videomanage.manager.VideoPlayerManager;
import com.brucetoo.listvideoplay.videomanage.meta.CurrentItemMetaData;
import com.brucetoo.listvideoplay.videomanage.meta.MetaData;
import com.brucetoo.listvideoplay.videomanage.ui.MediaPlayerWrapper;
import com.brucetoo.videoplayer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.adapter.ExercisesAnalysisAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.AuthResult;
import com.telribex.android.bean.ExercisesAnalysisBean;
import com.telribex.android.bean.PayResult;
import com.telribex.android.bean.PaySuccessEvent;
import com.telribex.android.bean.RequestPayBody;
import com.telribex.android.bean.ResponseAliPayInfo;
import com.telribex.android.bean.ResponseExercisesAnalysisInfo;
import com.telribex.android.bean.ResponseWeChatPayInfo;
import com.telribex.android.databinding.ActivityExercisesAnalysisBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.CollectExercisesEvent;
import com.telribex.android.util.PlayerUtil;
import com.telribex.android.util.ToastHelper;
import com.telribex.android.view.MyOnScrollListener;
import com.telribex.android.view.SmoothScrollLayoutManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the top bar and collect icon, as the PlayerUtil listener for
 * explanation audio, and as the adapter's voice seek listener, so all of these callbacks share the
 * same fields.
 */
public class ExercisesAnalysisActivity extends BaseActivity<ActivityExercisesAnalysisBinding, ExercisesAnalysisViewModel>
        implements View.OnClickListener, PlayerUtil.OnPlayerListener, ExercisesAnalysisAdapter.OnVoiceSeekListener {
    public static final String TAG = ExercisesAnalysisActivity.class.getSimpleName();
    /**
     * These are the what codes that mHandler dispatches. The Alipay thread sends SDK_PAY_FLAG.
     * UPDATE_ADAPTER_PART rebinds only the "voice" payload of the current page, while
     * UPDATE_ADAPTER_ALL rebinds the whole page.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int UPDATE_ADAPTER_PART = 3;
    private static final int UPDATE_ADAPTER_ALL = 4;
    /**
     * practiceId and courseId are only sent with the collect request. A question_id above 0 puts
     * the screen in single-question mode, and collect_id then keys the detail request.
     */
    private int practiceId = 0;
    private int courseId = 0;
    private int question_id = 0;
    private int collect_id = 0;
    /**
     * The adapter is given this same list instance, so every UI update here means changing an
     * element and then calling notifyItemChanged. An entry holds only an id until its analysis has
     * loaded.
     */
    private List<ExercisesAnalysisBean> mAnalysisList;
    private ExercisesAnalysisAdapter mAdapter;
    private int choosePayType = 0;//1：视频支付 2：语音支付

    /**
     * This is the play-area view of the item whose video is in the floating container. It is
     * hidden and made unclickable while that video plays, and the stop, completion and error
     * callbacks make it visible and clickable again.
     */
    private View mCurrentPlayArea;

    private SmoothScrollLayoutManager mLayoutManager;
    /**
     * Position of the item whose video is playing, -1 if none
     */
    private int mCurrentActiveVideoItem = -1;
    /**
     * Buffer percentage of the current video
     */
    private int mCurrentBuffer;
    /**
     * This is a one-shot guard so that scrolling the active item out of view calls
     * stopPlaybackImmediately once per started video. Tapping play sets it back to true.
     */
    private boolean mCanTriggerStop = true;
    /**
     * Holds the negative of the vertical scroll accumulated since the list last went idle. The
     * floating container is shifted by this amount.
     */
    private float mMoveDeltaY;
    /**
     * Holds the container's resting translationY, taken either when it is aligned over a play area
     * or when scrolling goes idle. Scroll offsets are added to this base.
     */
    private float mOriginalHeight;
    /**
     * Index of the page on screen. Handler refreshes, audio callbacks, payment and collect all act
     * on this index.
     */
    private int mCurrentPosition;
    // the position of the question whose audio PlayerUtil holds, -1 before any
    private int mVoicePosition = -1;
    /**
     * Set when play is tapped, so that onVideoStoppedMainThread leaves the new play area hidden.
     * stopPlaybackImmediately clears it, so a stop caused by scrolling out restores the play area.
     */
    private boolean mIsClickToStop;
    /**
     * Drives the floating player: playNewVideo runs on a tap and stopAnyPlayback runs on
     * scroll-out. It is created in initData.
     */
    private VideoPlayerManager<MetaData> mVideoPlayerManager;
    /**
     * Assigned in initListener. It bridges the controller view and the progress loop to the
     * floating player.
     */
    private VideoControllerView.MediaPlayerControlListener mPlayerControlListener;
    // Controller shown over the floating video
    private VideoControllerView mCurrentVideoControllerView;
    /**
     * Player state listener
     */
    MediaPlayerWrapper.MainThreadMediaPlayerListener mMediaPlayerListener = new MediaPlayerWrapper.MainThreadMediaPlayerListener() {
        @Override
        public void onVideoPreparedMainThread() {
            Log.e("VIDEO_TAG", "check play onVideoPreparedMainThread");
            // Once prepared, the container shows with its loading indicator and mask. They stay
            // until onInfoMainThread reports that rendering has started.
            binding.layoutFloatVideo.layoutFloatVideoContainer.setVisibility(View.VISIBLE);
            binding.layoutFloatVideo.videoPlayerView.setVisibility(View.VISIBLE);
            binding.layoutFloatVideo.videoProgressLoading.setVisibility(View.VISIBLE);
            binding.layoutFloatVideo.videoPlayerMask.setVisibility(View.VISIBLE);

        }

        @Override
        public void onVideoCompletionMainThread() {

            Log.e("VIDEO_TAG", "check play onVideoCompletionMainThread");
            if(mCurrentPlayArea!=null) {
                mCurrentPlayArea.setClickable(true);
            }
            // On completion the container is hidden, the play area is given back, the screen
            // returns to portrait, the container translation is reset to 0, and the progress loop
            // is ended.
            binding.layoutFloatVideo.layoutFloatVideoContainer.setVisibility(View.INVISIBLE);
            mCurrentPlayArea.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewAnimator.putOn(binding.layoutFloatVideo.layoutFloatVideoContainer).translationY(0);
            mHandler.removeCallbacks(mProgressRunnable);

        }

        @Override
        public void onErrorMainThread(int what, int extra) {
            Log.e("VIDEO_TAG", "check play onErrorMainThread");
            if(mCurrentPlayArea!=null) {
                mCurrentPlayArea.setClickable(true);
                mCurrentPlayArea.setVisibility(View.VISIBLE);
            }
            binding.layoutFloatVideo.layoutFloatVideoContainer.setVisibility(View.INVISIBLE);
            mHandler.removeCallbacks(mProgressRunnable);

        }

        @Override
        public void onBufferingUpdateMainThread(int percent) {
            Log.e("VIDEO_TAG", "check play onBufferingUpdateMainThread");
            mCurrentBuffer = percent;
        }

        @Override
        public void onVideoStoppedMainThread() {
            Log.e("VIDEO_TAG", "check play onVideoStoppedMainThread");
            // When the stop comes from tapping another item, mCurrentPlayArea already points at
            // the new view, so restoring it here would cover the new video. That is why the
            // restore runs only for stops not caused by a tap.
            if (!mIsClickToStop) {
                mCurrentPlayArea.setClickable(true);
                mCurrentPlayArea.setVisibility(View.VISIBLE);
            }
            mHandler.removeCallbacks(mProgressRunnable);
        }

        @Override
        public void onVideoSizeChangedMainThread(int width, int height) {

        }

        @Override
        public void onInfoMainThread(int what) {
            Log.e("VIDEO_TAG", "check play onInfoMainThread what:" + what);
            // Once the first frame renders, the 1-second progress loop starts, the video is shown
            // over the mask, and a fresh controller is built and displayed.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                mHandler.post(mProgressRunnable);
                binding.layoutFloatVideo.videoPlayerView.setVisibility(View.VISIBLE);
                binding.layoutFloatVideo.videoProgressLoading.setVisibility(View.GONE);
                binding.layoutFloatVideo.videoPlayerMask.setVisibility(View.GONE);
                binding.layoutFloatVideo.videoPlayerBg.setVisibility(View.VISIBLE);
                createVideoControllerView();
                mCurrentVideoControllerView.showWithTitle("");

            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {  //Buffer start
                binding.layoutFloatVideo.videoProgressLoading.setVisibility(View.VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {  //Buffer end
                binding.layoutFloatVideo.videoProgressLoading.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Re-posts itself every 1000 ms for as long as the player reports a non-zero duration. The
     * loop ends when the duration is 0 or the listener is unset, and the stop, error and
     * completion callbacks remove it.
     */
    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPlayerControlListener != null) {
                int currentPosition = mPlayerControlListener.getCurrentPosition();
                int duration = mPlayerControlListener.getDuration();

                if (duration != 0) {
                    // Gives progress in thousandths. For example, 30000 ms of 120000 ms gives 250.
                    long pos = 1000L * currentPosition / duration;
                    int percent = mPlayerControlListener.getBufferPercentage();
                    mHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    protected int setContentLayout() {
        return R.layout.activity_exercises_analysis;
    }

    @Override
    protected ExercisesAnalysisViewModel getViewModel() {
        return new ExercisesAnalysisViewModel();
    }

    @Override
    protected void initData() {
        mAnalysisList = new ArrayList<>();
        // The starting page defaults to 0. Each entry in answer_id_list becomes the id of one
        // placeholder page.
        mCurrentPosition = getIntent().getIntExtra("position", 0);
        practiceId = getIntent().getIntExtra("practice_id", 0);
        courseId = getIntent().getIntExtra("course_id", 0);
        List<String> answerIdList = getIntent().getStringArrayListExtra("answer_id_list");
        question_id = getIntent().getIntExtra("question_id", 0);
        collect_id = getIntent().getIntExtra("collect_id", 0);
        // In single-question mode there is one placeholder with no id, which the detail response
        // later replaces at index 0. Otherwise there is one placeholder per answer id, so three
        // ids give three pages. With neither, the list stays empty.
        if (question_id > 0) {
            mAnalysisList.add(new ExercisesAnalysisBean(ExercisesAnalysisBean.Analysis.WORD));
        } else if (answerIdList != null && answerIdList.size() > 0) {
            for (int i = 0;i < answerIdList.size();i++) {
                mAnalysisList.add(new ExercisesAnalysisBean(answerIdList.get(i),ExercisesAnalysisBean.Analysis.WORD));
            }
        }

        // The manager is built with a null argument. Only the floating player view passed to
        // playNewVideo is ever used with it.
        mVideoPlayerManager = new SingleVideoPlayerManager(null);
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("题目解析");
        boolean is_show_Practice_card = getIntent().getBooleanExtra("is_show_Practice_card", false);
        if (is_show_Practice_card) {
            binding.topBar.ivRight.setImageResource(R.mipmap.do_exercises_card);
            binding.topBar.tvRight.setText("答题卡");
        } else {
            binding.topBar.ivRight.setVisibility(View.GONE);
            binding.topBar.tvRight.setVisibility(View.GONE);
        }
        initRecyclerView();
        // The total counter shows the number of pages. In single-question mode the detail response
        // overwrites it with the question_num extra.
        String size_str = "/" + mAnalysisList.size() + "题";
        binding.tvTotalExercises.setText(size_str);
        if (question_id > 0) {
            getExercisesDetailForAnalysis();
        } else {
            // Only the starting page is fetched here, and the size check skips the fetch when the
            // start index is past the list, as when the list is empty. Other pages are fetched by
            // the page-scroll listener.
            if (mAnalysisList.size() > mCurrentPosition && question_id <= 0)
                getExercisesAnalysis(mAnalysisList.get(mCurrentPosition).getId());
        }


        initRxBus();
    }

    private void initRecyclerView() {
        mLayoutManager = new SmoothScrollLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvAnalysis.setLayoutManager(mLayoutManager);
        // Each page has the same size, so fixed size lets the RecyclerView skip relayout when
        // adapter contents change.
        binding.rvAnalysis.setHasFixedSize(true);

        mAdapter = new ExercisesAnalysisAdapter(R.layout.item_of_exercises_analysis, mAnalysisList);
        mAdapter.bindToRecyclerView(binding.rvAnalysis);
        binding.rvAnalysis.setAdapter(mAdapter);
        ((SimpleItemAnimator) binding.rvAnalysis.getItemAnimator()).setSupportsChangeAnimations(false);
        // The snap helper settles the horizontal list on exactly one page per swipe, which gives
        // the pager behaviour that the page-scroll listener reports.
        PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(binding.rvAnalysis);
        // Opens on the page passed in through the position extra.
        binding.rvAnalysis.scrollToPosition(mCurrentPosition);

    }

    private void getExercisesDetailForAnalysis() {
        // Fetches the single question by collect_id, sent as a string.
        showNoTipProgressDialog();
        viewModel.getExercisesDetail(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                getExercisesDetailForAnalysisSuccess((ResponseExercisesAnalysisInfo) object);
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, collect_id+"");
    }

    private void getExercisesDetailForAnalysisSuccess(ResponseExercisesAnalysisInfo info) {
        // The response bean gets fresh voice and video play state and the word tab, then replaces
        // the placeholder at index 0. This relies on initData having added exactly that one
        // placeholder.
        ExercisesAnalysisBean bean = info.getData();
        bean.setVoicePlay(new ExercisesAnalysisBean.VoicePlayBean());
        bean.setVideoPlay(new ExercisesAnalysisBean.VideoPlayBean());
        bean.setAnalysisType(ExercisesAnalysisBean.Analysis.WORD);
        String size_str = "/" + getIntent().getIntExtra("question_num", 1) + "题";
        binding.tvTotalExercises.setText(size_str);
        mAnalysisList.set(0, bean);
        mAdapter.notifyItemChanged(0);

        // The header shows mCurrentPosition + 1 even though the list holds one page, so it
        // reflects the position the caller passed in.
        String position = (mCurrentPosition + 1) + "";
        binding.tvCurrentPosition.setText(position);
        if (bean.getIs_collect() == 1) {
            binding.ivCollect.setSelected(true);
        } else {
            binding.ivCollect.setSelected(false);
        }
    }

    private void getExercisesAnalysis(String option_id) {
        showNoTipProgressDialog();
        viewModel.getExercisesAnalysisInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                ResponseExercisesAnalysisInfo info = (ResponseExercisesAnalysisInfo) object;
                // A null payload swaps the list for the no-data layout and leaves the placeholders
                // untouched.
                if (info.getData() == null) {
                    setDefaultView(binding.rvAnalysis,R.layout.item_of_do_exercises_no_data);
                    return;
                }
                getExercisesAnalysisSuccess(info);
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, option_id);
    }

    private void getExercisesAnalysisSuccess(ResponseExercisesAnalysisInfo info) {
        ExercisesAnalysisBean bean = info.getData();
        // Every entry whose id matches the response is replaced with the loaded bean, reset to the
        // word tab with fresh play state, and rebound.
        for (int i = 0; i < mAnalysisList.size(); i++) {
            if (mAnalysisList.get(i).getId().equals(bean.getId())) {
                bean.setAnalysisType(ExercisesAnalysisBean.Analysis.WORD);
                bean.setVoicePlay(new ExercisesAnalysisBean.VoicePlayBean());
                bean.setVideoPlay(new ExercisesAnalysisBean.VideoPlayBean());
                mAnalysisList.set(i, bean);
                mAdapter.notifyItemChanged(i);
            }
        }
        // The header is refreshed only when the loaded bean is still the page on screen, because
        // the user may have swiped away while the request was in flight.
        if (mAnalysisList.get(mCurrentPosition).getId().equals(bean.getId())) {
            updateTop();
        }
    }

    /**
     * Shows the 1-based position, so index 2 shows "3". The collect icon is selected exactly when
     * is_collect is 1.
     */
    private void updateTop() {
        String position = (mCurrentPosition + 1) + "";
        binding.tvCurrentPosition.setText(position);
        if (mAnalysisList.get(mCurrentPosition).getIs_collect() == 1) {
            binding.ivCollect.setSelected(true);
        } else {
            binding.ivCollect.setSelected(false);
        }
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.ivCollect.setOnClickListener(this);
        mAdapter.setOnVoiceSeekListener(this);
        binding.topBar.llRight.setOnClickListener(this);
        // Accumulates dy since the last idle and moves the floating container by its negative, so
        // the video follows the content. The movement is ignored in fullscreen, where the
        // container fills the screen.
        binding.rvAnalysis.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int totalDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mPlayerControlListener.isFullScreen()) {
                    return;
                }
                totalDy += dy;
                mMoveDeltaY = -totalDy;
                Log.e(TAG, "onScrolled scrollY:" + -totalDy);
                startMoveFloatContainer(false);
                // When the active video's index falls outside the visible range, playback stops
                // once. The flag blocks repeats until play is tapped again.
                if ((mCurrentActiveVideoItem < mLayoutManager.findFirstVisibleItemPosition()
                        || mCurrentActiveVideoItem > mLayoutManager.findLastVisibleItemPosition())
                        && mCanTriggerStop) {
                    //Wait next trigger
                    mCanTriggerStop = false;
                    //If current video component is out of view, stop playback
                    stopPlaybackImmediately();
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e(TAG, "onScrollStateChanged state:" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // On idle the container's current translation becomes the new base and the
                    // accumulator resets, so the next scroll moves relative to where the container
                    // now rests.
                    mOriginalHeight = binding.layoutFloatVideo.layoutFloatVideoContainer.getTranslationY();
                    totalDy = 0;

                }
            }
        });
        // A page whose option_id is empty is treated as not yet loaded and is fetched. Otherwise
        // only the header is refreshed for the new page.
        binding.rvAnalysis.addOnScrollListener(new MyOnScrollListener() {
            @Override
            public void scrollToListener(int position) {
                mCurrentPosition = position;
                if (TextUtils.isEmpty(mAnalysisList.get(position).getOption_id())) {
                    getExercisesAnalysis(mAnalysisList.get(position).getId());
                } else {
                    updateTop();
                }
            }
        });
        binding.layoutFloatVideo.videoPlayerView.addMediaPlayerListener(mMediaPlayerListener);
        //Callbacks used by the video controller
        mPlayerControlListener = new VideoControllerView.MediaPlayerControlListener() {
            @Override
            public void start() {
                if (checkMediaPlayerInvalid())
                    binding.layoutFloatVideo.videoPlayerView.getMediaPlayer().start();
            }

            @Override
            public void pause() {
                binding.layoutFloatVideo.videoPlayerView.getMediaPlayer().pause();
            }

            @Override
            public int getDuration() {
                if (checkMediaPlayerInvalid())
                    return binding.layoutFloatVideo.videoPlayerView.getMediaPlayer().getDuration();
                return 0;
            }

            @Override
            public int getCurrentPosition() {
                if (checkMediaPlayerInvalid())
                    return binding.layoutFloatVideo.videoPlayerView.getMediaPlayer().getCurrentPosition();
                return 0;
            }

            @Override
            public void seekTo(int pos) {
                if (checkMediaPlayerInvalid())
                    binding.layoutFloatVideo.videoPlayerView.getMediaPlayer().seekToPosition(pos);
            }

            @Override
            public boolean isPlaying() {
                return checkMediaPlayerInvalid() && binding.layoutFloatVideo.videoPlayerView.getMediaPlayer().isPlaying();
            }

            @Override
            public int getBufferPercentage() {
                return mCurrentBuffer;
            }

            @Override
            public boolean isFullScreen() {
                // Fullscreen is judged from the requested orientation, not the current one, so
                // both landscape and sensor landscape count as fullscreen.
                return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            }

            @Override
            public boolean isComplete() {
                return false;
            }

            @Override
            public void toggleFullScreen() {
                // Flips between portrait and sensor landscape. onConfigurationChanged then resizes
                // and repositions the container.
                if (isFullScreen()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }

            }

            @Override
            public void exit() {
                if (isFullScreen()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child tap makes that page current, so handler refreshes, payment and collect
                // target the tapped page.
                final ExercisesAnalysisBean bean = mAnalysisList.get(position);
                mCurrentPosition = position;
                switch (view.getId()) {
                    case R.id.iv_voice_pause:
                        // isPause being true means the audio is playing. If it is playing, it
                        // pauses. If this page's audio is already loaded in PlayerUtil, it
                        // resumes. Otherwise a new URL starts. For example, tapping page 1 while
                        // page 0 plays resets page 0's button and sets mVoicePosition to 1.
                        if (bean.getVoicePlay().isPause) {
                            PlayerUtil.getInstance().pause();
                            bean.getVoicePlay().isPause = false;
                        } else if (PlayerUtil.getInstance().getMediaPlayer() != null && mVoicePosition == position) {
                            PlayerUtil.getInstance().play();
                            bean.getVoicePlay().isPause = true;
                        } else {
                            // playUrl releases another question's audio, so that question shows play again
                            if (mVoicePosition >= 0) {
                                mAnalysisList.get(mVoicePosition).getVoicePlay().isPause = false;
                                mAdapter.notifyItemChanged(mVoicePosition, "voice");
                            }
                            mVoicePosition = position;
                            String audio_explain = bean.getQuestion().getAudio_explain();
                            PlayerUtil.getInstance().playUrl(audio_explain);
                            PlayerUtil.getInstance().setOnPlayerListener(ExercisesAnalysisActivity.this);
                            bean.getVoicePlay().isPause = true;
                        }
                        // Rebinds only the voice payload of the current page, so the rest of the
                        // page is not redrawn.
                        mHandler.sendEmptyMessage(UPDATE_ADAPTER_PART);
                        break;
                    case R.id.tv_word_analysis:
                        // Tapping the tab already shown does nothing. Leaving voice or video stops
                        // any playing audio, hides the floating container and pauses the video
                        // before the page is rebound as word.
                        if (bean.getAnalysisType().equals(ExercisesAnalysisBean.Analysis.WORD))
                            return;
                        if (bean.getVoicePlay().isPause) {
                            PlayerUtil.getInstance().pause();
                            PlayerUtil.getInstance().stop();
                            bean.getVoicePlay().isPause = false;
                        }
                        if (binding.layoutFloatVideo.videoPlayerView.getMediaPlayer() != null) {
                            binding.layoutFloatVideo.layoutFloatVideoContainer.setVisibility(View.GONE);
                            binding.layoutFloatVideo.videoPlayerView.getMediaPlayer().pause();
                            PlayerUtil.getInstance().stop();
                        }
                        bean.setAnalysisType(ExercisesAnalysisBean.Analysis.WORD);
                        mAdapter.notifyItemChanged(position);
                        break;

                    case R.id.tv_voice_analysis:
                        // Switching to voice hides the container and pauses the video if a player
                        // exists, so the video does not keep playing behind the voice view.
                        if (bean.getAnalysisType().equals(ExercisesAnalysisBean.Analysis.VOICE))
                            return;
                        if (binding.layoutFloatVideo.videoPlayerView.getMediaPlayer() != null) {
                            binding.layoutFloatVideo.layoutFloatVideoContainer.setVisibility(View.GONE);
                            binding.layoutFloatVideo.videoPlayerView.getMediaPlayer().pause();
                            PlayerUtil.getInstance().stop();

                        }
                        bean.setAnalysisType(ExercisesAnalysisBean.Analysis.VOICE);
                        mAdapter.notifyItemChanged(position);
                        break;
                    case R.id.tv_video_analysis:
                        if (bean.getAnalysisType().equals(ExercisesAnalysisBean.Analysis.VIDEO))
                            return;
                        // Switching to video stops this page's audio first, so the two
                        // explanations never play at the same time.
                        if (bean.getVoicePlay().isPause) {
                            PlayerUtil.getInstance().pause();
                            PlayerUtil.getInstance().stop();
                            bean.getVoicePlay().isPause = false;
                        }
                        bean.setAnalysisType(ExercisesAnalysisBean.Analysis.VIDEO);

                        mAdapter.notifyItemChanged(position);
                        break;
                    case R.id.rl_video_play:
                        // The tapped area stays unclickable until playback ends, errors or is
                        // stopped, which prevents double starts. Tapping the same area again while
                        // the container is visible returns early.
                        mIsClickToStop = true;
                        view.setClickable(false);
                        if (mCurrentPlayArea != null) {
                            if (mCurrentPlayArea != view) {
                                mCurrentPlayArea.setClickable(true);
                                mCurrentPlayArea.setVisibility(View.VISIBLE);
                                mCurrentPlayArea = view;
                                // Climbs three parents to reach the page's ScrollView and scrolls
                                // it to the bottom so the play area is in place before the
                                // container is aligned. The cast depends on the item layout
                                // keeping that nesting.
                                ViewGroup parent = (ViewGroup) mCurrentPlayArea.getParent();
                                parent = (ViewGroup) parent.getParent();
                                parent = (ViewGroup) parent.getParent();
                                ScrollView layoutParent = (ScrollView) parent;
                                layoutParent.fullScroll(View.FOCUS_DOWN);
                            } else {
                                if (binding.layoutFloatVideo.layoutFloatVideoContainer.getVisibility() == View.VISIBLE) {
                                    return;
                                }
                            }
                        } else {
                            mCurrentPlayArea = view;
                            ViewGroup parent = (ViewGroup) mCurrentPlayArea.getParent();
                            parent = (ViewGroup) parent.getParent();
                            parent = (ViewGroup) parent.getParent();
                            ScrollView layoutParent = (ScrollView) parent;
                            layoutParent.fullScroll(View.FOCUS_DOWN);
                        }
                        // Hides the play area, shows the container without mask or background,
                        // marks this item active, re-arms the scroll-out stop, and aligns the
                        // container over the area.
                        mCurrentPlayArea.setVisibility(View.INVISIBLE);
                        if (mCurrentVideoControllerView != null) {
                            mCurrentVideoControllerView.hide();
                        }
                        binding.layoutFloatVideo.layoutFloatVideoContainer.setVisibility(View.VISIBLE);
                        binding.layoutFloatVideo.videoPlayerMask.setVisibility(View.GONE);
                        binding.layoutFloatVideo.videoPlayerBg.setVisibility(View.GONE);
                        mCurrentActiveVideoItem = position;
                        mCanTriggerStop = true;
                        startMoveFloatContainer(true);
                        binding.layoutFloatVideo.videoProgressLoading.setVisibility(View.VISIBLE);
                        binding.layoutFloatVideo.videoPlayerView.setVisibility(View.INVISIBLE);
                        // Resumes only when a player exists and has a position above 0, meaning it
                        // was paused mid-video. Otherwise the question's video_explain URL starts
                        // fresh.
                        if (checkMediaPlayerInvalid() && binding.layoutFloatVideo.videoPlayerView.getMediaPlayer().getCurrentPosition() > 0) {
                            binding.layoutFloatVideo.videoPlayerView.getMediaPlayer().start();
                        } else {
                            mVideoPlayerManager.playNewVideo(new CurrentItemMetaData(position, view),
                                    binding.layoutFloatVideo.videoPlayerView, bean.getQuestion().getVideo_explain());
                        }

                        break;
                    // Each payment tile sets the explanation type, 1 for video or 2 for voice, and
                    // then pays either with points or through Alipay.
                    case R.id.ll_video_pay_integral:
                        choosePayType = 1;
                        requestIntegralPay(choosePayType+"");
                        break;
                    case R.id.ll_video_pay_money:
                        choosePayType = 1;
                        requestAliPay(choosePayType+"");
                        break;
                    case R.id.ll_voice_pay_integral:
                        choosePayType = 2;
                        requestIntegralPay(choosePayType+"");
                        break;
                    case R.id.ll_voice_pay_money:
                        choosePayType = 2;
                        requestAliPay(choosePayType+"");
                        break;

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The right-hand top-bar action closes this screen.
            case R.id.ll_right:
                finish();
                break;
            case R.id.iv_collect:
                if (mAnalysisList.size() <= 0) {
                    return;
                }
                collectExercises();
                break;
            case R.id.iv_left_icon:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Before leaving, the first page's question id and collect state are posted on the RxBus
        // so another screen can sync its bookmark. This happens only once that page's question has
        // loaded, and only index 0 is reported.
        if (mAnalysisList.size() > 0 && mAnalysisList.get(0).getQuestion() != null) {
            RxBus.getInstance().post(new CollectExercisesEvent(mAnalysisList.get(0).getQuestion_id(),
                    mAnalysisList.get(0).getIs_collect()));
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If the current page was playing audio when the screen stopped, playback resumes. The
        // size check keeps the index valid, so a list of size 3 accepts positions 0 to 2.
        if (mAnalysisList.size() - 1 >= mCurrentPosition && mAnalysisList.get(mCurrentPosition).getVoicePlay() != null) {
            if (mAnalysisList.get(mCurrentPosition).getVoicePlay().isPause) {
                PlayerUtil.getInstance().play();
            }
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAnalysisList.size() - 1 >= mCurrentPosition && mAnalysisList.get(mCurrentPosition).getVoicePlay() != null) {
            // Pauses the audio but keeps isPause true, so that onStart can resume it.
            if (mAnalysisList.get(mCurrentPosition).getVoicePlay().isPause) {
                PlayerUtil.getInstance().pause();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses both the floating video and the shared audio whenever the screen leaves the
        // foreground, whatever the page's state.
        if (binding.layoutFloatVideo.videoPlayerView.getMediaPlayer() != null) {
            binding.layoutFloatVideo.videoPlayerView.getMediaPlayer().pause();
        }
        PlayerUtil.getInstance().pause();

    }

    @Override
    protected void onDestroy() {
        // Stops the shared PlayerUtil audio so it does not outlive this screen.
        PlayerUtil.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void onPrepareAndStart() {
        Log.d(TAG, "voice onPrepareAndStart");
    }

    @Override
    public void onProgress(int currentMs, int durationMs) {
        // Callback values arrive in milliseconds and are stored as whole seconds, so 65400 ms
        // becomes 65.
        Log.d(TAG, "voice onProgress=" + currentMs / 1000 + ":" + durationMs / 1000);

        ExercisesAnalysisBean analysisBean = mAnalysisList.get(mCurrentPosition);
        //如果是用户拖动
        if (analysisBean.getVoicePlay().isSeek) {
            return;
        }
        analysisBean.getVoicePlay().progress = currentMs / 1000;
        analysisBean.getVoicePlay().max = durationMs / 1000;
        mHandler.sendEmptyMessage(UPDATE_ADAPTER_PART);
    }

    @Override
    public void onBuffer(int progress) {
        Log.d(TAG, "voice onBuffer=" + progress / 1000);
        // Buffer progress is likewise divided by 1000 before it is stored as the secondary
        // progress.
        mAnalysisList.get(mCurrentPosition).getVoicePlay().secondProgress = progress / 1000;
        mHandler.sendEmptyMessage(UPDATE_ADAPTER_PART);
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "voice onComplete");
        ExercisesAnalysisBean analysisBean = mAnalysisList.get(mCurrentPosition);
        //自然播放完成
        analysisBean.getVoicePlay().progress = analysisBean.getVoicePlay().max;
        analysisBean.getVoicePlay().isPause = false;
        mHandler.sendEmptyMessage(UPDATE_ADAPTER_PART);
    }

    @Override
    public void onFail() {
        Log.d(TAG, "voice onFail");
        // On failure the page's button goes back to play.
        mAnalysisList.get(mCurrentPosition).getVoicePlay().isPause = false;
        mHandler.sendEmptyMessage(UPDATE_ADAPTER_PART);
    }

    @Override
    public void onProgressChanged(boolean fromUser, int progress) {
        ExercisesAnalysisBean analysisBean = mAnalysisList.get(mCurrentPosition);
        // Only when fromUser is false is the value stored as the new progress in seconds. A
        // refresh is sent either way.
        if (!fromUser) {
            Log.d(TAG, "voice seek=" + progress);

            analysisBean.getVoicePlay().progress = progress;
        }
        mHandler.sendEmptyMessage(UPDATE_ADAPTER_PART);
    }

    @Override
    public void onStartTrackingTouch(boolean fromUser) {
        ExercisesAnalysisBean analysisBean = mAnalysisList.get(mCurrentPosition);
        // isSeek suppresses onProgress updates until tracking stops.
        if (!fromUser) {
            //正在被拖动
            analysisBean.getVoicePlay().isSeek = true;
        }
    }

    @Override
    public void onStopTrackingTouch(boolean fromUser) {
        ExercisesAnalysisBean analysisBean = mAnalysisList.get(mCurrentPosition);
        if (!fromUser) {
            //拖动完成
            analysisBean.getVoicePlay().isSeek = false;
            // Pending refreshes are dropped, and PlayerUtil seeks to the dragged second converted
            // to milliseconds, so 42 becomes 42000.
            mHandler.removeMessages(UPDATE_ADAPTER_PART);
            //更新当前的拖到进度
            PlayerUtil.getInstance().seekTo(analysisBean.getVoicePlay().progress * 1000);
        }
        mHandler.sendEmptyMessage(UPDATE_ADAPTER_PART);
    }

    /**
     * The request sends the current page's question id with the practice and course ids. On
     * success the page's is_collect is flipped between 1 and 0 and the icon follows. The index is
     * clamped to 0 when out of range, and it is read again when the response arrives.
     */
    private void collectExercises() {
        showNoTipProgressDialog();
        int pos = mCurrentPosition;
        if (pos >= mAnalysisList.size()) {
            pos = 0;
        }
        viewModel.collectExercises(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                int pos = mCurrentPosition;
                if (pos >= mAnalysisList.size()) {
                    pos = 0;
                }
                if (mAnalysisList.get(pos).getIs_collect() == 1) {
                    mAnalysisList.get(pos).setIs_collect(0);
                    binding.ivCollect.setSelected(false);
                    showToast("取消收藏成功");
                } else {
                    mAnalysisList.get(pos).setIs_collect(1);
                    binding.ivCollect.setSelected(true);
                    showToast("收藏成功");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, mAnalysisList.get(pos).getQuestion_id() + "", practiceId + "", courseId + "");
    }

    /**
     * Marks the current page's visible explanation type as bought and rebinds it. On the word tab
     * nothing is marked but the page is still rebound. Point payment, the Alipay result and
     * PaySuccessEvent all lead here.
     */
    private void paySuccess() {
        ToastHelper.showToast(mContext, "购买成功");
        ExercisesAnalysisBean.Analysis analysisType = mAnalysisList.get(mCurrentPosition).getAnalysisType();
        if (analysisType == ExercisesAnalysisBean.Analysis.VIDEO) {
            mAnalysisList.get(mCurrentPosition).getQuestion().setIs_buy_video(1);
        } else if (analysisType == ExercisesAnalysisBean.Analysis.VOICE) {
            mAnalysisList.get(mCurrentPosition).getQuestion().setIs_buy_audio(1);
        }

        mAdapter.notifyItemChanged(mCurrentPosition);

    }

    private void payFailed(String message) {
        ToastHelper.showToast(mContext, message);
    }

    /**
     * The question id comes from the intent in single-question mode and from the current page
     * otherwise. The type string is "1" for video and "2" for voice.
     */
    private void requestAliPay(String question_explain_type) {
        RequestPayBody body = new RequestPayBody();
        if (question_id > 0) {
            body.question_id = question_id + "";
        } else {
            body.question_id = mAnalysisList.get(mCurrentPosition).getQuestion_id() + "";
        }
        body.question_explain_type = question_explain_type;
        body.device = "app";
        showNoTipProgressDialog();
        viewModel.requestAliPay(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                ResponseAliPayInfo info = (ResponseAliPayInfo) object;
                requestAliPaySuccess(info);
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, body);
    }

    /**
     * Payment runs on its own thread, and the result reaches the main thread through mHandler as
     * SDK_PAY_FLAG.
     */
    private void requestAliPaySuccess(ResponseAliPayInfo info) {
        Alipay alipay = new Alipay(info.getData());
        alipay.start();
    }


    private void requestIntegralPay(String question_explain_type) {
        RequestPayBody body = new RequestPayBody();
        if (question_id > 0) {
            body.question_id = question_id + "";
        } else {
            body.question_id = mAnalysisList.get(mCurrentPosition).getQuestion_id() + "";
        }
        body.question_explain_type = question_explain_type;
        body.device = "app";
        showNoTipProgressDialog();
        // On success the cached user points are reduced by the bought type's price. For example, a
        // balance of 500 and a video price of 30 leaves 470.
        viewModel.requestIntegralPay(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                if (choosePayType == 1) {
                    MyApplication.getInstance().getmUserInfo().setIntegral(
                            MyApplication.getInstance().getmUserInfo().getIntegral() -
                            mAnalysisList.get(mCurrentPosition).getQuestion().getVideo_explain_integral());
                } else {
                    MyApplication.getInstance().getmUserInfo().setIntegral(
                            MyApplication.getInstance().getmUserInfo().getIntegral() -
                                    mAnalysisList.get(mCurrentPosition).getQuestion().getAudio_explain_integral());
                }
                paySuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, body);
    }

    /**
     * Builds the same request body as the other payment paths but asks the server for a WeChat
     * order.
     */
    private void requestWeiXinPay(String question_explain_type) {
        RequestPayBody body = new RequestPayBody();
        if (question_id > 0) {
            body.question_id = question_id + "";
        } else {
            body.question_id = mAnalysisList.get(mCurrentPosition).getQuestion_id() + "";
        }
        body.question_explain_type = question_explain_type;
        body.device = "app";
        showNoTipProgressDialog();
        viewModel.requestWeiXinPay(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                ResponseWeChatPayInfo info = (ResponseWeChatPayInfo) object;
                requestWeChatPaySuccess(info);
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, body);
    }

    private void requestWeChatPaySuccess(ResponseWeChatPayInfo info) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);

        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        // Copies the server-signed order fields into the WeChat SDK's PayReq, with the fixed
        // package value that this SDK's payment request expects.
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = info.getData().getUrl().getPartnerid();
        payReq.prepayId = info.getData().getUrl().getPrepayid();
        payReq.nonceStr = info.getData().getUrl().getNoncestr();
        payReq.timeStamp = info.getData().getUrl().getTimestamp();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = info.getData().getUrl().getSign();
        wxapi.sendReq(payReq);

    }

    private void initRxBus() {
        // Any PaySuccessEvent posted on the bus is handled like a successful payment for the
        // current page.
        addSubscrebe(RxBus.getInstance().toFlowable(PaySuccessEvent.class)
                .subscribe(new Consumer<PaySuccessEvent>() {
                    @Override
                    public void accept(PaySuccessEvent paySuccessEvent) throws Exception {
                        paySuccess();
                    }
                }));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (binding.layoutFloatVideo.layoutFloatVideoContainer == null)
            return;
        ViewGroup.LayoutParams params = binding.layoutFloatVideo.layoutFloatVideoContainer.getLayoutParams();
        // The controller is hidden on every orientation change so that it is rebuilt for the new
        // size.
        if (mCurrentVideoControllerView != null)
            mCurrentVideoControllerView.hide();
        // Portrait restores the top bars, sets the fixed video height, and moves the container
        // back to its stored resting offset. Landscape hides the bars, sizes the container to the
        // whole device and moves it to the top.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            binding.topBar.getRoot().setVisibility(View.VISIBLE);
            binding.rlTop.setVisibility(View.VISIBLE);
            params.height = (int) getResources().getDimension(R.dimen.video_item_portrait_height);
            params.width = Utils.getDeviceWidth(this);
            ViewAnimator.putOn(binding.layoutFloatVideo.layoutFloatVideoContainer).translationY(mOriginalHeight);
        } else {
            binding.topBar.getRoot().setVisibility(View.GONE);
            binding.rlTop.setVisibility(View.GONE);
            params.height = Utils.getDeviceHeight(this);
            params.width = Utils.getDeviceWidth(this);
            Log.e(TAG, "onConfigurationChanged translationY:" + binding.layoutFloatVideo.layoutFloatVideoContainer.getTranslationY());

            ViewAnimator.putOn(binding.layoutFloatVideo.layoutFloatVideoContainer).translationY(0);
        }
        binding.layoutFloatVideo.layoutFloatVideoContainer.setLayoutParams(params);
    }

    /**
     * Make mFloatVideoContainer move
     *
     * @param isScrollToTarget Make mFloatVideoContainer align mListVideoContainer while rolling in the vertical direction
     */
    private void startMoveFloatContainer(boolean isScrollToTarget) {
        // The check is on the floating layout's root, not the container itself.
        if (binding.layoutFloatVideo.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }
        float moveDelta;
        float originY;
        if (isScrollToTarget) {
            // Alignment mode resets translation to 0 and moves by the on-screen gap between the
            // play area and the container, which becomes the new base. For example, a play area at
            // 600 and a container at 200 give a translation of 400.
            Log.e(TAG, "startMoveFloatContainer > mFloatVideoContainer getTranslationY:" + binding.layoutFloatVideo.layoutFloatVideoContainer.getTranslationY());
            ViewAnimator.putOn(binding.layoutFloatVideo.layoutFloatVideoContainer).translationY(0);
            originY = 0;
            int[] playAreaPos = new int[2];
            int[] floatContainerPos = new int[2];
            mCurrentPlayArea.getLocationOnScreen(playAreaPos);
            binding.layoutFloatVideo.layoutFloatVideoContainer.getLocationOnScreen(floatContainerPos);
            moveDelta = playAreaPos[1] - floatContainerPos[1];
            mOriginalHeight = moveDelta;
            Log.e(TAG, "startMoveFloatContainer > mFloatVideoContainer playAreaPos[1]:" + playAreaPos[1] + " floatContainerPos[1]:" + floatContainerPos[1]);
        } else {
            // Scroll mode adds the scroll delta to the base. For example, a base of 400 after
            // scrolling 150 down gives a delta of -150 and a translation of 250.
            originY = mOriginalHeight;
            moveDelta = mMoveDeltaY;
            Log.e(TAG, "ListView moveDelta :" + moveDelta);
        }
        //Find the distance you need to move
        float deltaY = originY + moveDelta;
        Log.e(TAG, "startMoveFloatContainer > moveDelta:" + moveDelta + " before getTranslationY:" + binding.layoutFloatVideo.layoutFloatVideoContainer.getTranslationY() + " mOriginalHeight:" + mOriginalHeight + " translationY:" + deltaY);

        ViewAnimator.putOn(binding.layoutFloatVideo.layoutFloatVideoContainer).translationY(deltaY);
        Log.i(TAG, "startMoveFloatContainer < after getTranslationY:" + binding.layoutFloatVideo.layoutFloatVideoContainer.getTranslationY());
    }


    /**
     * Stop video playback and hide the floating video container
     */
    public void stopPlaybackImmediately() {
        // Clearing the flag lets onVideoStoppedMainThread restore the play area. The container is
        // hidden before playback stops.
        mIsClickToStop = false;
        if(mCurrentPlayArea!=null) {
            mCurrentPlayArea.setClickable(true);
        }
        if (mVideoPlayerManager != null) {
            Log.e(TAG, "check play stopPlaybackImmediately");
            binding.layoutFloatVideo.layoutFloatVideoContainer.setVisibility(View.INVISIBLE);
            mVideoPlayerManager.stopAnyPlayback();

        }

    }

    /**
     * Create and initialize the video component
     */
    private void createVideoControllerView() {
        // The previous controller is hidden and dropped so only one is attached to the container.
        // Seeking is disabled on the new one.
        if (mCurrentVideoControllerView != null) {
            mCurrentVideoControllerView.hide();
            mCurrentVideoControllerView = null;
        }
        mCurrentVideoControllerView = new VideoControllerView.Builder(this, mPlayerControlListener)
                .withVideoTitle("")
                .withVideoView(binding.layoutFloatVideo.videoPlayerView)
                .canControlBrightness(true)
                .canControlVolume(true)
                .canSeekVideo(false)
                .exitIcon(R.drawable.video_top_back)
                .pauseIcon(R.drawable.ic_media_pause)
                .playIcon(R.drawable.ic_media_play)
                .shrinkIcon(R.drawable.ic_media_fullscreen_shrink)
                .stretchIcon(R.drawable.ic_media_fullscreen_stretch)
                .build(binding.layoutFloatVideo.layoutFloatVideoContainer);

    }

    private boolean checkMediaPlayerInvalid() {
        return binding.layoutFloatVideo.videoPlayerView != null && binding.layoutFloatVideo.videoPlayerView.getMediaPlayer() != null;
    }

    /**
     * Built with no explicit Looper, so it runs messages on the thread that created the activity.
     * That lets the Alipay worker thread update the UI through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        payFailed(payResult.getMemo());
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(mContext,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(mContext,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                // UPDATE_ADAPTER_ALL rebinds the whole current page, while UPDATE_ADAPTER_PART
                // passes the "voice" payload so only the audio controls are rebound.
                case UPDATE_ADAPTER_ALL:
                    mAdapter.notifyItemChanged(mCurrentPosition);
                    break;
                case UPDATE_ADAPTER_PART:
                    mAdapter.notifyItemChanged(mCurrentPosition, "voice");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Holds the order string returned by the server and runs the blocking SDK call off the main
     * thread.
     */
    class Alipay extends Thread {
        String orderInfo;

        Alipay(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            // A new Message carries the SDK's result map to mHandler, where it is read as a
            // PayResult.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }


}
