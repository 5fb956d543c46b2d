package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;

/**
 * Registered under the "fullscreen" bridge name.
 */
public class FullScreenHandler extends BaseBridgeHandler {
    public FullScreenHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {

    }
}
