package lib.beebird.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView通用适配器. Subclasses build the rows in getView and must keep a public
 * (Context, List) constructor, because the list screens create them by reflection.
 */
public abstract class EasyAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * The caller's list itself, not a copy: the list screens change it in place and then call
     * notifyDataSetChanged.
     */
    protected List<T> mData;

    public EasyAdapter(Context context, List<T> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data != null ? data : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        // Null past the end instead of throwing.
        if (position < 0 || position >= mData.size())
            return null;
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
