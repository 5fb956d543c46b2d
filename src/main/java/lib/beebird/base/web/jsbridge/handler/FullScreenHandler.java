package lib.beebird.base.web.jsbridge.handler;

import android.app.Activity;
import android.view.WindowManager;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;

/**
 * Registered under the "fullscreen" bridge name. Data "true"/"1" (or
 * {"fullscreen": true}) hides the status bar of the page's activity, anything else shows it again.
 */
public class FullScreenHandler extends BaseBridgeHandler {
    public FullScreenHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        boolean on = "true".equalsIgnoreCase(data) || "1".equals(data) || json(data).optBoolean("fullscreen");
        Activity activity = activity();
        if (activity != null) {
            if (on) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (callback != null) {
            callback.onCallBack(null);
        }
    }
}
