/*
 * Lists the courses the user has bought, filtered by a category picked in a popup and ordered by
 * start time on the device. Categories and courses are fetched through MyCourseViewModel. Each
 * course reply replaces the whole list and is re-sorted by the current order, while switching the
 * order only re-sorts what is already loaded. mCategoryId and mTimePositive are the state those
 * paths share. Bus events from the comment and after-sale pages mark rows as rated or reload the
 * list, and the row buttons open the comment, after-sale and invoice pages.
 */
package com.telribex.android.activity.my.mycourse;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telribex.android.R;
import com.telribex.android.activity.my.mycourse.aftersale.AfterSaleTypeActivity;
import com.telribex.android.activity.my.mycourse.category.ICategoryInter;
import com.telribex.android.activity.my.mycourse.category.MyCourseCategoryPopupWindow;
import com.telribex.android.activity.my.mycourse.course.CourseApplyTicketActivity;
import com.telribex.android.activity.my.mycourse.course.CourseCalendarActivity;
import com.telribex.android.activity.my.mycourse.course.CourseCommentActivity;
import com.telribex.android.activity.my.mycourse.course.CourseDetailActivity;
import com.telribex.android.adapter.MyCourseAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.MyCourseBean;
import com.telribex.android.bean.MyCourseCategoryBean;
import com.telribex.android.bean.event.AfterSaleStatusEvent;
import com.telribex.android.databinding.ActivityMyCourseBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.net.RequestMapHelper;
import com.telribex.android.rxbus.AddCommentSuccessEvent;
import com.telribex.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 我的课程：分类筛选、按时间排序的已购课程列表
 */
public class MyCourseActivity extends BaseActivity<ActivityMyCourseBinding, MyCourseViewModel> implements View.OnClickListener {

    /**
     * Backing list shared with mAdapter. It is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same object.
     */
    private List<MyCourseBean.DataBean> mCourseList;
    private MyCourseAdapter mAdapter;
    /**
     * Index 0 is always the local all entry, and server categories follow it.
     */
    private List<MyCourseCategoryBean.DataBean> mCategoryList;
    /**
     * Kept only so onDestroy can close the last popup that was opened.
     */
    private MyCourseCategoryPopupWindow mCategoryPopup;
    private int mCategoryId = 0; // 0: 全部
    private boolean mTimePositive = false; // 开课时间正序，默认倒序

    @Override
    protected int setContentLayout() {
        return R.layout.activity_my_course;
    }

    @Override
    protected MyCourseViewModel getViewModel() {
        return new MyCourseViewModel();
    }

    @Override
    protected void initData() {
        mCourseList = new ArrayList<>();
        mCategoryList = new ArrayList<>();
        // Local "all" entry in front of the server's categories.
        MyCourseCategoryBean.DataBean all = new MyCourseCategoryBean.DataBean();
        all.id = 0;
        all.name = "全部";
        // Starts selected, matching the 全部 labels set in initViews and the mCategoryId of 0.
        all.isSelect = true;
        mCategoryList.add(all);
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("我的课程");
        binding.tvType.setText("全部");
        binding.tvCourseType.setText("全部");
        mAdapter = new MyCourseAdapter(R.layout.item_of_my_curse, mCourseList);
        binding.rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvCourse.setAdapter(mAdapter);
        // There is no paging: pull to refresh reloads the whole list for the current category.
        binding.refreshLayout.setEnableLoadMore(false);
        // Paints the time buttons for the default descending order before any data arrives.
        showTimeSort();
        initRxBus();
        // Categories and courses are requested side by side. The category reply only fills the
        // popup's list, so the order in which the two replies return does not matter.
        getCategoryList();
        showProgressDialog();
        getCourseList();
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.topBar.tvRightText.setOnClickListener(this);
        binding.topBar.ivRightIcon.setOnClickListener(this);
        binding.llCourseType.setOnClickListener(this);
        binding.tvCourseType.setOnClickListener(this);
        binding.llCourseTime.setOnClickListener(this);
        binding.tvTimePositive.setOnClickListener(this);
        binding.tvTimeReserve.setOnClickListener(this);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCourseList();
            }
        });

        // position indexes mCourseList, which the adapter shows in the same order. The detail page
        // gets the course id and title as extras.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyCourseBean.DataBean course = mCourseList.get(position);
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("course_id", course.course_id);
            intent.putExtra("title", course.title);
            startActivity(intent);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyCourseBean.DataBean course = mCourseList.get(position);
            switch (view.getId()) {
                case R.id.iv_comment://评价
                    // An is_comment of 1 marks a rated course. The handler in initRxBus sets it
                    // after a new rating, so this toast applies without a reload.
                    if (course.is_comment == 1) {
                        ToastHelper.showToast(mContext, "您已评价过该课程");
                        return;
                    }
                    Intent commentIntent = new Intent(mContext, CourseCommentActivity.class);
                    commentIntent.putExtra("course", course);
                    startActivity(commentIntent);
                    break;
                case R.id.iv_after_sale://售后
                    // The after-sale page gets the order's refund state, id, total price and pay
                    // type as separate extras.
                    Intent afterSaleIntent = new Intent(mContext, AfterSaleTypeActivity.class);
                    afterSaleIntent.putExtra("refund_apply_status", course.refund_apply_status);
                    afterSaleIntent.putExtra("order_id", course.order_id);
                    afterSaleIntent.putExtra("price", course.total_price);
                    afterSaleIntent.putExtra("pay_type", course.pay_type);
                    startActivity(afterSaleIntent);
                    break;
                case R.id.ivApplyTicket://申请发票
                    Intent ticketIntent = new Intent(mContext, CourseApplyTicketActivity.class);
                    ticketIntent.putExtra("course", course);
                    startActivity(ticketIntent);
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.tv_right_text:
            case R.id.iv_right_icon:
                startActivity(new Intent(mContext, CourseCalendarActivity.class));
                break;
            case R.id.llCourseType:
            case R.id.tvCourseType:
                showCategoryPopup();
                break;
            // Tapping the time area flips the order. The two labels inside it set the order
            // directly, so tapping the one already chosen leaves the order as it is.
            case R.id.llCourseTime:
                sortByTime(!mTimePositive);
                break;
            case R.id.tvTimePositive:
                sortByTime(true);
                break;
            case R.id.tvTimeReserve:
                sortByTime(false);
                break;
        }
    }

    private void showCategoryPopup() {
        // A size of 1 means only the local all entry is present: either no categories have come
        // back yet or the server sent none. In that case there is nothing to pick.
        if (mCategoryList.size() <= 1) {
            ToastHelper.showToast(mContext, "暂无课程分类");
            return;
        }
        // The arrow points up while the popup is open, and onPPDismiss turns it back down.
        binding.ivCategory.setImageResource(R.mipmap.ic_course_arrow_top);
        // A new popup is built on each open over the same mCategoryList, anchored to llCourseType.
        mCategoryPopup = new MyCourseCategoryPopupWindow(mContext, mCategoryList, binding.llCourseType, new ICategoryInter() {
            @Override
            public void onCategoryClick(MyCourseCategoryBean.DataBean bean) {
                // Picking a category stores its id for getCourseList and reloads at once behind
                // the progress dialog. The all entry's id of 0 clears the filter.
                mCategoryId = bean.id;
                binding.tvType.setText(bean.name);
                binding.tvCourseType.setText(bean.name);
                showProgressDialog();
                getCourseList();
            }

            @Override
            public void onPPDismiss() {
                binding.ivCategory.setImageResource(R.mipmap.ic_course_arrow_down);
            }
        });
    }

    /**
     * Orders the loaded list by start time; no request is made.
     */
    private void sortByTime(boolean positive) {
        // For example, start times 300, 100, 200 become 100, 200, 300 when positive is true and
        // 300, 200, 100 otherwise.
        mTimePositive = positive;
        showTimeSort();
        sortCourseList();
        mAdapter.notifyDataSetChanged();
    }

    private void showTimeSort() {
        // The chosen option gets color_488 and the rounded background, and the other gets color_66
        // and no background. The arrow points up for ascending order.
        int selected = ContextCompat.getColor(mContext, R.color.color_488);
        int normal = ContextCompat.getColor(mContext, R.color.color_66);
        binding.tvTimePositive.setTextColor(mTimePositive ? selected : normal);
        binding.tvTimeReserve.setTextColor(mTimePositive ? normal : selected);
        binding.tvTimePositive.setBackground(mTimePositive ? ContextCompat.getDrawable(mContext, R.drawable.shape_of_my_coruse_bg) : null);
        binding.tvTimeReserve.setBackground(mTimePositive ? null : ContextCompat.getDrawable(mContext, R.drawable.shape_of_my_coruse_bg));
        binding.ivTime.setImageResource(mTimePositive ? R.mipmap.ic_course_arrow_top : R.mipmap.ic_course_arrow_down);
    }

    private void sortCourseList() {
        // Long.compare gives the sign without the overflow a subtraction of two longs could hit.
        // Collections.sort is stable, so courses with equal start times keep the order the server
        // sent.
        Collections.sort(mCourseList, (a, b) -> mTimePositive
                ? Long.compare(a.start_time, b.start_time)
                : Long.compare(b.start_time, a.start_time));
    }

    private void getCategoryList() {
        viewModel.getMyCourseCategory(new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                MyCourseCategoryBean bean = (MyCourseCategoryBean) data;
                // A non-zero errCode or null data leaves the current categories as they are, and
                // no toast is shown.
                if (bean.errCode == 0 && bean.data != null) {
                    // Keeps the local "all" entry at index 0.
                    while (mCategoryList.size() > 1) {
                        mCategoryList.remove(1);
                    }
                    mCategoryList.addAll(bean.data);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    private void getCourseList() {
        HashMap<String, Object> params = new HashMap<>();
        // Category 0 adds nothing, so the all entry sends an empty map. Any other id is sent as a
        // string: 7 becomes "7".
        if (mCategoryId > 0) {
            params.put("categoryId", mCategoryId + "");
        }
        viewModel.getMyCourseInfo(RequestMapHelper.makeRequest(params), new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                // The dialog and the pull-to-refresh state are ended on every outcome, whether
                // this was the first load, a category pick or a pull.
                closeProgressDialog();
                binding.refreshLayout.finishRefresh();
                MyCourseBean bean = (MyCourseBean) data;
                // A non-zero errCode shows errMsg and keeps the rows already on screen, and the
                // empty label is left as it was.
                if (bean.errCode != 0) {
                    ToastHelper.showToast(mContext, bean.errMsg);
                    return;
                }
                // The contents are replaced in place and then sorted by the current order, so the
                // order the server sent is not kept.
                mCourseList.clear();
                if (bean.data != null) {
                    mCourseList.addAll(bean.data);
                }
                sortCourseList();
                mAdapter.notifyDataSetChanged();
                // The empty label shows only when the reply holds no courses.
                binding.tvNoData.setVisibility(mCourseList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                binding.refreshLayout.finishRefresh();
                // On a request error the old rows stay, and the empty label shows only if there
                // were none.
                binding.tvNoData.setVisibility(mCourseList.size() > 0 ? View.GONE : View.VISIBLE);
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    private void initRxBus() {
        // A course that has just been rated cannot be rated again.
        addSubscrebe(RxBus.getInstance().toFlowable(AddCommentSuccessEvent.class).subscribe(event -> {
            // The loop does not stop at the first match, so every row with that course_id is
            // marked, and each one is redrawn on its own.
            for (int i = 0; i < mCourseList.size(); i++) {
                if (mCourseList.get(i).course_id == event.getCourseId()) {
                    mCourseList.get(i).is_comment = 1;
                    mAdapter.notifyItemChanged(i);
                }
            }
        }));
        // A refund was applied for: reload so the after-sale state of the rows is current.
        addSubscrebe(RxBus.getInstance().toFlowable(AfterSaleStatusEvent.class).subscribe(event -> getCourseList()));
    }

    @Override
    protected void onDestroy() {
        // The popup may still be showing, so it is closed before the activity goes away.
        if (mCategoryPopup != null) {
            mCategoryPopup.closeCategoryPPW();
        }
        super.onDestroy();
    }
}
