// Stand-in for lib_screen (com.yanbo.lib_screen, a Cling DLNA wrapper), not served: DLNA time
// strings ("HH:mm:ss", also "mm:ss") to and from seconds.
package com.yanbo.lib_screen.utils;

import java.util.Locale;

public class VMDate {

    public static String toTimeString(long seconds) {
        if (seconds < 0) seconds = 0;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Seconds in the given time string; fractions are dropped and a bad string gives 0. */
    public static long fromTimeString(String time) {
        if (time == null || time.trim().isEmpty()) return 0;
        long seconds = 0;
        try {
            for (String part : time.trim().split(":")) {
                int dot = part.indexOf('.');
                seconds = seconds * 60 + Long.parseLong(dot >= 0 ? part.substring(0, dot) : part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }
}
