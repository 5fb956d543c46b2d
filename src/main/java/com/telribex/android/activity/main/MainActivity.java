/*
 * Hosts the four main tabs in one container and switches between them by hiding and showing
 * fragments. initData reuses fragments the FragmentManager restored by tag, or creates new ones.
 * initViews shows the home tab, and showTab adds each fragment the first time it is selected. A
 * live intent, at start or through onNewIntent, moves to the home tab on the open-class list. The
 * cached user is fetched at start and again after each LoginSuccessEvent.
 */
package com.telribex.android.activity.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.activity.course.CourseFragment;
import com.telribex.android.activity.my.MyFragment;
import com.telribex.android.activity.news.NewsFragment;
import com.telribex.android.activity.practice.PracticeRootFragment;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.ResponseUserInfo;
import com.telribex.android.bean.TabEntity;
import com.telribex.android.databinding.ActivityMainBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.GetUserInfoSuccessEvent;
import com.telribex.android.rxbus.IntentLiveViewEvent;
import com.telribex.android.rxbus.LoginSuccessEvent;
import com.telribex.android.util.SPUtils;

import java.util.ArrayList;

/**
 * The tab host: home (courses), practice, news and My. Started with the extra liveType=live (push
 * type 7) it opens the home tab on the open-class list.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    /**
     * The order here matches the mFragments indexes and the "tab" plus index tags.
     */
    private static final String[] TITLES = {"首页", "真题", "资讯", "我的"};
    private final Fragment[] mFragments = new Fragment[4];
    /**
     * Starts at -1 so the first showTab(0) is not skipped as a repeat.
     */
    private int mCurrent = -1;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected MainViewModel getViewModel() {
        return new MainViewModel();
    }

    @Override
    protected void initData() {
        // After recreation the FragmentManager has already restored the tagged fragments; reusing
        // them avoids adding a second copy over the old one.
        CourseFragment courseFragment = (CourseFragment) findTab(0);
        if (courseFragment == null) {
            courseFragment = CourseFragment.newInstance();
        }
        if (isLiveIntent(getIntent())) {
            // Set before the fragment is shown, so it opens on the open-class list.
            courseFragment.setLiveView();
        }
        mFragments[0] = courseFragment;
        mFragments[1] = findTab(1) != null ? findTab(1) : PracticeRootFragment.newInstance();
        mFragments[2] = findTab(2) != null ? findTab(2) : NewsFragment.newInstance();
        mFragments[3] = findTab(3) != null ? findTab(3) : MyFragment.newInstance();
        getUserInfo();
    }

    private Fragment findTab(int position) {
        return getSupportFragmentManager().findFragmentByTag("tab" + position);
    }

    @Override
    protected void initViews() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : TITLES) {
            tabs.add(new TabEntity(title, R.mipmap.ic_select_icon, R.mipmap.ic_un_select_icon));
        }
        binding.tabLayout.setTabData(tabs);
        showTab(0);
    }

    @Override
    protected void initListener() {
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        addSubscrebe(RxBus.getInstance().toFlowable(LoginSuccessEvent.class).subscribe(event -> getUserInfo()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isLiveIntent(intent)) {
            // The activity is reused here, so both the tab bar and the container are switched, and
            // the already existing CourseFragment is told through the bus instead of through
            // setLiveView.
            binding.tabLayout.setCurrentTab(0);
            showTab(0);
            RxBus.getInstance().post(new IntentLiveViewEvent());
        }
    }

    private static boolean isLiveIntent(Intent intent) {
        return intent != null && "live".equals(intent.getStringExtra("liveType"));
    }

    private void showTab(int position) {
        // Reselecting the current tab does no fragment work.
        if (position == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // Fragments never added have nothing to hide and are skipped.
            if (i != position && mFragments[i].isAdded()) {
                transaction.hide(mFragments[i]);
            }
        }
        Fragment fragment = mFragments[position];
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Tagged so findTab can find it after recreation.
            transaction.add(R.id.flContent, fragment, "tab" + position);
        }
        // Runs at once, so isAdded is already true on the next switch; the commit is also allowed
        // after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        mCurrent = position;
    }

    /**
     * Fills MyApplication's cached user when a login is stored; the My tab listens for the result.
     */
    private void getUserInfo() {
        // A stored user_id of 0 or less, including the default 0 when nothing is stored, means no
        // login, and the cached user is left unchanged.
        if ((int) SPUtils.getParam("login", mContext, "user_id", 0) <= 0) {
            return;
        }
        viewModel.getUserInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                // The My tab reads the user after this event, so the cache must be set before
                // posting.
                MyApplication.getInstance().setmUserInfo(((ResponseUserInfo) object).getData());
                RxBus.getInstance().post(new GetUserInfoSuccessEvent());
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext, throwable);
            }
        });
    }
}
