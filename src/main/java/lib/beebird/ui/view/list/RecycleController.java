/*
 * Wires an EasyRecyclerView, its EasyRecyclerAdapter and a DataLoader so that pages load on open
 * and whenever the list is scrolled to its end. bind must come first, because the other calls use
 * the stored view and adapter. attachDataLoader then takes the loader's Config, which this class
 * and the loader share, may show cached rows, and starts the first load. The inner callback
 * updates the shared flags and replaces or appends adapter data on the main thread. It then
 * forwards the result to the loader's own callback.
 */
package lib.beebird.ui.view.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.beebird.ui.util.MainLooper;

/**
 * description: a manager for {@link RecyclerView} which control the layout logic
 * <p>
 * 内部的 DataCallback 拦截了 DataLoader 中原本的 callback，如果其不为 null，则单独予以回调
 */
public class RecycleController<Feed> {

    private SimpleScrollListener mInnerSimpleScrollListener;
    private SimpleScrollListener mOuterSimpleScrollListener;
    private EasyRecyclerAdapter mAdapter;
    private EasyRecyclerView mRecyclerView;
    private DataLoader mDataLoader;
    private DataLoader.Config mLoadConfig;
    private boolean mLoadMoreEnabled;

    private DataLoader.DataCallback<Feed> mInnerDataCallback = new DataLoader.DataCallback<Feed>() {
        @Override
        public void callback(int code, String errMsg, List<Feed> data) {
            // Clearing loading here is what lets the next reach-end start another load; hasMore
            // and page are left for the loader to set.
            mLoadConfig.setLoading(false);
            mLoadConfig.setRefreshing(false);

            // Captured before the flag changes, so the posted update uses the state this result
            // arrived in. A first page with items replaces the data and later pages append. An
            // empty or null first page keeps the first-page flag, so the next result still
            // replaces.
            final boolean isFirstPage = mLoadConfig.isFirstPage();
            if (isFirstPage && data != null && data.size() > 0) {
                //first page got data, clear the state firstPage
                mLoadConfig.setFirstPage(false);
            }

            // Adapter changes go through MainLooper.runOnMainThread, so the loader's callback need
            // not be invoked on the main thread.
            MainLooper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (isFirstPage) {
                        mAdapter.setData(data);
                    } else {
                        mAdapter.addData(data);
                    }
                }
            });

            DataLoader.DataCallback callback = mDataLoader.getCallback();
            if (callback != null) {
                callback.callback(code, errMsg, data);
            }
        }
    };

    public RecycleController bind(EasyRecyclerView recyclerView, EasyRecyclerAdapter adapter) {
        if (recyclerView == null || adapter == null) {
            String s = recyclerView == null ? "RecyclerView" : "adapter";
            throw new IllegalArgumentException(s + " should not be null");
        }
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        recyclerView.setAdapter(adapter);
        // Registers the inner scroll listener once; later enableLoadMore(true) calls find it
        // already set and add nothing.
        enableLoadMore(true);

        return this;
    }

    public RecycleController attachDataLoader(DataLoader dataLoader) {
        mDataLoader = dataLoader;
        if (dataLoader != null) {
            mLoadConfig = dataLoader.getConfig();
            // Cached rows are shown before the first load. Because the first page is still marked,
            // the first result replaces them.
            if (mLoadConfig.usingCache) {
                mAdapter.setData(mDataLoader.loadCache());
            }

            // Marked as loading before the call, so a reach-end arriving in the meantime does not
            // start a second load.
            mLoadConfig.setLoading(true);
            mDataLoader.loadNext(mInnerDataCallback);
        }
        return this;
    }

    public RecycleController attachLoadMore(SimpleScrollListener listener) {
        enableLoadMore(true);
        mOuterSimpleScrollListener = listener;
        return this;
    }

    public RecycleController enableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
        if (enable) {
            if (mInnerSimpleScrollListener == null) {
                mInnerSimpleScrollListener = new SimpleScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (mOuterSimpleScrollListener != null) {
                            mOuterSimpleScrollListener.onScrolled(recyclerView, dx, dy);
                        }
                    }

                    @Override
                    protected void onReachEnd(RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem) {
                        // Disabling load more sets this flag, and reach-end handling returns here
                        // while it is false.
                        if (!mLoadMoreEnabled) {
                            return;
                        }
                        // A load starts only when a loader is attached and nothing is loading or
                        // refreshing. When no more pages exist, the method returns before the
                        // outer listener hears of the end. Otherwise the outer listener is told,
                        // even when no load started.
                        if (mDataLoader != null && mLoadConfig != null &&
                                !mLoadConfig.isRefreshing() && !mLoadConfig.isLoading()) {
                            if (!mLoadConfig.isHasMore()) {
                                return;
                            }
                            mLoadConfig.setLoading(true);
                            mDataLoader.loadNext(mInnerDataCallback);
                        }
                        if (mOuterSimpleScrollListener != null) {
                            mOuterSimpleScrollListener.onReachEnd(recyclerView, firstVisibleItem, lastVisibleItem);
                        }
                    }

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        if (mOuterSimpleScrollListener != null) {
                            mOuterSimpleScrollListener.onScrollStateChanged(recyclerView, newState);
                        }
                    }
                };
                mRecyclerView.addSimpleScrollListener(mInnerSimpleScrollListener);
            }
        } else {
            if (mInnerSimpleScrollListener != null) {
                mRecyclerView.removeOnScrollListener(mInnerSimpleScrollListener);
            }
        }

        return this;
    }

    public RecycleController attachClick(SimpleItemClickListener listener) {
        mRecyclerView.addSimpleItemClickListener(listener);
        return this;
    }

    public DataLoader.DataCallback<Feed> getDataCallback() {
        return mInnerDataCallback;
    }
}
