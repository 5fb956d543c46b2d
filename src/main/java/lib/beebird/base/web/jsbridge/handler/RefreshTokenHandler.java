/*
 * Fetches a new token from the server's api/init endpoint on an IO thread, stores it through
 * TokenHelper when it is non-empty, and passes the result back to the page on the main thread.
 */
package lib.beebird.base.web.jsbridge.handler;

import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;
import com.google.gson.Gson;
import com.telribex.android.Constants;
import com.telribex.android.MyApplication;
import com.telribex.android.httplib.TokenHelper;
import com.xxsd.lib_common.net.bean.TokenBean;

import lib.beebird.base.web.WebComponent;
import lib.beebird.util.log.LogSvr;
import lib.beebird.util.threadpool.ThreadPool;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Registered under the "refreshToken" bridge name. Asks api/init for a new token, as the
 * app does when its token expires, keeps it and replies with it (null when none came).
 */
public class RefreshTokenHandler extends BaseBridgeHandler {
    public RefreshTokenHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        // The blocking request below must stay off the main thread.
        ThreadPool.instance().execIO(() -> {
            String token = null;
            Request request = new Request.Builder().url(Constants.HOST + "api/init")
                    .addHeader("X-ISAPP", "1").addHeader("X-ISAPI", "1").build();
            // A new OkHttpClient without interceptors, so only the two headers above are sent;
            // try-with-resources closes the response.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                TokenBean bean = new Gson().fromJson(response.body().string(), TokenBean.class);
                // A body without a non-empty token leaves the stored token untouched, and the page
                // then receives null.
                if (bean != null && !TextUtils.isEmpty(bean.getToken())) {
                    TokenHelper.getInstance(MyApplication.getInstance()).putTokenBean(bean);
                    token = bean.getToken();
                }
            } catch (Exception e) {
                LogSvr.e("RefreshTokenHandler", "refresh failed " + e);
            }
            // Copied into an effectively final local so the lambda below can capture it.
            String result = token;
            if (callback != null) {
                // The callback is posted to the main thread because it reaches the WebView.
                ThreadPool.instance().execOnMainThread(() -> callback.onCallBack(result));
            }
        });
    }
}
