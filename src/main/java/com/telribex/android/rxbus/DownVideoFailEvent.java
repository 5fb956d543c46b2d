/*
 * Carries a single int download id, readable and replaceable through a getter and setter.
 */
package com.telribex.android.rxbus;

public class DownVideoFailEvent {

    private int downId;

    public DownVideoFailEvent(int downId) {
        this.downId = downId;
    }

    public int getDownId() {
        return downId;
    }

    public void setDownId(int downId) {
        this.downId = downId;
    }
}
