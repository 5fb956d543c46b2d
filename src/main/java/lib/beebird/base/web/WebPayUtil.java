/*
 * Decides whether a URL is a payment or app link that the WebView should not load itself: true
 * means the link was handled, false leaves it to the caller. url must be non-null, since
 * startsWith is called on it.
 */
package lib.beebird.base.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import lib.beebird.util.view.ToastHelper;

// 处理支付类跳转链接
public class WebPayUtil {
    public static boolean webPay(Context context, String url, WebView view) {
        if (url.startsWith("weixin://")) {//微信支付
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (Exception e) {
                ToastHelper.show("该手机没有安装微信");
                return true;
            }
        } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {//支付宝
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {

            }
            // Returns true whether or not an app opened the link; a failed launch is dropped
            // without a message.
            return true;
        } else if (url.startsWith("mqqapi") || url.startsWith("mqqwpa")) {//QQ
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (Exception e) {
                //有可能没安装qq
                ToastHelper.show("该手机没有安装QQ");
                return true;
            }
        } else {
            Uri uri = Uri.parse(url);
            // Hosts containing wx.tenpay.com load in this same WebView, with MERCHANTHOST as the
            // Referer header.
            if (uri != null && uri.getHost() != null && uri.getHost().contains("wx.tenpay.com")) {//H5微信支付
                String refer = WebConstantUrl.MERCHANTHOST;
                HashMap<String, String> map = new HashMap<String, String>(1);
                map.put("Referer", refer);
                // 根据需要添加Referer
                view.loadUrl(url, map);
                return true;
            }
        }
        return false;
    }
}
