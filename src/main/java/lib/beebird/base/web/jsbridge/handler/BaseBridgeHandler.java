package lib.beebird.base.web.jsbridge.handler;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeHandler;

import lib.beebird.base.web.WebComponent;
import lib.beebird.base.web.jsbridge.WebpageInteractInterface;

/**
 * Tolerates a null WebComponent. In that case every field is null, so subclasses check fields
 * before using them.
 */
public abstract class BaseBridgeHandler implements BridgeHandler {
    protected WebComponent mWebComponent;
    protected WebpageInteractInterface mWebpageInteractInterface;
    /**
     * Read once at construction; it is not refreshed afterwards.
     */
    protected Context mContext;
    public BaseBridgeHandler(WebComponent webComponent) {
        mWebComponent = webComponent;
        mWebpageInteractInterface = webComponent; //Although here is WebComponent,but this could be
                                                // any component which implement WebpageInteractInterface
        mContext = webComponent != null ? webComponent.getContext() : null;
    }

}
