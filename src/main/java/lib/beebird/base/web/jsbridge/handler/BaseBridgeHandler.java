package lib.beebird.base.web.jsbridge.handler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.github.lzyzsd.jsbridge.BridgeHandler;

import lib.beebird.base.web.WebComponent;
import lib.beebird.base.web.jsbridge.WebpageInteractInterface;

import org.json.JSONException;
import org.json.JSONObject;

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


    /**
     * The page's data as a JSON object; an empty one when the data is not a JSON object.
     */
    protected static JSONObject json(String data) {
        try {
            return data != null && data.trim().startsWith("{") ? new JSONObject(data) : new JSONObject();
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * The activity that shows the page, or null.
     */
    protected Activity activity() {
        Context context = mContext;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
