/*
 * Shows the cache screen as a two-page pager, with DowningFragment first and DownedFragment
 * second, and keeps the tab strip and pager in step. The top bar's right text switches edit mode
 * by posting EnterEditModelEvent or EnterNormalModelEvent on RxBus, which DowningFragment listens
 * for. The button's current text is the only record of which mode is active. After a successful
 * deletion the activity puts the button back to "编辑" and broadcasts normal mode.
 */
package com.telribex.android.activity.my.mycache;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telribex.android.R;
import com.telribex.android.activity.my.mycollect.MyCollectViewModel;
import com.telribex.android.adapter.ViewPagerAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.bean.TabEntity;
import com.telribex.android.databinding.ActivityMyCacheBinding;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.DeleteDownVideoSuccessEvent;
import com.telribex.android.rxbus.EnterEditModelEvent;
import com.telribex.android.rxbus.EnterNormalModelEvent;

import java.util.ArrayList;
import java.util.List;

public class MyCacheActivity extends BaseActivity<ActivityMyCacheBinding, MyCollectViewModel> implements View.OnClickListener {


    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private ArrayList<CustomTabEntity> mTabEntityList;

    @Override
    protected void initData() {
        // Fragment order must match the title order below: unfinished first, finished second.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(DowningFragment.newInstance());
        mFragmentList.add(DownedFragment.newInstance());

        mTitleList = new ArrayList<>();
        mTitleList.add("未完成");
        mTitleList.add("已完成");

        mTabEntityList = new ArrayList<>();
        for (int i = 0; i < mTitleList.size(); i++) {
            // One tab entry per title, with the same icon for the selected and unselected states.
            mTabEntityList.add(new TabEntity(mTitleList.get(i), R.mipmap.icon_error, R.mipmap.icon_error));
        }
        initRxbus();
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("我的缓存");
        binding.topBar.tvRightText.setText("编辑");
        initBottomViewPager();
    }

    private void initBottomViewPager() {
        // The pager adapter pairs titles and fragments by index.
        binding.vpBottom.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList));
        binding.tabLayout.setTabData(mTabEntityList);
        // Selecting a tab moves the pager; the page listener below moves the tab back, so either
        // one drives the other.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vpBottom.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.vpBottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                // Records the shown page index in the position field.
                MyCacheActivity.this.position = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.vpBottom.setCurrentItem(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dropping the saved fragment state stops the framework from restoring old fragments on
        // recreation, so the pager uses the new instances built in initData.
        outState.remove("android:support:fragments");
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.topBar.tvRightText.setOnClickListener(this);
    }

    @Override
    protected MyCollectViewModel getViewModel() {
        return new MyCollectViewModel();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_my_cache;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.tv_right_text:
                // The label decides the mode: "编辑" means normal mode, so the tap enters edit mode
                // and the label becomes "取消".
                if (binding.topBar.tvRightText.getText().equals("编辑")) {
                    binding.topBar.tvRightText.setText("取消");
                    RxBus.getInstance().post(new EnterEditModelEvent());
                } else {
                    binding.topBar.tvRightText.setText("编辑");
                    RxBus.getInstance().post(new EnterNormalModelEvent());
                }
                break;

        }
    }

    private int position = 0;

    /**
     * Resets the edit button and broadcasts normal mode after DowningFragment reports a successful
     * deletion.
     */
    private void initRxbus() {
        addSubscrebe(RxBus.getInstance().toFlowable(DeleteDownVideoSuccessEvent.class)
                .subscribe(deleteDownVideoSuccessEvent -> {
                    binding.topBar.tvRightText.setText("编辑");
                    RxBus.getInstance().post(new EnterNormalModelEvent());
                }));
    }
}
