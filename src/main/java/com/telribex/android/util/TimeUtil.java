package com.telribex.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    // Date-time texts the server may send.
    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"
    };

    /**
     * Re-formats a date text (or a unix time in seconds or milliseconds) with the given pattern.
     * Text that cannot be read is returned as it is; null gives "".
     */
    public static String formatDateToString(String dateText, String format) {
        if (dateText == null || dateText.trim().length() == 0) {
            return "";
        }
        String text = dateText.trim();
        Date date = null;
        if (text.matches("\\d+")) {
            long time = Long.parseLong(text);
            // Ten digits and less are seconds.
            date = new Date(time < 100000000000L ? time * 1000 : time);
        } else {
            for (String pattern : PATTERNS) {
                SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.getDefault());
                parser.setLenient(false);
                try {
                    date = parser.parse(text);
                    break;
                } catch (ParseException ignored) {
                }
            }
        }
        if (date == null) {
            return dateText;
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
