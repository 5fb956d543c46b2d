/*
 * Sets up a WebView as soon as it is constructed: it creates its JavaScript bridge and installs
 * page and chrome clients plus fixed settings, and setData later applies the builder's cache
 * options. Page loads record the current URL in mPageUrl. That URL is checked against the domain
 * whitelist before page-finished events or intercepted URLs go to the bridge, while payment links
 * go to WebPayUtil first. Progress, console and title events are forwarded to an attached
 * ProgressBar, the log and the Callback.
 */
package lib.beebird.base.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashSet;
import java.util.Set;

import lib.beebird.base.web.jsbridge.JSAbility;
import lib.beebird.base.web.jsbridge.WebpageInteractInterface;
import lib.beebird.util.log.LogSvr;

public class WebComponent extends WebView implements WebpageInteractInterface {
    private static final String TAG = "WebComponent";
    /**
     * Entries are compared by exact string equality with whole URLs reported by the WebView, so an
     * entry must equal the reported URL, scheme and path included; adding only a host does not
     * match.
     */
    private Set<String> mDomainWhitelist = new HashSet<>();
    private JSAbility mJSAbility;
    private Callback mCallback;
    private ProgressBar mProgress;
    private WebBuilder mBuilder;
    /** The page last started or finished; its URL decides whether the page's bridge messages are dispatched. */
    private String mPageUrl;

    /**
     * Its single hook is package-private, so only classes in this package can override it; both
     * page titles and titles set from JavaScript arrive here.
     */
    public static abstract class Callback {
        void onReceiveTitle(WebView view, String title) {
        }
    }

    public WebComponent(Context context) {
        super(context);
        init();
    }

    public WebComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        initJsBridge();
        prepareWeb();
    }

    /**
     * Stores the builder and applies its cache options at once; later changes to the builder do
     * not reach the settings until setData is called again.
     */
    public void setData(WebBuilder builder) {
        mBuilder = builder;
        setConfig();
    }

    public void attachProgress(ProgressBar bar) {
        mProgress = bar;
    }

    private void prepareWeb() {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                super.openFileChooser(valueCallback, s, s1);
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogSvr.i(TAG, "web console msg > " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (mCallback != null) {
                    mCallback.onReceiveTitle(webView, s);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (mProgress != null) {
                    mProgress.setProgress(newProgress);
                    // Shows the bar while loading and hides it at 100; for example 45 sets the bar
                    // to 45 and keeps it visible.
                    mProgress.setVisibility(newProgress < 100 ? VISIBLE : GONE);
                }
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Recorded on start as well as on finish, so that URL interception during a load
                // is judged by the page being loaded.
                mPageUrl = s;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                mPageUrl = s;
                // Only whitelisted pages get the bridge's page-finished handling; mPageUrl is
                // updated first, so later URL checks use the finished page.
                if (domainInWhitelist(s) && mJSAbility != null) {
                    mJSAbility.dispatchPageFinished(webView, s);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error aborts the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL is left to the WebView; this also keeps WebPayUtil from calling
                // startsWith on null.
                if (url == null) {
                    return false;
                }
                // Payment links are tried first. The bridge sees the URLs that the payment helper
                // did not claim only while a whitelisted page is shown (the bridge's message URLs
                // themselves carry no page). Returning true stops the WebView from loading the URL
                // itself.
                return WebPayUtil.webPay(getContext(), url, view)
                        || (domainInWhitelist(mPageUrl) && mJSAbility != null && mJSAbility.dispatchShouldOverrideUrlLoading(view, url));
            }
        });

        WebSettings webSettings = getSettings();
        // DOM storage and JavaScript are turned on for every page, whatever the builder says.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        WebView.setWebContentsDebuggingEnabled(false);
    }

    /**
     * Changes settings only when the builder asks for caching; otherwise the WebView keeps
     * whatever cache settings it already has.
     */
    private void setConfig() {
        WebSettings settings = getSettings();
        if (mBuilder != null && mBuilder.isUsingCache()) {//使用缓存
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
            if (!TextUtils.isEmpty(mBuilder.cacheDir)) {
                settings.setAppCachePath(mBuilder.cacheDir);
            }
            // 1024 * 1024 * 80 is 83,886,080 bytes, i.e. 80 MiB.
            settings.setAppCacheMaxSize(1024 * 1024 * 80);
        }

    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private void initJsBridge() {
        // The bridge is created and initialised before the clients are installed.
        mJSAbility = new JSAbility(this);
        mJSAbility.init();
    }

    /**
     * Delegates to the bridge, whose URL dispatch is gated by the whitelist check in
     * shouldOverrideUrlLoading.
     */
    public void registerHandler(String handlerName, BridgeHandler bridgeHandler) {
        if (mJSAbility != null) {
            mJSAbility.registerHandler(handlerName, bridgeHandler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (mJSAbility != null) {
            mJSAbility.unregisterHandler(handlerName);
        }
    }

    /**
     * Routes a title set by the page's script through the same Callback as titles the WebView
     * reports.
     */
    @Override
    public void jsSetTitle(String title) {
        if (mCallback != null) {
            mCallback.onReceiveTitle(this, title);
        }
    }

    public void addDomainWhitelist(String domain) {
        mDomainWhitelist.add(domain);
    }

    /**
     * The argument is a full URL despite its name; a null URL matches only if null was added.
     */
    private boolean domainInWhitelist(String domain) {
        return mDomainWhitelist.contains(domain);
    }
}
