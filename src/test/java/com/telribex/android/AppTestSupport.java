package com.telribex.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowWebView;

import im.zego.zegowhiteboard.core.ZegoWhiteboardContentView;
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowMediaPlayer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the app's Rx io work on one thread the tests own, so that "all requests answered" can be
 * waited for without sleeping; and reads the texts a screen shows.
 */
public final class AppTestSupport {
    private static ExecutorService io;

    private AppTestSupport() {
    }

    /** Call before the screen under test starts its requests; the app starts with no server session. */
    public static void install() {
        // FileProvider caches the roots of the first app of this JVM; each test's app has its own folders
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        TestServer.get().forgetTokens();
        io = Executors.newSingleThreadExecutor();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        // The framework MediaPlayer (audio explanations) plays any source as 30 s of media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    /** Lets queued requests and the main-thread callbacks they post (and the requests those start) finish. */
    public static void settle() {
        try {
            for (int i = 0; i < 8; i++) {
                io.submit(() -> { }).get(20, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen, with the SMS step when the server asks for it, then opens the main screen. */
    public static void logIn(String phone, String password) {
        com.telribex.android.activity.user.LoginActivity login =
                org.robolectric.Robolectric.buildActivity(com.telribex.android.activity.user.LoginActivity.class).setup().get();
        com.telribex.android.databinding.ActivityLoginBinding b = androidx.databinding.DataBindingUtil.getBinding(
                ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        b.etPhone.setText(phone);
        b.etPassword.setText(password);
        b.ivAgreement.performClick();
        b.tvLogin.performClick();
        settle();
        if (!login.isFinishing()) {
            b.tvGet.performClick();
            settle();
            b.etCode.setText(TestServer.get().smsCode(phone));
            b.tvLogin.performClick();
            settle();
        }
        org.junit.Assert.assertTrue(login.isFinishing());
        // the program's main screen fills the cached user of a stored login
        org.robolectric.Robolectric.buildActivity(com.telribex.android.activity.main.MainActivity.class).setup();
        settle();
    }

    public static void uninstall() {
        RxJavaPlugins.reset();
        if (io != null) {
            io.shutdownNow();
        }
    }

    /** The texts of the visible text views (and the text of the HTML a web view holds, what a whiteboard holds) under view, in tree order, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        ShadowWebView.LoadDataWithBaseURL page = view instanceof WebView ? shadowOf((WebView) view).getLastLoadDataWithBaseURL() : null;
        if (page != null && page.data != null) {
            String body = page.data.replaceAll("(?is)<(head|style|script)\\b.*?</\\1>", "");
            sb.append(Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT).toString().trim().replaceAll("\\s*\\n\\s*", "\n")).append('\n');
        }
        if (view instanceof ZegoWhiteboardContentView) {
            sb.append(board((ZegoWhiteboardContentView) view)).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** What a whiteboard holds: its name and the type of each graphic its content view draws, e.g. "白板 1: PATH, RECT". */
    public static String board(ZegoWhiteboardContentView board) {
        List<String> types = new ArrayList<>();
        try {
            Field graphs = ZegoWhiteboardContentView.class.getDeclaredField("graphs");
            graphs.setAccessible(true);
            for (Object graph : (List<?>) graphs.get(board)) {
                types.add(((BaseWhiteboardGraph) graph).getType().name());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return board.getWhiteboardViewModel().getName() + ": " + (types.isEmpty() ? "(empty)" : String.join(", ", types));
    }
}
