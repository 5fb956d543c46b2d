/*
 * Response whose data is a single String value for the IM user sign.
 */
package com.telribex.android.bean;

/**
 * @ClassName IMUserSignBean
 */
public class IMUserSignBean extends BaseBean {

    public String data;
}
