/*
 * Builds the practice tab strip: a fixed course-practice tab followed by one tab per user question
 * category fetched from the server. initData requests the categories through
 * PracticeRootViewModel, replaces the shared list and calls setAdapter. setAdapter rebuilds the
 * pager adapter from the titles and ids derived from that list. Login and QuestionCategoryEvent
 * both rerun initData, so the tabs are rebuilt after either event; the add-tab button hands the
 * same list to QuestionBankManagerActivity.
 */
package com.telribex.android.activity.practice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.telribex.android.R;
import com.telribex.android.activity.practice.questionbankmanager.QuestionBankManagerActivity;
import com.telribex.android.activity.practice.viewpagerFragment.FragmentViewPagerAdapter;
import com.telribex.android.activity.practice.viewpagerFragment.ViewPageFragmentAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.QuestionCategoryEvent;
import com.telribex.android.bean.QuestionUserCategorysBean;
import com.telribex.android.databinding.FragmentPracticeRootViewpageBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.LoginSuccessEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 真题页：课程练习加用户题库分类的标签页
 */
public class PracticeRootFragment extends BaseFragment<FragmentPracticeRootViewpageBinding,PracticeRootViewModel> {




    /**
     * Holds the current categories in server order; it is cleared and refilled on each successful
     * fetch, and it is also the list passed to the bank manager.
     */
    private ArrayList<QuestionUserCategorysBean.ListBean> list=new ArrayList<>();
    private FragmentViewPagerAdapter adapter;



    public static PracticeRootFragment newInstance() {

        Bundle args = new Bundle();
        PracticeRootFragment fragment = new PracticeRootFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        viewModel.getCategorys(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                QuestionUserCategorysBean bean=(QuestionUserCategorysBean) o;
                // Clearing before addAll makes a repeat fetch replace the categories rather than
                // append to them.
                list.clear();
                list.addAll(bean.getList());
                Log.e("------1>",list.toString());
                setAdapter();
            }

            @Override
            public void onFailed(Throwable throwable) {
                // On failure the list and any existing tabs are left as they were.
                FailException.setThrowable(mContext,throwable);
            }
        });

    }

    @Override
    protected void initViews() {
        binding.generalActionbar.tvTitle.setText("真题");
        binding.generalActionbar.ivLeftIcon.setVisibility(View.GONE);
        binding.generalActionbar.tvRightText.setVisibility(View.GONE);
    }

    private void setAdapter() {
        // A new adapter is made on every fetch; titles and ids come from the same list, so tab i's
        // title and id stay aligned.
        adapter=new FragmentViewPagerAdapter(getChildFragmentManager(),viewModel.getTitles(list),viewModel.getFragments(list));
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setOffscreenPageLimit(0);
        // The tab strip is bound only after the pager has its adapter, and the first tab, course
        // practice, is then selected.
        binding.tabLayout.setViewPager(binding.viewpager);
        binding.viewpager.setCurrentItem(0);
        Log.e("----2>",viewModel.getTitles(list).toString());
    }

    @Override
    protected void initListener() {
        initRxBus();
        binding.btnAddTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the categories held at the moment of the click, which is empty before the
                // first successful fetch.
                QuestionBankManagerActivity.show(mContext,list);
            }
        });
    }

    @Override
    protected PracticeRootViewModel getViewModel() {
        return new PracticeRootViewModel();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_practice_root_viewpage;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        Bundle args=new Bundle();
        adapter.addTab("课程练习", PracticeFragment.class.getSimpleName(), PracticeFragment.class,args);

    }

    private Bundle createBundle(int categoryId) {
        Bundle bundle=new Bundle();
        bundle.putInt("categoryId",categoryId);
        return bundle;
    }

    private void initRxBus() {
        // Each of these events refetches the categories and rebuilds the tabs.
        addSubscrebe(RxBus.getInstance().toFlowable(LoginSuccessEvent.class).subscribe(new Consumer<LoginSuccessEvent>() {
            @Override
            public void accept(LoginSuccessEvent loginSuccessEvent) throws Exception {
                // 收到登录信息
                initData();
            }
        }));
        addSubscrebe(RxBus.getInstance()
                .toDefaultFlowable(QuestionCategoryEvent.class,new Consumer<QuestionCategoryEvent>() {

                    @Override
                    public void accept(QuestionCategoryEvent o) throws Exception {
                        initData();
                    }

                }));
    }

}
