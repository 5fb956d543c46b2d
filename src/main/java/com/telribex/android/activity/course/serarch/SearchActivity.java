/*
 * Runs the course search screen, with the query sent as a map through SearchViewModel. Pressing
 * the keyboard's search action stores the trimmed text as "title" and loads page 1.
 * Pull-to-refresh reloads page 1, and pull-up asks for the page after mNowPage. mIsLoadMore is set
 * before each request and cleared after each response; it decides whether results replace or
 * extend mCourseList. The adapter shares that list, so it is changed in place and then redrawn.
 * Both pull gestures work only while the edit box holds text, and tapping a result opens
 * CourseApplyActivity with that course's id.
 */
package com.telribex.android.activity.course.serarch;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telribex.android.R;
import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.adapter.SearchCourseAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.CourseBean;
import com.telribex.android.bean.ResponseCourseListInfo;
import com.telribex.android.databinding.ActivitySearchBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.util.InputFilterUtil;
import com.telribex.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> implements View.OnClickListener {

    /**
     * mNowPage changes only when a page with data arrives, and then takes the server's
     * current_page, so an empty load-more page does not advance it. Example: with page 2 shown,
     * load more asks for 3; if page 3 is empty, mNowPage stays 2 and the next pull asks for 3
     * again.
     */
    private int mNowPage = 1;      /* 当前页面  */
    /**
     * This is true only from a pull-up until its response or failure, and the success and failure
     * handlers both reset it.
     */
    private boolean mIsLoadMore = false;
    private SearchCourseAdapter mAdapter;
    /**
     * The adapter gets this exact list in initViews, so it must be cleared and refilled, never
     * replaced. Item clicks index into it by position.
     */
    private List<CourseBean> mCourseList;
    /**
     * Every request reuses this map. It holds "page" and, after a search, "title"; the keyword
     * stays until the close button removes it.
     */
    private Map<String, String> map;

    @Override
    protected void initData() {
        // This must be non-null before initViews passes it to the adapter.
        mCourseList = new ArrayList<>();
        map = new HashMap<>();
        map.put("page", "1");
    }

    @Override
    protected void initViews() {

        binding.ivClose.setVisibility(View.INVISIBLE);

        binding.etSearchContent.setFilters(InputFilterUtil.noSpaceAndLineFeedFilter());
        // Both gestures start disabled because the box is empty; afterTextChanged turns them on
        // once text appears.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        mAdapter = new SearchCourseAdapter(R.layout.item_of_search_course, mCourseList);

        binding.rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvCourse.setAdapter(mAdapter);

    }

    @Override
    protected SearchViewModel getViewModel() {
        return new SearchViewModel();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initListener() {
        binding.ivLeft.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        //上拉加载
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                mIsLoadMore = true;
                // getCourseList reads the flag to pick the next page instead of page 1.
                getCourseList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                mIsLoadMore = false;
                getCourseList();
            }
        });
        //编辑框内容改变
        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text turns on the gestures, even before search is pressed. A pull then sends
                // whatever title the map holds, or none.
                if (editable.toString().length()>0) {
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

        /*
        *  按下键盘回删键，会执行两次监听器
        *  在该监听器中解决
        * */
        binding.etSearchContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                /*
                 * 回删键的键码为：67
                 * */
                if (keyCode == 67) {
                    // The listener is called on key down and again on key up. Only the down event
                    // deletes, so each press or key repeat deletes once. Returning true consumes
                    // both events, so the view never deletes on its own. The selected text, or the
                    // character before the cursor, is removed and the cursor stays where the
                    // deletion happened.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputFilterUtil.deleteBeforeCursor(binding.etSearchContent);
                    }
                    return true;
                }
                // Other keys return false, so the EditText handles them as usual.
                return false;
            }
        });
        /*
         *  对输入法搜索按钮的监听
         * */
        binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other IME actions return false and get
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInputWindow();
                    // Because of trim, input made only of spaces counts as empty, shows the toast
                    // and sends no request.
                    String keywords = binding.etSearchContent.getText().toString().trim();
                    if (TextUtils.isEmpty(keywords)) {
                        ToastHelper.showToast(mContext, "搜索内容不能为空");
                    } else {
                        map.put("title", keywords);
                        // Clearing the flag makes getCourseList reset to page 1 and makes the
                        // success handler replace the old results.
                        mIsLoadMore = false;
                        getCourseList();
                    }
                    return true;
                }
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, CourseApplyActivity.class);
                // The position maps straight into mCourseList because the adapter is backed by
                // that same list.
                intent.putExtra("course_id", mCourseList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left: {
                mContext.finish();
                break;
            }
            case R.id.tv_cancel: {
                mContext.finish();
                break;
            }
            case R.id.iv_close: {
                // Setting empty text fires afterTextChanged, which hides this button and turns off
                // both gestures. The list keeps its current results.
                binding.etSearchContent.setText("");
                map.remove("title");
                break;
            }
        }
    }
    /**
     * A new search or refresh resets mNowPage to 1. Load more asks for mNowPage plus one but
     * leaves mNowPage alone until the response confirms data.
     */
    private void getCourseList() {

        if (!mIsLoadMore) {
            mNowPage = 1;
            map.put("page", mNowPage+"");
            loadData(map);
        } else {
            // The addition runs before the string concatenation, so with mNowPage 3 this stores
            // "4", not "31".
            map.put("page", mNowPage+1 + "");
            loadData(map);
        }
    }

    private void loadData(Map<String, String> map) {
        viewModel.getCourseList(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                // The cast holds because SearchViewModel passes a ResponseCourseListInfo to
                // onSuccess.
                ResponseCourseListInfo responseCourseListInfo = (ResponseCourseListInfo) o;
                getCourseListSuccess(responseCourseListInfo);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getCourseListFailed();
                // The refresh state is reset first, then the error goes to FailException with this
                // screen's context.
                FailException.setThrowable(mContext, throwable);
            }
        }, map);
    }

    /**
     * Example: a refresh returning page 1 with 5 items clears the list, adds them and sets
     * mNowPage to 1. A load more returning page 3 with no items keeps the list, shows the toast
     * and marks no more data.
     */
    private void getCourseListSuccess(ResponseCourseListInfo info) {

        // An empty first page clears the list even on a load more, so old results are not left
        // beside an empty result.
        if (info.getList().getCurrent_page() == 1 && info.getList().getData().size() == 0) {
            mCourseList.clear();
        }
        if (!mIsLoadMore){
            mCourseList.clear();
        }
        if (info.getList().getData().size() != 0) {
            mNowPage = info.getList().getCurrent_page();
            mCourseList.addAll(info.getList().getData());
            // This undoes an earlier no-more-data mark, so load more works again after a new
            // search.
            binding.refreshLayout.setNoMoreData(false);
        } else if (info.getList().getData().size() == 0 && mIsLoadMore) {
            //如果无数据 提示没有更多数据
            ToastHelper.showToast(mContext, "没有更多数据了");
            binding.refreshLayout.setNoMoreData(true);
        }
        // The empty-state label depends on the final list size, so a search with no hits shows it
        // too.
        if (mCourseList.size()>0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }


        // Both are finished because either gesture may have started the request; a search from the
        // keyboard started neither.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        mIsLoadMore = false;
        mAdapter.notifyDataSetChanged();
    }

    private void getCourseListFailed() {
        // On failure the list and mNowPage are left as they were, so a retried load more asks for
        // the same page.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        mIsLoadMore = false;
    }
    /*
    * 收起输入法
    * */
    private void hideInputWindow() {
        // The keyboard is hidden before the empty check, so it closes even when no request is
        // sent.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etSearchContent.getWindowToken(), 0);
    }

}
