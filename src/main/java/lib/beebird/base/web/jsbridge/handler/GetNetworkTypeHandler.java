package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;
import com.telribex.android.util.NetworkUtil;

import lib.beebird.base.web.WebComponent;

/**
 * Registered under the "getNetworkType" bridge name. Replies "wifi", "2g", "3g",
 * "4g", "5g" or "none" (no connection, or one of another kind).
 */
public class GetNetworkTypeHandler extends BaseBridgeHandler {
    public GetNetworkTypeHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        if (mContext != null && callback != null) {
            int type = NetworkUtil.getNetworkClass(mContext);
            callback.onCallBack(type == NetworkUtil.NETWORK_WIFI ? "wifi" : NAMES[type]);
        }
    }

    private static final String[] NAMES = {"none", "2g", "3g", "4g", "5g"};
}
