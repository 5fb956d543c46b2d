/*
 * Carries a count and a select-all flag. Each of the three constructors sets one or both, and any
 * field left unset stays 0 or false.
 */
package com.telribex.android.rxbus;

public class DouwnedDeleteCountEvent {

    public int count;
    public boolean isSelectAll;

    public DouwnedDeleteCountEvent( int count) {

        this.count = count;

    }
    public DouwnedDeleteCountEvent( boolean isSelectAll) {

        this.isSelectAll = isSelectAll;
    }
    public DouwnedDeleteCountEvent( int count,  boolean isSelectAll) {

        this.count = count;
        this.isSelectAll = isSelectAll;
    }
}
