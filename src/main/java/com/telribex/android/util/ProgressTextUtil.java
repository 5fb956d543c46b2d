package com.telribex.android.util;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ProgressTextUtil {

    public static String getProgressText(long time){
        Date date = new Date(time);
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTime(date);
        // Only the minute and second fields of the UTC time are used, so hours are dropped:
        // 3,725,000 ms shows "02:05".
        double minute = c.get(Calendar.MINUTE);
        double second = c.get(Calendar.SECOND);
        DecimalFormat df = new DecimalFormat("00");
        return df.format(minute) + ":" + df.format(second);
    }

}
