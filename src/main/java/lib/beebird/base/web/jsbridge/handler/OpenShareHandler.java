/*
 * Turns a page's share request into a plain-text ACTION_SEND intent wrapped in a system chooser
 * titled with the share title. It starts the chooser from the handler's context and always replies
 * with null.
 */
package lib.beebird.base.web.jsbridge.handler;

import android.app.Activity;
import android.content.Intent;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebComponent;

import org.json.JSONObject;

/**
 * Registered under the "openShare" bridge name. Data {"title", "url", "desc"}: offers
 * them to the apps that share text, through the system chooser.
 */
public class OpenShareHandler extends BaseBridgeHandler {
    public OpenShareHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        JSONObject share = json(data);
        if (mContext != null) {
            String title = share.optString("title");
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, (title + " " + share.optString("desc") + " " + share.optString("url")).trim());
            Intent chooser = Intent.createChooser(send, title);
            // Starting an activity from a non-Activity context requires NEW_TASK, or startActivity
            // throws.
            if (!(mContext instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(chooser);
        }
        if (callback != null) {
            callback.onCallBack(null);
        }
    }
}
