package com.telribex.android.activity.practice.viewpagerFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter built from tabs: each addTab gives a title, a tag, the fragment class and its
 * arguments; the fragment is created from the class when its page is first shown.
 */
public class ViewPageFragmentAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    private final List<TabInfo> mTabs = new ArrayList<>();

    public ViewPageFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
    }

    public void addTab(String title, String tag, Class<?> clss, Bundle args) {
        mTabs.add(new TabInfo(title, tag, clss, args));
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo tab = mTabs.get(position);
        Fragment fragment = mFragmentManager.getFragmentFactory()
                .instantiate(tab.clss.getClassLoader(), tab.clss.getName());
        fragment.setArguments(tab.args);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }

    /** Tag given with addTab for the page at position. */
    public String getTag(int position) {
        return mTabs.get(position).tag;
    }

    private static class TabInfo {
        final String title;
        final String tag;
        final Class<?> clss;
        final Bundle args;

        TabInfo(String title, String tag, Class<?> clss, Bundle args) {
            this.title = title;
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }
}
