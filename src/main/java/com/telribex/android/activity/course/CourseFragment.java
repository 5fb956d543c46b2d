/*
 * Drives the home course tab, which has a banner, a horizontal bar of navigation categories and
 * one content area that shows either a paged course list or a live open-class list. initViews
 * starts the banner, category and sort-type requests. The category reply picks the selected bar
 * item, and that item's source decides whether getCourseList or getCourseLiveData fills the
 * content area. The refresh and load-more listeners set the shared mIsLoadMore flag before calling
 * a loader, and getCourseFinished resets it when each request ends. nvBarId, categoryId and the
 * mParams map hold the active filter between requests. A two-level type popup narrows the course
 * list, and RxBus events from other screens patch single rows in place.
 */
package com.telribex.android.activity.course;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;
import com.telribex.android.R;
import com.telribex.android.activity.course.adapter.CourseCategoryAdapter;
import com.telribex.android.activity.course.adapter.CourseLiveAdapter;
import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.activity.course.monthcard.MonthCardActivity;
import com.telribex.android.activity.course.serarch.SearchActivity;
import com.telribex.android.activity.my.mycourse.MyCourseActivity;
import com.telribex.android.activity.openclass.OpenClassActivity;
import com.telribex.android.activity.openclass.OpenClassLiveActivity;
import com.telribex.android.activity.openclass.event.OpenClassReservationEvent;
import com.telribex.android.activity.openclass.introduce.OpenClassIntroduceActivity;
import com.telribex.android.adapter.CourseAdapter;
import com.telribex.android.adapter.CourseTypeFirstAdapter;
import com.telribex.android.adapter.CourseTypeSecondAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.BaseBean;
import com.telribex.android.bean.CourseBean;
import com.telribex.android.bean.CourseLiveBean;
import com.telribex.android.bean.CourseSortTypeBean;
import com.telribex.android.bean.IMUserSignBean;
import com.telribex.android.bean.NewCourseBean;
import com.telribex.android.bean.NewCourseCategory;
import com.telribex.android.bean.ResponseBannerInfo;
import com.telribex.android.bean.ResponseCourseSortTypeInfo;
import com.telribex.android.bean.event.CourseListPaySuccessEvent;
import com.telribex.android.databinding.FragmentCourseBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.rxbus.IntentLiveViewEvent;
import com.telribex.android.rxbus.LoginSuccessEvent;
import com.telribex.android.util.GlideImageLoader;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;
import com.telribex.android.view.ObservableRefreshLayout;
import com.telribex.android.view.ObservableScrollView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.beebird.util.log.LogSvr;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*
 * @功能描述：主页--课程分类界面
 */
public  class CourseFragment extends BaseFragment<FragmentCourseBinding, CourseViewModel> implements View.OnClickListener {

    private static final String TAG = CourseFragment.class.getSimpleName();

    private CourseSortTypeBean mChooseCourseSortType;

    /**
     * Shared by reference with mAdapter, so the list is only cleared or appended in place and
     * never replaced.
     */
    private List<CourseBean> mCourseList;
    private CourseAdapter mAdapter;
    /**
     * Kept in the same order as the image URL list given to the banner, so a banner click position
     * indexes straight into this list.
     */
    private List<ResponseBannerInfo.ListBean> mBannerList;
    private List<CourseSortTypeBean> mCourseSortTypeList;

    /**
     * Reused for every course-list request and serialised whole to JSON. Keys written at different
     * times (page, categoryId, navbarId, sort) all stay in the map, so a sort chosen once keeps
     * being sent until it is overwritten.
     */
    private HashMap<String, String> mParams;
    /**
     * Last page that actually returned courses. It only advances when a load-more reply is
     * non-empty, so an empty page is asked for again on the next load-more.
     */
    private int mNowPage = 1;
    /**
     * True only between a load-more trigger and getCourseFinished. Both list handlers read it to
     * choose between appending and replacing.
     */
    private boolean mIsLoadMore = false;

    /**
     * Set to null after each dismissal through the close helpers, so a non-null window that is
     * showing is the open one.
     */
    public PopupWindow mPPWType;
    public PopupWindow mPPWSortType;
    /**
     * Stays -1 until the banner's first layout reports its height. The scroll fade does nothing
     * while this is not positive.
     */
    private int measureViewHeight = -1;

    /**
     * Signature from the last successful getIMUserSign reply. It is passed to the live and
     * open-class screens as an extra.
     */
    private String IMUserSign;
    /**
     * Index into mCourseFirstTypeList of the first-level type highlighted in the type popup. It is
     * reset to 0 on a category switch and on refresh.
     */
    private int chooseTypePosition = 0;
    /**
     * Shared with mCategoryAdapter. Items carry an isSelect flag that the reply handlers set.
     */
    private List<NewCourseCategory.DataBean> mCategoryList;
    /**
     * First-level types of the active navigation item. While it is empty the type popup shows a
     * toast and does not open.
     */
    private List<NewCourseCategory.DataBean.CategoriesBean> mCourseFirstTypeList;

    private CourseLiveAdapter mCourseLiveAdapter;

    private List<CourseLiveBean.DataBean> mCourseLiveList;

    /**
     * Query for the live list. Its only key is "id", the paging cursor.
     */
    private HashMap<String, String> mLiveMap;

    private CourseCategoryAdapter mCategoryAdapter;

    /**
     * Reset to 0 by initTypeAndSort and sent as categoryId with each course request.
     */
    private int categoryId = 0;                             //二级分类的id

    /**
     * Read from the "login" preferences with default 0. A value of 0 or below makes getIMUserSign
     * ask the user to log in.
     */
    private int userId;

    private boolean isHot = true;

    /**
     * Holds the id of the last live item received, and 0 before the first page.
     */
    private int liveId = 0;                                 //公开互动课主播列表滑动加载id

    /**
     * Id of the selected navigation item. It is sent as navbarId, and refreshCategory uses it to
     * highlight the same item again after a refresh.
     */
    private int nvBarId;

    /**
     * Tells which list is on screen. It picks the loader used by refresh and load-more, and the
     * list that getCourseFinished checks for emptiness.
     */
    private boolean isLive = false;

    /**
     * Read only once, in initViews. It therefore changes the first category load only if
     * setLiveView ran before the views were set up.
     */
    private boolean isLiveView = false;

    public static CourseFragment newInstance() {
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initData() {
        // SPUtils.getParam returns an Object that is cast to int, with 0 as the default when no
        // user id is stored.
        userId = (int) SPUtils.getParam("login", mContext, "user_id", 0);

        LogSvr.w("进入首页");

        mParams = new HashMap<>();
        mLiveMap = new HashMap<>();
        mCourseList = new ArrayList<>();
        mCategoryList = new ArrayList<>();
        mCourseSortTypeList = new ArrayList<>();
        mCourseFirstTypeList = new ArrayList<>();
        mBannerList = new ArrayList<>();
        mCourseLiveList = new ArrayList<>();
        // Seeds the page key. getCourseList overwrites it before each request anyway.
        mParams.put("page", "1");
    }

    @Override
    protected void initViews() {
        // 处理轮播图
        List<String> path = new ArrayList<>();
        binding.banner.setImageLoader(new GlideImageLoader());
        // The banner starts with an empty image list. getBannerInfoSuccess later supplies the URLs
        // through update.
        binding.banner.setImages(path);
        // Each banner slide stays on screen for 2500 ms.
        binding.banner.setDelayTime(2500);
        binding.banner.start();

        mCourseLiveAdapter = new CourseLiveAdapter(R.layout.item_of_course_live, mCourseLiveList);
        binding.rvLive.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLive.setAdapter(mCourseLiveAdapter);

        mAdapter = new CourseAdapter(R.layout.item_of_course, mCourseList);
        mCategoryAdapter = new CourseCategoryAdapter(mContext, mCategoryList);

        binding.rvCourse.setLayoutManager(new LinearLayoutManager(mContext));

        // A separate horizontal manager makes the category bar scroll sideways, while both lists
        // scroll vertically.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvCategory.setLayoutManager(mLinearLayoutManager);
        binding.rvCategory.setAdapter(mCategoryAdapter);

        binding.rvCourse.setAdapter(mAdapter);
        // The header and bottom views start fully transparent, and the scroll listener in
        // initListener fades them in.
        binding.llFoot.setAlpha(0);
        binding.bottomView.setAlpha(0);

        getBannerInfo();                                                                         //获取轮播图数据
        LogSvr.i(TAG,"isLiveView-->" + isLiveView);
        // isLiveView is false unless setLiveView was called first. When true, the first category
        // reply selects the live item instead of the first one.
        getNewCourseType(isLiveView,false);

        getCourseSortType();

        initRxBus();
        // Puts the filter labels into their reset state and clears categoryId before any course
        // request is sent.
        initTypeAndSort();
    }

    /**
     * Resets the type and sort labels, sets categoryId back to 0 and closes both popups. Keys
     * already written to mParams, such as sort, are left as they are.
     */
    private void initTypeAndSort() {
        binding.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_22));
        binding.tvType.setText("课程种类");
        // Level 3 is the reset level of this background. showTypePopupWindow uses 0 while its
        // popup is open, and the dismiss listener uses 1.
        binding.ivType.getBackground().setLevel(3);

        binding.tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.color_22));
        binding.ivSort.getBackground().setLevel(3);
        binding.tvSort.setText("排序");
        categoryId = 0;
        closeSortPPW();
        closeTypePPW();
    }

    /**
     * 获取轮播图数据
     */
    private void getBannerInfo() {
        // A failure prints the stack trace and hands the throwable to FailException together with
        // the context.
        viewModel.getBannerInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                ResponseBannerInfo info = (ResponseBannerInfo) result;
                getBannerInfoSuccess(info);
            }

            @Override
            public void onFailed(Throwable throwable) {

                throwable.printStackTrace();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    /**
     * Replaces the banner data and builds a URL list in the same order, so a click at position n
     * refers to mBannerList item n.
     */
    private void getBannerInfoSuccess(ResponseBannerInfo info) {

        mBannerList.clear();
        mBannerList.addAll(info.getList());
        List<String> path = new ArrayList<>();
        for (int i = 0; i < mBannerList.size(); i++) {
            path.add(mBannerList.get(i).getCover_url());
        }
        binding.banner.update(path);                                          //轮播图
    }

    /**
     * 获取新课程类型
     */
    private void getNewCourseType(boolean isShow, boolean isRefreshCategory) {
        // When isRefreshCategory is true, only the bar is rebuilt and the current nvBarId stays
        // highlighted. Otherwise getFirstCategory chooses a starting item (the live item when
        // isShow is true) and loads it, and getCourseTypeSuccess then fills the first-level types.
        viewModel.getNewCourseType(new RequestImpl() {

                        @Override
                        public void onSuccess(Object result) {
                            NewCourseCategory categoryInfo = (NewCourseCategory) result;
                            if (isRefreshCategory){
                                refreshCategory(categoryInfo);
                            } else {
                                getFirstCategory(categoryInfo,isShow);
                                getCourseTypeSuccess(categoryInfo);
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            throwable.printStackTrace();
                            FailException.setThrowable(mContext, throwable);
                        }
                    });
    }

    /**
     * Rebuilds the bar from fresh server items and marks the item whose id equals nvBarId. For
     * example, with nvBarId 7 the item with id 7 is highlighted. A null or empty reply leaves the
     * old bar untouched.
     */
    private void refreshCategory(NewCourseCategory categoryInfo) {
        List<NewCourseCategory.DataBean> list = categoryInfo.data;
        if (list != null && list.size() > 0) {
            mCategoryList.clear();
            mCategoryList.addAll(list);
            for (int i = 0; i < mCategoryList.size(); i++) {
                NewCourseCategory.DataBean dataBean = mCategoryList.get(i);
                if (dataBean.id == nvBarId) {
                    dataBean.isSelect = true;
                }
            }
            mCategoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始默认第一个类型
     */
    public void getFirstCategory(NewCourseCategory categoryInfo, boolean isShow) {
        // With isShow, each item whose source is "live" is selected, and nvBarId takes its id. The
        // live list is then requested whether or not such an item was found.
        if (isShow) {                                               //选中公开课分类并显示公开课列表
            List<NewCourseCategory.DataBean> list = categoryInfo.data;
            if (list != null && list.size() > 0) {
                mCategoryList.clear();
                mCategoryList.addAll(list);

                for (int i = 0; i < mCategoryList.size(); i++) {
                    NewCourseCategory.DataBean dataBean = mCategoryList.get(i);
                    String source = dataBean.source;
                    if (!StringUtils.isEmpty(source)) {
                        if (source.equals("live")) {
                            dataBean.isSelect = true;
                            nvBarId = dataBean.id;
                            showCourseView(false);
                        }
                    }
                }
                mCategoryAdapter.notifyDataSetChanged();
                getCourseLiveData();
            }
        } else {
            // Without isShow, the first item is selected. Its source decides between the live list
            // and page 1 of the course list with no second-level filter.
            List<NewCourseCategory.DataBean> list = categoryInfo.data;
            if (list != null && list.size() > 0) {
                mCategoryList.clear();
                mCategoryList.addAll(list);
                mCategoryList.get(0).isSelect = true;
                nvBarId = mCategoryList.get(0).id;
                String source = mCategoryList.get(0).source;
                if (!StringUtils.isEmpty(source) && source.equals("live")) {
                    showCourseView(false);
                    mCategoryAdapter.notifyDataSetChanged();
                    getCourseLiveData();
                } else {
                    showCourseView(true);
                    mCategoryAdapter.notifyDataSetChanged();
                    getCourseList(0, mCategoryList.get(0).id);
                }
            }
        }
    }

    /**
     * true shows the course list with the type bar, and false shows the live list without it. It
     * also sets isLive, which the refresh, load-more and empty-view logic all read.
     */
    private void showCourseView(boolean isShow) {
        if (isShow) {
            isLive = false;
            binding.tvCourseTitle.setText("课程");
            binding.llType.setVisibility(View.VISIBLE);
            binding.rvCourse.setVisibility(View.VISIBLE);
            binding.rvLive.setVisibility(View.GONE);
        } else {
            LogSvr.i(TAG, "<--显示公开课--> ");
            isLive = true;
            binding.tvCourseTitle.setText("公开课");
            binding.llType.setVisibility(View.GONE);
            binding.rvCourse.setVisibility(View.GONE);
            binding.rvLive.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first-level types always come from the first navigation item here. The list is cleared
     * even when the reply has no data.
     */
    private void getCourseTypeSuccess(NewCourseCategory categoryInfo) {
        mCourseFirstTypeList.clear();
        List<NewCourseCategory.DataBean> data = categoryInfo.data;
        if (data != null){
            if (data.size() > 0){
                mCourseFirstTypeList.addAll(categoryInfo.data.get(0).categories);
            }
        }
    }

    private void getCourseSortType() {
        viewModel.getCourseSortType(new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                ResponseCourseSortTypeInfo info = (ResponseCourseSortTypeInfo) result;
                getCourseSortTypeSuccess(info);
            }

            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    /**
     * The stored sort types are fully replaced on each reply.
     */
    private void getCourseSortTypeSuccess(ResponseCourseSortTypeInfo info) {
        mCourseSortTypeList.clear();
        mCourseSortTypeList.addAll(info.getList());
    }

    /**
     * 获取课程列表
     */
    private void getCourseList(int categoryId, int nvBarId) {

        // A fresh load resets to page 1. A load-more asks for mNowPage + 1 but does not advance
        // mNowPage itself. For example, with mNowPage at 2 a load-more requests page 3, and
        // mNowPage becomes 3 only if that page has courses.
        if (!mIsLoadMore) {
            mNowPage = 1;
            mParams.put("page", mNowPage + "");
            loadCourseData(categoryId, nvBarId);
        } else {
            mParams.put("page", (mNowPage + 1) + "");
            loadCourseData(categoryId, nvBarId);
        }
    }

    /**
     * Writes both ids into the shared mParams and posts the whole map as a UTF-8 JSON body, with
     * every value as a string. For example, page 1, categoryId 0 and navbarId 5 go out as "1", "0"
     * and "5", plus any earlier sort key.
     */
    private void loadCourseData(int categoryId, int nvBarId) {
        mParams.put("categoryId", categoryId + "");
        mParams.put("navbarId", nvBarId + "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mParams));
        viewModel.getNewCourseList(requestBody, new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                NewCourseBean courseInfo = (NewCourseBean) result;
                getCourseListSuccess(courseInfo);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Runs getCourseFinished on failure too, so the refresh and load-more animations
                // stop and mIsLoadMore is reset.
                getCourseFinished();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    /**
     * On a fresh load, the list is cleared and the adapter told before new rows are added. On
     * load-more, rows are appended and mNowPage moves up only when the page had data.
     */
    private void getCourseListSuccess(NewCourseBean info) {

        if (!mIsLoadMore) {
            mCourseList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (info.data.size() != 0) {
            if (mIsLoadMore) {
                mNowPage++;
            }
            mCourseList.addAll(info.data);
            mAdapter.notifyDataSetChanged();
        } else if (info.data.size() == 0 && mIsLoadMore) {
            ToastHelper.showToast(mContext, "没有更多数据了", 500);
        }
        getCourseFinished();
    }

    /**
     * Shared end step for both list loaders, on success and on failure. It must run after the
     * reply handlers have read mIsLoadMore, because it resets the flag. The no-data text follows
     * whichever list isLive says is on screen.
     */
    private void getCourseFinished() {
        if (isLive) {
            if (mCourseLiveList.size() > 0) {
                binding.tvNoData.setVisibility(View.GONE);
            } else {
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (mCourseList.size() > 0) {
                binding.tvNoData.setVisibility(View.GONE);
            } else {
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        mIsLoadMore = false;
    }

    @Override
    protected void initListener() {
        binding.llType.setOnClickListener(this);
        binding.llSort.setOnClickListener(this);
        binding.llMyCourse.setOnClickListener(this);
        binding.llSearch.setOnClickListener(this);
        binding.tvNewShelf.setOnClickListener(this);
        binding.tvMostBuy.setOnClickListener(this);
        binding.tvCourseType.setOnClickListener(this);

        // A tap does not navigate directly. It first fetches the IM signature, and the target
        // screen is chosen in that request's callback.
        mCourseLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            int state = mCourseLiveList.get(position).state;
            getIMUserSign(position);
        });

        mCourseLiveAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            // Only the reserve button among the row's children triggers a reservation.
            if (view.getId() == R.id.tvReserve) {
                setLiveReservation(mCourseLiveList.get(position).id,mCourseLiveList.get(position).title,position);
            }
        }));

        // Switching category cancels any load-more mode and resets the popup index. For a course
        // item it requests page 1 with categoryId 0, resets the filter labels, and replaces the
        // first-level types only when the item has a non-empty list. Otherwise the previous types
        // stay in place.
        mCategoryAdapter.setOnCategoryListener((bean) -> {
            if (bean != null) {
                mIsLoadMore = false;
                chooseTypePosition = 0;
                nvBarId = bean.id;
                String source = bean.source;
                if (!StringUtils.isEmpty(source) && source.equals("live")) {
                    showCourseView(false);
                    getCourseLiveData();
                } else {
                    showCourseView(true);
                    // Passes 0 explicitly, so calling initTypeAndSort afterwards does not change
                    // what this request sends.
                    getCourseList(0, bean.id);
                    initTypeAndSort();
                    List<NewCourseCategory.DataBean.CategoriesBean> categoriesBeans = bean.categories;
                    if (categoriesBeans != null) {
                        if (categoriesBeans.size() > 0) {
                            mCourseFirstTypeList.clear();
                            mCourseFirstTypeList.addAll(categoriesBeans);
                        }
                    }
                }
            }
        });

        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ResponseBannerInfo.ListBean getBean = mBannerList.get(position);
                // Action "1" opens the course page for the banner's course id, and "2" opens the
                // month card screen. Any other action value does nothing.
                switch (getBean.getAction()) {
                    case "1":
                        Intent intent1 = new Intent(mContext, CourseApplyActivity.class);
                        intent1.putExtra("course_id", getBean.getCourse_id());
                        startActivity(intent1);
                        break;
                    case "2":
                        Intent intent2 = new Intent(mContext, MonthCardActivity.class);
                        startActivity(intent2);
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, CourseApplyActivity.class);
                // The row position is passed along with the course id.
                intent.putExtra("course_id", mCourseList.get(position).getId());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        binding.banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first layout pass, so the banner height is recorded once
                // as the fade distance.
                binding.banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                measureViewHeight = binding.banner.getHeight();
            }
        });

        binding.svFoot.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Alpha is scroll offset divided by banner height. With a 400 px banner, y = 100
                // gives 0.25, and any y of 400 or more makes the header opaque and marks the
                // search box selected.
                if (measureViewHeight > 0) {
                    if (y < measureViewHeight) {
                        binding.llFoot.setAlpha(y / (1.0f * measureViewHeight));
                        binding.bottomView.setAlpha(y / (1.0f * measureViewHeight));
                        binding.llSearch.setSelected(false);
                        binding.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        binding.llFoot.setAlpha(1);
                        binding.bottomView.setAlpha(1);
                        binding.llSearch.setSelected(true);
                    }
                }
            }
        });
        binding.refreshLayout.setScrollViewListener(new ObservableRefreshLayout.ScrollViewListener() {
            @Override
            public void onScrollChanged(int y) {
            }
        });

        binding.touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Closes both popups on touch down and returns false, so the touch still reaches
                // other handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    closeSortPPW();
                    closeTypePPW();
                }
                return false;
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears load-more mode first, because both loaders read the flag to decide
                // whether to replace their list.
                mIsLoadMore = false;
                // Rebuilds the category bar in refresh mode, so the current nvBarId keeps its
                // highlight.
                getNewCourseType(false,true);
                if (isLive) {
                    getCourseLiveData();
                } else {
                    // In course mode the refresh also resets the type filter and banner, and then
                    // requests page 1 with categoryId 0.
                    chooseTypePosition = 0;
                    initTypeAndSort();
                    getBannerInfo();
                    getCourseList(0, nvBarId);
                }
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Setting the flag before calling a loader makes it append the next page, or for
                // the live list the items after liveId.
                mIsLoadMore = true;
                if (isLive) {
                    getCourseLiveData();
                } else {
                    // Reuses the current second-level and navigation filters, so paging continues
                    // the list that is on screen.
                    getCourseList(categoryId, nvBarId);
                }
            }
        });
    }

    @Override
    protected CourseViewModel getViewModel() {
        return new CourseViewModel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                closeSortPPW();
                closeTypePPW();
                // Closes any open popup before leaving for the search screen.
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.ll_my_course:
                startActivity(new Intent(mContext, MyCourseActivity.class));
                break;
            case R.id.tvNewShelf:
                sortCourse(true);
                break;
            case R.id.tvMostBuy:
                sortCourse(false);
                break;
            case R.id.tvCourseType:
                showTypePopupWindow();
                break;
        }
    }

    /**
     * 最新上架和最高购买的筛选
     */
    private void sortCourse(boolean isNew) {
        // Writes "new" or "hot" under the sort key, highlights the chosen tab, and reloads page 1
        // with the current filters. The sort value then stays in mParams for later requests.
        if (isNew) {
            mParams.put("sort", "new");
            binding.tvNewShelf.setTextColor(ContextCompat.getColor(mContext, R.color.color_488));
            binding.tvMostBuy.setTextColor(ContextCompat.getColor(mContext, R.color.color_66));

            binding.tvNewShelf.setBackground(getResources().getDrawable(R.drawable.shape_of_my_coruse_bg));
            binding.tvMostBuy.setBackground(null);
        } else {
            mParams.put("sort", "hot");
            binding.tvMostBuy.setTextColor(ContextCompat.getColor(mContext, R.color.color_488));
            binding.tvNewShelf.setTextColor(ContextCompat.getColor(mContext, R.color.color_66));

            binding.tvMostBuy.setBackground(getResources().getDrawable(R.drawable.shape_of_my_coruse_bg));
            binding.tvNewShelf.setBackground(null);
        }
        mIsLoadMore = false;
        getCourseList(categoryId, nvBarId);
    }

    private void showTypePopupWindow() {
        // Works as a toggle. If the sort popup or the type popup is showing, the tap only closes
        // it. With no first-level types it shows a toast instead. The Log.e calls record the
        // milliseconds spent since the tap at each step of the build.
        Long t = System.currentTimeMillis();
        Log.e("------first>", "" + t);
        if (mPPWSortType != null && mPPWSortType.isShowing()) {
            mPPWSortType.dismiss();
            mPPWSortType = null;
            return;
        }
        if (mPPWType != null && mPPWType.isShowing()) {
            mPPWType.dismiss();
            mPPWType = null;
            return;
        }
        if (mCourseFirstTypeList.size() == 0) {
            ToastHelper.showToast(mContext, "暂无分类");
            return;
        } else {
            closeSortPPW();
            binding.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.blue_6E));
            binding.ivType.getBackground().setLevel(0);

            binding.tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.color_22));
            binding.ivSort.getBackground().setLevel(3);

            mPPWType = new PopupWindow(mContext);
            mPPWType.setAnimationStyle(R.style.TopAnimation);
            mPPWType.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
            mPPWType.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
            mPPWType.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.black_00_tran50)));
            View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_course_type, null);
            view.findViewById(R.id.spaceView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeTypePPW();
                }
            });
            Log.e("------2>", "" + (System.currentTimeMillis() - t));

            //二级分类为跟随分类变化
            List<NewCourseCategory.DataBean.CategoriesBean.ChildBean> mCourseSecondTypeList = new ArrayList<>();
            // The index check guards against a chooseTypePosition left over from a longer list, in
            // which case the second-level list starts empty.
            if (chooseTypePosition < mCourseFirstTypeList.size()) {
                List<NewCourseCategory.DataBean.CategoriesBean.ChildBean> child = mCourseFirstTypeList.get(chooseTypePosition).child;
                if (child != null) {
                    if (child.size() > 0) {
                        mCourseSecondTypeList.addAll(child);
                    }
                }
            }

            RecyclerView rv_second = view.findViewById(R.id.rv_second);
            rv_second.setLayoutManager(new LinearLayoutManager(mContext));
            rv_second.setItemAnimator(new DefaultItemAnimator());

            CourseTypeSecondAdapter secondAdapter = new CourseTypeSecondAdapter(R.layout.item_course_level_two, mCourseSecondTypeList);
            // Choosing a second-level type stores its id as categoryId, shows its name on both
            // labels, reloads page 1 and closes the popup.
            secondAdapter.setOnCourseTypeListener((position, subPosition) -> {
                categoryId = mCourseSecondTypeList.get(position).id;
                LogSvr.i(TAG, "导航nvBarId--->" + nvBarId);
                LogSvr.i(TAG, "二级分类categoryId--->" + categoryId);
                binding.tvType.setText(mCourseSecondTypeList.get(position).name);
                binding.tvCourseType.setText(mCourseSecondTypeList.get(position).name);
                mIsLoadMore = false;
                getCourseList(categoryId, nvBarId);
                closeTypePPW();
            });
            rv_second.setAdapter(secondAdapter);
            Log.e("------3>", "" + (System.currentTimeMillis() - t));

            RecyclerView rv_first = view.findViewById(R.id.rv_first);
            rv_first.setLayoutManager(new LinearLayoutManager(mContext));
            rv_first.setItemAnimator(new DefaultItemAnimator());
            // The first-level adapter receives chooseTypePosition so it can highlight the item
            // that was picked last time.
            CourseTypeFirstAdapter firstAdapter = new CourseTypeFirstAdapter(R.layout.item_of_course_type_first, mCourseFirstTypeList, chooseTypePosition);
            firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The shared index is updated so that reopening the popup shows the same
                    // first-level type. The second-level list is refilled in place because
                    // secondAdapter holds that same list object.
                    chooseTypePosition = position;
                    firstAdapter.setChoosePosition(position);
                    mCourseSecondTypeList.clear();
                    List<NewCourseCategory.DataBean.CategoriesBean.ChildBean> child = mCourseFirstTypeList.get(position).child;
                    if (child != null) {
                        if (child.size() > 0) {
                            mCourseSecondTypeList.addAll(child);
                        }
                    }
                    secondAdapter.notifyDataSetChanged();
                }
            });
            rv_first.setAdapter(firstAdapter);
            Log.e("------4>", "" + (System.currentTimeMillis() - t));

            mPPWType.setContentView(view);

            // Anchored below the new-type bar through the local showAsDropDown helper, not the
            // PopupWindow method of the same name.
            showAsDropDown(mPPWType, binding.llNewType, 0, 0);
            mPPWType.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs however the popup closes: it sets the arrow to level 1 and clears
                    // mPPWType, so the next tap builds a new popup.
                    binding.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.blue_6E));
                    binding.ivType.getBackground().setLevel(1);
                    mPPWType = null;
                }
            });
            Log.e("------5>", "" + (System.currentTimeMillis() - t));
        }
    }

    public void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        // From API 24 the popup is placed by absolute screen position just below the anchor, and
        // from API 25 its height is also cut to the space left below. For example, a 1920 px
        // display with the anchor top at 300, an anchor height of 100 and yoff 0 gives height 1520
        // and y 400. Older versions use the standard showAsDropDown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] a = new int[2];
            anchor.getLocationOnScreen(a);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                pw.setHeight(((WindowManager) pw.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - a[1] - anchor.getHeight() - yoff);
            }
            pw.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, a[1] + anchor.getHeight() + yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Does nothing unless the sort popup is showing. After dismissing it, the field is cleared.
     */
    private void closeSortPPW() {
        if (mPPWSortType != null && mPPWSortType.isShowing()) {
            mPPWSortType.dismiss();
            mPPWSortType = null;
        }
    }

    private void closeTypePPW() {
        if (mPPWType != null && mPPWType.isShowing()) {
            mPPWType.dismiss();
            mPPWType = null;
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any open popup before the fragment is torn down.
        closeSortPPW();
        closeTypePPW();
        super.onDestroy();
    }

    /**
     * 初始化 RxBus 的事件
     */
    private void initRxBus() {
        // Marks the live item at the event's position as reserved and rebinds only that row.
        addSubscrebe(RxBus.getInstance().toFlowable(OpenClassReservationEvent.class)
                .subscribe(event -> {
                    int position = event.getPosition();
                    mCourseLiveList.get(position).isReservation = 1;
                    mCourseLiveAdapter.notifyItemChanged(position);
                })
        );
        addSubscrebe(RxBus.getInstance().toFlowable(IntentLiveViewEvent.class)
                .subscribe(new Consumer<IntentLiveViewEvent>() {
                    @Override
                    public void accept(IntentLiveViewEvent intentLiveViewEvent) throws Exception {
                        // Reloads the categories with isShow set, so the live navigation item gets
                        // selected and its list loaded.
                        getNewCourseType(true,false);
                    }
                }));

        addSubscrebe(RxBus.getInstance().toFlowable(LoginSuccessEvent.class)
                .subscribe(event -> {
                    // Reloads the stored user id after login, so live items can open without a new
                    // fragment.
                    userId = (int) SPUtils.getParam("login", mContext, "user_id", 0);
                })
        );


        addSubscrebe(RxBus.getInstance().toFlowable(CourseListPaySuccessEvent.class)
                .subscribe(event -> {
                    // Positions below 0 or beyond the current list are ignored. Otherwise the buy
                    // count goes up by one, for example from 10 to 11 at position 2, and that row
                    // is rebound.
                    if (event.position <= -1) {
                        return;
                    }

                    if (mCourseList == null || event.position >= mCourseList.size()) {
                        return;
                    }
                    mCourseList.get(event.position).setBuy_num(mCourseList.get(event.position).getBuy_num() + 1);
                    mAdapter.notifyItemChanged(event.position);
                })
        );
    }

    private void getCourseLiveData() {
        // A fresh load resets the cursor and sends id 0. A load-more sends the id of the last live
        // item already shown.
        if (!mIsLoadMore) {
            liveId = 0;
            loadCourseLiveData(0);
        } else {
            loadCourseLiveData(liveId);
        }
    }

    private void loadCourseLiveData(int nId) {
        // The cursor goes in as a string under the map's only key.
        mLiveMap.put("id", nId + "");
        viewModel.getCourseLiveList(mLiveMap, new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                CourseLiveBean info = (CourseLiveBean) result;
                getCourseLiveListSuccess(info);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getCourseFinished();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    private void getCourseLiveListSuccess(CourseLiveBean info) {
        LogSvr.i(TAG, "get course live list data success!! ");
        if (!mIsLoadMore) {
            mCourseLiveList.clear();
            mCourseLiveAdapter.notifyDataSetChanged();
        }
        if (info.data.size() != 0) {
            List<CourseLiveBean.DataBean> dataList = info.data;
            // The last item's id becomes the next cursor. For example, a page with ids 40, 38 and
            // 35 sets liveId to 35, so the next load-more sends id=35.
            liveId = dataList.get(dataList.size() - 1).id;
            mCourseLiveList.addAll(dataList);
            mCourseLiveAdapter.notifyDataSetChanged();
        } else if (info.data.size() == 0 && mIsLoadMore) {
            ToastHelper.showToast(mContext, "没有更多数据了");
        }
        getCourseFinished();
    }


    /**
     * 设置公开互动课的直播预约
     *
     * @param liveId    直播id
     * @param liveTile  直播课程名称
     * @param position  直播列表 position
     */
    private void setLiveReservation(int liveId, String liveTile, int position) {

        // When errCode is 0, a toast is shown and getCourseLiveData runs again, starting from id 0
        // unless a load-more is pending. Any other errCode shows the server's errMsg.
        viewModel.setLiveReservation(liveId, new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean = (BaseBean) result;
                if (baseBean.errCode == 0) {
                    LogSvr.i(TAG, "<--直播预约成功-->" + liveTile);
                    ToastHelper.showToast(mContext, "直播预约成功!");
                    getCourseLiveData();
                    mCourseLiveAdapter.notifyDataSetChanged();
                } else {
                    ToastHelper.showToast(mContext, baseBean.errMsg);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext, throwable);
            }
        });
    }


    /**
     * 获取 UserSig
     */
    private void getIMUserSign(final int position) {
        // Only users with a positive id may open a live item. The row is captured before the
        // request, so the callback acts on the item that was tapped.
        if (userId > 0) {
            final CourseLiveBean.DataBean item = mCourseLiveList.get(position);
            viewModel.getIMUserSign(userId, new RequestImpl() {
                @Override
                public void onSuccess(Object result) {
                    IMUserSignBean bean = (IMUserSignBean) result;
                    int errCode = bean.errCode;
                    String errMsg = bean.errMsg;
                    if (errCode == 0) {
                        IMUserSign = bean.data;
                        LogSvr.i(TAG, "IMUserSign-->" + IMUserSign);
                        int id = item.id;
                        int state = item.state;
                        int isBuy = item.isBuy;
                        String refType = item.refType;
                        String faceImg = item.faceImg;
                        int isReservation = item.isReservation;

                        // The checks run in order. An unbought course goes to the course page
                        // using refId, and a live refType goes to the intro screen. For other
                        // items, state 1 opens the live screen and any other non-zero state opens
                        // OpenClassActivity. A bought course therefore falls through to the state
                        // checks.
                        if (refType.equals("course") && isBuy == 0) {
                            LogSvr.i(TAG, "直播界面跳转到课程详情界面");
                            Intent intent = new Intent(mContext, CourseApplyActivity.class);
                            intent.putExtra("course_id", item.refId);
                            mContext.startActivity(intent);
                        } else if (refType.equals("live")) {

                            Intent intent = new Intent(mContext, OpenClassIntroduceActivity.class);
                            intent.putExtra("liveId", id);
                            intent.putExtra("IMUserSign", IMUserSign);
                            intent.putExtra("liveState", state);
                            intent.putExtra("liveFaceImage", faceImg);
                            intent.putExtra("isReservation", isReservation);
                            intent.putExtra("livePosition", position);
                            startActivity(intent);
                        } else if (state != 0) {
                            Intent intent;
                            if (state == 1) {
                                intent = new Intent(mContext, OpenClassLiveActivity.class);                        //直播中
                            } else {
                                intent = new Intent(mContext, OpenClassActivity.class);
                            }
                            intent.putExtra("liveId", id);
                            intent.putExtra("IMUserSign", IMUserSign);
                            intent.putExtra("liveState", state);
                            startActivity(intent);
                        } else {// state = 0
                            ToastHelper.showToast(mContext, "暂未开播...");
                        }
                    } else {
                        ToastHelper.showToast(mContext, errMsg);
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    FailException.setThrowable(mContext, throwable);
                }
            });
        } else {
            ToastHelper.showToast(mContext, "请先登录！");
        }
    }

    /**
     * Sets the flag that makes the first category load select the live item. It only has an effect
     * if called before initViews reads it.
     */
    public void setLiveView() {
        isLiveView = true;
    }
}
