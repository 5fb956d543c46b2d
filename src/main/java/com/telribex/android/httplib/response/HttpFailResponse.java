/*
 * Turns a failed request's Throwable into a message string for the user, or null when no message
 * applies. exceptionInfo first walks down the cause chain. For a retrofit2 HttpException it reads
 * the error body through getErrorBody and picks a message by HTTP status, while JSON and parse
 * exceptions map to a fixed parse text. displayMessage passes the message through unchanged, so
 * the status code it receives does not affect the result.
 */
package com.telribex.android.httplib.response;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public enum HttpFailResponse {
    INSTANCE;
    /**
     * 解析数据错误
     */
    private static final int PARSE_ERROR = 1001;
    /**
     * 网络问题
     */
    private static final int BADREQUEST = 400;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    /**
     * 服务器内部错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 解析错误的提示信息
     */
    private final String parseMsg = "parse Error";

    /**
     * 获取异常信息
     */
    public String exceptionInfo(Throwable throwable, Context context) {
        Throwable t = throwable;
        //沿异常链向下，取根因的上一层异常
        while (throwable.getCause() != null) {
            t = throwable;
            throwable = throwable.getCause();
        }
        String message = null;
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            // The body is read before the switch so that 400, 403 and 500 can show the server's
            // own text; 401, 404 and the default branch overwrite or discard it.
            message = getErrorBody(httpException, context);
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    message = displayMessage(UNAUTHORIZED, "身份认证失败，请重新登录");
                    break;
                case FORBIDDEN:
                    message = displayMessage(httpException.code(), message);
                    break;
                case NOT_FOUND:
                    // A 404 yields null, so the caller gets no message for it.
                    message = null;
                    break;
                case BADREQUEST:
                    message = displayMessage(httpException.code(), message);
                    break;
                case INTERNAL_SERVER_ERROR:
                    message = displayMessage(httpException.code(), message);
                    break;
                default://均视为网络错误
                    message = displayMessage(httpException.code(), "网络错误");
                    break;
            }
        } else if (t instanceof JsonParseException
                || t instanceof JSONException
                || t instanceof ParseException) {
            message = displayMessage(PARSE_ERROR, parseMsg);
        }
        return message;
    }

    /**
     * Returns the reply body as raw text, or, when it is a {...} JSON object, its error_msg value,
     * else its error_code value, else null. For example {"error_msg":"x"} gives x, {"code":1}
     * gives null, and plain text comes back as is. Any failure while reading or parsing also gives
     * null.
     */
    private String getErrorBody(HttpException httpException, Context context) {
        String message = null;
        JSONObject jObj = null;
        try {
            String body = httpException.response().errorBody().string();
            message = body;

            if (body.startsWith("{") && message.endsWith("}")) {
                jObj = new JSONObject(message);
                message = null;
            }

            if (null != jObj) {
                if (jObj.has("error_msg")) {
                    return jObj.getString("error_msg");
                } else if (jObj.has("error_code")) {
                    message = jObj.getString("error_code");
                }
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
            message = null;
        }
        return message;
    }

    /**
     * 显示错误信息
     */
    private String displayMessage(int code, String msg) {
        return msg;
    }

}
