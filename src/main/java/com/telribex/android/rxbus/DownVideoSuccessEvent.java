/*
 * Holds one int download id, exposed through a plain getter and setter.
 */
package com.telribex.android.rxbus;

public class DownVideoSuccessEvent {

    private int downId;

    public DownVideoSuccessEvent(int downId) {
        this.downId = downId;
    }

    public int getDownId() {
        return downId;
    }

    public void setDownId(int downId) {
        this.downId = downId;
    }
}
