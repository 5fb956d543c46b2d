/*
 * Shows course practice sets as an expandable list grouped by course, with pull-to-refresh and
 * paged load-more. Every load goes through getCoursePracticeList, which picks the page, and then
 * loadData, which calls PracticeViewModel. The response goes to getCoursePracticeSuccess, or on
 * failure straight to getCourseListFinished. The list, the page counter and the load-more flag are
 * shared by these steps and by the RxBus handlers, which reload on login, user info and answer
 * commits and clear the list on logout. Tapping a set opens its report if completed, or the
 * exercise screen otherwise, after lock and empty checks.
 */
package com.telribex.android.activity.practice;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telribex.android.R;
import com.telribex.android.activity.practice.viewpagerFragment.lazy.LazyFragmentPagerAdapter;
import com.telribex.android.adapter.PracticeExpandAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.CommitAnswerSuccessEvent;
import com.telribex.android.bean.CoursePracticeBean;
import com.telribex.android.bean.PracticeBean;
import com.telribex.android.bean.ResponseCoursePracticeListInfo;
import com.telribex.android.databinding.FragmentPracticeBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.ExitLoginSuccessEvent;
import com.telribex.android.rxbus.GetUserInfoSuccessEvent;
import com.telribex.android.rxbus.LoginSuccessEvent;
import com.telribex.android.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import lib.beebird.report.ReportUtil;

public class PracticeFragment extends BaseFragment<FragmentPracticeBinding,PracticeViewModel> implements LazyFragmentPagerAdapter.Laziable{

    /**
     * Last page the server confirmed with data: it starts at 1, is reset to 1 on refresh, and only
     * advances from a non-empty response's current_page.
     */
    private int mNowPage=1;
    private  List<CoursePracticeBean> mCoursePracticeList;
    private PracticeExpandAdapter mAdapter;
    /**
     * True only while a load-more request is in flight; getCourseListFinished resets it on both
     * success and failure, so any later call defaults to a refresh.
     */
    private boolean mIsLoadMore = false;

    private boolean isFirst = true;

    @Override
    protected void initData() {
        mCoursePracticeList = new ArrayList<>();
        getCoursePracticeList();
    }

    @Override
    protected void initViews() {

        // The adapter is built from the list field that initData creates; every later load changes
        // that list in place and then calls notifyDataSetChanged.
        mAdapter = new PracticeExpandAdapter(getContext(), mCoursePracticeList);
        binding.elvPractice.setAdapter(mAdapter);

        initRxBus();
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mIsLoadMore = true;
                getCoursePracticeList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mIsLoadMore = false;
                getCoursePracticeList();
            }
        });

        binding.elvPractice.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every other expanded group so at most one course is open at a time;
                // e.g. with group 1 open, expanding group 3 collapses group 1.
                for (int i = 0; i < binding.elvPractice.getExpandableListAdapter().getGroupCount(); i++) {
                    if (binding.elvPractice.isGroupExpanded(i) && i != groupPosition) {
                        binding.elvPractice.collapseGroup(i);
                    }
                }
            }
        });

        binding.elvPractice.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group index picks the course and the child index picks the practice set
                // within that course's questionnaires list.
                PracticeBean bean = mCoursePracticeList.get(groupPosition).getQuestionnaires_list().get(childPosition);
                // 跳转试题
                if (bean.getIs_lock() == 1) {
                    // The lock is checked before the question count, so a locked set with no
                    // questions shows only this message; in both rejected cases nothing is opened.
                    showErrorToast("该习题集还没有解锁");
                    return false;
                }
                if (bean.getCount() == 0) {
                    showErrorToast( "该习题集暂时没有题目");
                    return false;
                }
                // Completed sets open the report by sheet id; the rest start DoExercisesActivity
                // with the set's name and id, the course's title and id, and the sheet id.
                if (mCoursePracticeList.get(groupPosition).getQuestionnaires_list().get(childPosition).getIs_complete() == 1) {
                    // 查看报告
                    getCheckReportInfo(groupPosition, childPosition);
                } else {
                    Intent intent = new Intent(mContext, DoExercisesActivity.class);
                    intent.putExtra("title", bean.getName());
                    intent.putExtra("course_name",
                            mCoursePracticeList.get(groupPosition).getTitle());
                    intent.putExtra("practice_id",
                            bean.getId());
                    intent.putExtra("course_id",
                            mCoursePracticeList.get(groupPosition).getId());
                    intent.putExtra("sheet_id",
                            mCoursePracticeList.get(groupPosition).getQuestionnaires_list().get(childPosition).getSheet_id());
                    //课程练习
                    intent.putExtra("position", 3);
                    startActivity(intent);
                }
                // Every branch returns false, so this listener never consumes the click.
                return false;
            }
        });
    }



    private void getCheckReportInfo(int groupPosition, int childPosition) {
        Intent intent = new Intent(mContext, CheckReportActivity.class);
        intent.putExtra("sheet_id", mCoursePracticeList.get(groupPosition).getQuestionnaires_list().get(childPosition).getSheet_id());
        startActivity(intent);
    }

    private void getCoursePracticeList() {
        // A refresh resets to page 1; load-more asks for the next page without changing mNowPage,
        // e.g. mNowPage 2 requests "3" and stays 2 until a non-empty response arrives.
        if (!mIsLoadMore) {
            mNowPage = 1;
            loadData(mNowPage+"");
        }else{
            loadData((mNowPage + 1)+"");
        }

    }

    private void loadData(String page) {
        // The loading text appears only when no rows are shown yet, so a refresh over existing
        // rows keeps them visible.
        if (mCoursePracticeList.size() == 0) {
            binding.tvNoData.setText("加载中.....");
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        viewModel.getCoursePracticeList(new RequestImpl() {
            @Override
            public void onSuccess(Object requestCode) {
                ReportUtil.report("COURSE_PRACTICE_LIST",null);
                // The view model passes the list response to onSuccess unchanged, so this cast
                // matches what getCoursePracticeList delivers.
                ResponseCoursePracticeListInfo data = (ResponseCoursePracticeListInfo) requestCode;
                getCoursePracticeSuccess(data);
                // Closes the dialog that the CommitAnswerSuccessEvent handler may have opened; it
                // also runs after ordinary loads.
                PracticeFragment.this.closeProgressDialog();
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A failure still stops both refresh indicators and resets mIsLoadMore, and it
                // keeps the rows already shown.
                getCourseListFinished();
                PracticeFragment.this.closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, page);
    }

    private void getCoursePracticeSuccess(ResponseCoursePracticeListInfo data) {

        // mIsLoadMore is read here before getCourseListFinished clears it at the end, so a refresh
        // empties the list before the new page is added.
        if (!mIsLoadMore) {
            // 刷新数据
            mCoursePracticeList.clear();
            mAdapter.notifyDataSetChanged();
        }


        if (data.getList().getData().size()!=0) {
            // A non-empty page is appended and its current_page is adopted, e.g. requesting "3"
            // and getting page 3 sets mNowPage to 3; load-more is then enabled again.
            mNowPage = data.getList().getCurrent_page();
            mCoursePracticeList.addAll(data.getList().getData());
            mAdapter.notifyDataSetChanged();
            binding.refreshLayout.setNoMoreData(false);

        }else if(data.getList().getData().size() == 0){
            // An empty load-more page keeps mNowPage and marks that there is no more data; an
            // empty refresh leaves the list cleared, so the no-data text appears.
            if (mIsLoadMore) {
                ToastHelper.showToast(mContext, "没有更多数据了");
                binding.refreshLayout.setNoMoreData(true);
            }
        }
        getCourseListFinished();
    }

    private void getCourseListFinished() {
        // The final list size decides between hiding the placeholder and showing the no-data text.
        if (mCoursePracticeList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setText("暂无数据");
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        mIsLoadMore = false;
    }

    @Override
    protected PracticeViewModel getViewModel() {
        return new PracticeViewModel();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_practice;
    }

    private void initRxBus() {
        addSubscrebe(RxBus.getInstance().toFlowable(LoginSuccessEvent.class).subscribe(new Consumer<LoginSuccessEvent>() {
            @Override
            public void accept(LoginSuccessEvent loginSuccessEvent) throws Exception {
                // 收到登录信息
                mIsLoadMore = false;
                getCoursePracticeList();
            }
        }));

        addSubscrebe(RxBus.getInstance().toFlowable(ExitLoginSuccessEvent.class).subscribe(new Consumer<ExitLoginSuccessEvent>() {
            @Override
            public void accept(ExitLoginSuccessEvent loginSuccessEvent) throws Exception {
                // 退出登录，清除列表
                mCoursePracticeList.clear();
                // Logout empties the list in place without a request, so it stays empty until a
                // later event triggers a reload.
                mAdapter.notifyDataSetChanged();
            }
        }));

        addSubscrebe(RxBus.getInstance().toFlowable(GetUserInfoSuccessEvent.class).subscribe(new Consumer<GetUserInfoSuccessEvent>() {
            @Override
            public void accept(GetUserInfoSuccessEvent event) throws Exception {
                // Unlike the login handler, this does not reset mIsLoadMore before reloading, so
                // the current flag decides the page.
                isFirst = false;
                getCoursePracticeList();
            }
        }));

        addSubscrebe(RxBus.getInstance().toFlowable(CommitAnswerSuccessEvent.class).subscribe(new Consumer<CommitAnswerSuccessEvent>() {
            @Override
            public void accept(CommitAnswerSuccessEvent event) throws Exception {
                // Only commits with categoryId 0 reload this list; they force page 1 and show a
                // progress dialog, which loadData's callbacks close.
                if(event.categoryId==0){//课程练习
                    mIsLoadMore=false;
                    showProgressDialog();
                    getCoursePracticeList();
                }
            }
        }));
    }
}
