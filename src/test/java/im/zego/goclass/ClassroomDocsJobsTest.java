/*
 * Drives the app through its real screens with Walker scripts: accept the first-launch agreement,
 * log in (with an SMS code when the login screen asks for one), then open a lesson in the
 * classroom. Each test then uploads files through the classroom toolbar and reads the docs view's
 * page label. Dynamic decks need DeckPage to answer the web view's script calls. Teardown resets
 * the test server, because each login registers a device on the account.
 */
package im.zego.goclass;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.telribex.android.AppTestSupport;
import com.telribex.android.TestServer;
import com.telribex.android.Walker;
import com.telribex.android.activity.user.FirstActivity;
import com.telribex.android.activity.user.LoginActivity;

import im.zego.zegodocs.DeckPage;
import im.zego.zegodocs.layout.DocsWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The docs view in the classroom: the toolbar's upload takes a picked document to the docs view beside the board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ClassroomDocsJobsTest {
    private Walker walker;

    @Before
    public void setUp() {
        AppTestSupport.install();
        walker = new Walker(Robolectric.buildActivity(FirstActivity.class).setup());
        // The agreement dialog appears on first launch and has to be accepted before any
        // navigation can reach the tabs.
        ShadowDialog.getLatestDialog().findViewById(com.telribex.android.R.id.tv_agree).performClick();
        walker.settle();
        walker.run("tap:我的;tap:#ll_header;type:#et_phone=13800000001;type:#et_password=123456;tap:#iv_agreement;tap:#tv_login");
        // Password login may still end on LoginActivity; in that case a code is requested and read
        // back from the test server for the same phone number.
        if (walker.foreground().getClass() == LoginActivity.class) {
            walker.run("tap:#tv_get");
            walker.run("type:#et_code=" + TestServer.get().smsCode("13800000001") + ";tap:#tv_login");
        }
        walker.run("tap:首页;tap:我的课程;tap:全部;tap:基金从业;tap:基金法律法规精讲;tap:第二章 小班课;tap:第三讲 职业道德");
    }

    @After
    public void tearDown() {
        AppTestSupport.uninstall();
        // this login made the app a device of the account: later tests start from the seed
        TestServer.get().reset();
    }

    /**
     * Reads the docs_page label of whichever activity is in front, so it must be called after the
     * walker has settled on the classroom.
     */
    private String page() {
        return ((TextView) walker.foreground().findViewById(R.id.docs_page)).getText().toString();
    }

    @Test
    public void uploadedDocumentShowsBesideTheBoardWithItsPagesAndSheets() {
        walker.run("tap:上传;tap:静态文件;pick:src/test/resources/host/lecture.pdf");
        assertEquals("lecture.pdf 第 1/3 页", page());
        walker.run("tap:下一页");
        assertEquals("lecture.pdf 第 2/3 页", page());

        // a workbook's second sheet
        walker.run("tap:上传;tap:静态文件;pick:src/test/resources/host/ledger.xlsx;tap:工作表;tap:负债");
        assertEquals("ledger.xlsx 负债 第 1/1 页", page());
    }

    @Test
    public void uploadedDeckTurnsItsSteps() throws Exception {
        walker.run("tap:上传;tap:动态文件;pick:src/test/resources/host/deck.pptx");
        // the deck's page, played as its script would run
        DeckPage deck = new DeckPage(DeckPage.find(walker.foreground().getWindow().getDecorView(), DocsWebView.class));
        // Fires onPageFinished and answers the calls that follow, leaving the deck on its first
        // page and first step, as the next assertion shows.
        deck.finishLoading();
        assertEquals("deck.pptx 第 1/3 页 第 1 步", page());
        walker.run("tap:下一页");
        deck.play();
        assertEquals("deck.pptx 第 1/3 页 第 2 步", page());
        // deck.pptx has 2 steps on its first page, so after reaching step 2 the next tap moves to
        // page 2, step 1.
        walker.run("tap:下一页");
        deck.play();
        assertEquals("deck.pptx 第 2/3 页 第 1 步", page());
    }
}
