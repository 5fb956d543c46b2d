/*
 * Fragment counterpart of ListActivity: a base for a paged, pull-to-refresh list of T. It finds
 * its views in the fragment's content view instead of through Butter Knife. Config or adapter
 * failures close the host activity rather than the fragment. Subclasses provide the config,
 * hasNext and loadNext, feed rows through setData and call loadFinish when a load ends. loadFinish
 * stops the refresh spinner and clears the loading flag.
 */
package lib.beebird.base.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import lib.beebird.base.BaseFragment;
import lib.beebird.base.R;
import lib.beebird.ui.EmptyView;
import lib.beebird.ui.adapter.EasyAdapter;
import lib.beebird.ui.view.EasyListView;

public abstract class ListFragment<T> extends BaseFragment {
    /**
     * The adapter holds this list by reference, so it is only ever changed in place.
     */
    protected List<T> mData = new ArrayList<>();

    protected ListConfig mConfig;

    protected EasyAdapter<T> mAdapter;

    protected EasyListView mList;
    SwipeRefreshLayout mSwipeContainer;
    EmptyView mEmptyView;

    /**
     * No code here sets this true: subclasses call setLoading(true) as a page starts, so the
     * scroll listener will not call loadNext again until loadFinish.
     */
    private boolean isLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        super.initView();
        View view = getView();
        // With no content view yet, nothing is found or configured and the view fields stay null.
        if (view == null) return;
        mList = view.findViewById(R.id.list);
        mSwipeContainer = view.findViewById(R.id.swipe_container);
        mEmptyView = view.findViewById(R.id.empty_view);
        mSwipeContainer.setColorSchemeColors(getResources().getColor(R.color.C3));

        mSwipeContainer.setOnRefreshListener(mOnRefreshListener);
        // mConfig is used unchecked, so this relies on initData having assigned it first.
        mList.setDividerHeight(mConfig.dividerHeight);
        mList.setDivider(mConfig.dividerDrawable);
        mList.setBackgroundColor(mConfig.bgColor);
        if (mConfig.enableEmptyView) {
            mList.setEmptyView(mEmptyView);
        }
        mList.setOnItemClickListener(onItemClickListener);
        mList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming touches while refreshing freezes scrolling and clicks until loadFinish
                // ends the refresh.
                return mSwipeContainer.isRefreshing();
            }
        });
        try {
            // Needs a (Context, List) constructor. A failure is printed and, as with a missing
            // config, the host activity closes.
            mAdapter = mConfig.adapterCls.getDeclaredConstructor(Context.class, List.class).newInstance(getActivity(), mData);
            mList.setAdapter(mAdapter);
            mList.setOnScrollListener(mScrollListener);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            getActivity().finish();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            getActivity().finish();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
            getActivity().finish();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            getActivity().finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mConfig = getConfig();
        if (mConfig == null || mConfig.adapterCls == null) {
            getActivity().finish();
            return;
        }
    }

    protected void refresh() {
    }

    protected abstract ListConfig getConfig();

    protected abstract boolean hasNext();

    protected abstract void loadNext();

    private AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE) {
                // Returns unless the final row is visible. With 10 items, no headers and 1 footer,
                // the last position is 10, so a last visible position of 9 leaves without loading.
                if (mList.getLastVisiblePosition() < mAdapter.getCount() + mList.getHeaderViewsCount() + mList.getFooterViewsCount() - 1) {
                    return;
                }
                // No page is requested during a pull refresh, while one is already loading, or
                // when the subclass has no more.
                if (!mSwipeContainer.isRefreshing() && !isLoading && hasNext()) {
                    loadNext();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Refresh is allowed only when the first row is fully at the top. Anywhere lower, a
            // downward drag scrolls the list instead.
            if (firstVisibleItem == 0) {
                View firstView = mList.getChildAt(firstVisibleItem);
                // No laid-out child yet counts as being at the top.
                boolean enable = (firstView == null || firstView.getTop() == 0);
                mSwipeContainer.setEnabled(enable);
            } else {
                mSwipeContainer.setEnabled(false);
            }
        }
    };

    protected void loadFinish() {
        mSwipeContainer.setRefreshing(false);
        setLoading(false);
    }

    protected void setLoading(boolean loading) {
        isLoading = loading;
    }

    protected boolean isLoading() {
        return isLoading;
    }

    protected void addListHeader(View view) {
        if (view == null) return;
        mList.addHeaderView(view);
    }

    protected void addListFooter(View view) {
        if (view == null) return;
        mList.addFooterView(view);
    }

    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    protected void enableRefresh(boolean refresh) {
        mSwipeContainer.setEnabled(refresh);
    }

    protected void setBgColor(int color) {
        mSwipeContainer.setBackgroundColor(color);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onListItemClick(parent, view, position, id);
        }
    };
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeContainer.setRefreshing(true);
            refresh();
        }
    };

    protected void setData(List<T> data) {
        // Clears and refills the adapter's own list; null leaves it empty. The adapter is notified
        // only once initView has created it.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
