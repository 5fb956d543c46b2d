package com.telribex.android.net;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a parameter map into a JSON request body, as the Api's @Body methods take it.
 */
public class RequestMapHelper {

    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");

    public static RequestBody makeRequest(Map<String, ?> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
