/*
 * Plays a dynamic deck's page in tests, standing in for the browser side. The constructor reads
 * each page's step count from the HTML file the web view last loaded. play() then answers each
 * evaluateJavascript call by parsing its name and dispatching in run(), and reports page and step
 * changes back through the JsBridge that the view registered as "android". Page and step are kept
 * 0-based. The constructor must run after the view has loaded the deck, and finishLoading() must
 * be called before play() can see the first calls.
 */
package im.zego.zegodocs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import im.zego.zegodocs.layout.DocsWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The deck's page as its script would run in a browser (Robolectric's web view runs none): it
 * reads the deck from the page the SDK wrote, answers each call DocsWebView evaluates and calls
 * window.android back as the script does.
 */
public final class DeckPage {
    final WebView web;
    final ShadowWebView shadow;
    final DocsWebView.JsBridge android;
    public final int[] steps;
    public int page;
    public int step;
    /**
     * The shadow keeps only the last evaluated callback, so remembering the one already answered
     * stops play() from answering the same call twice.
     */
    ValueCallback<String> answered;
    /** What getAllPageStepCount answers instead of the deck's counts, when set. */
    public String stepCounts;

    public DeckPage(WebView web) throws Exception {
        this.web = web;
        shadow = shadowOf(web);
        android = (DocsWebView.JsBridge) shadow.getJavascriptInterface("android");
        String url = shadow.getLastLoadedUrl();
        String html = new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
        // The non-greedy group stops at the first "});" after "var deck = ", so the deck object
        // must not contain that sequence.
        Matcher deck = Pattern.compile("var deck = (\\{.*?\\});").matcher(html);
        assertTrue(deck.find());
        JSONArray list = new JSONObject(deck.group(1)).getJSONArray("steps");
        steps = new int[list.length()];
        for (int i = 0; i < steps.length; i++) {
            steps[i] = list.getInt(i);
        }
    }

    public void finishLoading() {
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        play();
    }

    /** Answers the calls evaluated until the web view asks nothing new. */
    public void play() {
        while (true) {
            ValueCallback<String> callback = shadow.getLastEvaluatedJavascriptCallback();
            // Answering a call or running queued main-looper work can lead the view to evaluate
            // more script. The loop alternates between the two and only returns once there is no
            // new callback and the looper is idle.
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
        // Each call must look like javascript:name(args). The greedy group takes everything up to
        // the last ')', and the arguments are split naively on commas.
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
                if (stepCounts != null) {
                    return stepCounts;
                }
                // evaluateJavascript hands back a JSON-encoded value, so the object is returned as
                // a quoted string with escaped quotes. For steps {2,1,3} the answer is
                // "{\"0\":2,\"1\":1,\"2\":3}" inside outer quotes.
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
                // Within a page the step moves forward. At a page's last step it enters the next
                // page at step 0, and at the last step of the last page it does nothing. With
                // steps[0]=2, step 0 goes to 1, and the next call enters page 1.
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
        // The page is reported before the step, both as 0-based strings.
        android.syncCurrentPage(String.valueOf(p), false);
        android.syncCurrentStep(String.valueOf(s), false);
    }

    /** The first view of that type under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first and checks the view itself before its children, so the first
        // match in tree order wins.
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
}
