/*
 * Tests push handling under Robolectric through a PushAgent whose deliver method hands a JSON
 * message to the app. The local deliver helper then runs whatever push service or
 * PhonePushActivity the app started, and returns the activity finally opened, or null. Tests cover
 * alias registration, routing by extra.type to screens with their ids, messages ignored when
 * logged out or of unknown type, and a log upload triggered by a push. setUp clears the alias and
 * MainActivity entries from the static AppManager stack, and tearDown clears the cached user so
 * the next test starts logged out.
 */
package com.telribex.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.telribex.android.AppManager;
import com.telribex.android.AppTestSupport;
import com.telribex.android.MyApplication;
import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.activity.my.message.MessageDetailActivity;
import com.telribex.android.activity.my.mycourse.MyCourseActivity;
import com.telribex.android.activity.my.mycourse.aftersale.AfterSaleDetailActivity;
import com.telribex.android.activity.my.mycourse.course.CourseDetailActivity;
import com.telribex.android.activity.user.FirstActivity;
import com.telribex.android.bean.PushBean;
import com.telribex.android.bean.UserInfoBean;
import com.telribex.android.util.SPUtils;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import lib.beebird.util.log.LogSvr;

/** Push registration and alias, routing a delivered message to its screen, log upload on demand. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * The Robolectric application, reused for its shadow's recorded services and activities.
     */
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.install();
        app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().deleteAlias(0);
        // a fresh start has no activity; the stack is static and other tests leave theirs on it
        for (Activity a; (a = AppManager.getActivity(MainActivity.class)) != null; ) {
            // getActivity yields one entry per call, so the loop repeats until none is left.
            AppManager.getAppManager().removeActivity(a);
        }
        AppTestSupport.settle();
    }

    @After
    public void tearDown() {
        // Without this, a user set by one test would make the next test's pushes route as if
        // logged in.
        MyApplication.getInstance().setmUserInfo(null);
        AppTestSupport.uninstall();
    }

    /** Delivers as the push service does and runs the service or click activity it hands the message to. */
    private Intent deliver(String json) throws Exception {
        PushAgent.deliver(app, json);
        Intent service = shadowOf(app).getNextStartedService();
        // Messages handled in the background arrive as a started service, which is created and
        // given one start command so it processes the message.
        if (service != null) {
            Robolectric.buildService(UmPushMessageService.class, service).create().startCommand(0, 1);
        }
        Intent started = shadowOf(app).getNextStartedActivity();
        // A notification click goes through PhonePushActivity, which starts the target screen.
        // That second intent is the one returned.
        if (started != null && started.getComponent().getClassName().equals(PhonePushActivity.class.getName())) {
            Robolectric.buildActivity(PhonePushActivity.class, started).setup();
            started = shadowOf(app).getNextStartedActivity();
        }
        AppTestSupport.settle();
        return started;
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        // Compares class names, because the intents carry a component rather than a class.
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void registersWithADeviceTokenAndReceivesPushesForItsAlias() throws Exception {
        // A device token is already stored in the login preferences before any alias is set.
        assertNotEquals("", SPUtils.getParam("login", app, "UMENGTOKENDEVICE", ""));
        PushManager.getInstance().addAlias(7);
        AppTestSupport.settle();
        String toUser7 = "{\"alias_type\":\"id\",\"alias\":\"7\",\"extra\":{\"type\":2,\"id\":\"4\"}}";
        // A message addressed to alias 7 reaches the app once that alias is added.
        assertOpens(MessageDetailActivity.class, deliver(toUser7));

        PushManager.getInstance().deleteAlias(0);
        AppTestSupport.settle();
        // After the alias is removed, the same message opens nothing.
        assertNull(deliver(toUser7));
    }

    @Test
    public void deliveredMessagesOpenTheirScreens() throws Exception {
        // A non-null user counts as logged in. The next test shows the same type-5 message opening
        // nothing without one.
        MyApplication.getInstance().setmUserInfo(new UserInfoBean());

        // Here the routing fields sit in extra.data as a nested JSON string. The id "3" arrives as
        // the int extra course_id.
        Intent course = deliver("{\"display_type\":\"custom\",\"extra\":{\"data\":\"{\\\"type\\\":1,\\\"id\\\":\\\"3\\\"}\"}}");
        assertOpens(CourseDetailActivity.class, course);
        assertEquals(3, course.getIntExtra("course_id", 0));

        Intent message = deliver("{\"display_type\":\"notification\",\"body\":{\"title\":\"t\",\"text\":\"x\"},\"extra\":{\"type\":2,\"id\":\"4\"}}");
        assertOpens(MessageDetailActivity.class, message);
        // The message id travels as a Serializable Integer, so it compares equal to 4.
        assertEquals(4, message.getSerializableExtra("id"));

        Intent afterSale = deliver("{\"via\":\"service\",\"extra\":{\"type\":3,\"id\":\"5\"}}");
        assertOpens(AfterSaleDetailActivity.class, afterSale);
        assertEquals(5, afterSale.getIntExtra("order_id", 0));

        // Type 4 opens the course list and needs no id.
        assertOpens(MyCourseActivity.class, deliver("{\"via\":\"vendor\",\"extra\":{\"type\":4}}"));

        Intent apply = deliver("{\"display_type\":\"custom\",\"extra\":{\"type\":5,\"id\":\"1\"}}");
        assertOpens(CourseApplyActivity.class, apply);
        assertEquals(1, apply.getIntExtra("course_id", 0));

        Intent live = deliver("{\"display_type\":\"custom\",\"extra\":{\"type\":7}}");
        assertOpens(MainActivity.class, live);
        // Type 7 opens the main screen with liveType set to "live".
        assertEquals("live", live.getStringExtra("liveType"));
    }

    @Test
    public void loggedOutOrUnknownPushesOpenNoScreenButAnOfflineClickOpensTheApp() throws Exception {
        assertNull(deliver("{\"display_type\":\"custom\",\"extra\":{\"type\":5,\"id\":\"1\"}}"));

        PushBean unknown = new Gson().fromJson("{\"extra\":{\"type\":6,\"id\":\"1\"}}", PushBean.class);
        // consume returns false for type 6 and starts nothing.
        assertFalse(PushConsumer.consume(app, unknown, null));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A vendor click of the same type still opens FirstActivity, even with no user logged in.
        assertOpens(FirstActivity.class, deliver("{\"via\":\"vendor\",\"extra\":{\"type\":6}}"));
    }

    @Test
    public void logUploadReachesTheServer() throws Exception {
        // Storage permissions are granted so the log files can be written and read for the upload.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LogSvr.i("PushJobsTest", "a line before the push");

        // Type 10000 asks the app to upload its logs.
        deliver("{\"display_type\":\"custom\",\"extra\":{\"type\":10000}}");
        String url = null;
        // The upload runs asynchronously, so the loop settles and scans SubmitLogHandler's log
        // lines for the uploaded URL, for up to 20 seconds. If none appears, url stays null and
        // opening it below fails the test.
        long until = System.currentTimeMillis() + 20_000;
        while (url == null && System.currentTimeMillis() < until) {
            AppTestSupport.settle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SubmitLogHandler")) {
                if (item.msg.startsWith("log file uploaded, url ")) {
                    url = item.msg.substring("log file uploaded, url ".length());
                }
            }
        }
        AppTestSupport.settle();
        // One more settle lets the report call complete before its success line is checked.
        assertTrue(ShadowLog.getLogsForTag("SubmitLogHandler").stream().anyMatch(i -> i.msg.equals("userLogReport success")));
        try (InputStream in = new URL(url).openStream(); ZipInputStream zip = new ZipInputStream(in)) {
            String content = null;
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // The entry for today's log is named by the date in yyyy-MM-dd form. If no such
                // entry exists, content stays null and the assertion fails.
                if (entry.getName().equals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log")) {
                    content = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            // Each line is stored as " I/Tag: message" followed by a newline, so the line logged
            // before the push must appear in that form.
            assertTrue(content, content.contains(" I/PushJobsTest: a line before the push\n"));
        }
    }
}
