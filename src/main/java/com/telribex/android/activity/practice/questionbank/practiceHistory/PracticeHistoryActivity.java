/*
 * Shows a paged list of practice sheets for one tag and category, fetched through
 * PracticeHistoryViewModel into a list that the inner Adapter displays. initData reads the intent
 * ids and requests the first page. Pull-to-refresh and load-more both go through
 * getCoursePracticeList, with mIsLoadMore choosing the page. Each response replaces the rows on
 * page 1 or appends them otherwise, and relabels the bottom button, whose click later branches on
 * that label. Tapping a row opens its report or resumes it, and a committed-answer event for the
 * same category requests the list again.
 */
package com.telribex.android.activity.practice.questionbank.practiceHistory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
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
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.CommitAnswerSuccessEvent;
import com.telribex.android.bean.TagSheetBean;
import com.telribex.android.databinding.ActivityPracticeHistoryBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.util.TimeUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PracticeHistoryActivity extends BaseActivity<ActivityPracticeHistoryBinding, PracticeHistoryViewModel> {

    /**
     * Both ids default to 0 when the extra is absent, and both are sent with every page request
     * and with each exercise intent.
     */
    int categoryId;
    int tagId;
    String title;
    /**
     * Shared by reference with mAdapter, so it is only cleared and appended to, never reassigned;
     * otherwise the adapter would keep showing the old list.
     */
    List<TagSheetBean.ListBean.DataBean> data = new ArrayList<>();
    Adapter mAdapter;
    /**
     * Last page number the server reported, not the last one requested; load-more asks for this
     * plus one.
     */
    private int mNowPage = 1;
    /**
     * Set by the load-more listener and reset to false when any request finishes, whether it
     * succeeds or fails.
     */
    private boolean mIsLoadMore = false;


    /**
     * Only title is display-only; tagId and categoryId drive the requests.
     */
    public static void show(Context context, int tagId, String title, int categoryId) {
        Intent intent = new Intent(context, PracticeHistoryActivity.class);
        intent.putExtra("tagId", tagId);
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        categoryId = getIntent().getIntExtra("categoryId", 0);
        tagId = getIntent().getIntExtra("tagId", 0);
        getCoursePracticeList();
        initRxBus();
    }


    /**
     * Example: after page 2 has loaded, a load-more requests "3", while a refresh resets mNowPage
     * to 1 and requests "1".
     */
    private void getCoursePracticeList() {
        if (!mIsLoadMore) {
            mNowPage = 1;
            loadData("" + mNowPage);
        } else {
            loadData("" + (mNowPage + 1));
        }
    }
    private void loadData(String page){
        viewModel.getTagsSheets(page,categoryId,tagId, new RequestImpl() {
            @Override
            public void onSuccess(Object response) {
                // Ends the dialog opened in initViews and the refresh indicators before the
                // response is parsed, so they stop even if the list data is null.
                closeProgressDialog();
                getCourseListFinished();
                TagSheetBean bean = (TagSheetBean) response;
                List<TagSheetBean.ListBean.DataBean> data = bean.getList().getData();

                // Taking the server's current_page keeps later load-more requests in step with
                // what the server actually returned.
                mNowPage = bean.getList().getCurrent_page();

                //判断是否全部学习完
                if (bean.getData().getIs_all_complete() == 1) {
                    binding.tvNext.setText("开始新练习");
                } else {
                    binding.tvNext.setText("继续练习");
                }

                // A null page leaves the rows already shown unchanged.
                if (data == null) return;
                // Page 1 means a refresh, so old rows are dropped before the new ones are added;
                // any later page is appended.
                if (mNowPage == 1) {
                    PracticeHistoryActivity.this.data.clear();
                }
                PracticeHistoryActivity.this.data.addAll(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable e) {
                // On failure the rows already shown are kept and only the indicators are stopped.
                FailException.setThrowable(mContext, e);
                closeProgressDialog();
                getCourseListFinished();
            }
        });
    }
    /**
     * Stops both indicators whichever gesture started the request, and clears mIsLoadMore so that
     * the next event-driven reload fetches page 1.
     */
    private void getCourseListFinished() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        mIsLoadMore = false;
    }

    @Override
    protected void initViews() {
        // The dialog stays up until the first response or failure closes it.
        showProgressDialog();
        title = getIntent().getStringExtra("title");
        binding.topBar.tvTitle.setText(title);
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        // onSuccess calls notifyDataSetChanged on this adapter, so it must exist before any
        // response arrives.
        mAdapter = new Adapter(R.layout.item_practice_history, data);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsLoadMore = true;
                getCoursePracticeList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsLoadMore = false;
                getCoursePracticeList();
            }
        });

        binding.topBar.ivLeftIcon.setOnClickListener(v -> {
            finish();
        });

        // position indexes data directly. A sheet with is_complete 1 opens its report, and any
        // other value resumes it in the exercise screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (data.get(position).getIs_complete() == 1) {
                Intent intent = new Intent(mContext, CheckReportActivity.class);
                intent.putExtra("sheet_id", data.get(position).getId());
                // Sheets here belong to no course or practice, so both ids are passed as 0.
                intent.putExtra("course_id", 0);
                intent.putExtra("practice_id", 0);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, DoExercisesActivity.class);
                intent.putExtra("category_id", categoryId);
                intent.putExtra("course_id", 0);
                intent.putExtra("sheet_id", data.get(position).getId());
                intent.putExtra("tag_id", tagId);
                intent.putExtra("isQuestionModule", true);
                intent.putExtra("position", 1);
                startActivity(intent);
            }
        });

        binding.tvNext.setOnClickListener(v -> {
            // The branch depends only on the text loadData set; any label other than this one
            // starts a new practice.
            if (binding.tvNext.getText().equals("继续练习")) { //继续练习

                Intent intent = new Intent(mContext, DoExercisesActivity.class);
                intent.putExtra("category_id", categoryId);
                intent.putExtra("course_id", 0);
                // The first row's sheet is resumed; with an empty list no sheet_id extra is sent.
                if (!data.isEmpty() && data.get(0) != null) {
                    intent.putExtra("sheet_id", data.get(0).getId());
                }
                intent.putExtra("isQuestionModule", true);
                intent.putExtra("position", 1);
                intent.putExtra("tag_id", tagId);
                startActivity(intent);
            } else { //开始新练习
                Intent intent = new Intent(mContext, DoExercisesActivity.class);
                intent.putExtra("category_id", categoryId);
                intent.putExtra("course_id", 0);
                // A new practice sends isNewPractice and no sheet_id.
                intent.putExtra("isNewPractice", true);
                intent.putExtra("tag_id", tagId);
                intent.putExtra("isQuestionModule", true);
                intent.putExtra("position", 1);
                startActivity(intent);
            }

        });
    }

    @Override
    protected PracticeHistoryViewModel getViewModel() {
        return new PracticeHistoryViewModel();
    }

    /**
     * The subscription is handed to addSubscrebe. Events are matched by category only, so a commit
     * under another tag of the same category also triggers a reload.
     */
    private void initRxBus() {
        addSubscrebe(RxBus.getInstance().toFlowable(CommitAnswerSuccessEvent.class)
                .subscribe(new Consumer<CommitAnswerSuccessEvent>() {
                    @Override
                    public void accept(CommitAnswerSuccessEvent event) throws Exception {
                        if (event.categoryId == categoryId) {
                            // Uses whatever mIsLoadMore holds at that moment, which is false once
                            // the last request has finished, so page 1 is fetched.
                            getCoursePracticeList();
                        }
                    }
                }));
    }

    class Adapter extends BaseQuickAdapter<TagSheetBean.ListBean.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<TagSheetBean.ListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TagSheetBean.ListBean.DataBean item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getName());

            TextView tv_detail = helper.getView(R.id.tv_detail);

            TextView tv_date = helper.getView(R.id.tv_date);
            // created_at is shown as a date only, in the form year/month/day.
            tv_date.setText(TimeUtil.formatDateToString(item.getCreated_at(), "yyyy/MM/dd"));

            // Only 0 shows the red "未完成" label; any other value shows the totals, e.g. count 10
            // and right_count 7 render "共10题，答对7题" with the 7 in blue.
            if (item.getIs_complete() == 0) {
                tv_detail.setText("未完成");
                tv_detail.setTextColor(Color.parseColor("#dd4949"));
            } else {
                tv_detail.setText(Html.fromHtml("共" + item.getCount() + "题，答对<font color=\"#5c83fc\">" + item.getRight_count() + "</font>题"));
                tv_detail.setTextColor(Color.parseColor("#bbbbbb"));
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_practice_history;
    }
}
