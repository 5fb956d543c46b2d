package lib.beebird.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telribex.android.AppTestSupport;
import com.telribex.android.Constants;
import com.telribex.android.TestServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The web container example: launches WebActivity with the server's page files/bridge-example.html,
 * whitelists it, and plays the page the way a phone's web view runs it (Robolectric's web view runs
 * no script): the page finishes loading, then each bridge call of its script goes to the JsBridge
 * stand-in as the message URL the script would send; prints each answer and the title.
 * Run: mvn -B -q test -Dtest=WebContainerExampleTest -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class WebContainerExampleTest {
    /**
     * Matches callHandler('name', null) or callHandler('name', 'text'). Group 1 is the handler
     * name, and group 2 is either null or a single-quoted string with no inner quote. For example,
     * callHandler('setTitle', 'abc') gives setTitle and 'abc'.
     */
    private static final Pattern CALL = Pattern.compile("callHandler\\('(\\w+)', (null|'[^']*')");
    private static final String URL = Constants.HOST + "files/bridge-example.html";
    /**
     * Captures the JSON argument of a _handleMessageFromNative(...); call that ends the loaded
     * URL. The $ anchor rejects any text after the semicolon.
     */
    private static final Pattern REPLY = Pattern.compile("_handleMessageFromNative\\((.*)\\);$");

    @After
    public void tearDown() {
        AppTestSupport.uninstall();
    }

    @Test
    public void pageCallsTheAppThroughTheBridge() throws Exception {
        WebActivity activity = launch();
        WebComponent web = activity.findViewById(lib.beebird.base.R.id.webview);
        web.addDomainWhitelist(URL);

        WebView view = (WebView) web.getView();
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Reports the page as loaded before any message is sent, in the same order a real page
        // would go through.
        client.onPageFinished(view, URL);
        // The LinkedHashMap keeps answers in call order for printing. A handler called twice keeps
        // only its last answer.
        Map<String, String> answers = new LinkedHashMap<>();
        Matcher call = CALL.matcher(page(URL));
        while (call.find()) {
            // The callbackId cb_<name> is what lets the bridge answer with a reply addressed to
            // this call.
            JSONObject message = new JSONObject().put("handlerName", call.group(1)).put("callbackId", "cb_" + call.group(1));
            if (!call.group(2).equals("null")) {
                // Strips the surrounding quotes, so 'abc' becomes abc. A null argument leaves data
                // out of the message altogether.
                message.put("data", call.group(2).substring(1, call.group(2).length() - 1));
            }
            client.shouldOverrideUrlLoading(view, messageUrl(message));
            AppTestSupport.settle();
            Matcher reply = REPLY.matcher(shadowOf(view).getLastLoadedUrl());
            // When no reply was loaded, an empty object makes optString return null, which the
            // setTitle assertion expects.
            JSONObject response = reply.find() ? new JSONObject(reply.group(1)) : new JSONObject();
            answers.put(call.group(1), response.optString("responseData", null));
            System.out.println(call.group(1) + ": " + answers.get(call.group(1)));
        }
        TextView titleView = activity.findViewById(lib.beebird.base.R.id.web_title_frame).findViewById(lib.beebird.base.R.id.title);
        String title = titleView.getText().toString();
        System.out.println("title: " + title);

        assertEquals("4.5.2", answers.get("getVersionName"));
        assertEquals(null, answers.get("setTitle"));
        assertEquals("2g", answers.get("getNetworkType"));
        assertEquals("桥接示例页", title);
    }

    @Test
    public void aPageOffTheWhitelistGetsNoBridge() throws Exception {
        WebActivity activity = launch();
        WebView view = (WebView) ((WebComponent) activity.findViewById(lib.beebird.base.R.id.webview)).getView();
        WebViewClient client = shadowOf(view).getWebViewClient();
        // No addDomainWhitelist call is made here, so the page URL is not whitelisted.
        client.onPageFinished(view, URL);
        JSONObject message = new JSONObject().put("handlerName", "getNetworkType").put("callbackId", "cb_1");
        assertFalse(client.shouldOverrideUrlLoading(view, messageUrl(message)));
        AppTestSupport.settle();
        // The last loaded URL is still the page itself, which shows that no reply script was
        // loaded.
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());
    }

    private static WebActivity launch() {
        // This class has no @Before method, so each test installs the support setup through this
        // method, and tearDown undoes it.
        AppTestSupport.install();
        Application app = RuntimeEnvironment.getApplication();
        WebActivity.launch(app, new WebBuilder().url(URL).build());
        // Robolectric only records the intent that launch sends. The activity is then built from
        // that intent, so its extras reach onCreate.
        Intent started = shadowOf(app).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        AppTestSupport.settle();
        return activity;
    }

    private static String messageUrl(JSONObject message) throws Exception {
        // URL-encodes the JSON as UTF-8, so the Chinese text and quotes in data survive inside the
        // URL.
        return "yy://message/" + URLEncoder.encode(message.toString(), "UTF-8");
    }

    private static String page(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // body().string() reads the whole body, and the try-with-resources then closes the
            // response.
            return response.body().string();
        }
    }
}
