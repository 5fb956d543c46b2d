package com.zego.edu.logger;

/**
 * Stands in for the native whiteboard SDK's log writer (com.zego.edu.logger). The stand-in SDK keeps
 * no log files, so the header and the folder are taken and nothing is written.
 */
public class ZegoEduLogger {
    public static void setHeadinfo(String headInfo) {
    }

    public static void setFolder(String path, int level, int maxBytes) {
    }
}
