/*
 * Robolectric tests of the course screens, driven by tapping the text a user would see through the
 * MyPages helpers and then checking adapter data, toasts, dialogs and the intents each screen
 * starts. Every test starts logged in on a fresh install and removes it afterwards. Changes the
 * server keeps, such as a rating, an invoice or a refund, are checked by reopening the screen so
 * its list reloads. Two lookups find a course bean by id in the list data and a row by its shown
 * line. handoutOpened polls the main looper until the PDF viewer has been started after a
 * background download.
 */
package com.telribex.android.activity.my;

import static com.telribex.android.activity.my.MyPages.items;
import static com.telribex.android.activity.my.MyPages.logIn;
import static com.telribex.android.activity.my.MyPages.next;
import static com.telribex.android.activity.my.MyPages.open;
import static com.telribex.android.activity.my.MyPages.shown;
import static com.telribex.android.activity.my.MyPages.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telribex.android.AppTestSupport;
import com.telribex.android.R;
import com.telribex.android.activity.my.mycache.ClassVideoActivity;
import com.telribex.android.activity.my.mycourse.MyCourseActivity;
import com.telribex.android.activity.my.mycourse.aftersale.AfterSaleApplyActivity;
import com.telribex.android.activity.my.mycourse.aftersale.AfterSaleDetailActivity;
import com.telribex.android.activity.my.mycourse.aftersale.AfterSaleMoneyActivity;
import com.telribex.android.activity.my.mycourse.aftersale.AfterSaleTypeActivity;
import com.telribex.android.activity.my.mycourse.course.CourseApplyTicketActivity;
import com.telribex.android.activity.my.mycourse.course.CourseCalendarActivity;
import com.telribex.android.activity.my.mycourse.course.CourseCommentActivity;
import com.telribex.android.activity.my.mycourse.course.CourseDetailActivity;
import com.telribex.android.activity.my.connectservice.ServiceActivity;
import com.telribex.android.activity.my.pdf.PdfViewActivity;
import com.telribex.android.bean.MyCourseBean;

import im.zego.goclass.activities.GoClassMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My courses and a course's lessons, the calendar, rating, invoice, after-sale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class MyCourseJobsTest {

    @Before
    public void setUp() {
        // install comes before logIn so the login runs inside the environment it sets up. The
        // storage permissions are granted at the start because the handout steps in these tests
        // download a file before opening it.
        AppTestSupport.install();
        logIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Undoes install, so no test sees another's environment.
        AppTestSupport.uninstall();
    }

    /**
     * Scans the adapter's data rather than the views, so it finds courses that are scrolled off
     * screen. It returns the first bean whose course_id matches, or null when none does, and the
     * filter test relies on that null.
     */
    private static MyCourseBean.DataBean course(Activity myCourses, int courseId) {
        for (MyCourseBean.DataBean c : MyPages.<MyCourseBean.DataBean>items(myCourses, R.id.rv_course)) {
            if (c.course_id == courseId) {
                return c;
            }
        }
        return null;
    }

    /** The row of the list showing text, as the user sees it. */
    private static View row(Activity activity, int listId, String text) {
        // Only the RecyclerView's laid-out children are searched, so a row scrolled off screen is
        // not found; the tall w360dp-h1280dp screen keeps these lists laid out.
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching text plus a newline requires the text to end a line of the row's output, so
            // searching "第一讲" does not match a row whose line is "第一讲 基金概述".
            if (AppTestSupport.texts(list.getChildAt(i)).contains(text + "\n")) {
                return list.getChildAt(i);
            }
        }
        // The failure message prints the whole list's text, so a changed title shows up directly
        // in the report.
        throw new AssertionError("no row shows " + text + " in\n" + AppTestSupport.texts(list));
    }

    @Test
    public void myCoursesFilterByCategoryAndOpenTheLessons() {
        MyCourseActivity mine = open(MyCourseActivity.class);
        // The expired flag in the data and the expired label on the row are both checked.
        assertEquals(1, course(mine, 4).is_expire);
        assertTrue(AppTestSupport.texts(row(mine, R.id.rv_course, "基金法律法规精讲")).contains("已过期"));
        assertTrue(shown(mine).contains("经济法基础入门"));
        // The category filter opens in its own window, so topWindow is used to pick the newest
        // window, not the activity.
        tap(mine, "全部");
        tap(MyPages.topWindow(), "基金从业");
        // Once the filter is applied, course 2 has left the data and course 4 is still there.
        assertEquals(null, course(mine, 2));
        assertTrue(course(mine, 4) != null);

        tap(mine, "基金法律法规精讲");
        // next asserts the started intent's class and then builds the activity from that same
        // intent.
        CourseDetailActivity detail = next(mine, CourseDetailActivity.class);
        // A chapter's lessons stay hidden until the chapter is tapped.
        assertFalse(shown(detail).contains("第一讲 基金概述"));
        tap(detail, "第一章 基金概述");
        View lesson = row(detail, R.id.rv_class, "第一讲 基金概述");
        tap(lesson, "视频课程");
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(ClassVideoActivity.class.getName(), video.getComponent().getClassName());
        // The URL is the message, so a failing suffix check prints the URL that was actually
        // passed.
        assertTrue(video.getStringExtra("url"), video.getStringExtra("url").endsWith("/files/video-401.mp4"));

        tap(lesson, "讲义");
        // The handout button opens a dialog that lists the handouts, and tapping one downloads it
        // before opening it.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "讲义1");
        Intent pdf = handoutOpened(detail);
        assertTrue(pdf.getStringExtra("path"), pdf.getStringExtra("path").endsWith("handout-2.pdf"));

        tap(detail, "第二章 小班课");
        tap(detail, "第三讲 职业道德");
        // A lesson in this chapter starts the live class activity, not the video player.
        assertEquals(GoClassMainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The viewer the activity opens once the handout, downloaded on its own thread, has arrived. */
    private static Intent handoutOpened(Activity activity) {
        Intent pdf = null;
        // Uses the wall clock, because the download thread runs in real time and idling the looper
        // does not wait for it. The limit is 20 seconds.
        long until = System.currentTimeMillis() + 20_000;
        while (pdf == null && System.currentTimeMillis() < until) {
            // the download thread posts the result to the main looper
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so every call returns a newer start or
            // null.
            pdf = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        return pdf;
    }

    @Test
    public void calendarMarksTheDaysWithLessonsAndListsTodays() {
        CourseCalendarActivity calendar = open(CourseCalendarActivity.class);
        String text = shown(calendar);
        // The day's list has both first lessons and does not have the second labour-contract
        // lesson.
        assertTrue(text, text.contains("第一讲 总论") && text.contains("第一讲 基金概述") && !text.contains("第二讲 劳动合同"));
        // The sign-in code button opens a dialog that names the course and lesson in brackets,
        // along with the room.
        tap(row(calendar, R.id.rv_course_class, "第一讲 总论"), "签到码");
        String code = AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(code, code.contains("（经济法基础入门/第一讲 总论）") && code.contains("北京市海淀区205教室B排"));
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.iv_code);
        long until = System.currentTimeMillis() + 20_000;
        // This polls the same way as handoutOpened, until the code image has a drawable.
        while (image.getDrawable() == null && System.currentTimeMillis() < until) {
            // Glide fetches the served code image on its own threads
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
        // Closes the code dialog before the row's handout button is tapped.
        ShadowDialog.getLatestDialog().dismiss();

        tap(row(calendar, R.id.rv_course_class, "第一讲 总论"), "讲义");
        assertTrue(handoutOpened(calendar).getStringExtra("path").endsWith(".pdf"));
    }

    @Test
    public void ratingNeedsStarsAndTextAndHappensOnce() {
        MyCourseActivity mine = open(MyCourseActivity.class);
        tap(row(mine, R.id.rv_course, "经济法基础入门"), "评价");
        CourseCommentActivity comment = next(mine, CourseCommentActivity.class);
        // The checks run in order. Without a star the submit is refused first, and only after a
        // star is picked does the empty text get refused.
        tap(comment, "提交");
        assertEquals("请选择评价星级", ShadowToast.getTextOfLatestToast());
        // Clicking the fourth star picks the rating.
        comment.findViewById(R.id.iv_star4).performClick();
        tap(comment, "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.et_comment)).setText("案例讲得清楚");
        tap(comment, "提交");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(comment.isFinishing());
        // The list that is still open already marks course 2 as rated, before any reload.
        assertEquals(1, course(mine, 2).is_comment);

        MyCourseActivity again = open(MyCourseActivity.class);
        // A freshly loaded list gets the same flag from the server.
        assertEquals(1, course(again, 2).is_comment);
        tap(row(again, R.id.rv_course, "经济法基础入门"), "评价");
        // Once rated, the rate button shows a toast instead of opening the comment screen.
        assertEquals("您已评价过该课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invoiceIsKeptAndShownAgain() {
        MyCourseActivity mine = open(MyCourseActivity.class);
        tap(row(mine, R.id.rv_course, "基金法律法规精讲"), "申请发票");
        CourseApplyTicketActivity ticket = next(mine, CourseApplyTicketActivity.class);
        // Picking a company title makes the tax number required, so the first submit without one
        // is refused.
        tap(ticket, "单位");
        ((EditText) ticket.findViewById(R.id.etFirmName)).setText("某某科技有限公司");
        ((EditText) ticket.findViewById(R.id.etUserPhone)).setText("13800000001");
        ((EditText) ticket.findViewById(R.id.etUserMail)).setText("xm@example.com");
        tap(ticket, "提交");
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        ((EditText) ticket.findViewById(R.id.etTaxNumber)).setText("91110000123456789X");
        tap(ticket, "提交");
        assertEquals("已申请，开票后将发到邮箱", ShadowToast.getTextOfLatestToast());

        tap(row(mine, R.id.rv_course, "基金法律法规精讲"), "申请发票");
        // The second visit shows the kept application's details: the tax number and a pending
        // state.
        String again = shown(next(mine, CourseApplyTicketActivity.class));
        assertTrue(again, again.contains("发票详情") && again.contains("91110000123456789X") && again.contains("申请中"));
    }

    @Test
    public void refundUpToThePriceThenItsStatusFromTheServer() {
        MyCourseActivity mine = open(MyCourseActivity.class);
        tap(row(mine, R.id.rv_course, "基金法律法规精讲"), "申请售后");
        AfterSaleTypeActivity type = next(mine, AfterSaleTypeActivity.class);
        tap(type, "联系客服");
        // next consumes the intent that the contact-service button started, which leaves the
        // following started intent for the refund button.
        next(type, ServiceActivity.class);
        tap(type, "退款/售后");
        AfterSaleApplyActivity apply = next(type, AfterSaleApplyActivity.class);
        tap(apply, "退款金额");
        AfterSaleMoneyActivity money = next(apply, AfterSaleMoneyActivity.class);
        ((EditText) money.findViewById(R.id.et_money)).setText("99.01");
        tap(money, "确定");
        assertEquals("申请退款金额不能大于购买价格", ShadowToast.getTextOfLatestToast());
        assertFalse(money.isFinishing());
        ((EditText) money.findViewById(R.id.et_money)).setText("50");
        tap(money, "确定");
        // An accepted amount of 50 is carried back to the apply screen and shown there as ￥50.
        assertTrue(shown(apply).contains("￥50"));
        ((EditText) apply.findViewById(R.id.et_reason)).setText("时间冲突");
        tap(apply, "提交");
        assertTrue(apply.isFinishing());
        assertEquals(0, course(mine, 4).refund_apply_status);

        // The detail screen is opened from the order id of course 4's bean and loads the refund
        // state kept on the server.
        AfterSaleDetailActivity detail = open(AfterSaleDetailActivity.class,
                new Intent().putExtra("order_id", course(mine, 4).order_id));
        String text = shown(detail);
        assertTrue(text, text.contains("退款申请中") && text.contains("客服处理中") && text.contains("￥50"));
    }
}
