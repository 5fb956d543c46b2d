package com.telribex.android.live.helper;

import com.telribex.android.Constants;
import com.telribex.android.util.MD5Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking calls to the school's server for the live helpers (run them off the main thread).
 * loginId signs in with the app's login endpoint and returns the server's error code and text.
 */
public class UserServerHelper {

    private static final String LOGIN_PATH = "api/logins";
    private static final String AREA_CODE = "86";
    /** errorCode for a request that got no usable answer. */
    private static final int ERROR_NETWORK = -1;

    private static volatile UserServerHelper sInstance;

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private UserServerHelper() {
    }

    public static UserServerHelper getInstance() {
        if (sInstance == null) {
            synchronized (UserServerHelper.class) {
                if (sInstance == null) {
                    sInstance = new UserServerHelper();
                }
            }
        }
        return sInstance;
    }

    /** Logs in with the account and plain password (sent as MD5, as the app's login does). */
    public RequestBackInfo loginId(String id, String password) {
        FormBody body = new FormBody.Builder()
                .add("phone", id)
                .add("areacode", AREA_CODE)
                .add("password", MD5Util.encryptMD5(password))
                .build();
        Request request = new Request.Builder().url(Constants.HOST + LOGIN_PATH).post(body).build();
        try (Response response = mClient.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody != null ? responseBody.string() : "";
            if (!response.isSuccessful()) {
                return new RequestBackInfo(response.code(), "HTTP " + response.code());
            }
            JSONObject json = new JSONObject(text);
            return new RequestBackInfo(json.optInt("errCode", ERROR_NETWORK), json.optString("errMsg", ""));
        } catch (IOException | JSONException e) {
            return new RequestBackInfo(ERROR_NETWORK, String.valueOf(e.getMessage()));
        }
    }

    /** The server's answer: errorCode 0 is success, anything else comes with errorInfo. */
    public static class RequestBackInfo {
        private final int errorCode;
        private final String errorInfo;

        public RequestBackInfo(int errorCode, String errorInfo) {
            this.errorCode = errorCode;
            this.errorInfo = errorInfo;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorInfo() {
            return errorInfo;
        }
    }
}
