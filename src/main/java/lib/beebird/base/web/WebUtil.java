/*
 * Static hook taking a platform android.webkit.WebView; its body does nothing.
 */
package lib.beebird.base.web;

import android.webkit.WebView;

public class WebUtil {
    public static void initWeb(WebView webView) {
    }
}
