/*
 * Defines the contract a paged list source fulfils so that a controller can drive it. Config holds
 * the paging flags (first page, loading, refreshing, cache use, more pages, page number), and both
 * the loader and its caller read and write them. DataCallback carries each page's result back. A
 * caller reads getConfig once, may show loadCache, then calls loadNext with its own callback each
 * time more rows are wanted. SimpleDataLoader supplies defaults for the optional methods, and
 * instance is an inert implementation whose methods return empty results or do nothing.
 */
package lib.beebird.ui.view.list;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * description: 对于 RecyclerView 所需数据加载的抽象
 * <p>
 * 1、子类在加载数据完成后除了通过 {@code callback}通知回去外，还需判断是否还有更多数据需要加载，若当前已
 * 经是数据最后一页，需要把{@code config}中的{@code hasMore}属性改为 false，如果还有更多数据需要加载，
 * 需要把该属性改为 true;
 * 2、如果{@DataLoader}接受了{@RecycleController}的托管，那么不要把{@DataLoader}中的{@code callback}转移
 * 走或进行赋值，除非也自己实现托管的相关操作，即对于页码(page)、数据(data)的管理。
 */
public interface DataLoader<Data, Config extends DataLoader.Config> {

    /**
     * Starts as the first page, with more data expected and page 0. The flag fields are
     * package-visible, so classes in this package read them directly as well as through the
     * accessors.
     */
    class Config {
        boolean isFirstPage = true;
        boolean isRefreshing;
        boolean isLoading;
        boolean usingCache;
        boolean hasMore = true;
        int page;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public int getPage() {
            return page;
        }

        public boolean isLoading() {
            return isLoading;
        }

        public boolean isUsingCache() {
            return usingCache;
        }

        public boolean isFirstPage() {
            return isFirstPage;
        }

        public boolean isRefreshing() {
            return isRefreshing;
        }

        public void setRefreshing(boolean refreshing) {
            isRefreshing = refreshing;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setLoading(boolean loading) {
            isLoading = loading;
        }

        public void setUsingCache(boolean usingCache) {
            this.usingCache = usingCache;
        }

        public void setFirstPage(boolean firstPage) {
            isFirstPage = firstPage;
        }
    }

    interface DataCallback<T> {
        void callback(int code, String errMsg, List<T> data);

        /**
         * Shared no-op callback that ignores every result it receives.
         */
        DataCallback instance = new DataCallback() {
            @Override
            public void callback(int code, String errMsg, List data) {

            }
        };
    }

    /**
     * parse a json bean for {@code Data}
     */
    List<Data> parseResponse(JSONObject jsonObject);

    /**
     * @return a cache result for display when first open
     */
    List<Data> loadCache();

    /**
     * load the next page and deliver the result to {@code callback}
     */
    void loadNext(DataCallback callback);

    /**
     * @return the loading state, such as page and whether more data exists
     */
    Config getConfig();

    /**
     * redo the load when an exception occurs
     */
    void retry();

    /**
     * reset {@link DataLoader}
     */
    void resetConfig();

    void refresh();

    DataCallback getCallback();

    /**
     * Defaults: no cache rows, retry and refresh only reset flags, and a null callback, so a
     * controller forwards results to no extra listener.
     */
    abstract class SimpleDataLoader<Data, Config extends DataLoader.Config> implements DataLoader {
        @Override
        public List<Data> loadCache() {
            return Collections.emptyList();
        }

        @Override
        public void refresh() {
            // resetConfig clears the refreshing flag, so it must run before refreshing is set to
            // true or the flag would be wiped. Neither refresh nor retry starts a load; the caller
            // still calls loadNext.
            resetConfig();
            getConfig().setRefreshing(true);
        }

        @Override
        public void retry() {
            resetConfig();
        }

        @Override
        public void resetConfig() {
            // Only the first-page, loading and refreshing flags are reset. page and hasMore keep
            // their values, so a subclass that pages by number resets those itself.
            DataLoader.Config config = getConfig();
            config.setFirstPage(true);
            config.setLoading(false);
            config.setRefreshing(false);
        }

        @Override
        public DataCallback getCallback() {
            return null;
        }
    }

    DataLoader instance = new DataLoader() {
        @Override
        public List parseResponse(JSONObject jsonObject) {
            return Collections.emptyList();
        }

        @Override
        public List loadCache() {
            return Collections.emptyList();
        }

        @Override
        public void loadNext(DataCallback callback) {

        }

        @Override
        public DataLoader.Config getConfig() {
            // Each call builds a fresh Config, so flags set on one returned object are not seen
            // through the next call.
            return new DataLoader.Config();
        }

        @Override
        public void retry() {

        }

        @Override
        public void resetConfig() {

        }

        @Override
        public void refresh() {

        }

        @Override
        public DataCallback getCallback() {
            return DataCallback.instance;
        }
    };
}
