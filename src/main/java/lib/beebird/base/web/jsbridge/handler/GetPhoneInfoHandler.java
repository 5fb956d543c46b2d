package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;

/**
 * Registered under the "getPhoneInfo" bridge name.
 */
public class GetPhoneInfoHandler extends BaseBridgeHandler {
    public GetPhoneInfoHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {

    }
}
