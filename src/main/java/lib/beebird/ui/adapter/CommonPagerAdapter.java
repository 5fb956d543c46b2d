/*
 * A base ViewPager adapter that keeps its own copy of the data list and builds each page through
 * the subclass's getView. instantiateItem creates a page once per position, caches it in mViews
 * and attaches it to the container. destroyItem only detaches the page, so returning to that
 * position reuses the cached view. setData replaces the list, drops the cache and notifies the
 * pager.
 */
package lib.beebird.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager通用适配器
 */

public abstract class CommonPagerAdapter<T> extends PagerAdapter {

    protected Context mContext;
    /**
     * Views are cached by position and reused by instantiateItem. setData clears this cache.
     */
    private SparseArray<View> mViews = new SparseArray<>();
    private List<T> mData = new ArrayList<>();

    public CommonPagerAdapter(Context context, List<T> data) {
        mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void setData(List<T> data) {
        mData.clear();
        mViews.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached view is reused as is, so getView runs once per position until setData clears
        // the cache.
        View view = mViews.get(position);
        if (view == null) {
            view = getView(position, mData.get(position), container);
            mViews.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays cached in mViews, so it is only detached here, not discarded.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public T getData(int index) {
        // An index at or past the end gives null, but a negative index still reaches mData.get,
        // which throws.
        if (index >= mData.size())
            return null;
        return mData.get(index);
    }

    protected abstract View getView(int position, T data, ViewGroup container);
}
