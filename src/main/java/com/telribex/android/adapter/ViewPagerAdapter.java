package com.telribex.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over the given fragments, with the titles at the same positions as page titles
 * (for a TabLayout). The fragments are the caller's instances, so the caller can keep using them.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<String> mTitleList;
    private final List<Fragment> mFragmentList;

    public ViewPagerAdapter(FragmentManager fragmentManager, List<String> titleList, List<Fragment> fragmentList) {
        super(fragmentManager);
        mTitleList = titleList;
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitleList.size() ? mTitleList.get(position) : null;
    }
}
