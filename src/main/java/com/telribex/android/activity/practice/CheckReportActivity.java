/*
 * Shows the graded report for one answer sheet. It reads the sheet, practice and course ids from
 * the launching Intent, asks CheckReportViewModel for the report, then fills a summary line and a
 * four-column grid of answers. The server's answer list stays in mCheckResultList in its original
 * order. listTemp, the list the adapter draws, regroups the same beans by tag_id and puts a
 * full-width title row before each group. Tapping an answer or the analysis button opens
 * ExercisesAnalysisActivity with every answer id in server order and a start position into that
 * order.
 */
package com.telribex.android.activity.practice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telribex.android.R;
import com.telribex.android.adapter.CheckReportAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.ExercisesCheckResultBean;
import com.telribex.android.bean.ResponseCheckReportInfo;
import com.telribex.android.databinding.ActivityCheckReportBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CheckReportActivity extends BaseActivity<ActivityCheckReportBinding, CheckReportViewModel> implements View.OnClickListener{

    /**
     * Read from the Intent extra "sheet_id", 0 when absent, and sent as the key of the report
     * request.
     */
    private int sheetId;
    /**
     * Answers in server order; its indices are the positions handed to the analysis screen.
     */
    private List<ExercisesCheckResultBean> mCheckResultList;
    private ResponseCheckReportInfo.DataBean mCheckReportInfo;
    private CheckReportAdapter mAdapter;
    /**
     * Grouped display list owned by mAdapter; it is cleared and refilled but never reassigned, so
     * the adapter keeps seeing the same instance.
     */
    private List<ExercisesCheckResultBean> listTemp = new ArrayList<>();
    /**
     * Both default to 0 and are overwritten from the report when its questionnaire has a course.
     */
    private int practiceId = 0;
    private int courseId = 0;

    @Override
    protected void initData() {
        sheetId = getIntent().getIntExtra("sheet_id", 0);
        practiceId = getIntent().getIntExtra("practice_id", 0);
        courseId = getIntent().getIntExtra("course_id", 0);
        mCheckResultList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("批改报告");
        binding.topBar.tvRightText.setVisibility(View.GONE);

        mAdapter = new CheckReportAdapter(listTemp);
        binding.rvAnswer.addItemDecoration(new MarginDecoration(mContext));
        // Four columns; the span lookup below must return this same count so that title rows fill
        // a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        binding.rvAnswer.setLayoutManager(gridLayoutManager);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // 分组标题占满一行
                if(listTemp.get(i).getItemType() == ExercisesCheckResultBean.TAGS_TITLE) {return 4;}
                // Each answer cell takes one of the four spans.
                return 1;
            }
        });
        binding.rvAnswer.setAdapter(mAdapter);
        // Loading starts only after the adapter is attached, so the later notifyDataSetChanged
        // reaches the grid.
        getCheckReportInfo();
    }

    private void getCheckReportInfo() {
        showProgressDialog();
        // sheetId is sent as text, e.g. 12 becomes "12".
        viewModel.getCheckReportInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object response) {
                ResponseCheckReportInfo responseCheckReportInfo = (ResponseCheckReportInfo)response;
                getCheckReportInfoSuccess(responseCheckReportInfo);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // The dialog opened above is closed on both paths: here on failure, and at the end
                // of getCheckReportInfoSuccess on success.
                closeProgressDialog();
                throwable.printStackTrace();
                FailException.setThrowable(mContext,throwable);
            }
        }, ""+sheetId);
    }

    private void getCheckReportInfoSuccess(ResponseCheckReportInfo responseCheckReportInfo) {
        mCheckReportInfo = responseCheckReportInfo.getData();
        binding.setModel(mCheckReportInfo);
        // The Intent's practice and course ids are replaced by the report's own only when the
        // questionnaire has a course.
        if(responseCheckReportInfo.getData().getQuestionnaire().getCourse() != null){
            practiceId = responseCheckReportInfo.getData().getQuestionnaire().getId();
            courseId = responseCheckReportInfo.getData().getQuestionnaire().getCourse().getId();
        }
        initCheckResultView();
        mCheckResultList.clear();
        mCheckResultList.addAll(mCheckReportInfo.getAnswer_list());
        for (int i = 0; i < mCheckResultList.size(); i++) {
            // oldIndex records each bean's server position, because initExercisesTempData moves
            // beans into groups and inserts title rows.
            mCheckResultList.get(i).oldIndex = i;
        }
        // The grouped list must be rebuilt before notifying, since the adapter reads listTemp and
        // not mCheckResultList.
        initExercisesTempData();
        mAdapter.notifyDataSetChanged();
        closeProgressDialog();
    }

    private void initCheckResultView() {
        String correctCount = "" + mCheckReportInfo.getRight_count();
        // The cast truncates: a rate of 0.876 becomes 87 and is shown as "87%".
        String correctRate = (int)(mCheckReportInfo.getRate() *100) +"%";
        // Answer time in seconds is split into minutes and seconds, e.g. 125 gives "02:05";
        // minutes are not capped at 60, so 3725 gives "62:05".
        String time = String.format(Locale.getDefault(),"%02d:%02d",mCheckReportInfo.getAnswer_time() / 60,mCheckReportInfo.getAnswer_time() % 60);
        // Html.fromHtml parses the font tags, so the count and the rate show in red and the time
        // in blue.
        binding.tvCheckResult.setText(Html.fromHtml("答对<font color='#dd4949'>"+ correctCount +"</font>题，" +
                "正确率<font color='#dd4949'>"+ correctRate +"</font>，" +
                "答题时间总计<font color='#5c83fc'>"+ time +"</font>"));
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvAnalysis.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
                // Title rows are not questions, so taps on them do nothing.
                if (listTemp.get(index).getItemType() == ExercisesCheckResultBean.TAGS_TITLE) {
                    return;
                }
                Intent intent = new Intent(mContext, ExercisesAnalysisActivity.class);
                intent.putExtra("is_show_Practice_card",true);
                // The position is the bean's index in mCheckResultList, which matches the order of
                // answer_id_list built below.
                intent.putExtra("position",listTemp.get(index).oldIndex);
                intent.putExtra("course_id",courseId);
                intent.putExtra("practice_id",practiceId);
                ArrayList<String> exercises_id_list = new ArrayList<>();
                for (int i = 0; i < mCheckResultList.size(); i++) {
                    exercises_id_list.add(""+mCheckResultList.get(i).getId());
                }
                intent.putStringArrayListExtra("answer_id_list",exercises_id_list);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_check_report;
    }

    @Override
    protected CheckReportViewModel getViewModel() {
        return new CheckReportViewModel();
    }

    class MarginDecoration extends RecyclerView.ItemDecoration {
        /**
         * 8dp on every side of each cell, so neighbouring cells sit 16dp apart.
         */
        private int margin = DensityUtil.dip2px(mContext, 8);

        public MarginDecoration(Context mContext) {
            super();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(margin, margin, margin, margin);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left_icon) {
            mContext.finish();
        } else if (id == R.id.tv_analysis) {
            Intent intent = new Intent(mContext, ExercisesAnalysisActivity.class);
            intent.putExtra("is_show_Practice_card",true);
            // The analysis button always starts at the first answer in server order.
            intent.putExtra("position",0);
            intent.putExtra("course_id",courseId);
            intent.putExtra("practice_id",practiceId);
            ArrayList<String> exercises_id_list = new ArrayList<>();
            for (int i = 0; i < mCheckResultList.size(); i++) {
                exercises_id_list.add(""+mCheckResultList.get(i).getId());
            }
            intent.putStringArrayListExtra("answer_id_list",exercises_id_list);
            startActivity(intent);
        }
    }

    private void initExercisesTempData(){
        listTemp.clear();
        // LinkedHashMap keeps the groups in the order in which each tag_id first appears in the
        // server list.
        Map<Integer,List<ExercisesCheckResultBean>> dataInfoMap = new LinkedHashMap<Integer,List<ExercisesCheckResultBean>>();
        for (ExercisesCheckResultBean bean:mCheckResultList) {
            // 这里使用tag_id分组
            List<ExercisesCheckResultBean> list = dataInfoMap.get(bean.tag_id);
            if(list == null){
                List<ExercisesCheckResultBean> group = new ArrayList<>();
                group.add(bean);
                dataInfoMap.put(bean.tag_id,group);
            }else {
                list.add(bean);
            }
        }

        Set<Integer> keys = dataInfoMap.keySet();
        // Example: tags A, B, A in server order give title A, answer 0, answer 2, title B, answer
        // 1.
        for (Integer id : keys) {
            // The title bean copies tag_id and tag from its group's first member; every group has
            // one, because a group is only created when a bean is added to it.
            ExercisesCheckResultBean typeBean = new ExercisesCheckResultBean(ExercisesCheckResultBean.TAGS_TITLE);
            List<ExercisesCheckResultBean> list = dataInfoMap.get(id);
            typeBean.tag_id = list.get(0).tag_id;
            typeBean.tag = list.get(0).tag;
            listTemp.add(typeBean);
            listTemp.addAll(list);
        }
    }
}
