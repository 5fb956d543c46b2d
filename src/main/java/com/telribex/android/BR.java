/*
 * Gives each data-binding property an int id, with _all as 0.
 */
package com.telribex.android;

public class BR {
    public static final int _all = 0;
    public static final int model = 1;
}
