/*
 * Plain holder pairing a type string with an integer data value; it has no logic.
 */
package com.telribex.android.bean;

public class ChatCustomBean {

    public String type;
    public int data;


}
