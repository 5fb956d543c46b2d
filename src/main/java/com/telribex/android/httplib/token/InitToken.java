/*
 * Fetches an initial token from the server when none is stored, and saves it through TokenHelper.
 * Constructing the object starts the fetch at once, and getToken returns immediately when the
 * stored bean already has both a token and an sk. Otherwise the blocking HTTP call runs on an
 * RxJava IO thread. An attempt that throws schedules another getToken call, counted in num.
 */
package com.telribex.android.httplib.token;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.xxsd.lib_common.net.bean.TokenBean;
import com.telribex.android.MyApplication;
import com.telribex.android.httplib.TokenHelper;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InitToken {
    private String path;
    /**
     * Retry counter shared by all attempts of this instance and never reset: starting at 0, a
     * failure retries while num is 0, 1 or 2, so there are at most three retries (four attempts)
     * before the stack trace is printed.
     */
    private int num = 0;
    public InitToken(String url) {
        path = url;
        getToken(url);
    }

    public void getToken(final String host) {
        TokenBean tokenBean = TokenHelper.getInstance(MyApplication.getInstance()).getTokenBean();
        if(tokenBean == null || TextUtils.isEmpty(tokenBean.getToken()) || TextUtils.isEmpty(tokenBean.getSk())){
            // The single empty item only serves to move the work onto Schedulers.io(), where the
            // synchronous OkHttp execute() may block.
            Flowable.just("")
                    //将线程切换到IO
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            if(TextUtils.isEmpty(host)){
                                return;
                            }
                            try {
                                OkHttpClient client = new OkHttpClient();
                                Request request = new Request.Builder()
                                        .url(host + "api/init")
                                        .addHeader("X-ISAPP","1")
                                        .addHeader("X-ISAPI","1")
                                        .addHeader("Connection", "close")
                                        .build();
                                Response response = client.newCall(request).execute();
                                TokenBean tokenBean = new GsonBuilder().create().fromJson(response.body().string(), TokenBean.class);
                                // A reply without a token is dropped and not retried, since only
                                // exceptions reach the retry path; the sk is not checked here.
                                if (tokenBean == null || TextUtils.isEmpty(tokenBean.getToken())){
                                    return;
                                }
                                TokenHelper.getInstance(MyApplication.getInstance()).putTokenBean(tokenBean);
                            } catch (Exception ex2) {
                                if (num < 3){
                                    num++;
                                    // Retries use the constructor's path rather than host, and
                                    // each retry re-reads the stored token first.
                                    getToken(path);
                                }else {
                                    ex2.printStackTrace();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throw new Exception("");
                        }
                    });
        }
    }
}
