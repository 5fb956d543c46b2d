/*
 * Shows the paged list of integral records. Each load asks the view model for one page, appends
 * the result to a list that the adapter displays, and switches between that list and a no-data
 * label. The page counter is the shared state: pull-to-refresh resets it to 1, which makes
 * loadData clear the list before requesting, while load-more advances it and a failed request
 * steps it back. Results arrive through a RequestImpl callback, which closes the progress dialog
 * and both refresh indicators on success and on failure.
 */
package com.telribex.android.activity.my.integral;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telribex.android.R;
import com.telribex.android.adapter.IntegralRecordAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.IntegralRecordBean;
import com.telribex.android.databinding.ActivityIntegralRecordBinding;
import com.telribex.android.httplib.exception.FailException;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordActivity extends BaseActivity<ActivityIntegralRecordBinding, IntegralRecordViewModel> implements View.OnClickListener{

    /**
     * This is the same list instance the adapter is built with, so it is changed in place and then
     * notifyDataSetChanged is called, rather than being replaced.
     */
    private List<IntegralRecordBean.ListBean.DataBean> datas = new ArrayList<>();
    private IntegralRecordAdapter adapter;
    /**
     * One-based page to request next; only the refresh and load-more listeners and the failure
     * rollback change it.
     */
    private int page = 1;
    private int last_page = 1;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, IntegralRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(mContext, ContextCompat.getColor(mContext, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        loadData();

    }

    private void loadData(){
        showProgressDialog();
        // The list is cleared before the request is sent, so a successful first-page load replaces
        // the list instead of appending to it.
        if (page==1){
            datas.clear();
        }
        viewModel.getRecords(page, new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                closeProgressDialog();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Any other success payload leaves the list and the no-data state as they were.
                if (o instanceof IntegralRecordBean){
                    IntegralRecordBean integralRecordBean = (IntegralRecordBean) o;
                    last_page = integralRecordBean.getList().getCurrent_page();
                    datas.addAll(integralRecordBean.getList().getData());
                    // The null check covers a callback arriving before initRecyclerView has built
                    // the adapter; the records are kept in datas either way.
                    if (null!=adapter){
                        adapter.notifyDataSetChanged();
                    }
                    // With no records the whole refresh layout is hidden and only the no-data
                    // label shows.
                    if (datas.size()>0){
                        binding.tvNoData.setVisibility(View.GONE);
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // On failure the progress dialog and loading states are closed, the page number is
                // stepped back, and the error is handed to FailException with this context.
                closeProgressDialog();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Example: a load-more from page 2 to 3 that fails brings page back to 2, so the
                // next load-more asks for page 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                FailException.setThrowable(mContext, throwable);
            }
        });


    }

    @Override
    protected void initViews() {
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        binding.topBar.tvTitle.setText("积分记录");

        initRecyclerView();

        binding.topBar.ivLeftIcon.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Load-more is turned back on so that paging can resume from page 2 after the
                // refresh.
                binding.refreshLayout.setEnableLoadMore(true);
                loadData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request and is stepped back if the request
                // fails.
                page++;
                loadData();
            }
        });
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvIntegralRecord.setLayoutManager(layoutManager);
        binding.rvIntegralRecord.setHasFixedSize(true);
        // The adapter receives datas itself, which is why later loads only need to notify it.
        adapter = new IntegralRecordAdapter(R.layout.item_integral_record, datas);
        binding.rvIntegralRecord.setAdapter(adapter);
    }


    @Override
    protected IntegralRecordViewModel getViewModel() {
        return new IntegralRecordViewModel();
    }

    @Override
    public void onClick(View v) {
        // Only the top bar's back icon is registered with this listener, so any other id falls
        // through and does nothing.
        switch (v.getId()){
            case R.id.iv_left_icon:
                finish();
                break;
        }

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_integral_record;
    }
}
