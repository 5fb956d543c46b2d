/*
 * Server reply whose payload is a single string, alongside BaseBean's error code and message.
 */
package com.telribex.android.bean;

public class AuditionBean extends BaseBean {

    public String data;

}
