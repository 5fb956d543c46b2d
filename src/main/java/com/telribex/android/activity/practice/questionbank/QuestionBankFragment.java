/*
 * Hosts two child fragments in one content frame and switches between them with two tabs: a tag
 * list (QuestionBankModelFragment) and a questionnaire list (TestQuestionBankFragment). Each child
 * is created and added the first time its tab is selected. After that it is hidden and shown
 * rather than replaced, so its list and state survive tab switches. The category id is stored
 * through setCategoryId and pushed into whichever child is being shown, and the tab icons and
 * titles have their selected state flipped to mark the visible tab.
 */
package com.telribex.android.activity.practice.questionbank;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.telribex.android.R;
import com.telribex.android.activity.practice.viewpagerFragment.lazy.LazyFragmentPagerAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.databinding.FragmentQuestionBankBinding;

public class QuestionBankFragment extends BaseFragment<FragmentQuestionBankBinding, QuestionbankViewModel>
        implements LazyFragmentPagerAdapter.Laziable {
    /**
     * The category the children load for. The owner sets it via setCategoryId, since newInstance
     * puts nothing in the arguments.
     */
    private int categoryId;
    /**
     * Null until its tab is first shown. Both children share frameContent and are toggled with
     * hide and show.
     */
    QuestionBankModelFragment questionBankModelFragment;
    TestQuestionBankFragment testQuestionBankFragment;

    public static QuestionBankFragment newInstance() {
        QuestionBankFragment fragment = new QuestionBankFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Log.e("----子类fragment>", categoryId + "");
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    protected void initViews() {
        // The first tab is shown on start, which also creates and adds its child fragment.
        showQuestionBankModelFragment();

    }

    private void showQuestionBankModelFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The first selection adds the child. Later selections only update its id, which the child
        // reads at its next load rather than reloading now.
        if (questionBankModelFragment == null) {
            questionBankModelFragment = new QuestionBankModelFragment();
            questionBankModelFragment.setCategoryId(categoryId);
            ft.add(R.id.frameContent, questionBankModelFragment);
        } else {
            questionBankModelFragment.setCategoryId(categoryId);
        }
        // Hiding the other child, if it has been created, keeps both from showing in the shared
        // frame.
        if (testQuestionBankFragment != null)
            ft.hide(testQuestionBankFragment);
        ft.show(questionBankModelFragment);
        ft.commit();
        binding.tabIcon1.setSelected(true);
        binding.tabIcon2.setSelected(false);
        binding.tabTitle1.setSelected(true);
        binding.tabTitle2.setSelected(false);
    }

    protected void showTestQuestionBankFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (testQuestionBankFragment == null) {
            testQuestionBankFragment = new TestQuestionBankFragment();
            testQuestionBankFragment.setCategoryId(categoryId);
            ft.add(R.id.frameContent, testQuestionBankFragment);
        } else {
            testQuestionBankFragment.setCategoryId(categoryId);
        }
        if (questionBankModelFragment != null)
            ft.hide(questionBankModelFragment);
        ft.show(testQuestionBankFragment);
        ft.commit();
        binding.tabIcon1.setSelected(false);
        binding.tabIcon2.setSelected(true);
        binding.tabTitle1.setSelected(false);
        binding.tabTitle2.setSelected(true);
    }

    @Override
    protected void initListener() {
        binding.tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionBankModelFragment();
            }
        });
        binding.tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTestQuestionBankFragment();
            }
        });
    }

    @Override
    protected QuestionbankViewModel getViewModel() {
        return new QuestionbankViewModel();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_question_bank;
    }

    private Bundle createBundle(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", id);
        return bundle;

    }

}
