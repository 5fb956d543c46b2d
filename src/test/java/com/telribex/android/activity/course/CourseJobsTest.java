/*
 * Tests the course screens in Robolectric against the school server from stubs, which is reset
 * before and after each test. Activities are started through start, which records their
 * controllers so tearDown can destroy them newest first. Navigation is checked by reading the
 * shadow's next started intent rather than following it, and a follow-up screen is started
 * explicitly when a test needs it. A login through LoginActivity keeps the user in the shared
 * application for the rest of the test. Some checks call the API directly and read the server's
 * error body.
 */
package com.telribex.android.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telribex.android.Api;
import com.telribex.android.AppTestSupport;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.TestServer;
import com.telribex.android.activity.course.apply.CommentFragment;
import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.activity.course.apply.IntroduceFragment;
import com.telribex.android.activity.course.apply.PlanFragment;
import com.telribex.android.activity.course.monthcard.MonthCardActivity;
import com.telribex.android.activity.course.pay.PayActivity;
import com.telribex.android.activity.course.serarch.SearchActivity;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.activity.my.address.MyAddressActivity;
import com.telribex.android.activity.my.mycache.ClassVideoActivity;
import com.telribex.android.activity.my.mycourse.MyCourseActivity;
import com.telribex.android.activity.openclass.OpenClassActivity;
import com.telribex.android.activity.openclass.OpenClassLiveActivity;
import com.telribex.android.activity.openclass.introduce.OpenClassIntroduceActivity;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.bean.AddressBean;
import com.telribex.android.bean.CourseLiveBean;
import com.telribex.android.bean.RequestPayBody;
import com.telribex.android.databinding.ActivityCourseApplyBinding;
import com.telribex.android.databinding.ActivityLoginBinding;
import com.telribex.android.databinding.ActivityPayBinding;
import com.telribex.android.databinding.ActivitySearchBinding;
import com.telribex.android.databinding.FragmentCourseBinding;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.push.PushManager;
import com.telribex.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import im.zego.goclass.activities.GoClassMainActivity;
import im.zego.goclass.tool.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/** The home tab's filters and open classes, search, the course page, its lessons, purchase, month card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class CourseJobsTest {

    @Before
    public void setUp() {
        // The server is reset before install, so the app starts against the server's starting
        // data.
        TestServer.get().reset();
        AppTestSupport.install();
        // the push singleton outlives a test; a fresh app has no alias, so logging in stores the user id
        PushManager.getInstance().deleteAlias(0);
    }

    /** The activities a test started; the app's bus outlives a test, so they are destroyed after it. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // Destroys newest first, so a screen goes before the one that opened it. The server is
        // reset again afterwards, so the next test class finds the starting data.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
        AppTestSupport.uninstall();
        TestServer.get().reset();
    }

    /**
     * DataBindingUtil.getBinding returns null when the content's first child has no data binding.
     */
    private static <B extends ViewDataBinding> B bindingOf(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> A start(Intent intent) {
        // setup runs the whole create-to-resume sequence. The settle lets the server's answers
        // reach the screen before the caller inspects it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(intent), intent).setup();
        started.add(controller);
        // The cast is unchecked, so a wrong expected type fails only when the caller assigns the
        // result.
        A activity = (A) controller.get();
        AppTestSupport.settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * This is the same extra the home banner puts on its start, as homeBannersFiltersAndEntries
     * checks.
     */
    private static Intent coursePage(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), CourseApplyActivity.class).putExtra("course_id", id);
    }

    /**
     * Goes through the same fields a user fills, and ticks the agreement before logging in. A
     * finishing LoginActivity is taken as success. The activity stays in started until tearDown.
     */
    private static void logIn(String phone, String password) {
        LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ActivityLoginBinding b = bindingOf(login);
        b.etPhone.setText(phone);
        b.etPassword.setText(password);
        b.ivAgreement.performClick();
        b.tvLogin.performClick();
        AppTestSupport.settle();
        assertTrue(login.isFinishing());
    }

    /** Clicks the visible view under root that shows text, or its nearest clickable parent. */
    private static void tap(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        assertFalse("no view shows " + text + " in\n" + AppTestSupport.texts(root), found.isEmpty());
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppTestSupport.settle();
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /**
     * Consumes one intent from the queue. The short class name is relative to the package, for
     * example ".activity.course.monthcard.MonthCardActivity".
     */
    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /**
     * The first fragment in the manager is taken as the home tab's fragment.
     */
    private static CourseFragment home(MainActivity main) {
        return (CourseFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void homeBannersFiltersAndEntries() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CourseFragment fragment = home(main);
        FragmentCourseBinding home = DataBindingUtil.getBinding(fragment.getView());
        // Children 0 and 1 of the banner's first child are clicked as its first two pages: the
        // first opens course 1, the second opens the month card.
        ViewGroup pages = (ViewGroup) home.banner.getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent toCourse = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseApplyActivity.class.getName(), toCourse.getComponent().getClassName());
        assertEquals(1, toCourse.getIntExtra("course_id", 0));
        pages.getChildAt(1).performClick();
        assertEquals(".activity.course.monthcard.MonthCardActivity", started(main));

        // the second-level type picked in the pop-up filters the list and names itself
        home.tvCourseType.performClick();
        AppTestSupport.settle();
        // The popup field is read while it is open. After the second-level pick it is dismissed
        // and the field is null, as asserted below.
        View popup = fragment.mPPWType.getContentView();
        tap(popup, "金融从业");
        tap(popup, "证券从业");
        assertNull(fragment.mPPWType);
        assertEquals("证券从业", home.tvType.getText().toString());
        String shown = AppTestSupport.texts(home.rvCourse);
        // The chosen type keeps one course in the list and drops the other.
        assertTrue(shown, shown.contains("证券市场基本法律法规") && !shown.contains("基金法律法规精讲"));

        // Tapping that label switches the visible list from courses to live classes.
        tap(home.getRoot(), "公开课");
        assertEquals(View.VISIBLE, home.rvLive.getVisibility());
        assertEquals(View.GONE, home.rvCourse.getVisibility());

        home.llMyCourse.performClick();
        assertEquals(MyCourseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.llSearch.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openClassesReserveAndRouteByKindStateAndPurchase() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("liveType", "live"));
        FragmentCourseBinding home = DataBindingUtil.getBinding(home(main).getView());
        tap(home.rvLive, "初级会计备考经验分享");
        // Tapping a class while logged out only toasts and asks the user to log in first.
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

        logIn("13800000001", "123456");
        // the later one, not started yet, comes first
        tap(home.rvLive, "预约直播");
        assertEquals("直播预约成功!", ShadowToast.getTextOfLatestToast());
        // After reserving, the same row shows its reserved label, and tapping it again only
        // toasts.
        tap(home.rvLive, "已预约");
        assertEquals("您已预约过该直播", ShadowToast.getTextOfLatestToast());

        // each class opens what its kind, purchase and state call for
        @SuppressWarnings("unchecked")
        List<CourseLiveBean.DataBean> lives = new ArrayList<>(((BaseQuickAdapter<CourseLiveBean.DataBean, ?>) home.rvLive.getAdapter()).getData());
        // The data is copied first, so taps that reload the adapter do not change the list being
        // walked.
        for (CourseLiveBean.DataBean live : lives) {
            // The toast queue is reset, so the toast checked in the last branch can only come from
            // this tap.
            ShadowToast.reset();
            tap(home.rvLive, live.title);
            Intent next = shadowOf(main).getNextStartedActivity();
            // The expected routes, as the asserts spell them out. An unbought course-linked class
            // opens the course page for refId. Otherwise, a class not linked to a course, or one
            // whose state is not 0, opens the intro page for refType "live", the live screen at
            // state 1, and OpenClassActivity in any other case, each with liveId. A bought
            // course-linked class at state 0 starts nothing and toasts.
            if ("course".equals(live.refType) && live.isBuy == 0) {
                assertEquals(CourseApplyActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(live.refId, next.getIntExtra("course_id", 0));
            } else if (!"course".equals(live.refType) || live.state != 0) {
                Class<?> screen = "live".equals(live.refType) ? OpenClassIntroduceActivity.class
                        : live.state == 1 ? OpenClassLiveActivity.class : OpenClassActivity.class;
                assertEquals(screen.getName(), next.getComponent().getClassName());
                assertEquals(live.id, next.getIntExtra("liveId", 0));
            } else {
                assertNull(next);
                assertEquals("暂未开播...", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void searchFindsByTitlePageByPage() {
        SearchActivity search = start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ActivitySearchBinding b = bindingOf(search);
        // A search action on an empty field only toasts.
        b.etSearchContent.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        b.etSearchContent.setText("法");
        b.etSearchContent.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.settle();
        // The server pages its results: 2 on the first page, 1 more on the next, then none. So the
        // third request ends with the no-more-data toast.
        assertEquals(2, b.rvCourse.getAdapter().getItemCount());
        b.refreshLayout.autoLoadMore();
        AppTestSupport.settle();
        assertEquals(3, b.rvCourse.getAdapter().getItemCount());
        b.refreshLayout.autoLoadMore();
        AppTestSupport.settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        tap(b.rvCourse, "证券市场基本法律法规");
        // The tapped row starts the course page for that course, id 5.
        assertEquals(5, shadowOf(search).getNextStartedActivity().getIntExtra("course_id", 0));

        b.etSearchContent.setText("物理");
        b.etSearchContent.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.settle();
        // With no match the adapter is empty and the no-data view is shown.
        assertEquals(0, b.rvCourse.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.tvNoData.getVisibility());
    }

    /**
     * Returns the first fragment of that type among the course page's tabs; all of its tabs are
     * attached at once.
     */
    private static <F extends Fragment> F fragment(CourseApplyActivity page, Class<F> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /**
     * The app's own API service from RetrofitManager, used here to call the server directly.
     */
    private static Api api() {
        return RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class);
    }

    /**
     * Blocks for the first item. An HTTP error returns the server's error body as text. A success
     * fails the test with "accepted", and any other exception propagates.
     */
    private static String refusal(io.reactivex.Flowable<?> call) {
        try {
            call.blockingFirst();
        } catch (HttpException e) {
            try {
                return e.response().errorBody().string();
            } catch (java.io.IOException io) {
                throw new AssertionError(io);
            }
        }
        throw new AssertionError("accepted");
    }

    @Test
    public void coursePageShowsItsTabsAndCollectsForTheUser() {
        CourseApplyActivity page = start(coursePage(1));
        ActivityCourseApplyBinding b = bindingOf(page);
        String shown = AppTestSupport.texts(b.getRoot());
        // The texts come from several tabs at once: title, price, buy button, a lesson and the
        // teacher's introduction.
        assertTrue(shown, shown.contains("初级会计实务精讲班") && shown.contains("￥199.0") && shown.contains("立即购买")
                && shown.contains("第二讲 资产") && shown.contains("十年会计职称考试教学经验。"));
        android.webkit.WebView intro = fragment(page, IntroduceFragment.class).getView().findViewById(R.id.webView);
        // The intro HTML goes through loadDataWithBaseURL, so it is read from the WebView's shadow
        // rather than from the view tree.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("系统讲解初级会计实务的全部考点。"));
        View comments = fragment(page, CommentFragment.class).getView();
        assertTrue(AppTestSupport.texts(comments).contains("第二章负债讲得最好。"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) comments.findViewById(R.id.refresh_layout)).autoLoadMore();
        AppTestSupport.settle();
        ((RecyclerView) comments.findViewById(R.id.rv_comment)).scrollToPosition(3);
        AppTestSupport.settle();
        assertTrue(AppTestSupport.texts(comments).contains("讲得很清楚，适合零基础。"));

        b.topBar.ivRightCollect.performClick();
        AppTestSupport.settle();
        // Collecting while logged out starts LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // the seeded user has this course in the collection already
        logIn("13800000001", "123456");
        // The collection lives on the server. It is removed here, a fresh page shows it
        // unselected, it is collected again, and a third page shows it selected.
        assertTrue(b.topBar.ivRightCollect.isSelected());
        b.topBar.ivRightCollect.performClick();
        AppTestSupport.settle();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        ActivityCourseApplyBinding again = bindingOf(start(coursePage(1)));
        assertFalse(again.topBar.ivRightCollect.isSelected());
        again.topBar.ivRightCollect.performClick();
        AppTestSupport.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((ActivityCourseApplyBinding) bindingOf(start(coursePage(1)))).topBar.ivRightCollect.isSelected());

        b.topBar.ivRightShare.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_friend).performClick();
        AppTestSupport.settle();
        // Sharing to a friend ends with a toast that begins with the share-failed text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));

        b.tvBuy.performClick();
        AppTestSupport.settle();
        Intent toPay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        // Buy opens the pay page with isBookSelect set to true.
        assertTrue(toPay.getBooleanExtra("isBookSelect", false));
    }

    @Test
    public void freeCourseEnrolsFromTheCoursePageAndThePayPage() {
        logIn("13800000003", "123456");
        // Course 2 is fetched through the API and handed to the pay page. Paying enrols the user,
        // and a new course page then shows the start-learning label.
        PayActivity pay = start(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("course", api().getCourseDetail(2).blockingFirst().getData()));
        ((ActivityPayBinding) bindingOf(pay)).tvPay.performClick();
        AppTestSupport.settle();
        assertTrue(ShadowToast.showedToast("报名成功"));
        assertTrue(pay.isFinishing());
        assertEquals("开始学习", ((ActivityCourseApplyBinding) bindingOf(start(coursePage(2)))).tvBuy.getText().toString());

        CourseApplyActivity page = start(coursePage(6));
        ActivityCourseApplyBinding b = bindingOf(page);
        // Course 6 enrols straight from its course page: the button label changes and a dialog is
        // left showing.
        assertEquals("免费报名", b.tvBuy.getText().toString());
        b.tvBuy.performClick();
        AppTestSupport.settle();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("开始学习", b.tvBuy.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The server refuses a second free enrolment in course 6, and a free enrolment in the paid
        // course 1.
        assertTrue(refusal(api().freePay(payBody(6))).contains("您已购买该课程"));
        assertTrue(refusal(api().freePay(payBody(1))).contains("该课程不是免费课程"));
    }

    private static RequestPayBody payBody(int courseId) {
        RequestPayBody body = new RequestPayBody();
        // course_id is a String field, so the int is converted by concatenation.
        body.course_id = courseId + "";
        return body;
    }

    @Test
    public void lessonTapRoutesByItsKind() {
        CourseApplyActivity page = start(coursePage(1));
        View plan = fragment(page, PlanFragment.class).getView();
        tap(plan, "第一讲 会计概述");
        // The first tap on a video lesson goes through the permission request. The second opens
        // ClassVideoActivity with the file URL and the lesson's title.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(page).getNextStartedActivity().getAction());
        tap(plan, "第一讲 会计概述");
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(ClassVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("url").endsWith("/files/video-101.mp4"));
        assertEquals("第一讲 会计概述", video.getStringExtra("class_title"));
        tap(plan, "第二讲 资产");
        // This lesson starts nothing, and started returns null.
        assertNull(started(page));

        logIn("13800000001", "123456");
        CourseApplyActivity bought = start(coursePage(4));
        View lessons = fragment(bought, PlanFragment.class).getView();
        // In bought course 4 the third lesson is not shown until its chapter is tapped. Tapping
        // the lesson opens GoClassMainActivity and stores the join id "1".
        assertFalse(AppTestSupport.texts(lessons).contains("第三讲 职业道德"));
        tap(lessons, "第二章 小班课");
        tap(lessons, "第三讲 职业道德");
        assertEquals(GoClassMainActivity.class.getName(), shadowOf(bought).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", SharedPreferencesUtil.getLastJoinID());
    }

    /**
     * Taps buy on the course page and starts the pay page from the intent the page asked for. Both
     * activities stay in started.
     */
    private static PayActivity payPage(int courseId) {
        CourseApplyActivity page = start(coursePage(courseId));
        ((ActivityCourseApplyBinding) bindingOf(page)).tvBuy.performClick();
        AppTestSupport.settle();
        return start(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void pointsBuyTheCourseOnlyWhenTheBalanceCoversThem() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ViewGroup) ((com.telribex.android.databinding.ActivityMainBinding) bindingOf(main)).tabLayout.getChildAt(0)).getChildAt(3).performClick();
        AppTestSupport.settle();
        logIn("13800000001", "123456");
        // 1990 points for this course, 500 held: the points row stays off and the server refuses
        assertFalse(((ActivityPayBinding) bindingOf(payPage(1))).llIntegralPay.isClickable());
        assertTrue(refusal(api().requestIntegralPay(payBody(1))).contains("积分不足"));

        PayActivity pay = payPage(5);
        ActivityPayBinding p = bindingOf(pay);
        // Chooses points, pays, and confirms with the dialog's positive button.
        p.llIntegralPay.performClick();
        p.tvPay.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // 500 points before and 200 after, so course 5 cost 300. The app's cached user and the
        // server agree on the new balance.
        assertEquals(200, MyApplication.getInstance().getmUserInfo().getIntegral());
        assertEquals(200, api().getUserInfo().blockingFirst().getData().getIntegral());
        assertTrue(refusal(api().requestIntegralPay(payBody(5))).contains("您已购买该课程"));
        assertEquals("开始学习", ((ActivityCourseApplyBinding) bindingOf(start(coursePage(5)))).tvBuy.getText().toString());
        assertTrue(AppTestSupport.texts(main.findViewById(android.R.id.content)).contains("积分：200"));
    }

    /** What WeChat sends to the app's pay result entry after a PayReq. */
    private static Intent weChatPayResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=wxschool";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    @Test
    public void alipayEndsUnpaidAndWeChatsAnswerReachesThePayPage() throws InterruptedException {
        logIn("13800000001", "123456");
        PayActivity pay = payPage(1);
        ActivityPayBinding p = bindingOf(pay);
        p.llAliPay.performClick();
        p.tvPay.performClick();
        // Paying before an address is chosen only toasts.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        p.llAddress.performClick();
        Intent pick = shadowOf(pay).getNextStartedActivity();
        assertEquals(MyAddressActivity.class.getName(), pick.getComponent().getClassName());
        // The address list is opened with type 2. The picked address is then handed back directly,
        // with 1113 passed as the result code.
        assertEquals(2, pick.getIntExtra("type", 0));
        AddressBean.DataBean address = new AddressBean.DataBean();
        address.addressId = 1;
        address.recipient = "学员小明";
        address.phone = "13800000001";
        address.address = "北京市北京市海淀区中关村大街1号";
        shadowOf(pay).receiveResult(pick, 1113, new Intent().putExtra("addressItem", address));
        AppTestSupport.settle();
        assertTrue(AppTestSupport.texts(p.llAddressDetail).contains("北京市北京市海淀区中关村大街1号"));

        // Alipay's stand-in answers on the app's pay thread that the cashier was left unpaid
        ShadowToast.reset();
        p.tvPay.performClick();
        AppTestSupport.settle();
        // Polls for up to 100 × 20 ms = 2 s, idling the main looper each time, because the answer
        // comes from the app's pay thread.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        p.llWeChatPay.performClick();
        // A cancelled payment toasts failure and leaves the pay page open; ERR_OK toasts success
        // and finishes it.
        start(weChatPayResult(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        start(weChatPayResult(BaseResp.ErrCode.ERR_OK));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void monthCardShowsTheCardOnSale() {
        MonthCardActivity card = start(new Intent(RuntimeEnvironment.getApplication(), MonthCardActivity.class));
        String shown = AppTestSupport.texts(card.findViewById(android.R.id.content));
        // The month card screen shows the card's name and its price.
        assertTrue(shown, shown.contains("月卡畅学") && shown.contains("￥29.0"));
    }
}
