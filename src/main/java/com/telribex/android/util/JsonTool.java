/*
 * Keeps one Gson instance, built at class load, for all callers.
 */
package com.telribex.android.util;

import com.google.gson.Gson;

public class JsonTool {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
