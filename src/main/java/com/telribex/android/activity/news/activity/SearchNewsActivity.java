/*
 * Runs a keyword search over news with paged results: the typed keyword and a paging id are
 * serialized into a JSON body and sent through NewsSearchViewModel, and the returned items fill a
 * RecyclerView whose rows open NewsDetailsActivity. Paging uses the last item's id: a refresh or a
 * new search sends id 0 and replaces the list, while load-more sends the id of the last item
 * received and appends to it. mIsLoadMore, newId, mParams and mNewsList are shared between the
 * listeners and the request callbacks. Refresh and load-more are enabled only while the field
 * holds text.
 */
package com.telribex.android.activity.news.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telribex.android.R;
import com.telribex.android.activity.news.adapter.NewsAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.NewsBean;
import com.telribex.android.databinding.ActivitySearchBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.util.InputFilterUtil;
import com.telribex.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.beebird.util.log.LogSvr;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SearchNewsActivity extends BaseActivity<ActivitySearchBinding, NewsSearchViewModel> implements View.OnClickListener {

    private static final String TAG = "SearchNewsActivity";
    /**
     * Id of the last item from the most recent non-empty page; 0 asks for the first page.
     */
    private long newId = 0;

    /**
     * The adapter is built over this same instance, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<NewsBean.DataBean> mNewsList;
    private NewsAdapter mAdapter;
    /**
     * Set by the action that starts a request, read again when the response arrives, and cleared
     * when the request finishes.
     */
    private boolean mIsLoadMore = false;
    /**
     * Once a search is submitted, keyword stays here for later refreshes and load-mores, while id
     * is overwritten for each request.
     */
    private Map<String, String> mParams;

    @Override
    protected void initData() {
        mNewsList = new ArrayList<>();
        mParams = new HashMap<>();
    }

    @Override
    protected void initViews() {
        binding.ivClose.setVisibility(View.INVISIBLE);
        binding.etSearchContent.setFilters(InputFilterUtil.noSpaceAndLineFeedFilter());
        //关键词不为空时才开启刷新与加载更多
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        // The adapter receives the same list object that getNewsList clears and fills.
        mAdapter = new NewsAdapter(R.layout.item_of_news, mNewsList);
        binding.rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvCourse.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        binding.ivLeft.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mIsLoadMore = true;
                getNews();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mIsLoadMore = false;
                getNews();

            }
        });
        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, so the gestures are enabled as soon as any character
                // is present, before a search is submitted.
                if (s.toString().length() > 0) {
                    binding.refreshLayout.setEnableRefresh(true);
                    binding.refreshLayout.setEnableLoadMore(true);
                    binding.ivClose.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClose.setVisibility(View.INVISIBLE);
                    binding.refreshLayout.setEnableRefresh(false);
                    binding.refreshLayout.setEnableLoadMore(false);
                }

            }
        });

        // Each key press arrives as a down and an up event. Acting only on the down event trims one
        // character per press or key repeat, and returning true stops the editor from deleting as
        // well. The selected text, or the character before the cursor, is removed and the cursor
        // stays where the deletion happened.
        binding.etSearchContent.setOnKeyListener((v, keyCode, event) -> {
            //退格键
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputFilterUtil.deleteBeforeCursor(binding.etSearchContent);
                }
                return true;
            }
            return false;
        });

        //响应搜索按键事件
        binding.etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = false;
            if (actionId == 3) {//软键盘上的搜索键
                //隐藏软键盘
                hideInputWindow();
                // Trimming means whitespace-only input counts as empty and only triggers the
                // toast.
                String searchContent = binding.etSearchContent.getText().toString().trim();
                //判断有效性
                if (TextUtils.isEmpty(searchContent)) {
                    ToastHelper.showToast(mContext, "搜索内容不能为空");
                } else {
                    // A new keyword always starts a fresh first page, so mIsLoadMore is reset
                    // before getNews.
                    mParams.put("keyword", searchContent);
                    mIsLoadMore = false;
                    getNews();
                }

                //告诉编辑器已经消费了事件
                flag = true;
            }

            return flag;
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mNewsList directly, which is valid because the adapter is built
            // over the same list.
            NewsBean.DataBean dataBean = mNewsList.get(position);
            Intent intent = new Intent(mContext, NewsDetailsActivity.class);
            intent.putExtra("id", dataBean.id);
            startActivity(intent);
        });

    }

    //刷新与加载更多判断
    private void getNews() {
        // Example: a first page whose last item has id 57 sets newId to 57, load-more then
        // requests after 57, and a refresh resets newId to 0.
        if (!mIsLoadMore) {
            newId = 0;
            loadData(0);
        } else {
            loadData(newId);
        }
    }

    //加载新闻数据
    private void loadData(long id) {
        LogSvr.i(TAG, "NewsFragment id-->" + id);
        // The map holds only strings, so the id goes out as text, for example "57".
        mParams.put("id", "" + id);
        // Gson writes the whole map as one JSON object with string values, such as keyword and id.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mParams));
        LogSvr.i(TAG, "NewFragment-json-->" + new JSONObject(mParams).toString());
        viewModel.searchNewsList(body, new RequestImpl() {
            @Override
            public void onSuccess(Object model) {
                NewsBean bean = (NewsBean) model;
                SearchNewsActivity.this.getNewsList(bean);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // On failure the loading indicators still stop and the empty label is updated
                // before the error is reported.
                getCourseFinished();
                FailException.setThrowable(mContext, throwable);

            }
        });
    }

    // 判断是刷新还是加载更多
    private void getNewsList(NewsBean data) {
        // A refresh empties the list before adding results, so an empty refresh result ends with
        // the no-data label.
        if (!mIsLoadMore) {
            mNewsList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // An empty load-more page only shows a toast; newId is kept, so the next load-more asks
        // from the same point again.
        if (data.data.size() != 0) {
            List<NewsBean.DataBean> mData = data.data;
            //获取最后一条数据的id
            newId = mData.get(mData.size() - 1).id;
            mNewsList.addAll(mData);
            mAdapter.notifyDataSetChanged();
        } else if (data.data.size() == 0 && mIsLoadMore) {
            ToastHelper.showToast(mContext, "没有更多数据了");
        }
        getCourseFinished();
    }

    private void getCourseFinished() {
        // Both the success and failure paths end here. Both indicators are stopped whichever one
        // was running, and mIsLoadMore is reset so later requests default to refresh.
        if (mNewsList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        mIsLoadMore = false;
    }

    /**
     * 隐藏(取消)输入法
     */
    private void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(binding.etSearchContent.getWindowToken(), 0);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected NewsSearchViewModel getViewModel() {
        return new NewsSearchViewModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Clearing the text fires afterTextChanged, which hides this icon and disables
                // refresh and load-more; the current results stay in the list.
                binding.etSearchContent.setText("");
                break;
            case R.id.tv_cancel:
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
