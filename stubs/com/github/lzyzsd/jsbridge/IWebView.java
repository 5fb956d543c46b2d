// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served: the web view the BridgeHelper drives.
package com.github.lzyzsd.jsbridge;

import android.content.Context;

public interface IWebView {
    Context getContext();

    void loadUrl(String url);
}
