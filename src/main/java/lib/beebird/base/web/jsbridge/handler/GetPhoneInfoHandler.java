/*
 * Answers a page's request for device details by filling a JSONObject from the Build fields and
 * the app's version name, then sending its text to the callback.
 */
package lib.beebird.base.web.jsbridge.handler;

import android.os.Build;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;
import lib.beebird.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the "getPhoneInfo" bridge name. Replies {"brand", "model", "system",
 * "systemVersion", "appVersion"}.
 */
public class GetPhoneInfoHandler extends BaseBridgeHandler {
    public GetPhoneInfoHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        // The version lookup needs a context and the answer needs a callback; without either, the
        // page gets no reply at all.
        if (mContext == null || callback == null) {
            return;
        }
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("system", "Android");
            info.put("systemVersion", Build.VERSION.RELEASE);
            info.put("appVersion", AppUtil.versionName(mContext));
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, and neither occurs with these
            // string values.
            throw new IllegalStateException(e);
        }
        callback.onCallBack(info.toString());
    }
}
