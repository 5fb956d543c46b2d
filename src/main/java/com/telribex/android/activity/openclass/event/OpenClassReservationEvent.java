package com.telribex.android.activity.openclass.event;

/**
 * An open class was reserved; position is its row in the open class list.
 */
public class OpenClassReservationEvent {

    private int position;

    public OpenClassReservationEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
