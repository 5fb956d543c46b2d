/*
 * Shows one course, identified by the course_id extra, and lets the user collect, share, buy or
 * enrol in it. initData builds the four tab fragments and the share dialog. initViews wires the
 * tabs, subscribes to bus events and loads the details, which showCourse spreads over the header,
 * the buy button and the fragments. Collect and buy first ask the server whether the user is
 * logged in. A free enrolment, or a PaySuccessEvent from PayActivity, ends in buySuccess, which
 * notifies the list, reloads the course and the user, and offers to open the course.
 */
package com.telribex.android.activity.course.apply;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.activity.course.pay.PayActivity;
import com.telribex.android.activity.my.connectservice.ServiceActivity;
import com.telribex.android.activity.my.mycourse.course.CourseDetailActivity;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.adapter.ViewPagerAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.CourseTeacherBean;
import com.telribex.android.bean.PaySuccessEvent;
import com.telribex.android.bean.RequestPayBody;
import com.telribex.android.bean.ResponseCourseApplyInfo;
import com.telribex.android.bean.ResponseLoginStatusInfo;
import com.telribex.android.bean.ResponseUserInfo;
import com.telribex.android.bean.TabEntity;
import com.telribex.android.bean.event.CourseListPaySuccessEvent;
import com.telribex.android.databinding.ActivityCourseApplyBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.rxbus.BuyCourseBookSelectEvent;
import com.telribex.android.rxbus.CollectCourseEvent;
import com.telribex.android.rxbus.GetUserInfoSuccessEvent;
import com.telribex.android.rxbus.LoginSuccessEvent;
import com.telribex.android.util.ImageLoader;
import com.telribex.android.util.NumberFormatUtil;
import com.telribex.android.util.ToastHelper;
import com.telribex.android.view.BuySuccessDialog;
import com.telribex.android.view.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import lib.beebird.util.log.LogSvr;

/**
 * 课程详情/报名页：课程信息，介绍、目录、评价、老师四个页签，收藏、分享、购买或免费报名
 */
public class CourseApplyActivity extends BaseActivity<ActivityCourseApplyBinding, CourseApplyViewModel> implements View.OnClickListener {

    private static final String TAG = "CourseApplyActivity";
    /**
     * Defaults to 0 when the extra is missing, and the details request is then sent with id 0.
     */
    private int mCourseId;
    // Position of the course in the CourseFragment list; -1 when opened from elsewhere.
    private int mPosition;
    /**
     * Null until the first details load succeeds; the toolbar and buy handlers check it, and the
     * collect, buy and share paths assume it is set.
     */
    private ResponseCourseApplyInfo.DataBean mCourseInfo;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private ArrayList<CustomTabEntity> mTabEntityList;
    /**
     * Created in initData and given its click listener in initListener, so initData has to run
     * first.
     */
    private ShareDialog mShareDialog;
    /**
     * Built lazily on the first successful purchase and reused after that.
     */
    private BuySuccessDialog mBuySuccessDialog;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_course_apply;
    }

    @Override
    protected CourseApplyViewModel getViewModel() {
        return new CourseApplyViewModel();
    }

    @Override
    protected void initData() {
        mCourseId = getIntent().getIntExtra("course_id", 0);
        // Posted back in CourseListPaySuccessEvent so the list knows which row was bought.
        mPosition = getIntent().getIntExtra("position", -1);
        LogSvr.i(TAG, "course_id---->" + mCourseId);

        mFragmentList = new ArrayList<>();
        // Keep this order: the casts in showCourse use these indexes.
        mFragmentList.add(IntroduceFragment.newInstance());
        mFragmentList.add(PlanFragment.newInstance());
        // Only the comment tab gets the course id up front; the other three are filled later by
        // showCourse.
        mFragmentList.add(CommentFragment.newInstance(mCourseId));
        mFragmentList.add(TeacherFragment.newInstance());
        mTitleList = new ArrayList<>();
        mTitleList.add("课程介绍");
        mTitleList.add("课程目录");
        mTitleList.add("课程评价");
        mTitleList.add("老师介绍");
        mTabEntityList = new ArrayList<>();
        for (int i = 0; i < mTitleList.size(); i++) {
            // Each tab uses the same icon for its selected and unselected states.
            mTabEntityList.add(new TabEntity(mTitleList.get(i), R.mipmap.icon_error, R.mipmap.icon_error));
        }
        mShareDialog = new ShareDialog(mContext, R.style.BottomDialog);
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("课程详情");
        // Hidden until showCourse knows whether the course has a book.
        binding.llBookSelect.setVisibility(View.GONE);
        // The book tick starts selected, so a course with a book includes it unless the user
        // unticks it.
        binding.ivBookSelect.setSelected(true);
        initBottomViewPager();
        initRxBus();
        // Runs after initRxBus, so a login or payment event that arrives during the first load
        // already triggers a reload.
        getCourseDetails();
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.topBar.ivRightCollect.setOnClickListener(this);
        binding.topBar.ivRightShare.setOnClickListener(this);
        binding.llBookSelect.setOnClickListener(this);
        binding.ivService.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
        mShareDialog.setShareClickListener(this::shareCourse);
    }

    private void initBottomViewPager() {
        // With four pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not destroy the fragments that showCourse filled.
        binding.vpBottom.setOffscreenPageLimit(3);
        binding.vpBottom.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList));
        binding.tabLayout.setTabData(mTabEntityList);
        // This listener and the page-change listener below keep the tab bar and the pager in step
        // whichever one the user moves.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vpBottom.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.vpBottom.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }
        });
        binding.vpBottom.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.iv_right_collect:
                if (mCourseInfo != null) {
                    // Login is checked on the server, not from stored preferences, before the
                    // collect toggle is sent.
                    checkLogin(this::collectCourse);
                }
                break;
            case R.id.iv_right_share:
                if (mCourseInfo != null) {
                    // Sharing reads the share URL and title from mCourseInfo, hence the null
                    // guard.
                    mShareDialog.show();
                }
                break;
            case R.id.llBookSelect:
                // Only the local tick changes; the choice is read when buyCourse runs and can be
                // overridden by a BuyCourseBookSelectEvent.
                binding.ivBookSelect.setSelected(!binding.ivBookSelect.isSelected());
                break;
            case R.id.iv_service:
                startActivity(new Intent(mContext, ServiceActivity.class));
                break;
            case R.id.tv_buy:
                // Details not loaded yet, so the price and bought state are unknown.
                if (mCourseInfo == null) {
                    return;
                }
                if (mCourseInfo.getIs_buy() == 1) {
                    // Already bought: the lessons are played from the plan tab.
                    binding.vpBottom.setCurrentItem(1);
                    return;
                }
                // Reached only for courses not yet bought.
                checkLogin(this::buyCourse);
                break;
        }
    }

    private void getCourseDetails() {
        // Both callbacks close this dialog before doing anything else.
        showProgressDialog();
        viewModel.getCourseDetails(mCourseId, new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                closeProgressDialog();
                ResponseCourseApplyInfo info = (ResponseCourseApplyInfo) data;
                // An empty answer leaves the page, and any earlier mCourseInfo, unchanged.
                if (info == null || info.getData() == null) {
                    return;
                }
                showCourse(info.getData());
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                // A failed reload, for example after a purchase, keeps the old course state on
                // screen.
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    private void showCourse(ResponseCourseApplyInfo.DataBean course) {
        mCourseInfo = course;
        // Hands the course to the layout's data binding for the fields set there.
        binding.setModel(course);
        ImageLoader.imageUrlLoader(binding.ivTopImage, course.getCover_url());
        binding.tvMoney.setText(course.getTopPriceStr());
        // The collect icon is selected exactly when is_collect is 1.
        binding.topBar.ivRightCollect.setSelected(course.getIs_collect() == 1);

        //书籍选择
        if (course.isBook == 1 && course.getIs_buy() != 1) {
            // Shown only for a course that has a book and is not yet bought, so the row disappears
            // after a purchase reload.
            binding.llBookSelect.setVisibility(View.VISIBLE);
            binding.tvBookTips.setText(!StringUtils.isEmpty(course.bookTips) ? course.bookTips : "课程纸质讲义");
            // bookPrice is in cents, so 2550 becomes 25.5 before keep2Point formats it after the ¥
            // sign.
            binding.tvBookPrice.setText("¥" + NumberFormatUtil.keep2Point(course.bookPrice / 100.0));
        } else {
            binding.llBookSelect.setVisibility(View.GONE);
        }

        // The bought state is tested first, so a free course the user already owns shows 开始学习, not
        // 免费报名.
        if (course.getIs_buy() == 1) {
            binding.tvBuy.setText("开始学习");
        } else if (course.getPrice() == 0) {
            binding.tvBuy.setText("免费报名");
        } else {
            binding.tvBuy.setText("立即购买");
        }

        // Empty content leaves the introduce tab as it was.
        if (!StringUtils.isEmpty(course.getContent())) {
            ((IntroduceFragment) mFragmentList.get(0)).loadIntroduce(course.getContent());
        }
        ((PlanFragment) mFragmentList.get(1)).refreshPlanList(viewModel.getCoursePlanList(course.getHours()), course.getIs_buy());
        // A missing teacher list becomes an empty one, so the teacher fragment always gets a list.
        List<CourseTeacherBean> teachers = course.getTeachers() != null ? course.getTeachers() : new ArrayList<>();
        ((TeacherFragment) mFragmentList.get(3)).refreshTeacherList(teachers);
    }

    /**
     * Runs next when the server says the user is logged in, otherwise opens the login page.
     */
    private void checkLogin(Runnable next) {
        // This dialog is closed in both callbacks.
        showNoTipProgressDialog();
        viewModel.getLoginStatus(new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                closeProgressDialog();
                ResponseLoginStatusInfo info = (ResponseLoginStatusInfo) data;
                // Anything but is_login equal to 1, including an empty answer, sends the user to
                // LoginActivity. next is not kept, so after logging in the user must tap again;
                // the LoginSuccessEvent only reloads the details.
                if (info != null && info.getData() != null && info.getData().getIs_login() == 1) {
                    next.run();
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    private void collectCourse() {
        showNoTipProgressDialog();
        viewModel.collectCourse(new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                closeProgressDialog();
                // The endpoint toggles the state.
                int isCollect = mCourseInfo.getIs_collect() == 1 ? 0 : 1;
                // For example, is_collect 1 becomes 0, the icon is deselected and 已取消收藏 is shown.
                mCourseInfo.setIs_collect(isCollect);
                binding.topBar.ivRightCollect.setSelected(isCollect == 1);
                ToastHelper.showToast(mContext, isCollect == 1 ? "收藏成功" : "已取消收藏");
                // Carries the course id and new state so other screens can update their copy.
                RxBus.getInstance().post(new CollectCourseEvent(mCourseId, isCollect));
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, mCourseId + "");
    }

    /**
     * A free course without a paid book is enrolled directly; anything else goes to the pay page.
     */
    private void buyCourse() {
        // True only when the course has a book and the tick is selected.
        boolean bookSelect = mCourseInfo.isBook == 1 && binding.ivBookSelect.isSelected();
        // For example, a free course with its book ticked at bookPrice 1500 goes to the pay page,
        // while the same course unticked, or ticked with bookPrice 0, is enrolled directly.
        if (mCourseInfo.getPrice() == 0 && !(bookSelect && mCourseInfo.bookPrice > 0)) {
            requestFreePay();
            return;
        }
        Intent intent = new Intent(mContext, PayActivity.class);
        // The whole course is passed, so PayActivity can show it without a new request.
        intent.putExtra("course", mCourseInfo);
        intent.putExtra("isBookSelect", bookSelect);
        startActivity(intent);
    }

    //0元报名
    private void requestFreePay() {
        // The free enrolment sends only the course id.
        RequestPayBody body = new RequestPayBody();
        body.course_id = mCourseInfo.getId() + "";
        showNoTipProgressDialog();
        viewModel.requestFreePay(new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                closeProgressDialog();
                ToastHelper.showToast(mContext, "报名成功");
                buySuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, body);
    }

    /**
     * Tells the course list (CourseFragment) to count the purchase, reloads the course as bought
     * and the user, and offers to open it in "my courses".
     */
    private void buySuccess() {
        CourseListPaySuccessEvent event = new CourseListPaySuccessEvent();
        // -1 when the page was not opened from the course list.
        event.position = mPosition;
        RxBus.getInstance().post(event);
        // The reload brings is_buy equal to 1, which relabels the button 开始学习 and hides the book
        // row.
        getCourseDetails();
        // Runs in parallel with the details reload; neither waits for the other.
        getUserInfo();
        if (mBuySuccessDialog == null) {
            mBuySuccessDialog = new BuySuccessDialog(mContext, R.style.BottomDialog, () -> {
                mBuySuccessDialog.dismiss();
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("course_id", mCourseId);
                // An empty title is sent if the course info is gone.
                intent.putExtra("title", mCourseInfo != null ? mCourseInfo.getTitle() : "");
                startActivity(intent);
            });
        }
        mBuySuccessDialog.show();
    }

    /**
     * A purchase may have spent points: the cached user is reloaded and the My tab told.
     */
    private void getUserInfo() {
        viewModel.getUserInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                // The response is cast and its data stored as the cached user without a null
                // check.
                MyApplication.getInstance().setmUserInfo(((ResponseUserInfo) data).getData());
                RxBus.getInstance().post(new GetUserInfoSuccessEvent());
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    private void initRxBus() {
        // PayActivity reports a completed payment and, when it closes, the book choice made there.
        addSubscrebe(RxBus.getInstance().toFlowable(PaySuccessEvent.class).subscribe(event -> buySuccess()));
        // PayActivity's choice replaces the local tick so the two screens agree.
        addSubscrebe(RxBus.getInstance().toFlowable(BuyCourseBookSelectEvent.class)
                .subscribe(event -> binding.ivBookSelect.setSelected(event.isBookSelect)));
        // Buy and collect state depend on the user.
        addSubscrebe(RxBus.getInstance().toFlowable(LoginSuccessEvent.class).subscribe(event -> getCourseDetails()));
    }

    private void shareCourse(ShareDialog.ShareType type) {
        SHARE_MEDIA platform;
        // SHARE_TO_CIRCLE, QQ, QQ_CIRCLE and SINA map to their platforms; every other type falls
        // to WeChat.
        switch (type) {
            case SHARE_TO_CIRCLE:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case SHARE_TO_QQ:
                platform = SHARE_MEDIA.QQ;
                break;
            case SHARE_TO_QQ_CIRCLE:
                platform = SHARE_MEDIA.QZONE;
                break;
            case SHARE_TO_SINA:
                platform = SHARE_MEDIA.SINA;
                break;
            default:
                platform = SHARE_MEDIA.WEIXIN;
                break;
        }
        // Reached only through the share dialog, which is shown only once mCourseInfo is set.
        UMWeb web = new UMWeb(mCourseInfo.getShare_url());
        web.setTitle(mCourseInfo.getTitle());
        // The thumbnail is always the app logo, not the course cover.
        web.setThumb(new UMImage(mContext, R.mipmap.login_logo));
        web.setDescription(mCourseInfo.getTitle());
        new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

    /**
     * onStart does nothing; the other three callbacks only toast the outcome.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastHelper.showToast(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastHelper.showToast(mContext, "分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastHelper.showToast(mContext, "取消分享");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs this result to finish a share that went through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
