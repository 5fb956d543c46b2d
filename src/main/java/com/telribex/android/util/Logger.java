/*
 * Thin wrapper over android.util.Log. Each of its five methods checks the public logFlag on every
 * call, so setting the flag to false anywhere silences all later logging at once.
 */
package com.telribex.android.util;

import android.util.Log;

public class Logger {

    public static boolean logFlag = true;

    public static void i(String tag, String msg){
        if (logFlag)
         Log.i(tag,msg);
    }

    public static void d(String tag, String msg){
        if (logFlag)
            Log.d(tag,msg);
    }

    public static void v(String tag, String msg){
        if (logFlag)
            Log.v(tag,msg);
    }

    public static void w(String tag, String msg){
        if (logFlag)
            Log.w(tag,msg);
    }

    public static void e(String tag, String msg){
        if (logFlag)
            Log.e(tag,msg);
    }
}
