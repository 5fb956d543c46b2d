/*
 * Replies with the app's version code from AppUtil as a decimal string, because the bridge
 * callback carries text.
 */
package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;
import lib.beebird.util.AppUtil;

public class GetVersionCodeHandler extends BaseBridgeHandler {
    public GetVersionCodeHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        // Without a context or a callback nothing is sent.
        if(mContext != null && callback != null) {
            int versionCode = AppUtil.versionCode(mContext);
            callback.onCallBack("" + versionCode);
        }
    }
}
