/*
 * Runs one exercise session: it loads a question list, shows one question per page in a horizontal
 * snapping list, fetches each question's detail as its page comes into view, and sends the answers
 * back either as saved progress or as a finished submission. All parts share mExercisesList. List
 * loading fills it with stub beans, getDetailSuccess swaps in full detail beans and carries over
 * their answer state, getCheckReportInfo marks answers saved earlier, and commitAnswer turns the
 * list into the request body. Two clocks run side by side: the chronometer for the whole session,
 * and a per-second Rx timer plus start-time stamps for each question. Event-bus messages from the
 * answer sheet screen either jump to a page or close this screen.
 */
package com.telribex.android.activity.practice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telribex.android.R;
import com.telribex.android.adapter.DoExercisesAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.AnswerBean;
import com.telribex.android.bean.CommitAnswerSuccessEvent;
import com.telribex.android.bean.ExercisesBean;
import com.telribex.android.bean.ExercisesCheckResultBean;
import com.telribex.android.bean.RequestCommitAnswerBody;
import com.telribex.android.bean.ResponseCheckReportInfo;
import com.telribex.android.bean.ResponseCommitAnswerInfo;
import com.telribex.android.bean.ResponseExercisesDetailInfo;
import com.telribex.android.bean.ResponseExercisesListInfo;
import com.telribex.android.databinding.ActivityDoExercisesBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.RxUtil;
import com.telribex.android.rxbus.AnswerSheetClickEvent;
import com.telribex.android.rxbus.AnswerSheetCommitEvent;
import com.telribex.android.util.DialogUtil;
import com.telribex.android.util.Logger;
import com.telribex.android.util.ToastHelper;
import com.telribex.android.view.MyOnScrollListener;
import com.telribex.android.view.SmoothScrollLayoutManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.beebird.report.ReportUtil;

public class DoExercisesActivity extends BaseActivity<ActivityDoExercisesBinding, DoExercisesViewModel> implements View.OnClickListener {

    private static final String TAG = DoExercisesActivity.class.getSimpleName();

    /**
     * Starts from the intent extras, is overwritten by title1 and title2 from the list response,
     * and both values are forwarded to the answer sheet screen.
     */
    private String mTitle;
    private String mCourseName;
    /**
     * Updated by the scroll listener and by answer sheet jumps; the per-second timer, the commit
     * button and the collect action all act on the question at this index.
     */
    private int currentPosition = 0;            //题目位置
    /**
     * Index of the question whose time slice is open; calculateCurrentDiffTime closes that slice,
     * so it must still point at the old page when updateTop runs.
     */
    private int lastShowPosition = 0;
    /**
     * Missing extras read as 0; the plain list request sends null instead of "0" for such ids,
     * while the new-practice request sends them as they are.
     */
    private int practiceId;
    private int courseId;
    private boolean isNewPractice = false;   //是否是今日新练

    private DoExercisesAdapter mAdapter;
    /**
     * Recreated empty in initData, filled with stubs by getExercisesListSuccess, and its entries
     * are replaced one by one in getDetailSuccess.
     */
    public static List<ExercisesBean> mExercisesList;
    /**
     * Holds the per-second answer_time counter; initTimer disposes the old subscription before it
     * starts a new one, so at most one counter runs.
     */
    private Disposable disposable_timer;

    /**
     * 0 means no saved answer sheet. A non-zero value triggers getCheckReportInfo after the list
     * loads, and it routes the commit to the filtered commitAnswer call instead of
     * commitAnswerNoSheetId.
     */
    public int sheet_id;

    /**
     * True only while the commit button shows the blue style; on the last page it decides between
     * submitting and the unfinished-set toast.
     */
    private boolean isSubmit;   //答案是否完整

    /**
     * Both ids go into the list request and the commit body; tagId is also passed to the answer
     * sheet screen.
     */
    private int tagId;
    private int category_id;

    /**
     * Chronometer elapsed milliseconds. It is saved in onStop and restored in onStart, and a saved
     * answer sheet's answer_time replaces it.
     */
    public long recordingTime = 0;

    private boolean isQuestionModule = false;   //是否从题型模块进入，默认false，如果有跳转更改为true。
    /**
     * Comes from the intent, is forwarded unchanged to the answer sheet screen, and is sent as the
     * commit body's position field.
     */
    int position = 0;    //选择的题型

    SmoothScrollLayoutManager layoutManager;


    @Override
    protected int setContentLayout() {
        return R.layout.activity_do_exercises;
    }

    /**
     * Reads every launch parameter from the intent before the views are built; the missing-value
     * defaults (0, false, null) decide which requests run later.
     */
    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra("title");
        mCourseName = getIntent().getStringExtra("course_name");

        practiceId = getIntent().getIntExtra("practice_id", 0);
        courseId = getIntent().getIntExtra("course_id", 0);

        sheet_id = getIntent().getIntExtra("sheet_id", 0);
        tagId = getIntent().getIntExtra("tag_id", 0);
        category_id = getIntent().getIntExtra("category_id", 0);

        isNewPractice = getIntent().getBooleanExtra("isNewPractice", false);

        isQuestionModule = getIntent().getBooleanExtra("isQuestionModule", false);
        position = getIntent().getIntExtra("position", 0);
        // A fresh empty list, so the adapter created in initViews starts with no pages until the
        // list request returns.
        mExercisesList = new ArrayList<>();



    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText(mTitle);
        binding.topBar.ivRight.setImageResource(R.mipmap.do_exercises_card);
        binding.topBar.tvRight.setText("答题卡");

        // Horizontal, non-reversed layout: together with the snap helper below, each question
        // fills one page and paging goes left to right.
        layoutManager = new SmoothScrollLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.rvExercises.setLayoutManager(layoutManager);
        binding.rvExercises.setHasFixedSize(true);

        mAdapter = new DoExercisesAdapter(R.layout.item_of_do_exercises, mExercisesList);
        binding.rvExercises.setAdapter(mAdapter);
        ((SimpleItemAnimator) binding.rvExercises.getItemAnimator()).setSupportsChangeAnimations(false);

        // Snaps scrolling to whole items, so exactly one question settles in view; the scroll
        // listener then reports that page's index.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.rvExercises);

        // Subscribes to the answer sheet events before the list request starts.
        intRxBus();

        // Asynchronous: the list arrives later through getExercisesListSuccess, which also starts
        // the per-question timer.
        getExercisesList();

        // Starts grey because no question is answered yet; isSubmit starts false to match.
        binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_gray_55_corners_22);

        // The adapter calls this when an option is toggled. isChoose reflects the current question
        // only, so the last-page rule below can still override it.
        mAdapter.setIsChooseOptionListener(new DoExercisesAdapter.onIsChooseOptionListener() {
            @Override
            public void isChooseOption(boolean isChoose) {
                if (isChoose) {
                    binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_blue_55_corners_22);
                    isSubmit = true;
                } else {
                    binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_gray_55_corners_22);
                    isSubmit = false;
                }
                //当是最后一题，但是不是全部答完 都不能点交卷
                if(currentPosition == mExercisesList.size()-1){
                    // On the last page the button stays grey unless every question has a chosen
                    // option; for example, with five questions, if the second is unanswered the
                    // last page cannot submit.
                    if(!checkOptionIsNoAnswer()){
                        binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_gray_55_corners_22);
                        isSubmit = false;
                    }
                }

            }
        });
        binding.tvCommitSchedule.setOnClickListener(this);
    }

    /**
     * 开始/恢复计时器
     */
    @Override
    protected void onStart() {
        // The Javadoc above covers the chronometer; in addition, the current question's time slice
        // is reopened here when returning to the screen.
        super.onStart();
        // Setting the base to now minus the saved time makes the chronometer resume where it
        // stopped; for example, a recordingTime of 90000 shows 01:30.
        binding.chronometer.setBase(SystemClock.elapsedRealtime() - recordingTime);
        binding.chronometer.start();
        // On the first start the list is still empty, so this is skipped and the timer starts from
        // getExercisesListSuccess instead.
        if (mExercisesList != null && mExercisesList.size() > lastShowPosition) {
            mExercisesList.get(lastShowPosition).setStartTime(System.currentTimeMillis());
            initTimer();
        }
    }

    /**
     * 暂停计时器
     */
    @Override
    protected void onStop() {
        super.onStop();
        binding.chronometer.stop();
        // Saves the elapsed milliseconds before anything else so onStart can restore them.
        recordingTime = SystemClock.elapsedRealtime() - binding.chronometer.getBase();
        // Closes the open slice for lastShowPosition into its time field, so time spent away from
        // the screen is not counted.
        calculateCurrentDiffTime(false);
        // Stops the per-second answer_time counter while the screen is not visible.
        if (disposable_timer != null) {
            disposable_timer.dispose();
            disposable_timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the timer in case the screen is destroyed without a matching onStop pass
        // clearing it.
        super.onDestroy();
        if (disposable_timer != null) {
            disposable_timer.dispose();
            disposable_timer = null;
        }
    }

    //获取答题卡信息
    private void getCheckReportInfo() {
        // Started from the list callback before the stub list is filled; the matching below only
        // marks beans already in mExercisesList when this response arrives.
        viewModel.getCheckReportInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                ResponseCheckReportInfo responseImpl = (ResponseCheckReportInfo) object;
                // Kept in a field as well as used locally; commitAnswer reads each question's
                // matched record through exercisesCheckResultBean.
                answer_list = responseImpl.getData().getAnswer_list();

                // answer_time is treated as seconds and turned into milliseconds with one extra
                // second; for example, 75 becomes 76000 and the chronometer shows 01:16.
                recordingTime = responseImpl.getData().getAnswer_time() * 1000 + 1000;

                binding.chronometer.setBase(SystemClock.elapsedRealtime() - recordingTime);
                binding.chronometer.start();

                // The session clock is restored even when there are no saved answers; only the
                // option marking is skipped.
                if (answer_list == null || answer_list.size() == 0) {
                    return;
                }
                //匹配得到选中的选项
                for (int i = 0; i < mExercisesList.size(); i++) {
                    for (int j = 0; j < answer_list.size(); j++) {
                        if (mExercisesList.get(i).getId() == answer_list.get(j).getQuestion_id()) {
                            if (answer_list.get(j).type == 2) {
                                // 多选 ID拼接
                                for (int k = 0; mExercisesList.get(i).getOptions() != null && k < mExercisesList.get(i).getOptions().size(); k++) {
                                    Log.e("-------xx>", i+"--"+answer_list.get(j).getOption_id()+"---"+ mExercisesList.get(i).getOptions().get(k).getId());
                                    // Multi-choice answers hold several option ids in one string,
                                    // so the check is membership in the split id list, not equality.
                                    if (Arrays.asList(answer_list.get(j).getOption_id().split(",")).contains(String.valueOf(mExercisesList.get(i).getOptions().get(k).getId()))) {
                                        mExercisesList.get(i).getOptions().get(k).setChoose(true);
                                    }
                                }
                            } else {
                                // Single-answer records hold one option id, so an exact string
                                // comparison with the option id is enough.
                                for (int k = 0; mExercisesList.get(i).getOptions() != null && k < mExercisesList.get(i).getOptions().size(); k++) {
                                    if (answer_list.get(j).getOption_id().equals(String.valueOf(mExercisesList.get(i).getOptions().get(k).getId()))) {
                                        mExercisesList.get(i).getOptions().get(k).setChoose(true);
                                    }
                                }
                            }
                            //填空部分
                            if(mExercisesList.get(i).getId() == answer_list.get(j).getQuestion_id()){
                                mExercisesList.get(i).exercisesCheckResultBean = answer_list.get(j);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext, throwable);
            }
        }, sheet_id + "");
    }


    /**
     * 计算答题时间
     */
    private void calculateCurrentDiffTime(boolean isComplete) {
        // Adds the whole seconds since startTime to the question's time and resets startTime to 0,
        // so a second call before a new stamp adds nothing. Example: 12.7 s elapsed and time 30
        // gives 42.
        if (mExercisesList.size() > 0 && mExercisesList.get(lastShowPosition).getStartTime() > 0) {
            //用总时间 + 切换题时间的差值 （作答时间）
            long totalTime = (System.currentTimeMillis() - mExercisesList.get(lastShowPosition).getStartTime()) / 1000 + mExercisesList.get(lastShowPosition).getTime();
            Logger.d(TAG, "totalTime=" + totalTime);
            mExercisesList.get(lastShowPosition).setTime(totalTime);
            mExercisesList.get(lastShowPosition).setStartTime(0);
        }
    }

    /**
     * interval(0, 1s) ticks once at once, so every call adds one second to the current question
     * straight away, then one per second.
     */
    private void initTimer() {
        if (disposable_timer != null) {
            disposable_timer.dispose();
            disposable_timer = null;
        }
        disposable_timer = Observable.interval( 0,1, TimeUnit.SECONDS)
                .compose(RxUtil.rxCacheSchedulerHelper())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Counts against currentPosition, not lastShowPosition, so answer_time
                        // follows the visible page, while time follows the start stamps.
                        if(mExercisesList != null && mExercisesList.size() > currentPosition){
                            mExercisesList.get(currentPosition).setAnswer_time(mExercisesList.get(currentPosition).getAnswer_time()+1);
                            Log.e("------ss>",lastShowPosition+"::"+currentPosition + "--"+ mExercisesList.get(currentPosition).getAnswer_time());
                        }
                    }
                });
    }

    private long getRecordingTime(){
        // Elapsed milliseconds shown by the chronometer; used for the answer sheet extra and,
        // divided by 1000, as the session answer_time in the commit body.
        return SystemClock.elapsedRealtime() - binding.chronometer.getBase();
    }

    /**
     * 获取题目列表
     */
    private void getExercisesList() {
        // This dialog is closed either in the failure callbacks or at the end of
        // getExercisesListSuccess.
        showProgressDialog();
        // New practice and regular practice use separate view-model requests with different
        // parameter lists; both success paths do the same work.
        if (isNewPractice) {
            //今日新练
            viewModel.getExercisesListNewPractice(new RequestImpl() {
                @Override
                public void onSuccess(Object object) {
                    ResponseExercisesListInfo responseImpl = (ResponseExercisesListInfo) object;
                    // Server titles replace the intent values, and the top bar is refreshed with
                    // the new title.
                    if (responseImpl.getData() != null) {
                        mCourseName = responseImpl.getData().getTitle2();
                        mTitle = responseImpl.getData().getTitle1();
                        binding.topBar.tvTitle.setText(mTitle);
                    }
                    // The saved answer sheet is requested before the stubs are built; see
                    // getCheckReportInfo for how its marks are applied.
                    if(sheet_id != 0){
                        getCheckReportInfo();
                    }
                    getExercisesListSuccess(responseImpl);
                }

                @Override
                public void onFailed(Throwable throwable) {
                    closeProgressDialog();
                    FailException.setThrowable(mContext, throwable);
                }
            },
                    practiceId + "",
                    tagId + "",
                    category_id + ""
            );
        } else {
            // Zero ids are sent as null here, so a missing practice, tag, category or sheet is
            // left out of the request rather than sent as "0".
            viewModel.getExercisesList(new RequestImpl() {
                @Override
                public void onSuccess(Object object) {
                    ResponseExercisesListInfo responseImpl = (ResponseExercisesListInfo) object;
                    if (responseImpl.getData() != null) {
                        mCourseName = responseImpl.getData().getTitle2();
                        mTitle = responseImpl.getData().getTitle1();
                        binding.topBar.tvTitle.setText(mTitle);
                    }
                    if(sheet_id != 0){
                        getCheckReportInfo();
                    }
                    getExercisesListSuccess(responseImpl);
                }

                @Override
                public void onFailed(Throwable throwable) {
                    closeProgressDialog();
                    FailException.setThrowable(mContext, throwable);
                }
            },
                    practiceId == 0 ? null : practiceId + "",
                    tagId == 0 ? null : tagId + "",
                    category_id == 0 ? null : category_id + "",
                    sheet_id == 0 ? null : sheet_id + ""
            );
        }

    }

    /**
     * Saved records from the last answer sheet response; it stays null when no sheet_id was given.
     */
    List<ExercisesCheckResultBean> answer_list;
    /**
     * Builds one stub bean per list entry with id, tag name, tag id, type and options. Content is
     * not set here; getDetailSuccess replaces an entry only while its content is empty.
     */
    private void getExercisesListSuccess(ResponseExercisesListInfo responseImpl) {
        List<ResponseExercisesListInfo.ListBean> lists = responseImpl.getList();
        for (int i = 0; i < lists.size(); i++) {
            ExercisesBean bean = new ExercisesBean(lists.get(i).getId());
            bean.setTagName(lists.get(i).getName());
            bean.setTagId(lists.get(i).getTag_id());
            bean.setType(lists.get(i).getType());

            // Entries without a question object get no options list, so later checks treat them as
            // having no choices.
            if (lists.get(i).getQuestion() != null) {
                List<ResponseExercisesListInfo.ListBean.QuestionBean.OptionsBean> answerList = lists.get(i).getQuestion().getOptions();
                List<AnswerBean> options = new ArrayList<>();
                for (int j = 0; j < answerList.size(); j++) {
                    AnswerBean option = new AnswerBean();
                    option.setId(answerList.get(j).getId());
                    option.setContent(answerList.get(j).getContent());
                    option.setIs_right(answerList.get(j).getIs_right());
                    option.setIndex(answerList.get(j).getIndex());
                    options.add(option);
                }
                bean.setOptions(options);
            }
            mExercisesList.add(bean);
            Log.e("-------00>",bean.toString());
        }

        mAdapter.notifyDataSetChanged();
        // The total label is built from the list size, for example "/12题" for twelve questions.
        String tvTotalExercises = "/" + mExercisesList.size() + "题";
        binding.tvTotalExercises.setText(tvTotalExercises);
        //是否没数据
        if (mExercisesList.size() == 0) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.llHaveData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.llHaveData.setVisibility(View.VISIBLE);
        }
        //最后一道题把下一题变成交卷按钮
        if (currentPosition == mExercisesList.size() - 1) {
            binding.tvCommit.setText("交卷");
        } else {
            binding.tvCommit.setText("下一题");
        }
        if (currentPosition == mExercisesList.size() - 1) {
            //当是最后一题，但是不是全部答完 都不能点交卷
            if(!checkOptionIsNoAnswer()){
                binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_gray_55_corners_22);
                isSubmit = false;
            }
        }

        // Loads the first page's detail at once and prefetches the second, so the next swipe
        // usually finds content ready.
        if (mExercisesList.size() > 0) {
            showNoTipProgressDialog();
            getExercisesDetail(mExercisesList.get(0).getId() + "");
        }
        //提前拉取下一题数据
        if (mExercisesList.size() > 1) {
            getExercisesDetail(mExercisesList.get(1).getId() + "");
        }
        // Closes the list dialog right after the detail requests start; each detail callback
        // closes the dialog again when it finishes.
        closeProgressDialog();

        // Starts counting answer_time for question 0 as soon as the stubs exist.
        initTimer();
    }

    /**
     * 获取题目详情
     */
    private void getExercisesDetail(String id) {
        showProgressDialog();
        viewModel.getExercisesDetail(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                ResponseExercisesDetailInfo responseImpl = (ResponseExercisesDetailInfo) object;
                getDetailSuccess(responseImpl);
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, id, sheet_id + "");
    }

    /**
     * Replaces the matching stub with the server bean only while the stub has no content. A page
     * already loaded keeps its bean, so choices made there are not reset when it is fetched again.
     */
    private void getDetailSuccess(ResponseExercisesDetailInfo responseImpl) {
        ExercisesBean detail = responseImpl.getData();
        for (int i = 0; i < mExercisesList.size(); i++) {
            if (mExercisesList.get(i).getId() == detail.getId()) {
                // Tag name and id come from the list entry, so the detail bean shows the same tag
                // as the list.
                detail.setTagName(mExercisesList.get(i).getTagName());
                detail.setTagId(mExercisesList.get(i).getTagId());

                if(TextUtils.isEmpty(mExercisesList.get(i).getContent())){
                    // Merges before replacing, so choices, check results and time counted while
                    // the stub was shown move onto the detail bean.
                    keepAnswerState(mExercisesList.get(i), detail);
                    mExercisesList.set(i, detail);
                }
                Log.e("------11>",detail.getOptions().toString());
                Log.e("------22>",mExercisesList.toString());
                // Refreshes the item even when the existing bean was kept, so the page is redrawn
                // either way.
                mAdapter.notifyItemChanged(i);
            }
        }
        // Only the visible question updates the header and timing; the prefetched second question
        // does not.
        if (mExercisesList.get(currentPosition).getId() == detail.getId()) {
            updateTop();
        }
        closeProgressDialog();
    }

    /**
     * Carries answer state from the stub to the detail bean: it overwrites the check record only
     * when the stub has one, sums both time counters, copies the open start stamp, and marks the
     * same chosen options by comparing ids as strings.
     */
    private void keepAnswerState(ExercisesBean from, ExercisesBean to) {
        if (from.exercisesCheckResultBean != null) {
            to.exercisesCheckResultBean = from.exercisesCheckResultBean;
        }
        // Counters add up rather than replace; for example, a stub with 3 seconds and a detail
        // with 0 gives 3.
        to.setAnswer_time(to.getAnswer_time() + from.getAnswer_time());
        to.setTime(to.getTime() + from.getTime());
        to.setStartTime(from.getStartTime());
        if (from.getOptions() == null || to.getOptions() == null) {
            return;
        }
        for (AnswerBean o : from.getOptions()) {
            if (!o.isChoose()) {
                continue;
            }
            for (AnswerBean d : to.getOptions()) {
                if (String.valueOf(d.getId()).equals(String.valueOf(o.getId()))) {
                    d.setChoose(true);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        binding.topBar.llRight.setOnClickListener(this);
        binding.topBar.ivLeftIcon.setOnClickListener(this);

        binding.ivCollect.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);


        // Receives the settled page index. Each time a page is shown, its detail is fetched, the
        // timer restarts and the commit button state is rebuilt.
        binding.rvExercises.addOnScrollListener(new MyOnScrollListener() {
            @Override
            public void scrollToListener(int position) {
                currentPosition = position;
                Log.e("------11>",position+"--"+mExercisesList);
                // The detail is fetched on every visit, but getDetailSuccess keeps an already
                // loaded bean, so a repeat visit only refreshes the item.
                if (position < mExercisesList.size()) {//获取单个问题
                    getExercisesDetail(mExercisesList.get(position).getId() + "");

                    initTimer();
                }
                if (currentPositionIsChoose()) {
                    binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_blue_55_corners_22);
                    isSubmit = true;
                } else {
                    binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_gray_55_corners_22);
                    isSubmit = false;
                }
                if (currentPosition == mExercisesList.size() - 1) {
                    binding.tvCommit.setText("交卷");
                } else {
                    binding.tvCommit.setText("下一题");
                }

                // For types above 0 the header and timing switch to this page now. For type 0 they
                // switch once the detail response arrives, because getDetailSuccess calls
                // updateTop for the visible question.
                if(mExercisesList.get(position).getType() > 0) {
                    updateTop();
                }else{
                    if(currentPosition == mExercisesList.size()-1){
                        //当是最后一题，但是不是全部答完 都不能点交卷
                        if(!checkOptionIsNoAnswer()){
                            binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_gray_55_corners_22);
                            isSubmit = false;
                        }
                    }
                }

            }

        });
    }

    /**
     * The order matters: the old page's slice must be closed before the new stamp is set and
     * lastShowPosition moves, or the elapsed time would be credited to the new page.
     */
    private void updateTop() {
        calculateCurrentDiffTime(false);
        mExercisesList.get(currentPosition).setStartTime(System.currentTimeMillis());
        // Shown one-based; index 0 displays "1".
        String tvCurrentPosition = (currentPosition + 1) + "";
        binding.tvCurrentPosition.setText(tvCurrentPosition);
        if (mExercisesList.get(currentPosition).getIs_collect() == 1) {
            binding.ivCollect.setSelected(true);
        } else {
            binding.ivCollect.setSelected(false);
        }
        lastShowPosition = currentPosition;
        // Questions without options (such as fill-in ones) leave the commit button as it was.
        if (mExercisesList.get(lastShowPosition).getOptions() == null) {
            return;
        }
        //判断当前题目是否作答
        boolean chooseStatus = false;
        // Any one chosen option counts the question as answered, for single and multiple choice
        // alike.
        for (int i = 0; i < mExercisesList.get(currentPosition).getOptions().size(); i++) {
            if (mExercisesList.get(currentPosition).getOptions().get(i).isChoose()) {
                chooseStatus = true;
                break;
            }
        }
        if (chooseStatus) {
            binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_blue_55_corners_22);
            isSubmit = true;
        } else {
            binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_gray_55_corners_22);
            isSubmit = false;
        }
        if (currentPosition == mExercisesList.size() - 1) {
            //当是最后一题，但是不是全部答完 都不能点交卷
            if(!checkOptionIsNoAnswer()){
                binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_gray_55_corners_22);
                isSubmit = false;
            }
        }
    }

    @Override
    protected DoExercisesViewModel getViewModel() {
        return new DoExercisesViewModel();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the answer sheet, back, save progress, collect, and next or
        // submit.
        switch (v.getId()) {
            case R.id.ll_right://跳转答题卡
                // With no questions loaded, the answer sheet is not opened.
                if(mExercisesList.size()<=0){
                    return;
                }
                Intent intent = new Intent(mContext, AnswerSheetActivity.class);
                intent.putExtra("title", mTitle);
                intent.putExtra("course_name", mCourseName);
                intent.putExtra("recording_time", getRecordingTime()); //计时时间
                intent.putExtra("practice_id", practiceId);


                intent.putExtra("sheet_id", sheet_id);

                intent.putExtra("course_id", courseId);
                intent.putExtra("category_id", category_id);


                intent.putExtra("isQuestionModule", isQuestionModule);
                intent.putExtra("position", position);

                intent.putExtra("tagId", tagId);
                // The answer sheet always receives isNewPractice as false, whatever this screen
                // was started with.
                intent.putExtra("isNewPractice", false);

                startActivity(intent);


                break;
            case R.id.iv_left_icon://返回
                // Behaves like the system back key: it saves progress and exits, or asks first
                // through the confirm dialog.
                commitAnswer(true, true);
                break;
            case R.id.tv_commit_schedule://保存进度
                // Saves progress (is_complete "0") and finishes the screen once the request
                // succeeds.
                commitAnswer(true, false);
                break;
            case R.id.iv_collect://收藏
                // Collecting is ignored until the current question's detail has loaded.
                if (TextUtils.isEmpty(mExercisesList.get(currentPosition).getContent())) {
                    return;
                }
                collectExercises();
                break;
            case R.id.tv_commit:
                // Only the last page submits; other pages scroll to the next one, and the scroll
                // listener then updates the button and timing.
                if (currentPosition == mExercisesList.size() - 1) {
                    if (isSubmit) {
                        commitAnswer(false, false);
                    } else {
                        ToastHelper.showToast(mContext, "习题集题目未完成");
                    }
                } else {
                    binding.rvExercises.smoothScrollToPosition(currentPosition + 1);
                }
                break;
        }
    }

    /**
     * The same request is sent to add or remove a favourite; the local flag and icon are flipped
     * only after the server succeeds.
     */
    private void collectExercises() {
        showNoTipProgressDialog();
        //收藏习题
        viewModel.collectExercises(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                ReportUtil.report("EXERCISES_COLLECT", null);
                //更新收藏状态
                if (mExercisesList.get(currentPosition).getIs_collect() == 1) {
                    mExercisesList.get(currentPosition).setIs_collect(0);
                    binding.ivCollect.setSelected(false);
                    showToast("取消收藏成功");
                } else {
                    mExercisesList.get(currentPosition).setIs_collect(1);
                    binding.ivCollect.setSelected(true);
                    showToast("收藏成功");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, mExercisesList.get(currentPosition).getId() + "", practiceId + "", courseId + "");
    }

    /**
     * 当前题目是否作答 true已作答
     *
     * @return
     */
    private boolean currentPositionIsChoose() {
        // Reports whether the visible question has any chosen option; a question without options
        // counts as unanswered.
        ExercisesBean bean = mExercisesList.get(currentPosition);
        if (bean.getOptions() == null) {
            return false;
        }
        boolean chooseStatus = false;
        for (int i = 0; i < bean.getOptions().size(); i++) {
            if (bean.getOptions().get(i).isChoose()) {
                chooseStatus = true;
                break;
            }
        }
        return chooseStatus;
    }

    @Override
    public void onBackPressed() {
        // Does not call the superclass; the screen closes only through commitAnswer's finish paths
        // or the confirm dialog.
        commitAnswer(true, true);
    }

    /**
     * 提交作答记录
     *
     * @param isSaveSchedule 是否只保存进度
     * @param isExit 是否退出页面
     */
    private void commitAnswer(boolean isSaveSchedule, boolean isExit) {
        // Closes the open time slice first so the last question's time is included in the body.
        calculateCurrentDiffTime(true);

        RequestCommitAnswerBody requestImpl = new RequestCommitAnswerBody();
        requestImpl.setQuestionnaire_id(practiceId + "");
        requestImpl.setAnswer_time((int)(getRecordingTime() / 1000) + "");
        requestImpl.setCourse_id(courseId + "");
        // number is the total question count, whether or not each question was answered.
        requestImpl.number = mExercisesList.size() + "";

        requestImpl.setTag_id(tagId + "");
        requestImpl.setCategory_id(category_id + "");

        //根据type的值处理每题的作答
        List<RequestCommitAnswerBody.QuestionsBean> answers = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < mExercisesList.size(); i++) {
            ExercisesBean bean = mExercisesList.get(i);
            Log.e("------xx>",bean.toString());
            RequestCommitAnswerBody.QuestionsBean answerDetailBean = new RequestCommitAnswerBody.QuestionsBean();
            answerDetailBean.setId(bean.getId() + "");
            answerDetailBean.setAnswer_time(bean.getAnswer_time()+"");
            // Unanswered entries keep an empty option id, so every question still appears in the
            // body.
            answerDetailBean.setOption_id("");//默认传空

            Log.e("-----0>",bean.toString());
            switch (bean.getType()) {
                case 0:
                    //填空题
                    if (bean.exercisesCheckResultBean != null) {
                        count++;
                        answerDetailBean.setOption_id(bean.exercisesCheckResultBean.getOption_id());
                        answerDetailBean.setContent(bean.exercisesCheckResultBean.content);
                        answerDetailBean.setSort("1");
                    }
                    break;
                case 1:
                    //单选题
                    if (bean.getOptions() == null) {
                        break;
                    }
                    // Each chosen option writes the id, sort and content; content is the one-based
                    // question number followed by the option's position, so index 2 gives content
                    // starting with "3".
                    for(int j = 0; j < bean.getOptions().size(); j++){
                        if(bean.getOptions().get(j).isChoose()){
                            answerDetailBean.setOption_id(bean.getOptions().get(j).getId()+"");
                            answerDetailBean.setSort("1");
                            answerDetailBean.setContent((i+1)+bean.getOptions().get(j).getPosition());
                            count++;
                        }
                    }

                    break;
                case 2:
                    //多选题
                    if (bean.getOptions() == null) {
                        break;
                    }

                    // Chosen ids are joined with commas and the trailing comma is cut, so ids 11
                    // and 14 become "11,14"; positions are concatenated after the question number.
                    String answerIds = "";
                    String contents = "";
                    for (int j = 0; j < bean.getOptions().size(); j++) {
                        if (bean.getOptions().get(j).isChoose()) {
                            answerIds += bean.getOptions().get(j).getId() + ",";
                            contents +=  bean.getOptions().get(j).getPosition()+"";
                        }
                    }
                    if (!TextUtils.isEmpty(answerIds)) {
                        count++;
                        answerIds = answerIds.substring(0, answerIds.length() - 1);
                        answerDetailBean.setOption_id(answerIds);
                        answerDetailBean.setContent((i+1)+contents);
                        answerDetailBean.setSort("1");
                        Log.e("-----xx>", (i+1)+"");
                    }
                    break;
                case 3:
                    // Type 3 sends its content prefixed with the question number, but it does not
                    // raise count.
                    if(bean.getType()==3 && !TextUtils.isEmpty(bean.getContent())){
                        answerDetailBean.setContent((i+1)+bean.getContent());
                    }
                    break;
            }
            answers.add(answerDetailBean);
        }
        // With nothing answered, exiting just closes the screen; otherwise a toast is shown and
        // the slice closed above is reopened so timing continues.
        if (count == 0) {
            if (isExit) {
                finish();
            } else {
                ToastHelper.showToast(mContext, "你还未作答");
                if (mExercisesList.size() > lastShowPosition) {
                    mExercisesList.get(lastShowPosition).setStartTime(System.currentTimeMillis());
                }
            }
        } else {
            // When the adapter's isClick flag is set, exiting asks through the dialog instead of
            // sending.
            if (isExit && mAdapter.isClick) {
                showConfirmDialog();
            } else {
                if (!isSaveSchedule) {
                    // "1" marks a final submission and "0" saved progress; the server call below
                    // is the same either way.
                    requestImpl.setIs_complete("1");
                    if (answers.size() != mExercisesList.size()) {
                        showErrorToast("题目未答完不能交卷");
                        return;
                    }
                } else {
                    requestImpl.setIs_complete("0");
                }

                requestImpl.position = position + "";
                requestImpl.setQuestions(answers);
                showNoTipProgressDialog();

                // Without a saved sheet every entry is sent as built; with one, entries are
                // filtered first.
                if(sheet_id == 0){
                    viewModel.commitAnswerNoSheetId(new RequestImpl() {
                        @Override
                        public void onSuccess(Object object) {
                            closeProgressDialog();
                            ReportUtil.report("COMMIT_ANSWER", null);
                            // Notifies subscribers that a commit succeeded, with the module flag
                            // and category so they can refresh.
                            CommitAnswerSuccessEvent event = new CommitAnswerSuccessEvent();
                            event.isQuestionModule = isQuestionModule;
                            event.categoryId = category_id;
                            RxBus.getInstance().post(event);

                            // Saving only closes the screen; a final submission opens the report
                            // for the sheet id returned by the server.
                            if (isSaveSchedule) {
                                mContext.finish();
                            } else {
                                ResponseCommitAnswerInfo responseImpl = (ResponseCommitAnswerInfo) object;
                                Intent intent = new Intent(mContext, CheckReportActivity.class);
                                intent.putExtra("sheet_id", responseImpl.getData().getSheet_id());
                                intent.putExtra("course_id", courseId);
                                intent.putExtra("practice_id", practiceId);
                                startActivity(intent);
                                mContext.finish();
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            closeProgressDialog();
                            FailException.setThrowable(mContext, throwable);
                            // On failure the visible question's slice is reopened, because
                            // commitAnswer closed it before sending.
                            mExercisesList.get(currentPosition).setStartTime(System.currentTimeMillis());
                        }
                    }, requestImpl);
                }else{

                    // With an existing sheet only entries with a non-zero answer_time and
                    // non-empty content are sent. Content is built by string concatenation, so
                    // null parts show up as the text "null"; an entry whose content is only the
                    // number and such parts (for example "3null") is dropped too.
                    List<RequestCommitAnswerBody.QuestionsBean> answerDetail = new ArrayList<>();
                    for(int k=0; k<requestImpl.getQuestions().size(); k++){
                        RequestCommitAnswerBody.QuestionsBean  answers_k = requestImpl.getQuestions().get(k);
                        // For example, an answered entry with answer_time "14" and content "2B" is
                        // kept, while a question never shown, with answer_time "0", is dropped.
                        if(!TextUtils.isEmpty(answers_k.getAnswer_time()) && !"0".equals(answers_k.getAnswer_time())
                                && !TextUtils.isEmpty(answers_k.getContent()) && !answers_k.getContent().matches("\\d+(null)+")){
                            answerDetail.add(answers_k);
                        }
                    }
                    requestImpl.getQuestions().clear();
                    requestImpl.getQuestions().addAll(answerDetail);
                    viewModel.commitAnswer(new RequestImpl() {
                        @Override
                        public void onSuccess(Object object) {
                            closeProgressDialog();
                            ReportUtil.report("CHECK_REPORT_DETAIL", null);
                            CommitAnswerSuccessEvent event = new CommitAnswerSuccessEvent();
                            event.isQuestionModule = isQuestionModule;
                            event.categoryId = category_id;
                            RxBus.getInstance().post(event);

                            if (isSaveSchedule) {
                                mContext.finish();
                            } else {
                                ResponseCommitAnswerInfo responseImpl = (ResponseCommitAnswerInfo) object;
                                Intent intent = new Intent(mContext, CheckReportActivity.class);
                                intent.putExtra("sheet_id", responseImpl.getData().getSheet_id());
                                intent.putExtra("course_id", courseId);
                                intent.putExtra("practice_id", practiceId);
                                startActivity(intent);
                                mContext.finish();
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            closeProgressDialog();
                            FailException.setThrowable(mContext, throwable);
                            ToastHelper.showToast(mContext, throwable.getMessage());
                            Log.e("Failed", "---->"+throwable.getMessage());
                            mExercisesList.get(currentPosition).setStartTime(System.currentTimeMillis());
                        }
                    }, requestImpl, sheet_id);
                }

            }
        }
    }

    /**
     * The first click handler saves progress through commitAnswer(true, false), which does not
     * exit and so cannot reopen this dialog; the second closes the screen without sending.
     */
    private void showConfirmDialog() {
        DialogUtil.showDialog(this, "您未保存答题进度，是否保存？", "", mContext.getResources().getColor(R.color.black_BB_tran60),
                mContext.getResources().getColor(R.color.red_F2), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commitAnswer(true, false);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
    }

    /**
     * Registers both subscriptions through the base class's addSubscrebe.
     */
    private void intRxBus() {
        addSubscrebe(RxBus.getInstance().toFlowable(AnswerSheetCommitEvent.class)
                .subscribe(new Consumer<AnswerSheetCommitEvent>() {
                    @Override
                    public void accept(AnswerSheetCommitEvent event) throws Exception {
                        // Closes this screen when the answer sheet reports a commit.
                        mContext.finish();
                    }
                }));
        addSubscrebe(RxBus.getInstance().toFlowable(AnswerSheetClickEvent.class)
                .subscribe(new Consumer<AnswerSheetClickEvent>() {
                    @Override
                    public void accept(AnswerSheetClickEvent event) throws Exception {
                        // Jumps without the scroll listener's bookkeeping, so both indexes and the
                        // commit label are set here directly.
                        binding.rvExercises.scrollToPosition(event.getPosition());
                        currentPosition = event.getPosition();
                        lastShowPosition = event.getPosition();

                        if (currentPosition == mExercisesList.size() - 1)
                            binding.tvCommit.setText("交卷");
                        else binding.tvCommit.setText("下一题");

                        // An unloaded page fetches its detail and restarts the timer, and the
                        // detail callback then runs updateTop; a loaded page runs updateTop at
                        // once.
                        if(TextUtils.isEmpty(mExercisesList.get(currentPosition).getContent())){
                            getExercisesDetail(mExercisesList.get(currentPosition).getId()+"");
                            initTimer();
                            if(currentPosition == mExercisesList.size()-1){
                                //当是最后一题，但是不是全部答完 都不能点交卷
                                if(!checkOptionIsNoAnswer()){
                                    binding.tvCommit.setBackgroundResource(R.drawable.shape_stroke_null_solid_gray_55_corners_22);
                                }
                            }
                        }else{
                            updateTop();
                        }

                    }
                }));
    }

    //所有题目是否都已选择选项
    private boolean checkOptionIsNoAnswer(){
        // Returns true only when the list is not empty and every question has options with at
        // least one chosen. Any question without options returns false; for example, three
        // questions with the third unanswered also give false.
        boolean isNotAnswer = false;
        for(int i=0; i<mExercisesList.size(); i++){
            ExercisesBean bean = mExercisesList.get(i);
            Log.e("------->",i + "---"+bean.toString());
            if(bean.getOptions() == null){
                return false;
            }else{
                isNotAnswer = false;
                for(int j=0; j<bean.getOptions().size(); j++){
                    AnswerBean answerBean = bean.getOptions().get(j);
                    if(answerBean.isChoose()){
                        isNotAnswer = true;
                    }
                }
                if(!isNotAnswer){
                    return false;
                }
            }
        }
        return isNotAnswer;
    }
}
