/*
 * Upload details: file id, path, name, type, settings, total size and part size, all held as
 * strings.
 */
package com.telribex.android.httplib.bean;

public class UploadInfoBean {


    public String file_id;
    public String file_path;
    public String filename;
    public String upload_type;
    public String upload_setting;
    public String total_size;
    public String file_type;
    public String part_size;
}
