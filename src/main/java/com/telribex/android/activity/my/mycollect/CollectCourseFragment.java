/*
 * Lists the user's favorited courses in a paged RecyclerView with pull-to-refresh and load-more,
 * and lets the user pick courses to remove from favorites. Loading goes from getCollectCourseList
 * to loadData to the view model, then to getMessageListSuccess and getMessageListFinished;
 * mNowPage and mIsLoadMore carry the paging state between these steps. Edit mode, select-all,
 * delete and collect-state changes arrive as RxBus events registered in initRxBus. Edit mode turns
 * off paging and item navigation. Deleting sends the chosen course ids, and only a successful
 * response removes those items from the list.
 */
package com.telribex.android.activity.my.mycollect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telribex.android.R;
import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.adapter.CollectCourseAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.CollectCourseBean;
import com.telribex.android.bean.RequestCancelCollectCourseBody;
import com.telribex.android.bean.ResponseCollectCourseInfo;
import com.telribex.android.databinding.FragmentCollectCourseBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.ChooseAllOfCourseEvent;
import com.telribex.android.rxbus.CollectCourseEvent;
import com.telribex.android.rxbus.DeleteOfCourseEvent;
import com.telribex.android.rxbus.EnterEditModelEvent;
import com.telribex.android.rxbus.EnterNormalModelEvent;
import com.telribex.android.util.DensityUtil;
import com.telribex.android.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lib.beebird.report.ReportUtil;

public class CollectCourseFragment extends BaseFragment<FragmentCollectCourseBinding, CollectCourseViewModel> {
    private CollectCourseAdapter mAdapter;
    private List<CollectCourseBean> mCourseList;
    /**
     * Read once from measureView after its first layout and handed to the adapter as its scroll
     * width.
     */
    private int mMeasureWidth = 0;

    /**
     * Last page the server confirmed. A refresh resets it to 1, while load-more requests mNowPage
     * + 1 and only advances when the response carries data.
     */
    private int mNowPage = 1;

    /**
     * Set by the load-more listener and reset in getMessageListFinished after every request,
     * whether it succeeded or failed.
     */
    private boolean mIsLoadMore = false;

    /**
     * False while in edit mode, so tapping a row does not open the course.
     */
    private boolean canEnterItem = true;

    public static CollectCourseFragment newInstance() {
        CollectCourseFragment fragment = new CollectCourseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        // The adapter is built on this same list instance, so the list is always changed in place
        // and never replaced.
        mCourseList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        // The third argument is 42 dp converted to pixels for the current screen density.
        mAdapter = new CollectCourseAdapter(R.layout.item_of_collect_course, mCourseList, DensityUtil.dip2px(mContext, 42));
        binding.rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvCourse.setAdapter(mAdapter);

        // The RxBus listeners are registered before the first page request is sent.
        initRxBus();
        getCollectCourseList();
    }

    @Override
    protected void initListener() {
        binding.measureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so it runs only once; otherwise every later layout
                // pass would reset the width and redraw the whole list again.
                binding.measureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mMeasureWidth = binding.measureView.getMeasuredWidth();
                mAdapter.setScrollWidth(mMeasureWidth);
                mAdapter.notifyDataSetChanged();
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mIsLoadMore = true;

                getCollectCourseList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mIsLoadMore = false;

                getCollectCourseList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode, plain row taps do nothing, and selection happens only through the
                // iv_choose child view.
                if (!canEnterItem)
                    return;

                Intent intent = new Intent(mContext, CourseApplyActivity.class);
                intent.putExtra("course_id", mCourseList.get(position).course_id);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the choose flag of this row only and redraws just that row.
                if (view.getId() == R.id.iv_choose) {
                    mCourseList.get(position).setChoose(!mCourseList.get(position).isChoose());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_collect_course;
    }

    @Override
    protected CollectCourseViewModel getViewModel() {
        return new CollectCourseViewModel();
    }

    //获取收藏课程列表
    private void getCollectCourseList() {
        // A refresh always asks for page 1. Load-more asks for the next page without touching
        // mNowPage yet; for example, with mNowPage 2 it requests "3", and mNowPage becomes 3 only
        // when that page returns data.
        if (!mIsLoadMore) {
            mNowPage = 1;
            loadData(mNowPage+"");
        } else {
            loadData((mNowPage+1)+"");
        }
    }

    private void loadData(String page){
        viewModel.getCollectCourseList(new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                ReportUtil.report("COUSER_COLLECT_LIST",null);
                // The view model delivers a ResponseCollectCourseInfo as an Object, so it is cast
                // back here.
                ResponseCollectCourseInfo response = (ResponseCollectCourseInfo) result;
                getMessageListSuccess(response);
            }

            @Override
            public void onFailed(Throwable exception) {
                // A failure still ends the refresh or load-more animation and resets mIsLoadMore
                // before the error is shown.
                getMessageListFinished();
                FailException.setThrowable(mContext, exception);
            }
        },page);
    }

    private void getMessageListSuccess(ResponseCollectCourseInfo response) {
        // A refresh replaces the list, so old rows are cleared before the new page is appended.
        if (!mIsLoadMore) {
            mCourseList.clear();
            mAdapter.notifyDataSetChanged();
        }

        // A non-empty page takes the server's current_page and is appended. An empty page during
        // load-more shows a "no more data" toast and sets noMoreData. An empty page on refresh
        // leaves the list empty, so tvNoData appears.
        if (response.getList().getData().size() != 0) {
            mNowPage = response.getList().getCurrent_page();
            mCourseList.addAll(response.getList().getData());
            mAdapter.notifyDataSetChanged();
            binding.refreshLayout.setNoMoreData(false);
        } else if (response.getList().getData().size() == 0 && mIsLoadMore){
            ToastHelper.showToast(mContext, "没有更多数据了");
            binding.refreshLayout.setNoMoreData(true);
        }

        getMessageListFinished();
    }

    private void getMessageListFinished() {
        if (mCourseList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }

        // Both animations are finished because this method does not record which action started
        // the request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        // Resets the flag so the next request counts as a refresh unless the load-more listener
        // sets it again.
        mIsLoadMore = false;
    }

    //取消收藏
    private void cancelCollectCourse() {
        RequestCancelCollectCourseBody body = new RequestCancelCollectCourseBody();
        List<String> courseList = new ArrayList<>();
        // Collects the course_id of every chosen row as a string for the request body.
        for (int i = 0; i < mCourseList.size(); i++) {
            if (mCourseList.get(i).isChoose()) {
                courseList.add(mCourseList.get(i).course_id+"");
            }
        }

        // With nothing chosen, only a toast is shown and no request is sent.
        if (courseList.size() == 0) {
            ToastHelper.showToast(mContext, "请选择需要取消收藏的课程");
            return;
        }

        showNoTipProgressDialog();

        body.setCourse_ids(courseList);

        viewModel.cancelCollectCourse(new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                closeProgressDialog();
                cancelCollectCourseSuccess();
            }

            @Override
            public void onFailed(Throwable exception) {
                closeProgressDialog();
                FailException.setThrowable(mContext, exception);
            }
        }, body);
    }

    private void cancelCollectCourseSuccess() {
        // The iterator's remove deletes rows during the walk without skipping any, and it removes
        // the rows still marked as chosen when the response arrives.
        Iterator<CollectCourseBean> iterator = mCourseList.iterator();
        while (iterator.hasNext()) {
            CollectCourseBean collectCourseBean = iterator.next();
            if (collectCourseBean.isChoose())
                iterator.remove();
        }

        if (mCourseList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }

        // Turns paging back on after a delete, even though edit mode switched it off. The
        // adapter's edit mode and canEnterItem are left unchanged here.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);

        mAdapter.notifyDataSetChanged();
    }

    private void initRxBus() {
        addSubscrebe(RxBus.getInstance().toFlowable(EnterEditModelEvent.class).subscribe(new Consumer<EnterEditModelEvent>() {
            @Override
            public void accept(EnterEditModelEvent enterEditModelEvent) throws Exception {
                // Entering edit mode clears every earlier selection, so no row starts out chosen.
                for (int i = 0; i < mCourseList.size(); i++) {
                    CollectCourseBean collectCourseBean = mCourseList.get(i);
                    collectCourseBean.setChoose(false);
                    mCourseList.set(i, collectCourseBean);
                }

                mAdapter.setEditModel(true);
                mAdapter.notifyDataSetChanged();
                // Paging is disabled while editing so the list cannot change under the user's
                // selection.
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.setEnableRefresh(false);
                canEnterItem = false;
            }
        }));

        addSubscrebe(RxBus.getInstance().toFlowable(EnterNormalModelEvent.class).subscribe(new Consumer<EnterNormalModelEvent>() {
            @Override
            public void accept(EnterNormalModelEvent enterNormalModelEvent) throws Exception {
                mAdapter.setEditModel(false);
                mAdapter.notifyDataSetChanged();
                binding.refreshLayout.setEnableLoadMore(true);
                binding.refreshLayout.setEnableRefresh(true);
                canEnterItem = true;
            }
        }));

        addSubscrebe(RxBus.getInstance().toFlowable(ChooseAllOfCourseEvent.class).subscribe(new Consumer<ChooseAllOfCourseEvent>() {
            @Override
            public void accept(ChooseAllOfCourseEvent chooseAllOfCourseEvent) throws Exception {
                for (int i = 0; i < mCourseList.size(); i++) {
                    CollectCourseBean collectCourseBean = mCourseList.get(i);
                    collectCourseBean.setChoose(true);
                    mCourseList.set(i, collectCourseBean);
                }

                mAdapter.notifyDataSetChanged();
            }
        }));

        addSubscrebe(RxBus.getInstance().toFlowable(DeleteOfCourseEvent.class).subscribe(new Consumer<DeleteOfCourseEvent>() {
            @Override
            public void accept(DeleteOfCourseEvent deleteOfCourseEvent) throws Exception {
                // A delete request from the bus removes whatever rows are chosen at that moment.
                cancelCollectCourse();
            }
        }));


        addSubscrebe(RxBus.getInstance().toFlowable(CollectCourseEvent.class).subscribe(new Consumer<CollectCourseEvent>() {
            @Override
            public void accept(CollectCourseEvent collectCourseEvent) throws Exception {
                for (int i = 0; i < mCourseList.size(); i++) {
                    // Matches on getId() against the event's course id and acts only when
                    // is_collect is 0. The break stops after the first match, so the index shift
                    // caused by remove does not matter.
                    if (mCourseList.get(i).getId() == collectCourseEvent.getCourseId() && collectCourseEvent.getIs_collect() == 0) {
                        mCourseList.remove(i);

                        mAdapter.notifyItemRemoved(i);
                        if (mCourseList.size() == 0) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            }
        }));
    }
}
