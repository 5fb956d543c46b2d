/*
 * Replies with the app's version name from AppUtil as given, with no reformatting.
 */
package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;
import lib.beebird.util.AppUtil;

public class GetVersionNameHandler extends BaseBridgeHandler {
    public GetVersionNameHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        // Without a context or a callback nothing is sent, not even null.
        if(mContext != null && callback != null) {
            String versionName = AppUtil.versionName(mContext);
            callback.onCallBack(versionName);
        }
    }
}
