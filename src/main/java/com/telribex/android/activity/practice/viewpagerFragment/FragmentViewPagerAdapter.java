/*
 * Pager of tabs. Page 0 is always a PracticeNewFragment, and every other page is a
 * QuestionBankFragment tied to the category id in ids at the same index. mTitleList sets the page
 * count, so ids must have at least as many entries as the titles, and ids.get(0) is never read.
 */
package com.telribex.android.activity.practice.viewpagerFragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telribex.android.activity.practice.home.PracticeNewFragment;
import com.telribex.android.activity.practice.questionbank.QuestionBankFragment;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<Integer> ids;
    private List<String> mTitleList;

    public FragmentViewPagerAdapter(FragmentManager fm, List<String> list,List<Integer> ids) {
        super(fm);
        this.mTitleList = list;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return mTitleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Only the first page differs. For example, titles of size 3 give pages PracticeNew,
        // Bank(ids[1]) and Bank(ids[2]).
        if (position==0){
            return  new PracticeNewFragment();
        }else {
            QuestionBankFragment fragment = QuestionBankFragment.newInstance();
            fragment.setCategoryId(ids.get(position));
            return fragment;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment it finds by tag and calls getItem only when none
        // exists. So the id is set again here, which keeps a reused fragment matching the current
        // ids.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment instanceof QuestionBankFragment){
            QuestionBankFragment questionBankFragment = (QuestionBankFragment) fragment;
            questionBankFragment.setCategoryId(ids.get(position));
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged remove and re-add every page, so
        // instantiateItem runs again and applies new ids.
        return POSITION_NONE;
    }
}
