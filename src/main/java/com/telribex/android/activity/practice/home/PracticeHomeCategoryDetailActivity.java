/*
 * Shows one practice category on its own screen. The category id and title arrive as intent
 * extras, and the title goes into the top bar. For a positive id, a QuestionBankFragment for that
 * id is placed in the flContent container. The left top-bar icon closes the screen.
 */
package com.telribex.android.activity.practice.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telribex.android.R;
import com.telribex.android.activity.practice.questionbank.QuestionBankFragment;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.databinding.ActivityPracticeHomeCategoryDetailsBinding;
import com.telribex.android.httplib.utils.StringUtils;

/**
 * 菜单子页面
 */
public class PracticeHomeCategoryDetailActivity extends BaseActivity<ActivityPracticeHomeCategoryDetailsBinding, PracticeHomeCategoryDetailViewModel> {

    private static final String TAG = "PracticeHomeCategoryDetailActivity";

    private String title;
    private int categoryId;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives 0, which initViews treats as no category, so no question bank
        // fragment is added.
        categoryId = intent.getIntExtra("categoryId", 0);
        title = intent.getStringExtra("title");
    }

    @Override
    protected void initViews() {
        binding.topBar.tvRightText.setVisibility(View.GONE);

        // Without a non-empty title the top bar keeps the text set by the layout.
        if (!StringUtils.isEmpty(title)) {
            binding.topBar.tvTitle.setText(title);
        }

        if (categoryId > 0) {
            addFragment();
        }
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(v -> finish());
    }


    private void addFragment() {
        QuestionBankFragment questionBankFragment = QuestionBankFragment.newInstance();
        // The id is passed to the fragment before the transaction is built and committed.
        questionBankFragment.setCategoryId(categoryId);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Using replace rather than add removes any fragment already in flContent, so only this
        // question bank is shown there.
        fragmentTransaction.replace(R.id.flContent,questionBankFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        fragmentTransaction.commit();
    }


    @Override
    protected PracticeHomeCategoryDetailViewModel getViewModel() {
        return new PracticeHomeCategoryDetailViewModel();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_practice_home_category_details;
    }
}
