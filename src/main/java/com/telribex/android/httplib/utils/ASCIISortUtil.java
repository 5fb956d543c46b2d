package com.telribex.android.httplib.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the "k1=v1&k2=v2" string of the request signature, keys in ASCII order.
 */
public class ASCIISortUtil {

    /**
     * Entries with an empty key are left out; a null value is written as "". Whole numbers
     * (Gson reads every JSON number as a Double) are written without ".0".
     */
    public static String formatQueryParaMap(Map<String, Object> paraMap, boolean urlEncode) {
        // String.compareTo compares UTF-16 code units, which is ASCII order for ASCII keys.
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<String, Object> entry : paraMap.entrySet()) {
            if (entry.getKey() != null && entry.getKey().length() > 0) {
                sorted.put(entry.getKey(), entry.getValue());
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            String value = valueToString(entry.getValue());
            if (urlEncode) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(value);
        }
        return sb.toString();
    }

    private static String valueToString(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < Long.MAX_VALUE) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(value);
    }
}
