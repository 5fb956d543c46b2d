/*
 * Keeps a second singleton Retrofit whose OkHttp client has only 30-second timeouts and connection
 * retry, with no interceptors or cache. As with RetrofitManager, initOkHttp must run before
 * initRetrofit(host), and initRetrofit before getApiService, because each step reads the field the
 * previous one sets.
 */
package com.telribex.android.httplib;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telribex.android.httplib.utils.StringDefaultAdapter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {


    public Context context;
    private static RetrofitUtils retrofitManager;
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;

    private RetrofitUtils(Context context) {
        this.context = context;
    }

    /**
     * Lazy double-checked singleton. The context from the first call is the one stored.
     */
    public static RetrofitUtils getInstance(Context context) {
        if (retrofitManager == null) {
            synchronized (RetrofitUtils.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitUtils(context);
                }
            }
        }
        return retrofitManager;
    }

    public <T> T getApiService(Class<T> t) {
        return retrofit.create(t);
    }


    public void initRetrofit(String host) {
        // Same Gson setup as RetrofitManager: String values go through StringDefaultAdapter, and
        // parsing is lenient.
        Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new StringDefaultAdapter()).setLenient().create();
        retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public RetrofitUtils initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, write and read each time out after 30 seconds.
        okHttpClient = builder
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        return this;
    }
}
