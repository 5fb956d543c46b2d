/*
 * Opens a page-supplied URL in a new WebActivity built by WebBuilder, then always replies with
 * null.
 */
package lib.beebird.base.web.jsbridge.handler;

import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;

import lib.beebird.base.web.WebActivity;
import lib.beebird.base.web.WebBuilder;
import lib.beebird.base.web.WebComponent;

import org.json.JSONObject;

/**
 * Registered under the "openPage" bridge name. Data: a URL, or {"url", "title"};
 * opens it in a new WebActivity.
 */
public class OpenPageHandler extends BaseBridgeHandler {
    public OpenPageHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        JSONObject page = json(data);
        // Plain text is taken as the URL itself: for data "a.html", json returns an empty object
        // and url becomes "a.html"; for {"url":"a.html","title":"T"}, url is "a.html".
        String url = page.has("url") ? page.optString("url") : data;
        if (mContext != null && !TextUtils.isEmpty(url)) {
            // A missing title stays null because of the null default. The reply below is sent
            // whether or not a page was opened.
            WebActivity.launch(mContext, new WebBuilder().url(url).title(page.optString("title", null)).build());
        }
        if (callback != null) {
            callback.onCallBack(null);
        }
    }
}
