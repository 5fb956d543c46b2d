package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;

/**
 * Registered under the "getNetworkType" bridge name.
 */
public class GetNetworkTypeHandler extends BaseBridgeHandler {
    public GetNetworkTypeHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {

    }
}
