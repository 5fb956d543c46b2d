/*
 * Builds and holds a single OkHttp client and Retrofit instance for the app's API calls. Callers
 * run getInstance, init, initOkHttp and then initRetrofit(host) before getApiService. The order
 * matters because initRetrofit reads the client built by initOkHttp, and getApiService reads the
 * Retrofit built by initRetrofit. UrlInterceptor receives both the context and the host, and the
 * response cache lives under the app cache directory.
 */
package com.telribex.android.httplib;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telribex.android.Constants;
import com.telribex.android.httplib.interceptor.BasicParamsInterceptor;
import com.telribex.android.httplib.interceptor.CacheInterceptor;
import com.telribex.android.httplib.interceptor.UrlInterceptor;
import com.telribex.android.httplib.utils.StringDefaultAdapter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import lib.beebird.util.log.LogSvr;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {


    public Context context;
    private static RetrofitManager retrofitManager;
    private Retrofit retrofit;
    private Cache cache;
    public BasicParamsInterceptor basicParamsInterceptor;
    public UrlInterceptor urlInterceptor = new UrlInterceptor();
    private OkHttpClient okHttpClient;
    public HttpLoggingInterceptor httpLoggingInterceptor;

    private RetrofitManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy singleton. The context from the first call is kept, and later calls
     * return that instance and ignore their argument.
     */
    public static RetrofitManager getInstance(Context context) {
        if (retrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager(context);
                }
            }
        }
        return retrofitManager;
    }

    /**
     * Hands the stored context to the shared UrlInterceptor and returns this, so it can be chained
     * with initOkHttp.
     */
    public RetrofitManager init() {
        urlInterceptor.context = this.context;
        return this;
    }

    public <T> T getApiService(Class<T> t) {
        return retrofit.create(t);
    }

    public Cache getCache() {
        return cache;
    }

    /**
     * Deletes the cache files. The cache field is only set after initOkHttp has run.
     */
    public void clearCache() throws IOException {
        cache.delete();
    }

    public void initRetrofit(String host) {
        urlInterceptor.hostInit = host;
        // Every service created from this Retrofit reads String values through
        // StringDefaultAdapter, and its parser is set to lenient.
        Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new StringDefaultAdapter()).setLenient().create();
        retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public RetrofitManager initOkHttp() {
        basicParamsInterceptor = new BasicParamsInterceptor.Builder()
                .build();
        File cacheDir = new File(context.getCacheDir(), "okhttpCache");
        // The size limit is 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB), stored in the
        // okhttpCache subfolder.
        cache = new Cache(cacheDir, 1024 * 1024 * 100);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (Constants.isDebug) {
            // In debug builds, full request and response bodies are logged through LogSvr under
            // the okHttp tag. This is a network interceptor and is added before Stetho.
            httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
                LogSvr.i("okHttp", message);
            });
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addNetworkInterceptor(httpLoggingInterceptor);
        }

        okHttpClient = builder
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(urlInterceptor)
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(basicParamsInterceptor)
                .cache(cache)
                .build();
        return this;
    }
}
