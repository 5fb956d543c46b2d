package com.telribex.android.activity.practice.viewpagerFragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager adapter whose pages follow their data item T rather than their position: after
 * notifyDataSetChanged a page whose item moved keeps its fragment at the item's new position, and a
 * page whose item is gone is removed, so inserting or removing items does not show stale pages.
 * Only the current page is resumed.
 */
public abstract class FixedPagerAdapter<T> extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;
    /** Live pages by position; null where no page is instantiated. */
    private List<ItemObject> mItems = new ArrayList<>();

    public FixedPagerAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    /** The data item at position, or null past the end. */
    public abstract T getItemData(int position);

    /** Position of the data item now, or a negative value when it is gone. */
    public abstract int getDataPosition(T data);

    public abstract boolean equals(T oldData, T newData);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        while (mItems.size() <= position) {
            mItems.add(null);
        }
        ItemObject item = mItems.get(position);
        if (item != null) {
            return item;
        }
        Fragment fragment = getItem(position);
        item = new ItemObject(fragment, getItemData(position));
        mItems.set(position, item);
        fragment.setMenuVisibility(false);
        transaction().add(container.getId(), fragment);
        transaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ItemObject item = (ItemObject) object;
        int index = mItems.indexOf(item);
        if (index >= 0) {
            mItems.set(index, null);
        }
        transaction().remove(item.fragment);
        if (item.fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = object == null ? null : ((ItemObject) object).fragment;
        if (fragment == mCurrentPrimaryItem) {
            return;
        }
        if (mCurrentPrimaryItem != null) {
            mCurrentPrimaryItem.setMenuVisibility(false);
            transaction().setMaxLifecycle(mCurrentPrimaryItem, Lifecycle.State.STARTED);
        }
        if (fragment != null) {
            fragment.setMenuVisibility(true);
            transaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        }
        mCurrentPrimaryItem = fragment;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((ItemObject) object).fragment.getView() == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mItems.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        // Moves each live page to where its data item is now, before the ViewPager asks
        // getItemPosition; pages whose item is gone are left out and so get destroyed.
        int count = getCount();
        List<ItemObject> moved = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            moved.add(null);
        }
        for (int i = 0; i < mItems.size(); i++) {
            ItemObject item = mItems.get(i);
            if (item == null) {
                continue;
            }
            int position;
            if (i < count && equals(item.data, getItemData(i))) {
                position = i;
            } else {
                position = getDataPosition(item.data);
            }
            if (position >= 0 && position < count && moved.get(position) == null) {
                item.data = getItemData(position);
                moved.set(position, item);
            }
        }
        mItems = moved;
        super.notifyDataSetChanged();
    }

    private FragmentTransaction transaction() {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        return mCurTransaction;
    }

    private class ItemObject {
        final Fragment fragment;
        T data;

        ItemObject(Fragment fragment, T data) {
            this.fragment = fragment;
            this.data = data;
        }
    }
}
