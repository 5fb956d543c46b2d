package com.telribex.android;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * App-wide constants. HOST is the school's server; it is a setting (system property "telribex.host").
 */
public class Constants {
    public static final String HOST = System.getProperty("telribex.host", "http://localhost:8360/");

    /** The open-class chat's Tencent IM application (SDKAppID), whose key signs the server's IM user signs. */
    public static final int IM_SDK_APP_ID = 1400000001;

    public static final boolean isDebug = BuildConfig.DEBUG;

    public static final String BASE_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "telribex";
    public static final String PATH_VIDEO = BASE_SAVE_PATH + File.separator + "video" + File.separator;

    public static final SimpleDateFormat mOtherDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat mDateDetail = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat mChDataFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
}
