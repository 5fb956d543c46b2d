/*
 * Checks Walker end to end from the launcher. Agreeing to the first-run dialog reaches
 * MainActivity. Three taps by text reach a course page whose texts are checked, back returns to
 * MainActivity, and a tap on text that no view shows fails with the number of its step.
 */
package com.telribex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.activity.user.FirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start's -Dsteps walker: steps from the launcher open and close the app's screens, a missing view fails. */
@RunWith(RobolectricTestRunner.class)
public class WalkerTest {

    @Before
    public void setUp() {
        AppTestSupport.install();
    }

    @After
    public void tearDown() {
        AppTestSupport.uninstall();
    }

    @Test
    public void stepsOpenAScreenAndGoBack() {
        Walker walker = new Walker(Robolectric.buildActivity(FirstActivity.class).setup());
        // The dialog is answered directly rather than as a step. settle then follows the start of
        // MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        walker.settle();
        assertEquals(MainActivity.class, walker.foreground().getClass());

        // The taps switch tabs and then open a course by its title; the foreground class shows
        // that Walker followed the app's own startActivity.
        walker.run("tap:真题;tap:首页;tap:初级会计实务精讲班");
        assertEquals(CourseApplyActivity.class, walker.foreground().getClass());
        assertTrue(walker.screenTexts().contains("课程目录"));

        walker.run("back");
        assertEquals(MainActivity.class, walker.foreground().getClass());
        // run numbers steps from 1 on every call, so the failing tap is step 2 of this run, not of
        // the walker's whole life.
        AssertionError missing = assertThrows(AssertionError.class, () -> walker.run("tap:首页;tap:没有这一行"));
        assertTrue(missing.getMessage(), missing.getMessage().startsWith("step 2 "));
    }
}
