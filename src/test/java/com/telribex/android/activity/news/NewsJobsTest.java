/*
 * Robolectric tests that drive the news screens: the news tab inside MainActivity with its paging,
 * search entry and banner, the search screen, and the detail screen. Each test builds its
 * activity, calls AppTestSupport.settle() after the actions whose outcome it checks next, reads
 * the screen through its data binding, and compares ids, visibility, toasts, started intents or
 * loaded HTML. AppTestSupport.install() and uninstall() bracket every case.
 */
package com.telribex.android.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telribex.android.AppTestSupport;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.activity.news.activity.NewsDetailsActivity;
import com.telribex.android.activity.news.activity.SearchNewsActivity;
import com.telribex.android.bean.NewsBean;
import com.telribex.android.databinding.ActivityMainBinding;
import com.telribex.android.databinding.ActivityNewsDetailsBinding;
import com.telribex.android.databinding.ActivitySearchBinding;
import com.telribex.android.databinding.FragmentNewsBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** News list with cursor paging, search and detail against the server from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.install();
    }

    @After
    public void tearDown() {
        AppTestSupport.uninstall();
    }

    /**
     * Returns the binding of the activity's layout, taken from the first child of the content
     * frame, which is the root view set as content; DataBindingUtil.getBinding gives null when
     * that view was not inflated through data binding.
     */
    private static <B extends ViewDataBinding> B bindingOf(android.app.Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Lists the id of every row in adapter order; each item is cast to NewsBean.DataBean, so this
     * fits only adapters holding news rows, and an empty adapter gives an empty list.
     */
    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((NewsBean.DataBean) o).id);
        }
        return ids;
    }

    @Test
    public void newsTabPagesByTheLastIdUntilNothingIsLeft() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        ActivityMainBinding tabs = bindingOf(main);
        ((ViewGroup) tabs.tabLayout.getChildAt(0)).getChildAt(2).performClick();
        AppTestSupport.settle();
        // Keeps the last NewsFragment among the attached fragments; if none is attached, news
        // stays null and getView() below throws.
        Fragment news = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            news = f instanceof NewsFragment ? f : news;
        }
        FragmentNewsBinding binding = DataBindingUtil.getBinding(news.getView());
        assertEquals(List.of(7, 6, 5, 4), ids(binding.rvNews));

        // Paging by the last id: the first page is 7, 6, 5, 4; loading more asks after id 4 and
        // appends 3, 2, 1; a third load finds nothing, so the list keeps 7 rows and a toast says
        // there is no more data.
        binding.refreshLayout.autoLoadMore();
        AppTestSupport.settle();
        assertEquals(List.of(7, 6, 5, 4, 3, 2, 1), ids(binding.rvNews));

        binding.refreshLayout.autoLoadMore();
        AppTestSupport.settle();
        assertEquals(7, ids(binding.rvNews).size());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        binding.llSearch.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each started activity is read once.
        assertEquals(SearchNewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the banner's pages: action 1 opens the course's apply page, action 2 the month card
        ViewPager pages = (ViewPager) binding.banner.getChildAt(0);
        // Each entry joins the started class's short name with its course_id extra, 0 when absent;
        // two entries in the set mean the pages opened two different targets.
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            opened.add(started.getComponent().getShortClassName() + started.getIntExtra("course_id", 0));
        }
        assertEquals(Set.of(".activity.course.apply.CourseApplyActivity1", ".activity.course.monthcard.MonthCardActivity0"), opened);
    }

    @Test
    public void searchKeepsTheMatchesAndShowsNoDataWhenNoneMatch() {
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        ActivitySearchBinding binding = bindingOf(search);
        binding.etSearchContent.setText("基金");
        // Typing alone does not search; the editor's search action submits the keyword.
        binding.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.settle();
        // Only news 6 and 2 match the first keyword, newest first, so the no-data view stays
        // hidden.
        assertEquals(List.of(6, 2), ids(binding.rvCourse));
        assertEquals(View.GONE, binding.tvNoData.getVisibility());

        binding.etSearchContent.setText("雅思");
        binding.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.settle();
        // A keyword with no matches empties the list and shows the no-data view in its place.
        assertEquals(List.of(), ids(binding.rvCourse));
        assertEquals(View.VISIBLE, binding.tvNoData.getVisibility());
    }

    @Test
    public void detailPutsTheNewsHtmlIntoTheWebView() {
        // The detail screen reads the news id from the "id" extra; 6 is the item whose title the
        // top bar should show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("id", 6);
        NewsDetailsActivity detail = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        AppTestSupport.settle();
        ActivityNewsDetailsBinding binding = bindingOf(detail);
        assertEquals("基金从业考试科目介绍", binding.topBar.tvTitle.getText().toString());
        // binding.webView wraps the real WebView; its shadow records the last loadDataWithBaseURL
        // call, whose data is the page HTML holding the news body inside a news-content div.
        String html = shadowOf((WebView) binding.webView.getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<div class=\"news-content\">\n<p>考试共<b>两门</b>科目：</p>"));
        assertTrue(html, html.contains("<li>基金法律法规</li>"));
    }
}
