/*
 * Empty event object that signals a network change.
 */
package com.telribex.android.bean.event;

public class NetChangeEvent {
    public NetChangeEvent() {
    }

}
