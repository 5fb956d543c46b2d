// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served: the bridge between a web view and
// native handlers. On page finish it injects window.WebViewJavascriptBridge; the page sends messages
// as "yy://message/<url-encoded JSON>" URLs (seen in shouldOverrideUrlLoading), and native messages
// and replies reach the page as javascript: URLs calling WebViewJavascriptBridge._handleMessageFromNative.
package com.github.lzyzsd.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeHelper implements WebViewJavascriptBridge {
    private static final String TAG = "BridgeHelper";
    static final String SCHEME = "yy://";
    static final String MESSAGE_PREFIX = SCHEME + "message/";

    private static final String BRIDGE_JS = "(function() {"
            + " if (window.WebViewJavascriptBridge) { return; }"
            + " var handlers = {}, callbacks = {}, uid = 0, defaultHandler = null;"
            + " function send(message) {"
            + "  var frame = document.createElement('iframe');"
            + "  frame.style.display = 'none';"
            + "  frame.src = '" + MESSAGE_PREFIX + "' + encodeURIComponent(JSON.stringify(message));"
            + "  document.documentElement.appendChild(frame);"
            + "  setTimeout(function() { document.documentElement.removeChild(frame); }, 0);"
            + " }"
            + " function withCallback(message, callback) {"
            + "  if (callback) {"
            + "   var id = 'cb_' + (++uid) + '_' + new Date().getTime();"
            + "   callbacks[id] = callback; message.callbackId = id;"
            + "  }"
            + "  send(message);"
            + " }"
            + " window.WebViewJavascriptBridge = {"
            + "  init: function(handler) { defaultHandler = handler; },"
            + "  registerHandler: function(name, handler) { handlers[name] = handler; },"
            + "  callHandler: function(name, data, callback) { withCallback({handlerName: name, data: data}, callback); },"
            + "  send: function(data, callback) { withCallback({data: data}, callback); },"
            + "  _handleMessageFromNative: function(message) {"
            + "   if (message.responseId) {"
            + "    var callback = callbacks[message.responseId];"
            + "    delete callbacks[message.responseId];"
            + "    if (callback) { callback(message.responseData); }"
            + "    return;"
            + "   }"
            + "   var handler = message.handlerName ? handlers[message.handlerName] : defaultHandler;"
            + "   var reply = function(data) {"
            + "    if (message.callbackId) { send({responseId: message.callbackId, responseData: data}); }"
            + "   };"
            + "   if (handler) { handler(message.data, reply); }"
            + "  }"
            + " };"
            + " var event = document.createEvent('Events');"
            + " event.initEvent('WebViewJavascriptBridgeReady');"
            + " event.bridge = window.WebViewJavascriptBridge;"
            + " document.dispatchEvent(event);"
            + "})();";

    private final IWebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, OnBridgeCallback> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler;
    // Messages sent before the first page finished; they go out once the bridge script is in.
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeHelper(IWebView webView) {
        this.webView = webView;
    }

    public void onPageFinished() {
        webView.loadUrl("javascript:" + BRIDGE_JS);
        List<JSONObject> pending = startupMessages;
        startupMessages = null;
        if (pending != null) {
            for (JSONObject message : pending) {
                dispatch(message);
            }
        }
    }

    /** Returns true for bridge URLs, which are consumed here and never loaded. */
    public boolean shouldOverrideUrlLoading(String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            return false;
        }
        if (url.startsWith(MESSAGE_PREFIX)) {
            try {
                String json = URLDecoder.decode(url.substring(MESSAGE_PREFIX.length()), "UTF-8");
                handleMessage(new JSONObject(json));
            } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
                Log.w(TAG, "bad bridge message: " + url, e);
            }
        }
        return true;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handlerName != null && handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    /** Calls a handler the page registered with WebViewJavascriptBridge.registerHandler. */
    public void callHandler(String handlerName, String data, OnBridgeCallback callBack) {
        JSONObject message = new JSONObject();
        put(message, "handlerName", handlerName);
        send(message, data, callBack);
    }

    @Override
    public void sendToWeb(String data) {
        sendToWeb(data, (OnBridgeCallback) null);
    }

    /** Sends data to the page's default handler (set with WebViewJavascriptBridge.init). */
    @Override
    public void sendToWeb(String data, OnBridgeCallback responseCallback) {
        send(new JSONObject(), data, responseCallback);
    }

    /** Calls a global page function by name with the values as its arguments. */
    @Override
    public void sendToWeb(String function, Object... values) {
        StringBuilder args = new StringBuilder();
        if (values != null) {
            for (Object value : values) {
                if (args.length() > 0) args.append(',');
                args.append(toJs(value));
            }
        }
        runJs(function + "(" + args + ");");
    }

    private void send(JSONObject message, String data, OnBridgeCallback callback) {
        put(message, "data", data);
        if (callback != null) {
            String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + SystemClock.uptimeMillis();
            responseCallbacks.put(callbackId, callback);
            put(message, "callbackId", callbackId);
        }
        dispatch(message);
    }

    private void handleMessage(JSONObject message) {
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            OnBridgeCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(valueOf(message, "responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        OnBridgeCallback reply = data -> {
            if (callbackId != null) {
                JSONObject response = new JSONObject();
                put(response, "responseId", callbackId);
                put(response, "responseData", data);
                dispatch(response);
            }
        };
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName != null ? handlers.get(handlerName) : defaultHandler;
        if (handler != null) {
            handler.handler(valueOf(message, "data"), reply);
        } else {
            Log.w(TAG, "no handler for " + handlerName);
        }
    }

    private void dispatch(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            runJs("WebViewJavascriptBridge._handleMessageFromNative(" + message + ");");
        }
    }

    // Runs on the main thread, as web views require; '%' and line separators are escaped so the
    // javascript: URL keeps its text whether or not the web view decodes it.
    private void runJs(String js) {
        String url = "javascript:" + js.replace("%", "\\u0025")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.loadUrl(url);
        } else {
            mainHandler.post(() -> webView.loadUrl(url));
        }
    }

    private static String valueOf(JSONObject message, String key) {
        Object value = message.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    private static String toJs(Object value) {
        if (value == null) return "null";
        if (value instanceof Number || value instanceof Boolean) return String.valueOf(value);
        if (value instanceof String) return JSONObject.quote((String) value);
        Object wrapped = JSONObject.wrap(value);
        if (wrapped instanceof JSONObject || wrapped instanceof JSONArray) return wrapped.toString();
        return JSONObject.quote(String.valueOf(value));
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
