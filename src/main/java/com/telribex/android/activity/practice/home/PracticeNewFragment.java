/*
 * Builds the practice home tab from three parts: a rotating banner, a four-column grid of
 * categories, and a QuestionBankModelFragment showing the first category. Data comes from
 * PracticeHomeViewModel at the end of initListener and on each pull-to-refresh. Each response
 * clears and refills the list fields behind the banner and the grid adapter, so click positions
 * index the latest data. Tapping a grid entry of type "all" fetches the user's top categories and
 * opens the question bank manager with them. Any other entry opens the category detail screen.
 */
package com.telribex.android.activity.practice.home;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telribex.android.R;
import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.activity.course.monthcard.MonthCardActivity;
import com.telribex.android.activity.practice.home.adapter.PracticeCategoryAdapter;
import com.telribex.android.activity.practice.questionbank.QuestionBankModelFragment;
import com.telribex.android.activity.practice.questionbankmanager.QuestionBankManagerActivity;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.PracticeHomeCategoryBean;
import com.telribex.android.bean.QuestionUserCategorysBean;
import com.telribex.android.bean.ResponseBannerInfo;
import com.telribex.android.databinding.FragmentPracticeHomeBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import lib.beebird.util.log.LogSvr;

/**
 * 刷题模块分类
 */
public class PracticeNewFragment extends BaseFragment<FragmentPracticeHomeBinding, PracticeHomeViewModel> {

    private static final String TAG = "PracticeNewFragment";

    /**
     * Kept in the same order as the URLs handed to the banner, so a banner click position maps to
     * the matching entry here.
     */
    private List<ResponseBannerInfo.ListBean> mBannerList;//banner数据源
    private List<PracticeHomeCategoryBean.DataBean> mCategoryList;//小导航数据源
    private PracticeCategoryAdapter mAdapter;
    /**
     * Filled only after an "all" entry is tapped and the request succeeds, then passed to
     * QuestionBankManagerActivity.
     */
    private ArrayList<QuestionUserCategorysBean.ListBean> mTopCategoryList;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_practice_home;
    }

    @Override
    protected void initData() {
        mBannerList = new ArrayList<>();
        // The adapter is built on this exact list instance and later loads refill it in place, so
        // it must not be reassigned.
        mCategoryList = new ArrayList<>();
        mTopCategoryList = new ArrayList<>();

    }

    @Override
    protected void initViews() {
        mAdapter = new PracticeCategoryAdapter(
                R.layout.item_of_practice_category, mCategoryList);

        // Four entries per row; rows grow downward as entries are added.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvCategory.setLayoutManager(gridLayoutManager);
        binding.rvCategory.setAdapter(mAdapter);

        List<String> defaultSrc = new ArrayList<>();
        binding.banner.setImageLoader(new GlideImageLoader());
        // The banner starts with an empty image list, and getBannerInfoSuccess later supplies the
        // real URLs through update.
        binding.banner.setImages(defaultSrc);
        //设置轮播时间
        binding.banner.setDelayTime(2500);
        binding.banner.start();

    }

    @Override
    protected void initListener() {
        //一些小导航点击
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                setIntent(mCategoryList.get(position))
        );

        //刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getBannerInfo();//获取banner信息
            getPracticeHomeCategory();
        });

        //点击banner
        binding.banner.setOnBannerListener(position -> {
            ResponseBannerInfo.ListBean bean = mBannerList.get(position);
            // Action "1" opens the course apply screen with the entry's course id, "2" opens the
            // month card screen, and any other value does nothing.
            switch (bean.getAction()) {
                case "1"://进入课程推荐详情

                    Intent intent = new Intent(mContext, CourseApplyActivity.class);
                    intent.putExtra("course_id", bean.getCourse_id());
                    startActivity(intent);
                    break;
                case "2":
                    startActivity(new Intent(mContext, MonthCardActivity.class));
                    break;
            }
        });

        // The first load starts here, after all listeners are attached.
        getBannerInfo();//获取首页推荐信息
        getPracticeHomeCategory();
    }

    private void setIntent(PracticeHomeCategoryBean.DataBean bean) {
        // For "all", nothing opens until the top-category request succeeds. Any other entry passes
        // its refId and name, which the detail screen reads as categoryId and title.
        if (bean.type.equals("all")) {
            getTopCategory();
        } else {
            Intent intent = new Intent(mContext, PracticeHomeCategoryDetailActivity.class);
            intent.putExtra("categoryId", bean.refId);
            intent.putExtra("title", bean.name);
            startActivity(intent);
        }
    }

    /**
     * 获取banner信息
     */
    private void getBannerInfo() {
        viewModel.getBannerInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                getBannerInfoSuccess((ResponseBannerInfo) object);
            }

            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    private void getBannerInfoSuccess(ResponseBannerInfo bean) {
        mBannerList.clear();
        // Every previous entry is dropped, so an empty list from the server leaves mBannerList
        // empty.
        mBannerList.addAll(bean.getList());

        List<String> bannerUrlList = new ArrayList<>();
        for (int i = 0; i < mBannerList.size(); i++) {
            bannerUrlList.add(mBannerList.get(i).getCover_url());
        }
        binding.banner.update(bannerUrlList);
    }


    private void getPracticeHomeCategory() {
        viewModel.getPracticeHomeCategoryInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                getCategorySuccess((PracticeHomeCategoryBean) o);
            }

            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
                FailException.setThrowable(mContext, throwable);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    private void getCategorySuccess(PracticeHomeCategoryBean bean) {
        // Called before the data check, so the refresh ends even when the response has no entries.
        binding.refreshLayout.finishRefresh();
        mCategoryList.clear();
        List<PracticeHomeCategoryBean.DataBean> dataBeanList = bean.data;
        LogSvr.i(TAG, "获取练习导航data的size---->" + (dataBeanList == null ? 0 : dataBeanList.size()));
        // The embedded question bank is updated only when at least one entry arrives, and it uses
        // the first entry's refId.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            mCategoryList.addAll(dataBeanList);
            mAdapter.notifyDataSetChanged();

            addGKFragment(dataBeanList.get(0));
        }
    }

    /**
     * 获取顶部导航列表
     */
    private void getTopCategory() {
        viewModel.getTopCategorys(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                QuestionUserCategorysBean bean = (QuestionUserCategorysBean) object;
                mTopCategoryList.clear();
                // The previous top categories are dropped, so each tap on "all" passes the latest
                // server list.
                mTopCategoryList.addAll(bean.getList());
                LogSvr.i(TAG, "<--获取练习页面顶部大导航-->");
                QuestionBankManagerActivity.show(mContext, mTopCategoryList);
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext, throwable);
            }
        });
    }


    /**
     * Created on the first successful category load and reused afterwards, so a refresh does not
     * add a second fragment to fgContent.
     */
    QuestionBankModelFragment questionBankModelFragment;

    private void addGKFragment(PracticeHomeCategoryBean.DataBean data) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // On the first call the fragment is created, given the category and added to fgContent.
        // Later calls only hand the new refId to the existing instance.
        if (null == questionBankModelFragment) {
            questionBankModelFragment = new QuestionBankModelFragment();
            questionBankModelFragment.setCategoryId(data.refId);
            fragmentTransaction.add(R.id.fgContent, questionBankModelFragment);
        } else {
            questionBankModelFragment.setCategoryId(data.refId);
        }
        // Applied in both branches, so the fragment is shown whether it was just added or reused.
        fragmentTransaction.show(questionBankModelFragment);
        fragmentTransaction.commit();

    }


    @Override
    protected PracticeHomeViewModel getViewModel() {
        return new PracticeHomeViewModel();
    }

}
