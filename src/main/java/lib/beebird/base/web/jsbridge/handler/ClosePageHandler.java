package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;

/**
 * Registered under the "closePage" bridge name.
 */
public class ClosePageHandler extends BaseBridgeHandler {
    public ClosePageHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {

    }
}
