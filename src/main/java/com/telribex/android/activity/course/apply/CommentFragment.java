/*
 * Shows a paged list of comments for one course, whose id comes from the fragment arguments.
 * initViews requests the first page, pull-to-refresh reloads page 1, and load-more asks for the
 * page after the last one received. Each response goes through CommentViewModel to
 * getCourseCommentSuccess, which replaces or extends the list. getCourseListFinished then toggles
 * the empty view, stops both refresh animations and clears the load-more flag. mIsLoadMore is set
 * by the listener and read when the response arrives, so it decides whether that response replaces
 * the list or is appended to it.
 */
package com.telribex.android.activity.course.apply;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telribex.android.R;
import com.telribex.android.adapter.CourseCommentAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.CourseCommentBean;
import com.telribex.android.bean.ResponseCommentListInfo;
import com.telribex.android.databinding.FragmentCommentBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import lib.beebird.report.ReportUtil;

public class CommentFragment extends BaseFragment<FragmentCommentBinding, CommentViewModel> {
    /**
     * The last page the server confirmed, taken from current_page, and not a count kept locally.
     */
    private int mNowPage = 1;
    private CourseCommentAdapter mAdapter;
    private List<CourseCommentBean> mCommentList;

    /**
     * Reset to false after every request, whether it succeeded or failed, so a later call counts
     * as a refresh unless the listener sets it again.
     */
    private boolean mIsLoadMore = false;
    private int courseId = 0;

    /**
     * The id is stored under "course_id"; onCreate reads it back and uses 0 when it is missing.
     */
    public static CommentFragment newInstance(int courseId) {
        CommentFragment fragment = new CommentFragment();

        Bundle args = new Bundle();
        args.putInt("course_id", courseId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getArguments().getInt("course_id", 0);
    }

    @Override
    protected void initData() {
        // The adapter built in initViews wraps this same list, which is later cleared and refilled
        // in place followed by a notify.
        mCommentList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        mAdapter = new CourseCommentAdapter(R.layout.item_of_course_comment, mCommentList);
        binding.rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvComment.setAdapter(mAdapter);

        // Loads page 1 as soon as the views exist, because mIsLoadMore starts out false.
        getCommentList();
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsLoadMore = true;
                getCommentList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsLoadMore = false;
                getCommentList();
            }
        });
    }

    @Override
    protected CommentViewModel getViewModel() {
        return new CommentViewModel();
    }

    private void getCommentList() {
        if (!mIsLoadMore) {
            // A refresh always starts again from page 1.
            mNowPage = 1;
            loadData(mNowPage + "");
        } else {
            // For example, after page 3 has loaded, this asks for "4". mNowPage only advances when
            // that page comes back non-empty.
            loadData((mNowPage + 1) + "");
        }
    }

    private void loadData(String nowPage) {
        viewModel.getCommentList(new RequestImpl() {
            @Override
            public void onSuccess(Object t) {
                // Reports an event on every successful response, even one with no comments.
                ReportUtil.report("COURSE_APPLY_COMMENT", null);

                ResponseCommentListInfo info = (ResponseCommentListInfo) t;
                getCourseCommentSuccess(info);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // On failure the current list stays as it is; only the spinners stop and the empty
                // view is updated.
                getCourseListFinished();
                FailException.setThrowable(mContext, throwable);
            }
        }, courseId + "", nowPage);
    }

    private void getCourseCommentSuccess(ResponseCommentListInfo info) {
        if (!mIsLoadMore) {
            // A refresh drops the old comments before adding the new page, so pages never mix.
            mCommentList.clear();
            mAdapter.notifyDataSetChanged();
        }

        if (info.getList().getData().size() != 0) {
            // Takes the page number from the server's reply, so the next load-more follows the
            // server's numbering.
            mNowPage = info.getList().getCurrent_page();
            mCommentList.addAll(info.getList().getData());
            mAdapter.notifyDataSetChanged();
            binding.refreshLayout.setNoMoreData(false);
        } else if (info.getList().getData().size() == 0 && mIsLoadMore) {
            ToastHelper.showToast(mContext, "没有更多数据了");
            binding.refreshLayout.setNoMoreData(true);
        }

        getCourseListFinished();
    }

    private void getCourseListFinished() {
        // The empty view is visible only when no comment is held.
        if (mCommentList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Clearing the flag here makes the next request count as a refresh unless load-more sets
        // it again.
        mIsLoadMore = false;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_comment;
    }

}
