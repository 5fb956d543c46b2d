/*
 * Passes the page's data, unchanged, to the title receiver and then replies with null.
 */
package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;

public class SetTitleHandler extends BaseBridgeHandler {
    public SetTitleHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        if(mWebpageInteractInterface != null) {
            // The data is raw text and is not parsed as JSON, so a JSON object would appear
            // literally as the title.
            mWebpageInteractInterface.jsSetTitle(data);
        }

        if(callback != null) {
            callback.onCallBack(null);
        }
    }
}
