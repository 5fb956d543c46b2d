/*
 * Pager adapter over FixedPagerAdapter that uses each page's title string as that page's data key.
 * Position 0 builds a PracticeFragment and every later position builds a QuestionBankFragment with
 * no category id set.
 */
package com.telribex.android.activity.practice.viewpagerFragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telribex.android.activity.practice.PracticeFragment;
import com.telribex.android.activity.practice.questionbank.QuestionBankFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFixedPagerAdapter extends FixedPagerAdapter<String> {
    private List<String> titles = new ArrayList<>();

    public MyFixedPagerAdapter(FragmentManager fragmentManager, List<String> titles) {
        super(fragmentManager);
        // The list passed in replaces the initial empty list, so later changes to the caller's
        // list change the page count.
        this.titles = titles;
    }

    @Override
    public String getItemData(int position) {
        // Positions past the end give null instead of throwing.
        return titles.size() > position ? titles.get(position) : null;
    }

    @Override
    public int getDataPosition(String frag) {
        // Gives -1 when the title is not in the list.
        return titles.indexOf(frag);
    }

    @Override
    public boolean equals(String frag1, String frag2) {
        // TextUtils.equals treats two nulls as equal and one null as unequal.
        return TextUtils.equals(frag1, frag2);
    }

    @Override
    public Fragment getItem(int position) {
        if (position==0){
            return new PracticeFragment();
        }else {
            return QuestionBankFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
