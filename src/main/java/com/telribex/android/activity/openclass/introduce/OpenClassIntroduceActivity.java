/*
 * Shows a live course's introduction page. It reads the live id, state, reservation flag, list
 * position, IM signature and cover image from the launching Intent. It then fetches the course
 * detail into an introduction tab and a teacher tab, shown in a ViewPager kept in sync with a tab
 * bar. The bottom button depends on liveState: 0 offers a reservation, 1 opens
 * OpenClassLiveActivity, and any other value opens OpenClassActivity. A successful reservation
 * posts OpenClassReservationEvent with the list position on RxBus, so subscribers learn which row
 * was reserved.
 */
package com.telribex.android.activity.openclass.introduce;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telribex.android.R;
import com.telribex.android.activity.course.apply.IntroduceFragment;
import com.telribex.android.activity.course.apply.TeacherFragment;
import com.telribex.android.activity.openclass.OpenClassActivity;
import com.telribex.android.activity.openclass.OpenClassLiveActivity;
import com.telribex.android.activity.openclass.event.OpenClassReservationEvent;
import com.telribex.android.adapter.ViewPagerAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.BaseBean;
import com.telribex.android.bean.CourseLiveDetailBean;
import com.telribex.android.bean.CourseTeacherBean;
import com.telribex.android.bean.TabEntity;
import com.telribex.android.databinding.ActivityLiveIntroduceBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import lib.beebird.util.image.ImageLoader;
import lib.beebird.util.log.LogSvr;

/**
 * 直播课程介绍页面
 */
public class OpenClassIntroduceActivity extends BaseActivity<ActivityLiveIntroduceBinding, OpenClassIntroduceViewModel> {

    private static final String TAG = "OpenClassIntroduceActivity";
    //直播id
    private int liveId, liveState, mPosition, isReservation;
    //IM签名
    private String IMSign = "";
    //封面图
    private String faceImg = "";
    /**
     * Index 0 is IntroduceFragment and index 1 is TeacherFragment; getLiveData and teacherList
     * cast by these indexes, so reordering the list breaks the casts.
     */
    private List<Fragment> mFragmentList;
    /**
     * Tab titles in the same order as mFragmentList; ViewPagerAdapter also receives them as page
     * titles.
     */
    private List<String> mTitleList;
    /**
     * One tab entity per title, built in initData.
     */
    private ArrayList<CustomTabEntity> mTabEntityList;
    /**
     * Filled by teacherList from the detail response and handed to TeacherFragment.
     */
    private List<CourseTeacherBean> mTeacherList;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_live_introduce;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing int extra reads as 0, which means not started for liveState and not reserved
        // for isReservation; a missing string extra reads as null.
        liveId = intent.getIntExtra("liveId", 0);
        liveState = intent.getIntExtra("liveState", 0);
        isReservation = intent.getIntExtra("isReservation", 0);
        mPosition = intent.getIntExtra("livePosition", 0);
        IMSign = intent.getStringExtra("IMUserSign");
        faceImg = intent.getStringExtra("liveFaceImage");
        LogSvr.i(TAG, "liveId---->" + liveId);
        mTeacherList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mFragmentList.add(IntroduceFragment.newInstance());
        mFragmentList.add(TeacherFragment.newInstance());
        mTitleList = new ArrayList<>();
        mTitleList.add("课程介绍");
        mTitleList.add("老师介绍");
        mTabEntityList = new ArrayList<>();
        // One entry per title keeps the tab count equal to the page count; icon_error is used for
        // both the selected and unselected icons.
        for (int i = 0; i < mTitleList.size(); i++) {
            mTabEntityList.add(new TabEntity(mTitleList.get(i), R.mipmap.icon_error, R.mipmap.icon_error));
        }
        // The detail request starts once the lists above exist, because its callback reaches the
        // fragments by index.
        getLiveData(liveId);
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("课程介绍");
        binding.topBar.ivRightCollect.setVisibility(View.GONE);
        binding.topBar.ivRightShare.setVisibility(View.GONE);
        // The cover is loaded only when an image was passed; otherwise the layout's default image
        // stays.
        if (!StringUtils.isEmpty(faceImg)) {
            ImageLoader.display(binding.ivClassTop, faceImg);
        }
        // 0 is not started, and then the text depends on isReservation, where 1 means reserved; 1
        // is live and 2 is replay. Any other value leaves the layout's text unchanged.
        switch (liveState) {
            case 0:
                if (isReservation == 1) {
                    //已预约
                    binding.tvStart.setText("已预约");
                } else {
                    //未预约
                    binding.tvStart.setText("请预约");
                }
                break;
            case 1:
                //直播中
                binding.tvStart.setText("进入直播");
                break;
            case 2:
                //回放
                binding.tvStart.setText("观看回放");
                break;
        }
        binding.tvStart.setOnClickListener(v -> {
            // Before the live starts, a tap sends a reservation only while isReservation is 0 and
            // never opens a screen; once reserved, a tap does nothing.
            if (liveState == 0) {
                //未开播
                if (isReservation == 0) {
                    setLiveReservation(liveId);
                }
                return;
            }
            Intent liveIntent;
            // Any state other than 0 and 1, such as 2 for replay, falls to OpenClassActivity.
            if (liveState == 1) {
                //直播中
                liveIntent = new Intent(mContext, OpenClassLiveActivity.class);
            } else {
                liveIntent = new Intent(mContext, OpenClassActivity.class);
            }
            // The target activity receives liveId, IMUserSign and liveState under the same keys
            // that initData reads.
            liveIntent.putExtra("liveId", liveId);
            liveIntent.putExtra("IMUserSign", IMSign);
            liveIntent.putExtra("liveState", liveState);
            startActivity(liveIntent);
        });
    }

    @Override
    protected void initListener() {
        initBottomViewPager();
    }

    private void initBottomViewPager() {
        // A limit of 3 is more than the two pages, so the ViewPager keeps both fragments instead
        // of destroying the hidden one when tabs switch.
        binding.vpBottom.setOffscreenPageLimit(3);
        binding.vpBottom.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList));
        binding.tabLayout.setTabData(mTabEntityList);
        // Tapping a tab moves the pager, and the page listener below moves the tab on swipes, so
        // the two stay in step either way.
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
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on page 0, the course introduction.
        binding.vpBottom.setCurrentItem(0);
    }

    @Override
    protected OpenClassIntroduceViewModel getViewModel() {
        return new OpenClassIntroduceViewModel();
    }

    private void getLiveData(int liveId) {
        // Both callbacks close this dialog first, so it never stays up after a response or an
        // error.
        showProgressDialog();
        viewModel.getLiveDetail(liveId, new RequestImpl() {
            @Override
            public void onSuccess(Object data) {

                closeProgressDialog();
                // The detail response is cast to CourseLiveDetailBean; the layout is then bound to
                // bean.data.
                CourseLiveDetailBean bean = (CourseLiveDetailBean) data;
                LogSvr.i(TAG, "获取数据成功");
                binding.setModel(bean.data);
                String summary = bean.data.summary;
                // The summary is pushed to the introduction fragment only when it is non-empty;
                // otherwise that tab is left as it is.
                if (!StringUtils.isEmpty(summary)) {
                    IntroduceFragment introduceFragment = (IntroduceFragment) mFragmentList.get(0);
                    introduceFragment.loadIntroduce(summary);
                }
                teacherList(bean);
            }

            @Override
            public void onFailed(Throwable throwable) {

                closeProgressDialog();
                // The error is handed to FailException together with the context.
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    private void teacherList(CourseLiveDetailBean bean) {
        CourseTeacherBean courseTeacherBean = bean.data.teacher;
        // Guards against a call before initData has created the list.
        if (mTeacherList == null) {
            mTeacherList = new ArrayList<>();
        }
        // A detail without a teacher leaves the list as it is, but TeacherFragment is still
        // refreshed with it.
        if (courseTeacherBean != null) {
            mTeacherList.add(courseTeacherBean);
        }
        TeacherFragment teacherFragment = (TeacherFragment) mFragmentList.get(1);
        teacherFragment.refreshTeacherList(mTeacherList);
    }

    private void setLiveReservation(int liveId) {
        showProgressDialog();
        viewModel.setLiveReservation(liveId, new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                closeProgressDialog();
                BaseBean bean = (BaseBean) data;
                // errCode 0 means the reservation succeeded; any other code shows the server's
                // errMsg and leaves the button unchanged.
                if (bean.errCode == 0) {
                    //直播间预约成功状态回调
                    RxBus.getInstance().post(new OpenClassReservationEvent(mPosition));

                    ToastHelper.showToast(mContext, "直播预约成功!");
                    // Setting isReservation to 1 stops later taps from sending another reservation
                    // and keeps the state in line with the new button text.
                    isReservation = 1;
                    binding.tvStart.setText("已预约");
                } else {
                    ToastHelper.showToast(mContext, bean.errMsg);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {

                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

}
