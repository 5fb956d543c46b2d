/*
 * Shows the user's collected exercises in a paged list with pull-to-refresh, and lets the user
 * open one or select several and cancel their collection. The refresh and load-more listeners set
 * mIsLoadMore and call getCollectExercisesList, which picks a page number and passes it through
 * loadData to the view model. On success the page either replaces mExercisesList or is appended to
 * it, and getMessageListFinished then ends both loading indicators and resets mIsLoadMore.
 * Entering edit mode, select-all, delete and the removal of a single exercise arrive as RxBus
 * events, and MyCollectActivity posts the first four. After each change to mExercisesList, the
 * code calls one of the adapter's notify methods.
 */
package com.telribex.android.activity.my.mycollect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telribex.android.R;
import com.telribex.android.activity.practice.ExercisesAnalysisActivity;
import com.telribex.android.adapter.CollectExercisesAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.CollectExercisesBean;
import com.telribex.android.bean.RequestCancelCollectExercisesBody;
import com.telribex.android.bean.ResponseCollectExercisesInfo;
import com.telribex.android.databinding.FragmentCollectExercisesBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.ChooseAllOfPracticeEvent;
import com.telribex.android.rxbus.CollectExercisesEvent;
import com.telribex.android.rxbus.DeleteOfPracticeEvent;
import com.telribex.android.rxbus.EnterEditModelEvent;
import com.telribex.android.rxbus.EnterNormalModelEvent;
import com.telribex.android.util.DensityUtil;
import com.telribex.android.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectExercisesFragment extends BaseFragment<FragmentCollectExercisesBinding, CollectExercisesViewModel> {

    /**
     * This list is handed to the adapter at construction, so it is changed in place and never
     * reassigned after initData.
     */
    private List<CollectExercisesBean> mExercisesList;      //练习列表集合
    private CollectExercisesAdapter mAdapter;
    /**
     * Stays 0 until the first global layout has measured measureView.
     */
    private int mMeasureWidth = 0;                          //侧滑删除按钮的宽度
    /**
     * The page last loaded. A load more requests this value plus one, and a successful response
     * overwrites it with the server's current page.
     */
    private int mNowPage = 1;                               //当前页码
    /**
     * Only onLoadMore sets this to true, and getMessageListFinished resets it after every
     * response, success or failure.
     */
    private boolean mIsLoadMore = false;                    //判断是否为加载更多
    /**
     * Cleared by the EnterEditModelEvent handler and set again by the EnterNormalModelEvent
     * handler.
     */
    private boolean canEnterItem = true;                    //是否可以进入子item，在编辑状态下不能点击整个item进入

    public static CollectExercisesFragment newInstance() {
        CollectExercisesFragment fragment = new CollectExercisesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // initViews passes this list to the adapter, so it must exist before that call.
        mExercisesList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        // The last argument is 42 dp converted to pixels for the device's density.
        mAdapter = new CollectExercisesAdapter(R.layout.item_of_collect_exercises, mExercisesList, DensityUtil.dip2px(mContext, 42));
        binding.rvPractice.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvPractice.setAdapter(mAdapter);

        // The bus subscriptions are registered before the first request is sent.
        initRxBus();
        // mIsLoadMore is still false here, so this first load asks for page 1.
        getCollectExercisesList();
    }

    @Override
    protected void initListener() {
        //获取侧滑删除按钮的宽度
        binding.measureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the width is read only once,
                // after layout, when the measured width is no longer 0.
                binding.measureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mMeasureWidth = binding.measureView.getMeasuredWidth();
                mAdapter.setScrollWidth(mMeasureWidth);
                // Rebinds the rows that are already bound so that they pick up the new scroll
                // width.
                mAdapter.notifyDataSetChanged();
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsLoadMore = true;
                getCollectExercisesList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsLoadMore = false;
                getCollectExercisesList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap on the row does nothing, and only the iv_choose child toggles
                // the selection.
                if (!canEnterItem)
                    return;

                Intent intent = new Intent(mContext, ExercisesAnalysisActivity.class);
                intent.putExtra("question_id", mExercisesList.get(position).getQuestion_id());
                intent.putExtra("course_id", mExercisesList.get(position).getCourse_id());
                intent.putExtra("practice_id", mExercisesList.get(position).getQuestionnaire_id());
                // question_sort is taken as 1-based, so a sort of 3 is sent as position 2.
                intent.putExtra("position", mExercisesList.get(position).getQuestion_sort() - 1);
                intent.putExtra("question_num", mExercisesList.get(position).getQuestion_num());
                intent.putExtra("collect_id", mExercisesList.get(position).getId());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the choose icon toggles the selection, and only that row is redrawn.
                if (view.getId() == R.id.iv_choose) {
                    mExercisesList.get(position).setChoose(!mExercisesList.get(position).isChoose());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected CollectExercisesViewModel getViewModel() {
        return new CollectExercisesViewModel();
    }

    //获取收藏的练习列表
    private void getCollectExercisesList() {
        // Example: after pages 1 and 2 have loaded, mNowPage is 2, so load more requests "3",
        // while a refresh resets mNowPage to 1 and requests "1".
        if (!mIsLoadMore) {
            mNowPage = 1;
            loadData(mNowPage + "");
        } else {
            loadData((mNowPage + 1) + "");
        }
    }

    private void loadData(String page) {
        viewModel.getCollectExerciseList(new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                ResponseCollectExercisesInfo response = (ResponseCollectExercisesInfo) result;
                getMessageListSuccess(response);
            }

            @Override
            public void onFailed(Throwable error) {
                // A failure still ends both loading indicators and updates the empty view before
                // the error is reported.
                getMessageListFinished();
                FailException.setThrowable(mContext, error);
            }
        }, page);
    }

    private void getMessageListSuccess(ResponseCollectExercisesInfo response) {
        // A refresh replaces the list, while a load more appends to it.
        if (!mIsLoadMore) {
            mExercisesList.clear();
            mAdapter.notifyDataSetChanged();
        }

        if (response.getList().getData().size() != 0) {
            // The page number comes from the response and is not incremented locally, so the next
            // load more continues from what the server returned.
            mNowPage = response.getList().getCurrent_page();
            mExercisesList.addAll(response.getList().getData());

            mAdapter.notifyDataSetChanged();
            // A page with data clears any earlier no-more-data state, so load more works again
            // after a refresh.
            binding.refreshLayout.setNoMoreData(false);
        } else if (response.getList().getData().size() == 0 && mIsLoadMore) {
            ToastHelper.showToast(mContext, "没有更多数据了");
            binding.refreshLayout.setNoMoreData(true);
        }

        getMessageListFinished();
    }

    /**
     * Shows the empty view whenever the list has no items, ends both the refresh and the load-more
     * indicators, and resets mIsLoadMore so that the next request is a refresh unless onLoadMore
     * sets it again.
     */
    private void getMessageListFinished() {
        if (mExercisesList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        mIsLoadMore = false;
    }

    //取消收藏习题
    private void cancelCollectExercise() {
        // Builds three parallel lists of the selected exercises' ids, converted to strings, where
        // index i in each list belongs to the same exercise.
        RequestCancelCollectExercisesBody requestCancelCollectExercisesBody = new RequestCancelCollectExercisesBody();
        List courseIdList = new ArrayList();
        List practiceIdList = new ArrayList();
        List questionIdList = new ArrayList();

        for (int i = 0; i < mExercisesList.size(); i++) {
            if (mExercisesList.get(i).isChoose()) {
                courseIdList.add(mExercisesList.get(i).getCourse_id() + "");
                practiceIdList.add(mExercisesList.get(i).getQuestionnaire_id() + "");
                questionIdList.add(mExercisesList.get(i).getQuestion_id() + "");
            }
        }

        // If nothing is selected, a toast is shown and no request is sent.
        if (courseIdList.size() == 0) {
            ToastHelper.showToast(mContext, "请选择需要取消收藏的习题");
            return;
        }

        requestCancelCollectExercisesBody.setCourse_ids(courseIdList);
        requestCancelCollectExercisesBody.setQuestion_ids(questionIdList);
        requestCancelCollectExercisesBody.setQuestionnaire_ids(practiceIdList);

        // The progress dialog is closed on both the success path and the failure path.
        showNoTipProgressDialog();
        viewModel.cancelCollectExercise(new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                closeProgressDialog();
                cancelCollectCourseSuccess();
            }

            @Override
            public void onFailed(Throwable error) {
                closeProgressDialog();
                FailException.setThrowable(mContext, error);
            }
        }, requestCancelCollectExercisesBody);
    }

    private void cancelCollectCourseSuccess() {
        // Removes the selected rows locally rather than reloading. The iterator's remove lets
        // items be deleted during the loop without a ConcurrentModificationException.
        for (Iterator<CollectExercisesBean> it = mExercisesList.iterator(); it.hasNext(); ) {
            CollectExercisesBean item = it.next();
            if (item.isChoose()) {
                it.remove();
            }
        }
        if (mExercisesList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }

        //取消收藏后，打开下拉刷新和上拉加载
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        mAdapter.notifyDataSetChanged();
    }

    private void initRxBus() {
        addSubscrebe(RxBus.getInstance().toFlowable(EnterEditModelEvent.class)
                .subscribe(new Consumer<EnterEditModelEvent>() {
                    @Override
                    public void accept(EnterEditModelEvent event) throws Exception {
                        //进入编辑模式
                        for (int i = 0; i < mExercisesList.size(); i++) {
                            CollectExercisesBean bean = mExercisesList.get(i);
                            // Edit mode always starts with every row unselected.
                            bean.setChoose(false);
                            mExercisesList.set(i, bean);
                        }

                        mAdapter.setEditModel(true);
                        mAdapter.notifyDataSetChanged();
                        // Refresh and load more are disabled while editing, so the list cannot be
                        // replaced under the current selection.
                        binding.refreshLayout.setEnableLoadMore(false);
                        binding.refreshLayout.setEnableRefresh(false);
                        canEnterItem = false;
                    }
                }));

        addSubscrebe(RxBus.getInstance().toFlowable(EnterNormalModelEvent.class)
                .subscribe(new Consumer<EnterNormalModelEvent>() {
                    @Override
                    public void accept(EnterNormalModelEvent event) throws Exception {
                        //进入正常模式
                        mAdapter.setEditModel(false);
                        mAdapter.notifyDataSetChanged();
                        binding.refreshLayout.setEnableLoadMore(true);
                        binding.refreshLayout.setEnableRefresh(true);
                        canEnterItem = true;
                    }
                }));

        addSubscrebe(RxBus.getInstance().toFlowable(ChooseAllOfPracticeEvent.class)
                .subscribe(new Consumer<ChooseAllOfPracticeEvent>() {
                    @Override
                    public void accept(ChooseAllOfPracticeEvent event) throws Exception {
                        //全选
                        for (int i = 0; i < mExercisesList.size(); i++) {
                            CollectExercisesBean bean = mExercisesList.get(i);
                            bean.setChoose(true);
                            mExercisesList.set(i, bean);
                        }
                        // Rows are marked only in the list that is already loaded, and pages that
                        // have not been fetched are not included.
                        mAdapter.notifyDataSetChanged();
                    }
                }));

        addSubscrebe(RxBus.getInstance().toFlowable(DeleteOfPracticeEvent.class)
                .subscribe(new Consumer<DeleteOfPracticeEvent>() {
                    @Override
                    public void accept(DeleteOfPracticeEvent event) throws Exception {
                        //删除
                        cancelCollectExercise();
                    }
                }));

        addSubscrebe(RxBus.getInstance().toFlowable(CollectExercisesEvent.class)
                .subscribe(new Consumer<CollectExercisesEvent>() {
                    @Override
                    public void accept(CollectExercisesEvent event) throws Exception {
                        // Removes only the first row whose question_id equals event.getCourseId(),
                        // and only when is_collect is 0. For any other value the loop finishes
                        // without changing anything.
                        for (int i = 0; i < mExercisesList.size(); i++) {
                            if (mExercisesList.get(i).getQuestion_id() == event.getCourseId()
                                    && event.getIs_collect() == 0) {
                                mExercisesList.remove(i);
                                mAdapter.notifyItemRemoved(i);
                                // The empty view is only ever shown here, since the list had at
                                // least one row before this removal.
                                if (mExercisesList.size() == 0) {
                                    binding.tvNoData.setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                        }
                    }
                }));
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_collect_exercises;
    }

}
