/*
 * Carries a single boolean payment result, set through the constructor.
 */
package com.telribex.android.rxbus;

public class WeiXinPayResultEvent {


    public boolean payResult = false;

    public WeiXinPayResultEvent(boolean payResult) {
        this.payResult = payResult;
    }
}
