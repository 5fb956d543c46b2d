/*
 * Tests the app's start chain and the first data each of the four main tabs shows. Every test
 * installs AppTestSupport before it runs and uninstalls it afterwards. The helpers build
 * MainActivity, switch tabs and read the home course fragment's binding. Each one calls
 * AppTestSupport.settle after its action, so asynchronous loads have finished before a test reads
 * views or adapter counts. The tests cover the privacy dialog, course paging and sorting, the
 * live-class intent, and fragment restore after the activity is recreated.
 */
package com.telribex.android.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telribex.android.AppTestSupport;
import com.telribex.android.R;
import com.telribex.android.activity.course.CourseFragment;
import com.telribex.android.activity.my.MyFragment;
import com.telribex.android.activity.user.FirstActivity;
import com.telribex.android.bean.CourseBean;
import com.telribex.android.databinding.ActivityMainBinding;
import com.telribex.android.databinding.FragmentCourseBinding;
import com.telribex.android.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The start chain and the first data of the four tabs, against the server from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        // Runs before every test so each one starts from the same setup, which tearDown removes
        // again.
        AppTestSupport.install();
    }

    @After
    public void tearDown() {
        AppTestSupport.uninstall();
    }

    private static MainActivity startMain(Intent intent) {
        // setup drives the activity through create, start and resume, and settle then lets its
        // first requests finish before callers look at views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return main;
    }

    private static ActivityMainBinding bindingOf(MainActivity main) {
        // The content frame's first child is the layout root inflated through data binding, and
        // getBinding looks up the binding attached to that view.
        return DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static String showTab(MainActivity main, int tab) {
        ActivityMainBinding binding = bindingOf(main);
        ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(tab).performClick();
        AppTestSupport.settle();
        // flContent is the container the tab fragments are placed in, so its texts are what the
        // chosen tab shows.
        return AppTestSupport.texts(binding.flContent);
    }

    private static FragmentCourseBinding home(MainActivity main) {
        // Takes the first fragment the manager holds as the home course fragment; this depends on
        // the home tab being added first.
        Fragment fragment = main.getSupportFragmentManager().getFragments().get(0);
        return DataBindingUtil.getBinding(fragment.getView());
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Each adapter item is cast to CourseBean, so an adapter holding any other type fails here
        // with a ClassCastException.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((CourseBean) o).getTitle());
        }
        return titles;
    }

    @Test
    public void launcherAsksPrivacyThenHomeListsCourses() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // On a first start FirstActivity shows the privacy dialog at once, and agreeing to it
        // starts MainActivity.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_agree).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Starts main with the captured intent, exactly as FirstActivity asked for it.
        MainActivity main = startMain(next);
        assertEquals(4, bindingOf(main).tabLayout.getTabCount());
        String shown = showTab(main, 0);
        assertTrue(shown, shown.contains("初级会计实务精讲班"));
        assertEquals(4, home(main).rvCourse.getAdapter().getItemCount());
    }

    @Test
    public void laterStartsSkipPrivacyAndDisagreeCloses() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Disagreeing finishes the launcher and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(first.isFinishing());
        assertEquals(null, shadowOf(first).getNextStartedActivity());

        // With isFirst set to false in the "isLogin" preferences, the next start skips the dialog
        // and goes straight to MainActivity.
        SPUtils.setParam("isLogin", RuntimeEnvironment.getApplication(), "isFirst", false);
        FirstActivity again = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void courseListPagesAndSorts() {
        MainActivity main = startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        FragmentCourseBinding home = home(main);
        // The first load-more grows the list from 4 to 6 items; a second load-more keeps it at 6,
        // because no further items come back.
        home.refreshLayout.autoLoadMore();
        AppTestSupport.settle();
        assertEquals(6, home.rvCourse.getAdapter().getItemCount());
        home.refreshLayout.autoLoadMore();
        AppTestSupport.settle();
        assertEquals(6, home.rvCourse.getAdapter().getItemCount());

        // Sorting by most bought replaces the paged list with four items in the new order, not
        // six.
        home.tvMostBuy.performClick();
        AppTestSupport.settle();
        assertEquals(List.of("英语四级词汇速记", "经济法基础入门", "基金法律法规精讲", "初级会计实务精讲班"), titles(home.rvCourse));
    }

    @Test
    public void liveIntentOpensOpenClassList() {
        // The "liveType" extra set to "live" makes the home tab show the live list instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("liveType", "live");
        MainActivity main = startMain(intent);
        FragmentCourseBinding home = home(main);
        assertEquals(View.VISIBLE, home.rvLive.getVisibility());
        assertEquals(4, home.rvLive.getAdapter().getItemCount());
        assertTrue(AppTestSupport.texts(home.getRoot()).contains("英语四级听力答疑"));
    }

    @Test
    public void practiceNewsAndMyTabsShowTheirFirstData() {
        MainActivity main = startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String practice = showTab(main, 1);
        assertTrue(practice, practice.contains("初级会计"));
        String news = showTab(main, 2);
        assertTrue(news, news.contains("英语四六级成绩查询入口"));
        String my = showTab(main, 3);
        assertTrue(my, my.contains("登录/注册"));
        // This test does no login, so the My tab shows the sign-in entry and not the "积分：" line.
        assertFalse(my, my.contains("积分："));
    }

    @Test
    public void recreatedMainKeepsOneFragmentPerTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        AppTestSupport.settle();
        showTab(c.get(), 3);
        // The recreate call destroys the activity and builds a new one, and the fragment manager
        // restores the fragments it held. Only tabs 0 and 3 had been opened, so exactly two tab
        // fragments must exist, with only the My tab visible; any extra count would mean the
        // restore added duplicates.
        c.recreate();
        AppTestSupport.settle();
        int tabs = 0;
        int shown = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment || f instanceof MyFragment) {
                tabs++;
                shown += f.isHidden() ? 0 : 1;
            }
        }
        assertEquals(2, tabs);
        assertEquals(1, shown);
    }
}
