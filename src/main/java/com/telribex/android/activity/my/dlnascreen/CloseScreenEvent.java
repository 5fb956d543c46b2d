/*
 * Carries the final cast progress that ClingDeviceActivity posts on destroy.
 */
package com.telribex.android.activity.my.dlnascreen;

public class CloseScreenEvent {


    public int progress = 0;

    public CloseScreenEvent(int progress) {
        this.progress = progress;
    }
}
