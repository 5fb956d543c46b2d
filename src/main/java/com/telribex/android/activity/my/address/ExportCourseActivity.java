/*
 * Lists courses page by page, keeps only those whose is_gift is not 0, and opens
 * ExportAddressActivity for the tapped course. Pull-to-refresh and load-more both set mIsLoadMore
 * and go through getCourseList, which writes the page number into the shared map before loadData.
 * A successful load stores the server's current page in mNowPage. A refresh replaces the list and
 * a load-more appends to it. getCourseFinished ends both refresh animations and resets mIsLoadMore
 * after every reply.
 */
package com.telribex.android.activity.my.address;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telribex.android.R;
import com.telribex.android.adapter.CourseAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.CourseBean;
import com.telribex.android.bean.ResponseCourseListInfo;
import com.telribex.android.databinding.ActivityExportCourseBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExportCourseActivity extends BaseActivity<ActivityExportCourseBinding, AddressViewModel> implements View.OnClickListener {

    private static final String TAG = "ExportCourseActivity";
    private CourseAdapter mAdapter;
    private List<CourseBean> mCourseList;
    /**
     * Holds the last page the server reported as loaded; load-more requests the page after it.
     */
    private int mNowPage = 1;
    /**
     * Must be set before getCourseList runs. It stays valid until getCourseFinished clears it.
     */
    private boolean mIsLoadMore = false;
    /**
     * The same map goes with every request. "sort" stays "time" and only "page" is rewritten.
     */
    private Map<String, String> map;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_export_course;
    }

    @Override
    protected void initData() {
        mCourseList = new ArrayList<>();
        map = new HashMap<>();
        map.put("sort","time");
        map.put("page","1");
        getCourseList();
    }

    @Override
    protected void initViews() {
        mAdapter = new CourseAdapter(R.layout.item_of_course, mCourseList);
        binding.rvData.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvData.setAdapter(mAdapter);
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        binding.topBar.tvTitle.setText("课程");
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mIsLoadMore = false;
            getCourseList();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mIsLoadMore = true;
            getCourseList();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext,ExportAddressActivity.class);
            // Uses the keys that ExportAddressActivity reads, course_id and course_name.
            intent.putExtra("course_id",mCourseList.get(position).getId());
            intent.putExtra("course_name",mCourseList.get(position).getTitle());
            startActivity(intent);
        });


    }

    private void getCourseList() {
        // Example: after page 2 loads, mNowPage is 2, so load-more sends page "3". An empty reply
        // leaves mNowPage at 2 and shows a toast.
        if (!mIsLoadMore){
            mNowPage = 1;
            map.put("page",mNowPage+"");
            loadData(map);
        }else {
            map.put("page",(mNowPage + 1)+"");
            loadData(map);
        }
    }

    private void loadData(Map<String,String> map){
        viewModel.getCourseList(new RequestImpl() {
            @Override
            public void onSuccess(Object response) {
                ResponseCourseListInfo responseCourseListInfo = (ResponseCourseListInfo) response;
                getCourseListSuccess(responseCourseListInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                getCourseFinished();
                FailException.setThrowable(mContext, e);
            }
        },map);
    }

    private void getCourseListSuccess(ResponseCourseListInfo responseCourseListInfo) {
        // On refresh the old rows are cleared before new ones are added, so rows from earlier
        // pages do not remain.
        if (!mIsLoadMore) {
            mCourseList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The size check runs on the raw page, before gift filtering. A page holding only non-gift
        // courses still moves mNowPage forward but adds no rows.
        if (!(responseCourseListInfo.getList().getData().size() == 0)) {
            //加载成功
            mNowPage = responseCourseListInfo.getList().getCurrent_page();
            mCourseList.addAll(getGiftList(responseCourseListInfo.getList().getData()));
            mAdapter.notifyDataSetChanged();
        } else if (responseCourseListInfo.getList().getData().size() == 0 && mIsLoadMore) {
            ToastHelper.showToast(mContext, "没有更多数据了");

        }
        getCourseFinished();
    }

    /**
     * Filters the given list in place and returns that same list. Each removal shifts the next
     * item into index i, so i-- checks it on the next pass. Example: with is_gift [0, 0, 1], index
     * 0 is checked twice and only the third item is kept.
     */
    private List<CourseBean> getGiftList(List<CourseBean> courseList) {
        if (courseList != null && courseList.size() > 0){
            for (int i = 0 ; i < courseList.size() ; i ++){
                if (courseList.get(i).getIs_gift() == 0){
                    courseList.remove(i);
                    i--;
                }
            }
        }
        return courseList;
    }

    /**
     * Runs after success and failure alike, so the spinners always stop. Clearing mIsLoadMore
     * makes the next request a refresh unless load-more sets the flag again.
     */
    private void getCourseFinished() {
        if (mCourseList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        mIsLoadMore = false;
    }

    @Override
    protected AddressViewModel getViewModel() {
        return new AddressViewModel();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left_icon) {
            finish();
        }
    }
}
