/*
 * Adapts a WebComponent to the jsbridge library by implementing its WebViewJavascriptBridge and
 * IWebView, so BridgeHelper can get a Context and load URLs through the view. All registration,
 * calls and sends are forwarded to that helper. The required order is: construct with a non-null
 * view, call init, then route the view client's page-finished and URL-override events through the
 * two dispatch methods. Until init runs, bridgeHelper is null and every forwarding method fails.
 */
package lib.beebird.base.web.jsbridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeHelper;
import com.github.lzyzsd.jsbridge.IWebView;
import com.github.lzyzsd.jsbridge.OnBridgeCallback;
import com.github.lzyzsd.jsbridge.WebViewJavascriptBridge;
import com.tencent.smtt.sdk.WebView;

import lib.beebird.base.web.WebComponent;

public class JSAbility implements WebViewJavascriptBridge,IWebView{

    /**
     * Never null, because the constructor rejects null; it provides the settings, the Context and
     * loadUrl.
     */
    private WebComponent mWebView;
    private DefaultJSBridgeRegister mDefaultJSBridgeRegister;
    private BridgeHelper bridgeHelper;

    public JSAbility(WebComponent webView){
        if(webView == null) {
            throw new IllegalArgumentException("webview should not be null");
        }
        this.mWebView = webView;
    }

    public void init() {
        mWebView.getSettings().setJavaScriptEnabled(true);

        bridgeHelper = new BridgeHelper(this);
        // Created after bridgeHelper because registering the default handlers forwards into the
        // helper.
        mDefaultJSBridgeRegister = new DefaultJSBridgeRegister(this);
        mDefaultJSBridgeRegister.registerDefaultHandler();
    }

    //dispatch webview event to JSAbility
    public void dispatchPageFinished(WebView view, String url) {
        bridgeHelper.onPageFinished();
    }

    public boolean dispatchShouldOverrideUrlLoading(WebView view, String url) {
        // Only the url is used and the helper's answer is returned unchanged.
        return bridgeHelper.shouldOverrideUrlLoading(url);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        bridgeHelper.setDefaultHandler(handler);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        bridgeHelper.registerHandler(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        bridgeHelper.unregisterHandler(handlerName);
    }

    public void callHandler(String handlerName, String data, OnBridgeCallback callBack) {
        bridgeHelper.callHandler(handlerName, data, callBack);
    }

    @Override
    public void sendToWeb(String data) {
        // The cast selects the callback overload; a bare null would match both it and the varargs
        // overload, and the call would not compile.
        sendToWeb(data,(OnBridgeCallback)null);
    }

    @Override
    public void sendToWeb(String data,OnBridgeCallback responseCallback) {
        bridgeHelper.sendToWeb(data,responseCallback);
    }

    @Override
    public void sendToWeb(String handlerName,Object... objects){
        bridgeHelper.sendToWeb(handlerName,objects);
    }

    @Override
    public Context getContext() {
        return mWebView.getContext();
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * The handlers get their WebComponent from here, and DefaultJSBridgeRegister checks it before
     * registering.
     */
    public WebComponent getHost() {
        return mWebView;
    }

}
