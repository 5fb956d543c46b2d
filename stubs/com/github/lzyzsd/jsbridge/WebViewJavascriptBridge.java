// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served: sending from native code to the page.
package com.github.lzyzsd.jsbridge;

public interface WebViewJavascriptBridge {
    void sendToWeb(String data);

    void sendToWeb(String data, OnBridgeCallback responseCallback);

    void sendToWeb(String function, Object... values);
}
