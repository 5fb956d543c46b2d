/*
 * Robolectric tests that walk the open-class flows as a user would: the introduction page and its
 * reservation, the live classroom with group chat, player controls, full-screen sharing and the
 * kick-out dialog, a class where everyone is muted, and the replay with paged chat history and
 * segmented playback. setUp launches the app from FirstActivity, accepts the first-run dialog,
 * logs the seeded account in from the My tab and opens the open-class list, so every test starts
 * there. A Walker runs ';'-separated steps such as tapping by text or by #id, typing, going back
 * and scrolling. The IM manager is called directly to act as a second member of a group.
 */
package com.telribex.android.activity.openclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.rtmp.TXLiveConstants;
import com.telribex.android.AppTestSupport;
import com.telribex.android.R;
import com.telribex.android.TestServer;
import com.telribex.android.Walker;
import com.telribex.android.activity.openclass.introduce.OpenClassIntroduceActivity;
import com.telribex.android.activity.user.FirstActivity;
import com.telribex.android.adapter.IMAdapter;
import com.telribex.android.bean.CourseChatBean;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.databinding.ActivityOpenClassBinding;
import com.telribex.android.push.PushManager;
import com.telribex.android.view.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Open-class introduction and reservation, the live classroom with its chat, the replay; IM started by the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class OpenClassJobsTest {
    /**
     * Created in setUp on the first-run activity and used by every test to act on, and read,
     * whichever screen is in the foreground.
     */
    private Walker walker;

    @Before
    public void setUp() {
        AppTestSupport.install();
        // a fresh start of the app has no push alias; the push singleton outlives one test
        PushManager.getInstance().deleteAlias(0);
        walker = new Walker(Robolectric.buildActivity(FirstActivity.class).setup());
        // The latest dialog right after launch is the first-run agreement; tv_agree accepts it
        // before any navigation step runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        walker.settle();
        walker.run("tap:我的;tap:#ll_header;type:#et_phone=13800000001;type:#et_password=123456;tap:#iv_agreement;"
                + "tap:#tv_login");
        if (walker.foreground().getClass() == LoginActivity.class) {
            // each test's app is a new device of the account: the server asks for the SMS code
            walker.run("tap:#tv_get");
            // The code is read from the test server for the same phone after tv_get requested one
            // in the step before.
            walker.run("type:#et_code=" + TestServer.get().smsCode("13800000001") + ";tap:#tv_login");
        }
        // Every test begins on the open-class list, reached through the home tab.
        walker.run("tap:首页;tap:公开课");
    }

    @After
    public void tearDown() {
        AppTestSupport.uninstall();
    }

    private static <B extends ViewDataBinding> B bindingOf(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void introductionOffersTheStatesActionAndReserves() {
        // The button on each introduction follows the class's state: a past class offers the
        // replay, a running one the live room, and a coming one a reservation.
        walker.run("tap:经济法基础考点回顾");
        assertTrue(walker.screenTexts().contains("观看回放"));
        walker.run("back;tap:初级会计备考经验分享");
        assertTrue(walker.screenTexts().contains("进入直播"));
        walker.run("back;tap:基金从业考试串讲");
        assertEquals(OpenClassIntroduceActivity.class, walker.foreground().getClass());
        String intro = walker.screenTexts();
        assertTrue(intro, intro.contains("请预约") && intro.contains("专注金融从业资格培训。"));

        // Reserving shows a success toast and turns the button into the reserved text.
        walker.run("tap:请预约");
        assertEquals("直播预约成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(walker.screenTexts().contains("已预约"));
        // reserved once: a second tap sends nothing (the server would refuse it with its message)
        walker.run("tap:已预约");
        assertEquals("直播预约成功!", ShadowToast.getTextOfLatestToast());
        walker.run("back");
        // Back on the list, the class shows as reserved too.
        assertTrue(walker.screenTexts().contains("已预约"));
    }

    @Test
    public void liveClassroomChatsWithTheGroup() {
        // The vertical comment box sends to the group; below, the own message appears with its
        // sender line, and the box is emptied.
        walker.run("tap:初级会计备考经验分享;tap:进入直播;type:#et_vertical_comment=大家好;tap:#tv_send");
        Activity live = walker.foreground();
        assertEquals(OpenClassLiveActivity.class, live.getClass());
        ActivityOpenClassBinding b = bindingOf(live);
        assertTrue(AppTestSupport.texts(b.rvIm).contains("学员小明\n"));
        assertTrue(AppTestSupport.texts(b.rvIm).contains("大家好"));
        assertEquals("", b.etVerticalComment.getText().toString());

        // a second member of the class speaks; the server's IM data updates the viewer count
        V2TIMManager im = V2TIMManager.getInstance();
        // User 2 logs in with a signature the test server issues for that id; no callbacks are
        // passed, so walker.settle() is what the assertions below wait on.
        im.login("2", TestServer.get().imUserSig(2), null);
        im.joinGroup("live_1", "", null);
        im.sendGroupTextMessage("老师好", "live_1", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
        // Custom data of type online_cnt with data 37 becomes the count in the chat title.
        im.sendRESTCustomData("live_1", "{\"type\":\"online_cnt\",\"data\":37}".getBytes());
        walker.settle();
        assertTrue(AppTestSupport.texts(b.rvIm).contains("老师好"));
        assertEquals("聊天（在线人数：37）", b.tvLivePersonNumber.getText().toString());

        // The player view is tapped before the pause button; pausing marks the button selected.
        walker.run("tap:#playView;tap:#iv_vertical_pause");
        assertTrue(b.ivVerticalPause.isSelected());
        // Full screen opens the landscape activity; after pausing there and exiting, the same live
        // activity is in front and its pause button is no longer selected.
        walker.run("tap:#iv_vertical_full_screen;tap:#iv_horizontal_pause;tap:#iv_horizontal_exit");
        assertEquals(live, walker.foreground());
        assertFalse("a live class plays on after full screen", b.ivVerticalPause.isSelected());
    }

    @Test
    public void liveClassroomSharesFromFullScreen() {
        // Full screen of a live class is OpenClassLiveLandscapeActivity, whose share button opens
        // a ShareDialog.
        walker.run("tap:初级会计备考经验分享;tap:进入直播;tap:#playView;tap:#iv_vertical_full_screen");
        assertEquals(OpenClassLiveLandscapeActivity.class, walker.foreground().getClass());
        walker.run("tap:#iv_horizontal_share");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void liveClassroomClosesWhenTheImSignExpires() {
        walker.run("tap:初级会计备考经验分享;tap:进入直播");
        Activity live = walker.foreground();
        // Idling the main looper for eight days runs every task due in that time, after which the
        // app shows the kick-out alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(8));
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("您当前被踢出", dialog.getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs the work posted by the positive button, which finishes the live activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(live.isFinishing());
    }

    @Test
    public void mutedClassRefusesToSend() {
        // This class opens straight into the live room, where the comment box shows the muted text
        // instead of input.
        walker.run("tap:英语四级听力答疑");
        Activity live = walker.foreground();
        assertEquals(OpenClassLiveActivity.class, live.getClass());
        ActivityOpenClassBinding b = bindingOf(live);
        assertEquals("已全员禁言", b.etVerticalComment.getText().toString());
        walker.run("type:#et_vertical_comment=有人吗;tap:#tv_send");
        // The typed text is not sent: the chat list stays empty.
        assertEquals(0, b.rvIm.getAdapter().getItemCount());
    }

    @Test
    public void replayPagesItsHistoryAndPlaysTheSegmentsInOrder() {
        walker.run("tap:经济法基础考点回顾;tap:观看回放");
        Activity replay = walker.foreground();
        assertEquals(OpenClassActivity.class, replay.getClass());
        ActivityOpenClassBinding b = bindingOf(replay);
        // The first history page holds 5 messages; each scroll of rv_im loads the next page, here
        // 2 more for 7, and a further scroll finds nothing and shows the toast that everything is
        // loaded.
        assertEquals(5, b.rvIm.getAdapter().getItemCount());
        assertTrue(AppTestSupport.texts(b.rvIm).startsWith("学员小红\n"));
        walker.run("scroll:#rv_im");
        assertEquals(7, b.rvIm.getAdapter().getItemCount());
        // chat is the adapter's data list itself, so messages appended later can be read from it.
        List<CourseChatBean.DataBean> chat = ((IMAdapter) b.rvIm.getAdapter()).getData();
        assertEquals("老师好", chat.get(6).content);
        walker.run("scroll:#rv_im");
        assertEquals("已加载全部数据", ShadowToast.getTextOfLatestToast());
        // the group's new messages come after its history
        V2TIMManager im = V2TIMManager.getInstance();
        im.login("3", TestServer.get().imUserSig(3), null);
        im.joinGroup("live_3", "", null);
        im.sendGroupTextMessage("回放也能聊天", "live_3", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
        walker.settle();
        // Index 7 is right after the 7 history rows, so the new group message was appended last.
        assertEquals("回放也能聊天", chat.get(7).content);

        // the player reports the end of the first segment: the second one plays
        ((OpenClassActivity) replay).onPlayEvent(null, TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        walker.run("tap:#iv_play;tap:#playView");
        // The total-time text is read before and after settle(); a change shows playback moved on
        // after the play taps.
        String at = b.tvVerticalTotalTime.getText().toString();
        walker.settle();
        assertNotEquals("the play button leaves the replay playing", at, b.tvVerticalTotalTime.getText().toString());
        walker.run("tap:#iv_vertical_full_screen");
        Activity landscape = walker.foreground();
        assertEquals(OpenClassLandscapeActivity.class, landscape.getClass());
        // The landscape screen gets the second segment's url in playBackUrl and playNext set to 1.
        assertTrue(landscape.getIntent().getStringExtra("playBackUrl").endsWith("replay/live_3_2.mp4"));
        assertEquals(1, landscape.getIntent().getIntExtra("playNext", 0));

        // The rate control is tapped twice before pausing and exiting; the pause taken in
        // landscape must still hold in the vertical player.
        walker.run("tap:#tvRate;tap:#tvRate;tap:#iv_horizontal_pause;tap:#iv_horizontal_exit");
        assertEquals(replay, walker.foreground());
        assertTrue("the pause made in full screen stays", b.ivVerticalPause.isSelected());
    }
}
