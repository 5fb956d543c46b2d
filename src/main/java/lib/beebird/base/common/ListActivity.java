/*
 * Base screen for a paged, pull-to-refresh list of T. Subclasses supply a ListConfig, report
 * whether more pages exist, fetch them, and push rows in through setData. initData obtains the
 * config and closes the screen if it or its adapter class is missing. initView then binds the
 * views, applies the config and builds the adapter reflectively over mData. A pull calls refresh()
 * and reaching the list end calls loadNext(); subclasses call loadFinish() when a load ends.
 */
package lib.beebird.base.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import lib.beebird.base.BaseActivity;
import lib.beebird.base.R;
import lib.beebird.base.R2;
import lib.beebird.ui.EmptyView;
import lib.beebird.ui.adapter.EasyAdapter;
import lib.beebird.ui.view.EasyListView;

public abstract class ListActivity<T> extends BaseActivity {
    /**
     * The adapter holds this same list by reference, so it is changed in place (see setData)
     * rather than replaced.
     */
    protected List<T> mData = new ArrayList<>();

    protected ListConfig mConfig;

    protected EasyAdapter<T> mAdapter;

    @BindView(R2.id.list)
    protected EasyListView mList;
    @BindView(R2.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R2.id.empty_view)
    EmptyView mEmptyView;

    /**
     * Blocks repeat loadNext calls. Nothing in this class sets it true: a subclass calls
     * setLoading(true) when a page starts, and loadFinish clears it.
     */
    private boolean isLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        mSwipeContainer.setColorSchemeColors(getResources().getColor(R.color.C3));

        mSwipeContainer.setOnRefreshListener(mOnRefreshListener);
        // mConfig is used without a null check, so this relies on initData having already assigned
        // it.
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
                // Returning true while refreshing consumes every touch, so the list cannot scroll
                // or be clicked until loadFinish stops the spinner.
                return mSwipeContainer.isRefreshing();
            }
        });
        try {
            // The adapter class needs a (Context, List) constructor. A failure is printed and
            // the screen closes.
            mAdapter = mConfig.adapterCls.getDeclaredConstructor(Context.class, List.class).newInstance(this, mData);
            mList.setAdapter(mAdapter);
            mList.setOnScrollListener(mScrollListener);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            finish();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            finish();
        } catch (InstantiationException e) {
            e.printStackTrace();
            finish();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mConfig = getConfig();
        if (mConfig == null || mConfig.adapterCls == null) {
            finish();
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
                // Goes on only when the last row is visible, counting headers and footers. With 20
                // items, 1 header and 1 footer the last position is 21, so a last visible position
                // of 20 returns here.
                if (mList.getLastVisiblePosition() < mAdapter.getCount() + mList.getHeaderViewsCount() + mList.getFooterViewsCount() - 1) {
                    return;
                }
                // Skipped during a pull refresh, while a page is loading, or when the subclass
                // reports no further page.
                if (!mSwipeContainer.isRefreshing() && !isLoading && hasNext()) {
                    loadNext();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Pull-to-refresh is enabled only when the list sits at its very top, so a downward
            // drag mid-list scrolls the list instead.
            if (firstVisibleItem == 0) {
                View firstView = mList.getChildAt(firstVisibleItem);
                // With no child laid out yet, the list counts as being at the top.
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
        // Refills the list the adapter already holds; a null argument leaves it empty. Before
        // initView the adapter is null, so only mData changes.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
