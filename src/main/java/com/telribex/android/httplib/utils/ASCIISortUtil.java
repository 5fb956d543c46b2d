package com.telribex.android.httplib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the "k1=v1&k2=v2" string of the request signature, keys in ASCII order.
 */
public class ASCIISortUtil {

    /** Writes a nested list or object of a JSON body back as compact JSON, whole numbers without ".0". */
    private static final Gson JSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (src, type, context) ->
                    src == Math.rint(src) ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src))
            .create();

    /**
     * Entries with an empty key are left out; a null value is written as "". Whole numbers
     * (Gson reads every JSON number as a Double) are written without ".0"; a nested list or object
     * as its JSON text.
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
        if (value instanceof Map || value instanceof Collection) {
            return JSON.toJson(value);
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
