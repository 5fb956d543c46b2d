/*
 * Reloads the page's WebComponent when the page asks, then always replies with null.
 */
package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;

public class RefreshPageHandler extends BaseBridgeHandler {
    public RefreshPageHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        if(mWebComponent != null) {
            mWebComponent.reload();
        }

        // The reply is sent right after reload is requested, not after the page finishes loading
        // again.
        if(callback != null) {
            callback.onCallBack(null);
        }
    }
}
