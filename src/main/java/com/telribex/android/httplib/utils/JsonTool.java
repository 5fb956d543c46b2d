package com.telribex.android.httplib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonTool {

    private static final Gson gson = new Gson();

    /**
     * Null when the text is not JSON of that shape.
     */
    public static <T> T jsonToBean(Class<T> clazz, String json) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
