/*
 * Fields of an error result: message, code, status and HTTP code.
 */
package com.telribex.android.httplib.bean;

public class FailBean {


    public String error_msg;
    public String error_code;
    public String status;
    public int http_code;
}
