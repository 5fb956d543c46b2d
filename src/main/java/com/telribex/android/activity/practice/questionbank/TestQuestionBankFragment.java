/*
 * Lists the questionnaires of one category, each with its progress or a completed mark, and opens
 * a tapped one either as a report or for answering. loadDdata fetches the list through the view
 * model, refills the shared data list in place and then notifies the adapter. Pull-to-refresh
 * triggers a reload, as does a CommitAnswerSuccessEvent for the same category with
 * isQuestionModule false. The RxBus subscription is made in initViews, after the adapter exists.
 */
package com.telribex.android.activity.practice.questionbank;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telribex.android.R;
import com.telribex.android.activity.practice.CheckReportActivity;
import com.telribex.android.activity.practice.DoExercisesActivity;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.CommitAnswerSuccessEvent;
import com.telribex.android.bean.QuestionnairesBean;
import com.telribex.android.databinding.FragmentTestQuestionBankBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TestQuestionBankFragment extends BaseFragment<FragmentTestQuestionBankBinding, TestQuestionBankVidwModel> {

    private int categoryId;

    /**
     * The same list object the adapter holds. Each load clears and refills it.
     */
    List<QuestionnairesBean.ListBean> data = new ArrayList<>();

    @Override
    protected void initData() {
        // Shows the refresh animation while the first load runs.
        binding.refreshLayout.autoRefresh();
        loadDdata();
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    private void loadDdata() {

        // Uses categoryId as it stands at call time, so an id the parent sets after creation takes
        // effect from the next load.
        viewModel.getQuestionnaires(categoryId, new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                closeProgressDialog();
                getCourseListFinished();
                // The cast relies on getQuestionnaires delivering a QuestionnairesBean. An empty
                // list in the response empties the screen.
                QuestionnairesBean bean = (QuestionnairesBean) result;

                data.clear();
                data.addAll(bean.getList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable e) {
                FailException.setThrowable(mContext, e);
                closeProgressDialog();
                getCourseListFinished();
            }
        });
    }

    /**
     * Called on both success and failure, so the refresh indicator stops either way.
     */
    private void getCourseListFinished() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }


    private Adapter mAdapter;

    @Override
    protected void initViews() {
        // Both the tag list and the questionnaire list use the item_test_question_bank row layout,
        // with tv_title and tv_schedule.
        mAdapter = new Adapter(R.layout.item_test_question_bank, data);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(mAdapter);
        // Load-more stays off, and each load replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false);
        // The event subscription is set up along with the views, so the mAdapter that a triggered
        // reload notifies already exists.
        initRxBus();
    }

    @Override
    protected void initListener() {

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDdata();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An is_complete of 1 opens CheckReportActivity for the sheet, with course_id 0.
                // Any other value opens DoExercisesActivity with the practice, sheet and category
                // ids and position 2.
                if (data.get(position).getIs_complete() == 1) {
                    Intent intent = new Intent(mContext, CheckReportActivity.class);
                    intent.putExtra("sheet_id", data.get(position).getSheet_id());
                    intent.putExtra("course_id", 0);
                    intent.putExtra("practice_id", data.get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, DoExercisesActivity.class);
                    intent.putExtra("practice_id", data.get(position).getId());
                    intent.putExtra("sheet_id", data.get(position).getSheet_id());
                    intent.putExtra("tag_id", data.get(position).getId());
                    intent.putExtra("category_id", categoryId);
                    intent.putExtra("position", 2);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    protected TestQuestionBankVidwModel getViewModel() {
        return new TestQuestionBankVidwModel();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_test_question_bank;
    }

    class Adapter extends BaseQuickAdapter<QuestionnairesBean.ListBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<QuestionnairesBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionnairesBean.ListBean item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getName());
            TextView textView = helper.getView(R.id.tv_schedule);
            // An is_complete of 0 shows percent progress. Any other value shows the completed
            // label in a separate color.
            if (item.getIs_complete() == 0) {
                //未完成
                String schedule = "0%";
                float progress = 0;
                // When nothing has been answered, 0% is shown without dividing.
                if (item.getAnswer_count() == 0)
                    progress = 0;
                else
                    progress = (float) item.getAnswer_count() / item.getCount();
                // The percent is truncated, not rounded: 3 answered of 8 gives 0.375, times 100 is
                // 37.5, shown as 37%.
                schedule = ((int) (progress * 100)) + "%";
                textView.setText("进度 " + schedule);
                textView.setTextColor(Color.parseColor("#6e90f8"));
            } else {
                //已完成
                textView.setText("已完成");
                textView.setTextColor(Color.parseColor("#aaaaaa"));
            }
        }
    }

    private void initRxBus() {
        addSubscrebe(RxBus.getInstance().toFlowable(CommitAnswerSuccessEvent.class)
                .subscribe(new Consumer<CommitAnswerSuccessEvent>() {
                    @Override
                    public void accept(CommitAnswerSuccessEvent messageEvent) throws Exception {
                        // Submissions flagged isQuestionModule belong to the tag list, so this
                        // list reloads only for the others in its category.
                        if (messageEvent.categoryId == categoryId && !messageEvent.isQuestionModule) {
                            loadDdata();
                        }
                    }
                })
        );
    }
}
