/*
 * Data holder with one public Status string field.
 */
package com.telribex.android.httplib.bean;

public class FilesCloudBean {


    public String Status;
}
