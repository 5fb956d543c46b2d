package com.telribex.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times here are unix times in seconds, as the server sends them.
 */
public class TimeUtils {

    /**
     * Formats a unix time in seconds, e.g. longToString(t, "yyyy/MM/dd").
     */
    public static String longToString(long seconds, String format) {
        return dateToString(new Date(seconds * 1000), format);
    }

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Unix time in seconds of a "yyyyMMdd" day at 00:00 local time; 0 when the text cannot be read.
     */
    public static long stringToLong(String day) {
        try {
            Date date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(day);
            return date == null ? 0 : date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
