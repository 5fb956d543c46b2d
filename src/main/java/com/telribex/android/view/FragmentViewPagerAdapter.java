/*
 * Pager adapter that pairs a title list and a fragment list by index. Both lists are stored by
 * reference, not copied. The page count comes from the titles, so the fragment list needs at least
 * as many entries.
 */
package com.telribex.android.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitleList;
    /**
     * 指定切换的页面
     */
    private List<Fragment> mFragmentList;
    /**
     * @param fragmentManager
     * @param titleList       指定标题
     * @param fragmentList    指定切换页面
     */
    public FragmentViewPagerAdapter(FragmentManager fragmentManager, List<String> titleList, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.mTitleList = titleList;
        this.mFragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        // If fragmentList is shorter than mTitleList, getItem throws IndexOutOfBoundsException for
        // the extra positions.
        return mTitleList.size();
    }

    /**
     * 指定标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    /**
     * 传入页面
     */
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager treat every page as changed on
        // notifyDataSetChanged and rebuild its items.
        return PagerAdapter.POSITION_NONE;
    }


}
