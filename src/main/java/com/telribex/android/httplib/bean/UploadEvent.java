/*
 * Result of an upload: identifiers, remote and local paths, and an optional error.
 */
package com.telribex.android.httplib.bean;

/**
 * 上传结果事件
 */

public class UploadEvent {

    public String id;
    public String type;
    public String path;
    public String localPath;
    public String error; // null 表示没有错误


}
