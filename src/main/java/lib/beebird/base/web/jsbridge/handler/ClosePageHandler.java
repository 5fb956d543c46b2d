package lib.beebird.base.web.jsbridge.handler;

import android.app.Activity;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;

/**
 * Registered under the "closePage" bridge name. Replies, then finishes the activity
 * that shows the page.
 */
public class ClosePageHandler extends BaseBridgeHandler {
    public ClosePageHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        if (callback != null) {
            callback.onCallBack(null);
        }
        Activity activity = activity();
        if (activity != null) {
            activity.finish();
        }
    }
}
