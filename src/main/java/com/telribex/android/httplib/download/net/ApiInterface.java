/*
 * Retrofit service declaring one GET call that streams a file from a full URL as a raw response
 * body.
 */
package com.telribex.android.httplib.download.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiInterface {
    /*文件下载*/
    @Streaming //大文件时要加不然会OOM
    @GET
    @Headers({"Accept-Encoding:identity"})
    Call<ResponseBody>downloadFile(@Url String fileUrl);
}
