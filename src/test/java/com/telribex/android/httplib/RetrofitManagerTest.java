/*
 * Checks the HTTP stack against TestServer. Calls made through RetrofitManager's Api are answered,
 * and after the server forgets its issued tokens the next call still succeeds while TokenHelper
 * ends up holding a different token. A hand-built OkHttp request with a valid token but an
 * arbitrary signing header must get 403.
 */
package com.telribex.android.httplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.telribex.android.Api;
import com.telribex.android.Constants;
import com.telribex.android.MyApplication;
import com.telribex.android.TestServer;
import com.telribex.android.bean.ResponseBannerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Signed requests through RetrofitManager, and the token refresh on 401. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    @Test
    public void signedRequestIsAnsweredAndStaleTokenIsRefreshed() {
        // Called before the client is built so the server is up first.
        TestServer.get();
        Api api = RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class);
        // blockingFirst waits for the first emission, keeping the test synchronous.
        ResponseBannerInfo banner = api.getBannerInfo().blockingFirst();
        assertFalse(banner.getList().isEmpty());
        String token = TokenHelper.getInstance(MyApplication.getInstance()).getTokenBean().getToken();

        TestServer.get().forgetTokens();
        // This call succeeds only if the client obtains a new token after the 401 and retries.
        banner = api.getBannerInfo().blockingFirst();
        assertFalse(banner.getList().isEmpty());
        assertNotEquals(token, TokenHelper.getInstance(MyApplication.getInstance()).getTokenBean().getToken());
    }

    @Test
    public void wrongSignatureIsRefused() throws Exception {
        TestServer.get();
        Api api = RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class);
        // One call through the real client stores a valid token to reuse below.
        api.getBannerInfo().blockingFirst();
        String token = TokenHelper.getInstance(MyApplication.getInstance()).getTokenBean().getToken();
        // A plain OkHttpClient adds none of RetrofitManager's headers. The token and timestamp are
        // valid and only the signature header is wrong.
        Request request = new Request.Builder().url(Constants.HOST + "api/course/advertising")
                .header("Authorization", token)
                .header("X-Hztimestmps", String.valueOf(System.currentTimeMillis()))
                .header("X-Signingkey", "bm90LWEtc2lnbmF0dXJl")
                .build();
        // try-with-resources closes the response body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(403, response.code());
        }
    }
}
