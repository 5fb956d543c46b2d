package im.zego.zegodocs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import com.telribex.android.AppTestSupport;

import im.zego.zegodocs.layout.DocsWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J64, the docs view against the docs SDK stand-in and the server's seeded documents: a static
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
        ImageView firstPage = find(docs, ImageView.class);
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
        DeckPage page = new DeckPage(find(docs, DocsWebView.class));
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
        assertEquals(2, docs.getCurrentStep());

        docs.flipPage(2, flipped::add);
        page.play();
        assertEquals(List.of(true, true), flipped);
        assertEquals(1, page.page);
        assertEquals(2, docs.getCurrentPage());
        assertEquals(1, docs.getCurrentStep());

        // page 2 has one step: the next step is page 3's first
        docs.nextStep(flipped::add);
        page.play();
        assertEquals(List.of(true, true, true), flipped);
        assertEquals(2, page.page);
        assertEquals(3, docs.getCurrentPage());
    }

    @Test
    public void uploadedDocumentAndDeckAreConvertedAndLoad() throws Exception {
        // a PDF of 3 pages, then a deck of 3 slides with 1, 0 and 2 click effects, asked for as a dynamic deck
        String pdf = upload("src/test/resources/host/lecture.pdf", 0);
        load(pdf);
        assertEquals(List.of(0), results);
        assertEquals(8, docs.getFileType());
        assertEquals(3, docs.getPageCount());

        docs.unloadFile();
        results.clear();
        load(upload("src/test/resources/host/deck.pptx", 512));
        assertEquals(512, docs.getFileType());
        assertEquals(3, docs.getPageCount());
        assertArrayEquals(new int[]{2, 1, 3}, new DeckPage(find(docs, DocsWebView.class)).steps);
    }

    /** Uploads through the manager; returns the new file's id once converted. */
    private static String upload(String path, int renderType) {
        List<Integer> states = new ArrayList<>();
        HashMap<String, Object> result = new HashMap<>();
        ZegoDocsViewManager.getInstance().uploadFile(new File(path).getAbsolutePath(), renderType, (state, errorCode, info) -> {
            states.add(state);
            assertEquals(0, errorCode);
            result.putAll(info);
        });
        AppTestSupport.settle();
        assertEquals(List.of(IZegoDocsViewUploadListener.UPLOADING, IZegoDocsViewUploadListener.UPLOADING,
                IZegoDocsViewUploadListener.CONVERTING, IZegoDocsViewUploadListener.UPLOADED), states);
        return (String) result.get(IZegoDocsViewUploadListener.FILE_ID);
    }

    @Test
    public void unknownFileReportsTheMappedErrorCode() {
        load("doc-missing");
        // the server's 404 is the view's "file does not exist"
        assertEquals(List.of(2030003), results);
        assertEquals(0, docs.getPageCount());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The deck's page as its script would run in a browser (Robolectric's web view runs none): it
     * reads the deck from the page the SDK wrote, answers each call DocsWebView evaluates and calls
     * window.android back as the script does.
     */
    private static final class DeckPage {
        final WebView web;
        final ShadowWebView shadow;
        final DocsWebView.JsBridge android;
        final int[] steps;
        int page;
        int step;
        ValueCallback<String> answered;

        DeckPage(WebView web) throws Exception {
            this.web = web;
            shadow = shadowOf(web);
            android = (DocsWebView.JsBridge) shadow.getJavascriptInterface("android");
            String url = shadow.getLastLoadedUrl();
            String html = new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
            Matcher deck = Pattern.compile("var deck = (\\{.*?\\});").matcher(html);
            assertTrue(deck.find());
            JSONArray list = new JSONObject(deck.group(1)).getJSONArray("steps");
            steps = new int[list.length()];
            for (int i = 0; i < steps.length; i++) {
                steps[i] = list.getInt(i);
            }
        }

        void finishLoading() {
            shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
            play();
        }

        /** Answers the calls evaluated until the web view asks nothing new. */
        void play() {
            while (true) {
                ValueCallback<String> callback = shadow.getLastEvaluatedJavascriptCallback();
                if (callback != null && callback != answered) {
                    answered = callback;
                    callback.onReceiveValue(run(shadow.getLastEvaluatedJavascript()));
                } else if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    shadowOf(Looper.getMainLooper()).idle();
                } else {
                    return;
                }
            }
        }

        private String run(String js) {
            Matcher call = Pattern.compile("javascript:(\\w+)\\((.*)\\)").matcher(js);
            assertTrue(js, call.matches());
            String[] args = call.group(2).split(",");
            switch (call.group(1)) {
                case "initPlatform":
                    enter(page, 0);
                    return "null";
                case "pageCount":
                    return String.valueOf(steps.length);
                case "getAllPageStepCount":
                    StringBuilder o = new StringBuilder("{");
                    for (int i = 0; i < steps.length; i++) {
                        o.append(i > 0 ? "," : "").append("\\\"").append(i).append("\\\":").append(steps[i]);
                    }
                    return "\"" + o + "}\"";
                case "transitionState":
                    return "\"idle\"";
                case "gotoPage":
                    enter(Integer.parseInt(args[0]), 0);
                    return "null";
                case "nextStep":
                    if (step < steps[page] - 1) {
                        step++;
                        android.syncCurrentStep(String.valueOf(step), false);
                    } else if (page < steps.length - 1) {
                        enter(page + 1, 0);
                    }
                    return "null";
                default:
                    // setCustomizedConfig, stopPlay, ...: nothing the test reads
                    return "true";
            }
        }

        private void enter(int p, int s) {
            page = p;
            step = s;
            android.syncCurrentPage(String.valueOf(p), false);
            android.syncCurrentStep(String.valueOf(s), false);
        }
    }
}
