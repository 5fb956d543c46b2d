/*
 * Holds MERCHANTHOST, which WebPayUtil sends as the Referer for wx.tenpay.com links.
 */
package lib.beebird.base.web;

public class WebConstantUrl {

    final public static String MERCHANTHOST = "http://m.merchant.example";
}
