package com.telribex.android.httplib.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;

public class FileTool {

    /**
     * Size in bytes, 0 when the file does not exist.
     */
    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    /**
     * MIME type from the file extension, "application/octet-stream" when unknown.
     */
    public static String getMimeTypeFromFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot != -1) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        }
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(name);
        }
        return type == null ? "application/octet-stream" : type;
    }
}
