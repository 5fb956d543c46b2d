/*
 * Shows the user's messages in a pull-to-refresh list and opens a detail screen when a message is
 * tapped. Two fields drive paging. mIsLoadMore chooses between a refresh, which requests page 1
 * and clears the list once the response arrives, and a load-more, which requests the page after
 * mNowPage and appends to the list. mNowPage moves to the server's current_page only when a page
 * with data arrives. Every outcome ends in getMessageListFinished, which updates the no-data
 * label, settles both refresh indicators and sets mIsLoadMore back to false.
 */
package com.telribex.android.activity.my.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telribex.android.R;
import com.telribex.android.adapter.MessageAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.ResponseUserMessageListInfo;
import com.telribex.android.bean.UserMessageBean;
import com.telribex.android.databinding.ActivityMessageListBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.util.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.beebird.report.ReportUtil;

public class MessageListActivity extends BaseActivity<ActivityMessageListBinding, MessageListViewModel> {

    /**
     * This list backs the adapter directly, so it is changed in place and the adapter is then
     * notified.
     */
    private List<UserMessageBean> mMessageList;
    private MessageAdapter mAdapter;
    //标记是否加载更多,最开始为第一页且为false
    private boolean mIsLoadMore = false;
    /**
     * Last page that came back with data; a load-more asks for the page after it.
     */
    private int mNowPage = 1;
    @Override
    protected void initData() {
        //沉浸式状态栏配置
        StatusBarUtil.setColor(mContext,ContextCompat.getColor(mContext,R.color.white),0);
        StatusBarUtil.setLightMode(this);

        mMessageList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("消息中心");
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        mAdapter = new MessageAdapter(R.layout.item_of_message,mMessageList);
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvMessage.setAdapter(mAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
                mIsLoadMore = true;
                getMessageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //加载最新内容
                mIsLoadMore = false;
                getMessageList();
            }
        });
        // The first load counts as a refresh because mIsLoadMore starts out false; the no-data
        // label stays hidden until the response decides it.
        getMessageList();
        binding.tvNoData.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,MessageDetailActivity.class);
                Bundle bundle = new Bundle();
                // The bean goes under the "message" key that MessageDetailActivity reads, so the
                // detail screen shows it without fetching it again.
                bundle.putSerializable("message",(Serializable) mMessageList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);

                //点击后就将界面显示内容改成已读
                if (mMessageList.get(position).getIs_read() == 0) {
                    mMessageList.get(position).setIs_read(1);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        binding.topBar.ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    protected MessageListViewModel getViewModel() {
        return new MessageListViewModel();
    }

    private void getMessageList () {
        // Example: with mNowPage at 2, a load-more requests "3" and leaves mNowPage at 2 until a
        // page 3 with data succeeds, while a refresh resets mNowPage to 1 before requesting.
        if (!mIsLoadMore) {
            mNowPage = 1;
            loadData(mNowPage + "");
        } else {
            loadData((mNowPage + 1) + "");
        }
    }
    private void loadData(String page) {
        viewModel.getUserMessageList(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                ResponseUserMessageListInfo info = (ResponseUserMessageListInfo) o;
                ReportUtil.report("USER_MESSAGE_LIST", null);
                getMessageListSuccess(info);
            }

            @Override
            public void onFailed(Throwable e) {
                // mNowPage is left as it was on failure, so a repeated load-more asks for the same
                // page again.
                getMessageListFinished();
                FailException.setThrowable(mContext, e);
            }
        }, page);
    }

    //成功返回后操作
    private void getMessageListSuccess(ResponseUserMessageListInfo info) {
        // A refresh clears the old list only at this point, so a refresh that fails leaves the
        // earlier messages on screen.
        if (!mIsLoadMore) {
            mMessageList.clear();
            mAdapter.notifyDataSetChanged();
        }

        if (info.getList().getData().size() != 0) {
            mNowPage = info.getList().getCurrent_page();
            mMessageList.addAll(info.getList().getData());
            mAdapter.notifyDataSetChanged();
            binding.refreshLayout.setNoMoreData(false);
        } else if(info.getList().getData().size() == 0 && mIsLoadMore) {
            ToastHelper.showToast(mContext, "没有更多数据了");
            // The footer is flagged as having no more data, and the flag is cleared again whenever
            // a page with data arrives.
            binding.refreshLayout.setNoMoreData(true);
        }

        getMessageListFinished();
    }

    private void getMessageListFinished () {
        //控制显示“暂无数据”图标
        if (mMessageList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }

        //如果是加载最新内容则将refreshLayout的header回归初始状态
        binding.refreshLayout.finishRefresh();
        //如果是加载更多，则将refreshLayout的footer回归初始状态
        binding.refreshLayout.finishLoadMore();
        // Resetting the flag here means any later call is treated as a refresh unless onLoadMore
        // sets the flag again first.
        mIsLoadMore = false;
    }
}
