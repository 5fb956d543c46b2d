/*
 * Hosts the collection screen, with a course tab and an exercise tab shown in a ViewPager below a
 * tab bar, and a top-bar button that switches edit mode on and off. The activity never calls its
 * fragments directly. Instead it posts RxBus events, and the visible page index in position
 * decides whether select-all and delete post the course event or the practice event. Selecting a
 * tab moves the pager, and a page change updates the tab and position, so the two stay in step
 * whichever one the user touches.
 */
package com.telribex.android.activity.my.mycollect;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telribex.android.R;
import com.telribex.android.adapter.ViewPagerAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.bean.TabEntity;
import com.telribex.android.databinding.ActivityMyCollectBinding;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.ChooseAllOfCourseEvent;
import com.telribex.android.rxbus.ChooseAllOfPracticeEvent;
import com.telribex.android.rxbus.DeleteOfCourseEvent;
import com.telribex.android.rxbus.DeleteOfPracticeEvent;
import com.telribex.android.rxbus.EnterEditModelEvent;
import com.telribex.android.rxbus.EnterNormalModelEvent;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity<ActivityMyCollectBinding, MyCollectViewModel> implements View.OnClickListener {
    private List<Fragment> mFragmentList;                //页面集合
    private List<String> mTitleList;
    private ArrayList<CustomTabEntity> mTabEntityList;
    /**
     * The visible page index, where 0 is courses and 1 is exercises, kept current by
     * onPageSelected.
     */
    private int position = 0;

    @Override
    protected void initData() {
        mFragmentList = new ArrayList<>();
        // The order of the fragments must match mTitleList and the position cases in onClick.
        mFragmentList.add(CollectCourseFragment.newInstance());
        mFragmentList.add(CollectExercisesFragment.newInstance());
        mTitleList = new ArrayList<>();
        mTitleList.add("课程");
        mTitleList.add("习题");

        mTabEntityList = new ArrayList<>();
        for (int i = 0; i < mTitleList.size(); i++) {
            // Each tab uses the same icon for its selected and unselected states.
            mTabEntityList.add(new TabEntity(mTitleList.get(i), R.mipmap.icon_error, R.mipmap.icon_error));
        }
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("我的收藏");
        binding.topBar.tvRightText.setText("编辑");
        binding.topBar.viewLine.setVisibility(View.GONE);
        // The select-all and delete bar stays hidden until edit mode is entered.
        binding.llBottom.setVisibility(View.GONE);

        initBottomViewPager();
    }

    private void initBottomViewPager() {
        // 初始化ViewPage
        binding.vpBottom.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList));

        binding.tabLayout.setTabData(mTabEntityList);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vpBottom.setCurrentItem(position); //ViewPage滑动
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        // ViewPage变化时改变tab
        binding.vpBottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                // A tap on a tab reaches this method through setCurrentItem when the page changes,
                // so position is updated on both paths.
                MyCollectActivity.this.position = position;
            }
        });
        binding.vpBottom.setCurrentItem(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops the fragment state that the support library saves under this key, so after
        // recreation the fragments are not restored from it and the pager uses the new instances
        // built in initData.
        outState.remove("android:support:fragments");
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.topBar.tvRightText.setOnClickListener(this);
        binding.tvChooseAll.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
    }

    @Override
    protected MyCollectViewModel getViewModel() {
        return new MyCollectViewModel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon:
                //返回
                mContext.finish();
                break;
            case R.id.tv_right_text:
                //编辑
                if (binding.topBar.tvRightText.getText().equals("编辑")) {
                    binding.topBar.tvRightText.setText("取消");
                    // The event is posted whichever tab is visible, so every listener for this
                    // event type gets it.
                    RxBus.getInstance().post(new EnterEditModelEvent());
                    binding.llBottom.setVisibility(View.VISIBLE);
                } else {
                    binding.topBar.tvRightText.setText("编辑");
                    RxBus.getInstance().post(new EnterNormalModelEvent());
                    binding.llBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_choose_all:
                //全选
                switch (position) {
                    case 0:
                        RxBus.getInstance().post(new ChooseAllOfCourseEvent());
                        break;
                    case 1:
                        RxBus.getInstance().post(new ChooseAllOfPracticeEvent());
                        break;
                }
                break;
            case R.id.tv_delete:
                //删除
                switch (position) {
                    case 0:
                        RxBus.getInstance().post(new DeleteOfCourseEvent());
                        break;
                    case 1:
                        RxBus.getInstance().post(new DeleteOfPracticeEvent());
                        break;
                }
                break;
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_my_collect;
    }
}
