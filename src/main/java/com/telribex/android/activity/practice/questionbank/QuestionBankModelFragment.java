/*
 * Lists the question-bank tags of one category, each with its answered and total counts, and opens
 * a practice history for a tapped tag. loadData asks the view model for the tags and, on success,
 * replaces the contents of the data list the adapter was built on, then notifies the adapter.
 * Reloads come from pull-to-refresh and from a CommitAnswerSuccessEvent on the RxBus whose
 * category matches and whose isQuestionModule flag is set. Either outcome of a load ends the
 * refresh indicator.
 */
package com.telribex.android.activity.practice.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telribex.android.R;
import com.telribex.android.activity.practice.questionbank.practiceHistory.PracticeHistoryActivity;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.CommitAnswerSuccessEvent;
import com.telribex.android.bean.TagsBean;
import com.telribex.android.databinding.FrgmentQuestionBankModelBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankModelFragment extends BaseFragment<FrgmentQuestionBankModelBinding, QuestionBankModelViewModel> {


    private int categoryId;

    /**
     * The backing list handed to the adapter in initViews. It is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the same list object.
     */
    List<TagsBean.ListBean> data = new ArrayList<>();

    @Override
    protected void initData() {
        // autoRefresh shows the refresh animation while the first load runs.
        binding.refreshLayout.autoRefresh();
        loadData();
        initRxBus();
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    private void loadData() {
        viewModel.getTags(categoryId, new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                closeProgressDialog();
                getCourseListFinished();
                // The cast relies on getTags delivering a TagsBean. Because the list is cleared
                // before addAll, a response with no items empties the list.
                TagsBean bean = (TagsBean) result;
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

    private int mNowPage = 1;
    private boolean mIsLoadMore = false;

    private Adapter mAdapter;

    @Override
    protected void initViews() {
        mAdapter = new Adapter(R.layout.item_test_question_bank, data);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(mAdapter);
        // Only pull-to-refresh is enabled, and each load replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    private void getCourseListFinished() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Runs after both success and failure, so the refresh indicator stops either way.
        mIsLoadMore = false;
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Needs mAdapter from initViews. The position indexes data directly, and the tag id, the
        // tag name and this category id go to PracticeHistoryActivity.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PracticeHistoryActivity.show(mContext, data.get(position).getId(), data.get(position).getName(), categoryId);

            }
        });
    }

    @Override
    protected QuestionBankModelViewModel getViewModel() {
        return new QuestionBankModelViewModel();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.frgment_question_bank_model;
    }

    class Adapter extends BaseQuickAdapter<TagsBean.ListBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<TagsBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TagsBean.ListBean item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getName());
            TextView tvSchedule = helper.getView(R.id.tv_schedule);
            // Shows answered over total; for example, 3 answered of 8 gives 3/8.
            tvSchedule.setText(item.getAnswer_count() + "/" + item.getCount());
        }
    }

    private void initRxBus() {
        addSubscrebe(RxBus.getInstance().toFlowable(CommitAnswerSuccessEvent.class)
                .subscribe(new Consumer<CommitAnswerSuccessEvent>() {
                    @Override
                    public void accept(CommitAnswerSuccessEvent messageEvent) throws Exception {
                        // Events with isQuestionModule false are left to TestQuestionBankFragment,
                        // which reloads for those instead.
                        if (messageEvent.categoryId == categoryId && messageEvent.isQuestionModule) {
                            loadData();
                        }
                    }
                })
        );
    }
}
