/*
 * Carries one boolean selection flag, set through the constructor.
 */
package com.telribex.android.rxbus;

public class BuyCourseBookSelectEvent {

    public boolean isBookSelect = false;

    public BuyCourseBookSelectEvent(boolean isBookSelect) {
        this.isBookSelect = isBookSelect;
    }
}
