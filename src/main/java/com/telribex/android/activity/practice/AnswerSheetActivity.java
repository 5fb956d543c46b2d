/*
 * Builds an answer-sheet grid from the shared question list `DoExercisesActivity.mExercisesList`,
 * with questions grouped under tag header rows, and submits the answers. When a nonzero sheet id
 * is passed in, the earlier answers are fetched from the server first and merged into each cell's
 * text; otherwise cells come from local choices only. `initExercisesData` fills `list` with one
 * cell per question, `initExercisesTempData` regroups those cells with headers into `listTemp`,
 * which backs the adapter, and the submit button shows only when every cell is selected. Tapping a
 * cell posts its original question index on RxBus and closes the screen. Submitting builds a
 * request body from the question list, sends it to one of two endpoints chosen by `sheet_id`, and
 * on success posts a commit event, closes DoExercisesActivity and opens the report screen.
 */
package com.telribex.android.activity.practice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telribex.android.AppManager;
import com.telribex.android.R;
import com.telribex.android.adapter.AnswerSheetAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.AnswerBean;
import com.telribex.android.bean.CommitAnswerSuccessEvent;
import com.telribex.android.bean.ExercisesBean;
import com.telribex.android.bean.ExercisesCheckResultBean;
import com.telribex.android.bean.RequestCommitAnswerBody;
import com.telribex.android.bean.ResponseCheckReportInfo;
import com.telribex.android.bean.ResponseCommitAnswerInfo;
import com.telribex.android.databinding.ActivityAnswerSheetBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.AnswerSheetClickEvent;
import com.telribex.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnswerSheetActivity extends BaseActivity<ActivityAnswerSheetBinding, AnswerSheetViewModel> implements View.OnClickListener {

    /**
     * Sent as the questionnaire id and passed on to the report screen.
     */
    private int practiceId;
    private int courseId;
    /**
     * Zero means no earlier sheet; this value picks both the loading path in initViews and the
     * endpoint in commitAnswer.
     */
    private int sheet_id;
    private String mCourseName;
    private String mCoursePracticeName;
    /**
     * Elapsed answering time in milliseconds; commitAnswer sends it in whole seconds.
     */
    private long recordingTime;
    private AnswerSheetAdapter mAdapter;
    /**
     * One cell per question, in the same order as mExercisesList, so commitAnswer can read the
     * cell for a question by the same index.
     */
    List<AnswerSheetBean> list = new ArrayList<>();
    /**
     * Adapter data: header rows interleaved with the cells of `list`, so its positions do not
     * match question indexes.
     */
    List<AnswerSheetBean> listTemp = new ArrayList<>();
    private int category_id;
    private boolean isQuestionModule = false;
    /**
     * Sent unchanged as the body's position field.
     */
    int position = 0;
    private int tagId;
    private boolean isNewPractice;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    protected void initData() {
        mCourseName = getIntent().getStringExtra("title");
        mCoursePracticeName = getIntent().getStringExtra("course_name");
        recordingTime = getIntent().getLongExtra("recording_time", 0);
        practiceId = getIntent().getIntExtra("practice_id", 0);
        courseId = getIntent().getIntExtra("course_id", 0);
        sheet_id = getIntent().getIntExtra("sheet_id", 0);
        category_id = getIntent().getIntExtra("category_id", 0);
        isQuestionModule = getIntent().getBooleanExtra("isQuestionModule", false);
        position = getIntent().getIntExtra("position", 0);
        tagId = getIntent().getIntExtra("tagId", 0);
        isNewPractice = getIntent().getBooleanExtra("isNewPractice", false);
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("答题卡");
        binding.topBar.tvRightText.setVisibility(View.GONE);
        binding.tvCourseName.setText(mCoursePracticeName);
        binding.tvCoursePracticeName.setText(mCourseName);
        mAdapter = new AnswerSheetAdapter(listTemp);
        binding.rvAnswer.addItemDecoration(new MarginDecoration(mContext));
        // Four columns: a question cell takes one span and a header takes all four, so it fills
        // its own row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // For example, a header followed by six questions lays out as the header row, a
                // row of four cells and a row of two.
                if (listTemp.get(position).getItemType() == AnswerSheetBean.CONTENT) {
                    return 1;
                }
                return 4;
            }
        });

        binding.rvAnswer.setLayoutManager(manager);
        binding.rvAnswer.setAdapter(mAdapter);
        // The dialog is closed at the end of initExercisesData, or by the failure callback of
        // getCheckReportInfo.
        showProgressDialog();
        if (sheet_id != 0) {
            getCheckReportInfo();
        } else {
            initExercisesData(null);
        }
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows ignore taps; oldIndex maps the tapped adapter position back to the
                // question's index in mExercisesList.
                if (listTemp.get(position).itemType == AnswerSheetBean.TAGS_TITLE) {
                    return;
                }
                RxBus.getInstance().post(new AnswerSheetClickEvent(listTemp.get(position).oldIndex));
                finish();
            }
        });
    }

    @Override
    protected AnswerSheetViewModel getViewModel() {
        return new AnswerSheetViewModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.tv_commit:
                commitAnswer();
                break;
        }
    }

    /**
     * Returns true only when every cell in `list` is selected, and also when `list` is empty.
     */
    private boolean checkOptionIsNoAnswer() {
        boolean b = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isSelect) {
                return false;
            }
        }
        return b;
    }

    /**
     * Builds one answer entry per question according to its type (0 to 3), fills in entries for
     * questions that were left out, then sends the body.
     */
    private void commitAnswer() {
        showNoTipProgressDialog();
        RequestCommitAnswerBody body = new RequestCommitAnswerBody();
        body.setQuestionnaire_id(practiceId + "");
        // Truncates milliseconds to whole seconds, e.g. 65400 becomes "65".
        body.setAnswer_time((int) (recordingTime / 1000) + ""); //答题总时长
        body.setCourse_id(courseId + "");
        // This value is replaced with "1" before the body is sent.
        body.setIs_complete("0");
        body.position = position + "";
        body.setCategory_id(category_id + "");
        body.setTag_id(tagId + "");
        body.number = DoExercisesActivity.mExercisesList.size() + "";
        List<RequestCommitAnswerBody.QuestionsBean> questionsBeans = new ArrayList<>();
        int number = 1;
        for (int index = 0; index < DoExercisesActivity.mExercisesList.size(); index++) {
            ExercisesBean exercisesBean = DoExercisesActivity.mExercisesList.get(index);
            RequestCommitAnswerBody.QuestionsBean qBean = new RequestCommitAnswerBody.QuestionsBean();
            qBean.setId(exercisesBean.getId() + "");
            qBean.setAnswer_time(exercisesBean.getAnswer_time() + "");
            Log.e("--------->", "============="+ exercisesBean.getId()+"=============");
            // A type outside 0 to 3 adds no entry here, though the back-fill step below may still
            // add one from `list`.
            switch (exercisesBean.getType()) {
                case 0:
                    // Type 0 takes its answer from a stored check result and adds nothing when
                    // none exists.
                    if (exercisesBean.exercisesCheckResultBean != null) {
                        Log.e("-------51>", exercisesBean.exercisesCheckResultBean.toString());
                        qBean.setOption_id(exercisesBean.exercisesCheckResultBean.getOption_id());
                        qBean.setContent(exercisesBean.exercisesCheckResultBean.content);
                        qBean.setSort("1");
                        questionsBeans.add(qBean);
                        Log.e("-------5>", qBean.toString());
                    }
                    break;
                case 1:
                    if (exercisesBean.getOptions() != null) {
                        boolean isNonetAnswer = true;
                        // A chosen option with a positive id fills qBean from that option; until
                        // one is found, an unchosen option instead fills it from the matching cell
                        // of `list` when that cell has an option_id.
                        for (int nums = 0; nums < exercisesBean.getOptions().size(); nums++) {
                            if (exercisesBean.getOptions().get(nums).isChoose() && exercisesBean.getOptions().get(nums).getId() > 0) {
                                qBean.setOption_id(exercisesBean.getOptions().get(nums).getId() + "");
                                qBean.setSort("1");
                                // The question number is joined with the option's position and
                                // dots are stripped; for index 2 and a position of "B.", this
                                // gives "3B." and then "3B".
                                String content = ((index + 1) + exercisesBean.getOptions().get(nums).getPosition());
                                qBean.setContent(content.replace(".", ""));
                                questionsBeans.add(qBean);
                                isNonetAnswer = false;

                                Log.e("-------1>", qBean + "");
                            } else {
                                if (list.size() > index && isNonetAnswer && !TextUtils.isEmpty(list.get(index).option_id)) { //没有选择答案
                                    qBean.setOption_id(list.get(index).option_id);
                                    qBean.setSort("1");
                                    qBean.setContent(list.get(index).content.replace(".", ""));
                                    questionsBeans.add(qBean);

                                    Log.e("-------2>", qBean + "");
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    // Multiple choice: chosen option ids are joined with commas and their indexes
                    // are concatenated.
                    StringBuilder option_id = new StringBuilder();
                    StringBuilder content = new StringBuilder();

                    if (exercisesBean.getOptions() != null) {
                        for (int num = 0; num < exercisesBean.getOptions().size(); num++) {
                            if (exercisesBean.getOptions().get(num).isChoose()) {
                                option_id.append(exercisesBean.getOptions().get(num).getId() + ",");
                                content.append(exercisesBean.getOptions().get(num).getIndex() + "");

                                Log.e("-------4>", option_id + "--" + content);
                            }
                        }
                    }
                    String optionId = option_id.toString();
                    String stringContent = content.toString();
                    // When no option is chosen, no entry is added for this question.
                    if (!TextUtils.isEmpty(optionId)) {
                        // Drops the trailing comma, e.g. "12,15," becomes "12,15".
                        qBean.setOption_id(optionId.substring(0, optionId.length() - 1));
                        // index + 1 is added as an int before the string is appended, so index 4
                        // with indexes "13" gives "513".
                        String optionContent = (index + 1 + stringContent);
                        qBean.setContent(optionContent);
                        qBean.setSort("1");
                        questionsBeans.add(qBean);

                        Log.e("---------88>", qBean.toString());
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(exercisesBean.getContent())) {
                        // The number is computed as an int before concatenation: index 0 with text
                        // "abc" gives "1abc"; an entry is added only when there is text.
                        qBean.setContent(index + 1 + exercisesBean.getContent());
                        questionsBeans.add(qBean);
                    }
                    break;
            }
            // `number` only counts loop passes for this log line.
            Log.e("------xx>", number + "");
            number++;
        }

        body.setIs_complete("1");

        // When some questions produced no entry, each cell of `list` whose id is missing from the
        // entries is added using the values stored in that cell.
        if (questionsBeans.size() != DoExercisesActivity.mExercisesList.size()) {
            for (int i = 0; i < list.size(); i++) {
                boolean isExist = false;
                for (int innin = 0; innin < questionsBeans.size(); innin++) {
                    if (list.get(i).id.equals(questionsBeans.get(innin).getId())) {
                        isExist = true;
                        break;
                    }
                }
                if(!isExist){
                    RequestCommitAnswerBody.QuestionsBean qBean = new RequestCommitAnswerBody.QuestionsBean();
                    qBean.setId(list.get(i).id);
                    qBean.setAnswer_time(list.get(i).answer_time + "");
                    qBean.setOption_id(list.get(i).option_id);
                    qBean.setContent(list.get(i).content);
                    qBean.setSort("1");
                    questionsBeans.add(qBean);
                }
            }
        }

        body.setQuestions(questionsBeans);

        // Without a sheet id every built entry is sent; with one, the entries are filtered first.
        if (sheet_id == 0) {
            viewModel.commitAnswerNoSheetId(new RequestImpl() {
                @Override
                public void onSuccess(Object result) {
                    closeProgressDialog();
                    CommitAnswerSuccessEvent commitAnswerSuccessEvent = new CommitAnswerSuccessEvent();
                    commitAnswerSuccessEvent.categoryId = category_id;
                    commitAnswerSuccessEvent.isQuestionModule = isQuestionModule;
                    RxBus.getInstance().post(commitAnswerSuccessEvent);
                    ResponseCommitAnswerInfo info = (ResponseCommitAnswerInfo) result;
                    Intent intent = new Intent(mContext, CheckReportActivity.class);
                    // The report screen opens on the sheet id returned by the server, not on the
                    // one passed in.
                    intent.putExtra("sheet_id", info.getData().getSheet_id());
                    intent.putExtra("course_id", courseId);
                    intent.putExtra("practice_id", practiceId);
                    // The exercise screen is finished through AppManager before the report starts,
                    // so going back does not return to it.
                    AppManager.getAppManager().finishActivity(DoExercisesActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    closeProgressDialog();
                    FailException.setThrowable(mContext, throwable);
                }
            }, body);
        } else {
            // Keeps only entries with a non-empty answer time other than "0" and non-empty
            // content; back-filled cells with an answer_time of 0 are dropped here.
            List<RequestCommitAnswerBody.QuestionsBean> qu = new ArrayList<>();

            for (int i = 0; i < body.getQuestions().size(); i++) { //只提交已作答的题目
                RequestCommitAnswerBody.QuestionsBean questions = body.getQuestions().get(i);
                String answer_time = questions.getAnswer_time();
                String content = questions.getContent();
                // The pattern catches content built by concatenating null values, e.g. a question
                // number followed by a null position gives "4null", or by two gives "4nullnull".
                if (!TextUtils.isEmpty(answer_time) && !"0".equals(answer_time) && !TextUtils.isEmpty(content) && !content.matches("\\d+(null)+")) {
                    qu.add(questions);
                }
            }
            // `qu` is a separate list, so clearing the body's list does not lose the kept entries.
            body.getQuestions().clear();
            body.getQuestions().addAll(qu);

            viewModel.commitAnswer(new RequestImpl() {
                @Override
                public void onSuccess(Object result) {
                    closeProgressDialog();
                    CommitAnswerSuccessEvent commitAnswerSuccessEvent = new CommitAnswerSuccessEvent();
                    commitAnswerSuccessEvent.categoryId = category_id;
                    commitAnswerSuccessEvent.isQuestionModule = isQuestionModule;
                    RxBus.getInstance().post(commitAnswerSuccessEvent);
                    ResponseCommitAnswerInfo info = (ResponseCommitAnswerInfo) result;
                    Intent intent = new Intent(mContext, CheckReportActivity.class);
                    intent.putExtra("sheet_id", info.getData().getSheet_id());
                    intent.putExtra("course_id", courseId);
                    intent.putExtra("practice_id", practiceId);
                    AppManager.getAppManager().finishActivity(DoExercisesActivity.class);
                    startActivity(intent);
                    mContext.finish();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    closeProgressDialog();
                    FailException.setThrowable(mContext, throwable);
                }
            }, body, sheet_id);
        }

    }

    /**
     * On success initExercisesData builds the grid and closes the dialog; on failure the grid
     * stays empty.
     */
    private void getCheckReportInfo() {
        viewModel.getCheckReportInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                ResponseCheckReportInfo info = (ResponseCheckReportInfo) result;
                initExercisesData(info.getData().getAnswer_list());
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, sheet_id + "");
    }

    /**
     * resultBeanList is null when there is no earlier sheet. For each question, builds a cell
     * whose content is the question number followed by the answer marks, with isSelect telling
     * whether it counts as answered.
     */
    private void initExercisesData(List<ExercisesCheckResultBean> resultBeanList) {
        for (int index = 0; index < DoExercisesActivity.mExercisesList.size(); index++) {
            AnswerSheetBean answerSheetBean = new AnswerSheetBean(AnswerSheetBean.CONTENT);
            ExercisesBean exercisesBean = DoExercisesActivity.mExercisesList.get(index);
            answerSheetBean.oldIndex = index;
            answerSheetBean.tagId = exercisesBean.getTagId();
            answerSheetBean.tagName = exercisesBean.getTagName();

            String content = "";
            answerSheetBean.id = exercisesBean.getId() + "";
            Log.e("----10>", index + "--" + exercisesBean.toString());
            // Questions with options are choice questions; those without options are handled in
            // the else branch.
            if (DoExercisesActivity.mExercisesList.get(index).getOptions() != null) {
                boolean isCheck = false;
                for (int j = 0; j < exercisesBean.getOptions().size(); j++) {
                    AnswerBean answerBean = exercisesBean.getOptions().get(j);
                    if (exercisesBean.getType() == 2) { //多选
                        if (answerBean.isChoose()) {
                            // The first chosen option starts the text with the question number and
                            // later ones are appended: index 2 with chosen indexes 1 and 3 gives
                            // "31" and then "313".
                            if (!content.startsWith(String.valueOf(index + 1))) {
                                content = (index + 1) + "" + answerBean.getIndex() + "";
                            } else {
                                content = content + answerBean.getIndex() + "";
                            }
                            isCheck = true;
                        }
                    } else { //单选
                        // For single choice the first chosen option decides the text, and the
                        // break below stops the scan.
                        if (answerBean.isChoose()) {
                            if (resultBeanList == null) { //未提交
                                content = (index + 1) + answerBean.getPosition();
                                Log.e("-----111>", content + "--" + exercisesBean.toString());
                            } else { //已提交
                                boolean isContainResult = false;
                                // The loop does not stop at a match, so the last matching server
                                // row wins.
                                for (int i1 = 0; i1 < resultBeanList.size(); i1++) {
                                    if (resultBeanList.get(i1).getQuestion_id() == exercisesBean.getId()) {
                                        // A non-empty local position takes precedence over the
                                        // server's stored content.
                                        if (!TextUtils.isEmpty(answerBean.getPosition())) {
                                            content = (index + 1) + answerBean.getPosition();
                                        } else {
                                            content = resultBeanList.get(i1).content;
                                        }
                                        Log.e("-----000>", content + "--" + resultBeanList.get(i1).toString());
                                        isContainResult = true;
                                    }
                                }
                                // When the server has no row for this question, the local position
                                // is used as in the case with no sheet.
                                if (!isContainResult) {
                                    content = (index + 1) + answerBean.getPosition();
                                }
                            }

                            answerSheetBean.isSelect = true;
                            break;
                        }
                    }
                    // Each chosen option of a multiple-choice question overwrites option_id, so
                    // the last chosen id remains; a chosen single-choice option leaves through the
                    // break before reaching this line.
                    if (answerBean.isChoose()) {
                        answerSheetBean.option_id = answerBean.getId() + "";
                    }
                }
                // A multiple-choice question with nothing chosen shows just its number and counts
                // as unanswered.
                if (exercisesBean.getType() == 2) {
                    if (isCheck) {
                        answerSheetBean.isSelect = true;
                    } else {
                        answerSheetBean.isSelect = false;
                        content = "" + (index + 1);
                    }
                }
            } else { //主观题
                // Questions without options take their text from the server row for this question;
                // an empty option leaves content empty, so the fallback below applies.
                if (resultBeanList != null && resultBeanList.size() > 0) {
                    for (int i1 = 0; i1 < resultBeanList.size(); i1++) {
                        if (resultBeanList.get(i1).getQuestion_id() == exercisesBean.getId()) {
                            if (resultBeanList.get(i1).getOption().equals("")) {
                                break;
                            }
                            content = (index + 1) + resultBeanList.get(i1).getOption();
                            answerSheetBean.isSelect = true;
                            answerSheetBean.answer_time = resultBeanList.get(i1).answer_time;
                            break;
                        }
                    }
                }
            }
            // Fallback for any unanswered question: index 4 shows "5" and is unselected.
            if (TextUtils.isEmpty(content)) {
                content = "" + (index + 1);
                answerSheetBean.isSelect = false;
            }
            answerSheetBean.content = content;
            list.add(answerSheetBean);
        }
        // The grouped list must be built before the adapter is refreshed; the submit button
        // appears only when every cell is selected.
        initExercisesTempData();
        if (checkOptionIsNoAnswer()) {
            binding.tvCommit.setVisibility(View.VISIBLE);
        } else {
            binding.tvCommit.setVisibility(View.GONE);
        }

        mAdapter.notifyDataSetChanged();
        closeProgressDialog();
    }

    //多维分类题目分类
    private void initExercisesTempData() {
        // LinkedHashMap keeps tags in first-seen order and keeps list order within each tag; tags
        // A, B, A give header A, q1, q3, header B, q2.
        Map<Integer, List<AnswerSheetBean>> map = new LinkedHashMap<>();
        for (AnswerSheetBean answerSheetBean : list) {
            List<AnswerSheetBean> answerSheetBeanList = map.get(answerSheetBean.tagId);
            if (answerSheetBeanList == null) {
                // This local list is a new group for the tag; the field with the same name is
                // filled below.
                List<AnswerSheetBean> listTemp = new ArrayList<>();
                listTemp.add(answerSheetBean);
                map.put(answerSheetBean.tagId, listTemp);
            } else {
                answerSheetBeanList.add(answerSheetBean);
            }
        }
        Set keys = map. keySet();
        for(Object str: keys){
            List<AnswerSheetBean> answerSheetBeanList = map.get(str);
            // The header takes its tag id and name from the first question in the group.
            AnswerSheetBean answerSheetBean = new AnswerSheetBean(AnswerSheetBean.TAGS_TITLE);
            answerSheetBean.tagId = answerSheetBeanList.get(0).tagId;
            answerSheetBean.tagName = answerSheetBeanList.get(0).tagName;
            listTemp.add(answerSheetBean);
            listTemp.addAll(answerSheetBeanList);
        }
        Log.e("------->", listTemp.toString());
    }

    /**
     * Gives every grid item an 8dp margin on all four sides.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context) {
            // Converts 8dp to pixels once, using the activity's mContext.
            margin = DensityUtil.dip2px(mContext, 8);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(margin, margin, margin, margin);
        }
    }

    /**
     * One grid row, either a tag header or a question cell; itemType decides the span and whether
     * taps are ignored.
     */
    public class AnswerSheetBean implements MultiItemEntity {

        public final static int TAGS_TITLE = 1;
        public final static int CONTENT = 2;

        public String id;
        public int answer_time;
        public String option_id;
        public boolean isSelect = false;
        public String content;
        public int tagId;
        /**
         * Index into mExercisesList; this is the value posted when the cell is tapped.
         */
        public int oldIndex;
        public String tagName;

        private int itemType;

        public AnswerSheetBean(int itemType) {
            this.itemType = itemType;
        }

        /**
         * itemType stays 0, which matches neither constant, so the span lookup gives it a full
         * row.
         */
        public AnswerSheetBean() {
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        @Override
        public String toString() {
            return "AnswerSheetBean{" +
                    "id='" + id + '\'' +
                    ", answer_time=" + answer_time +
                    ", option_id='" + option_id + '\'' +
                    ", isSelect=" + isSelect +
                    ", content='" + content + '\'' +
                    ", tagId=" + tagId +
                    ", oldIndex=" + oldIndex +
                    ", tagName='" + tagName + '\'' +
                    ", itemType=" + itemType +
                    '}';
        }
    }

}
