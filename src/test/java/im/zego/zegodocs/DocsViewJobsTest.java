/*
 * Exercises ZegoDocsViewImpl in a bare activity once the docs manager has been initialised with
 * local folders. loadFile, flipPage, nextStep and uploadFile report through callbacks that the
 * tests collect in lists. AppTestSupport.settle() lets the asynchronous work finish, and DeckPage
 * answers the deck's script calls. The view's page and step numbers are 1-based, while DeckPage's
 * own fields are 0-based.
 */
package im.zego.zegodocs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ImageView;

import com.telribex.android.AppTestSupport;

import im.zego.zegodocs.layout.DocsWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The docs view against the docs SDK stand-in and the server's seeded documents: a static
 * document's pages, a dynamic deck's steps and pages through the page's bridge, a failed load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DocsViewJobsTest {
    private ZegoDocsViewImpl docs;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        AppTestSupport.install();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZegoDocsViewConfig config = new ZegoDocsViewConfig();
        config.setAppID(1L);
        config.setAppSign("0a1b2c3d");
        config.setDataFolder(new File(host.getFilesDir(), "docs/data").getPath());
        config.setCacheFolder(new File(host.getCacheDir(), "docs").getPath());
        config.setLogFolder(new File(host.getFilesDir(), "docs/log").getPath());
        // Init reports its result code through results; setUp checks that it is 0 and then clears
        // the list, so each test starts with an empty list.
        ZegoDocsViewManager.getInstance().init(config, results::add);
        docs = new ZegoDocsViewImpl(host);
        host.setContentView(docs);
        AppTestSupport.settle();
        assertEquals(List.of(0), results);
        results.clear();
    }

    @After
    public void tearDown() {
        AppTestSupport.uninstall();
    }

    private void load(String fileId) {
        // The load result code is added to results, and settling lets the load complete before the
        // test reads the view.
        docs.loadFile(fileId, "", results::add);
        AppTestSupport.settle();
    }

    @Test
    public void staticDocumentLoadsWithItsPageCountAndTurnsToTheNextPage() {
        load("doc-lecture");
        assertEquals(List.of(0), results);
        assertEquals(3, docs.getPageCount());
        assertEquals(1, docs.getCurrentPage());
        assertEquals("会计基础讲义.pdf", docs.getFileName());
        // The static document's first page is shown as an ImageView, and a loaded page has a
        // drawable.
        ImageView firstPage = DeckPage.find(docs, ImageView.class);
        assertNotNull(firstPage.getDrawable());

        List<Boolean> flipped = new ArrayList<>();
        docs.flipPage(2, flipped::add);
        AppTestSupport.settle();
        assertEquals(List.of(true), flipped);
        assertEquals(2, docs.getCurrentPage());
        // no fourth page
        docs.flipPage(4, flipped::add);
        assertEquals(List.of(true, false), flipped);
    }

    @Test
    public void dynamicDeckStepsAndPagesReachThePageThroughTheBridge() throws Exception {
        load("deck-intro");
        // DeckPage is built only after the load, because it reads the deck from the URL the web
        // view has just loaded.
        DeckPage page = new DeckPage(DeckPage.find(docs, DocsWebView.class));
        page.finishLoading();
        assertEquals(List.of(0), results);
        assertEquals(3, docs.getPageCount());
        assertEquals("会计的概念", docs.getPPTNotes(1));

        List<Boolean> flipped = new ArrayList<>();
        docs.nextStep(flipped::add);
        page.play();
        assertEquals(List.of(true), flipped);
        assertEquals(0, page.page);
        assertEquals(1, page.step);
        // DeckPage's step 1 (0-based) shows as step 2 in the view.
        assertEquals(2, docs.getCurrentStep());

        docs.flipPage(2, flipped::add);
        page.play();
        assertEquals(List.of(true, true), flipped);
        assertEquals(1, page.page);
        assertEquals(2, docs.getCurrentPage());
        // Turning to a page starts it at its first step, and page 2 is DeckPage's page 1.
        assertEquals(1, docs.getCurrentStep());

        // page 2 has one step: the next step is page 3's first
        docs.nextStep(flipped::add);
        page.play();
        assertEquals(List.of(true, true, true), flipped);
        assertEquals(2, page.page);
        assertEquals(3, docs.getCurrentPage());
    }

    @Test
    public void deckWhoseScriptGivesNoStepCountsStillLoads() throws Exception {
        load("deck-intro");
        DeckPage page = new DeckPage(DeckPage.find(docs, DocsWebView.class));
        // the script returns nothing, which the web view hands over as "null"
        page.stepCounts = "null";
        page.finishLoading();
        assertEquals(List.of(0), results);
        assertEquals(3, docs.getPageCount());
    }

    @Test
    public void uploadedDocumentAndDeckAreConvertedAndLoad() throws Exception {
        // a PDF of 3 pages, then a deck of 3 slides with 1, 0 and 2 click effects, asked for as a dynamic deck
        String pdf = upload("src/test/resources/host/lecture.pdf", 0);
        load(pdf);
        assertEquals(List.of(0), results);
        // The PDF uploaded with render type 0 reports file type 8.
        assertEquals(8, docs.getFileType());
        assertEquals(3, docs.getPageCount());

        docs.unloadFile();
        results.clear();
        load(upload("src/test/resources/host/deck.pptx", 512));
        // The deck uploaded with render type 512 reports that same value as its file type.
        assertEquals(512, docs.getFileType());
        assertEquals(3, docs.getPageCount());
        // Each slide's step count is its click effects plus one: 1, 0 and 2 effects give 2, 1 and
        // 3 steps.
        assertArrayEquals(new int[]{2, 1, 3}, new DeckPage(DeckPage.find(docs, DocsWebView.class)).steps);
    }

    /** Uploads through the manager; returns the new file's id once converted. */
    private static String upload(String path, int renderType) {
        List<Integer> states = new ArrayList<>();
        HashMap<String, Object> result = new HashMap<>();
        // Every state report is recorded, and its info is merged into result, so a later report
        // overwrites keys from an earlier one. A non-zero error code fails the test inside the
        // callback.
        ZegoDocsViewManager.getInstance().uploadFile(new File(path).getAbsolutePath(), renderType, (state, errorCode, info) -> {
            states.add(state);
            assertEquals(0, errorCode);
            result.putAll(info);
        });
        AppTestSupport.settle();
        // A successful upload reports uploading twice, then converting, then uploaded, in that
        // order.
        assertEquals(List.of(IZegoDocsViewUploadListener.UPLOADING, IZegoDocsViewUploadListener.UPLOADING,
                IZegoDocsViewUploadListener.CONVERTING, IZegoDocsViewUploadListener.UPLOADED), states);
        // The file id comes from the merged info, which is only complete after the uploaded
        // report.
        return (String) result.get(IZegoDocsViewUploadListener.FILE_ID);
    }

    @Test
    public void unknownFileReportsTheMappedErrorCode() {
        load("doc-missing");
        // the server's 404 is the view's "file does not exist"
        assertEquals(List.of(2030003), results);
        // A failed load leaves the view with no pages.
        assertEquals(0, docs.getPageCount());
    }
}
