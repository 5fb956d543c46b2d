/*
 * Signs every outgoing OkHttp request and renews the token once when the server answers 401.
 * intercept builds a sorted parameter string from the query or the body. requestBuild then adds a
 * timestamp, app flags, a Base64 signature over method, token headers, host, path and parameters,
 * and the Authorization token. On 401 it calls hostInit + "api/init" and stores the returned
 * TokenBean through the context-keyed TokenHelper instance. It then replays the original request
 * re-signed, so context must be set before use and hostInit for renewal to happen.
 */
package com.telribex.android.httplib.interceptor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.xxsd.lib_common.net.bean.TokenBean;
import com.telribex.android.httplib.TokenHelper;
import com.telribex.android.httplib.utils.ASCIISortUtil;
import com.telribex.android.httplib.utils.StringUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class UrlInterceptor implements Interceptor {

    public TokenHelper tokenHelper;

    /**
     * Prefix that "api/init" is appended to directly, so it needs its trailing slash; left empty,
     * a 401 is passed back without renewal.
     */
    public String hostInit = "";
    /**
     * Key for TokenHelper.getInstance, read on every signing and when storing a renewed token.
     */
    public Context context;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String postParams = "";
        // Multipart POST signs only the query because parts are not parsed; other POST, PUT, and
        // DELETE with a body sign body fields; everything else signs the query.
        if (request.method().equals("POST")) {
            RequestBody requestBody = request.body();
            if (requestBody != null && requestBody.contentType() != null && requestBody.contentType().type().contains("multipart")) {
                postParams = getASCIISortString(url);
            } else {
                postParams = postASCIISortString(request);
            }
        } else if (request.method().equals("PUT")) {
            postParams = postASCIISortString(request);
        } else if (request.method().equals("DELETE")) {
            if (request.body() != null) {
                postParams = postASCIISortString(request);
            } else {
                postParams = getASCIISortString(url);
            }
        } else {
            postParams = getASCIISortString(url);
        }
        Request.Builder requestBuilder = requestBuild(request, postParams, context);
        Response response = chain.proceed(requestBuilder.build());

        // Only 401 triggers renewal; every other code comes back unchanged.
        if (response.code() == 401) {

            if( TextUtils.isEmpty(hostInit)) {
                return response;
            }

            Request initRequest = new Request.Builder().url(hostInit + "api/init")
                    .get()
                    .build();
            Request.Builder build = initRequest.newBuilder();
            build.addHeader("X-ISAPP",String.valueOf(1));
            build.addHeader("X-ISAPI",String.valueOf(1));
            // Releases the rejected response before the init call goes through the same chain.
            response.close();
            Response response1 = chain.proceed(build.build());
            ResponseBody responseBody = response1.body();
            if (response1.code() == 200) {
                Gson gson = new GsonBuilder().create();
                // string() consumes the body, and the parsed TokenBean replaces the stored one
                // that requestBuild reads for Authorization.
                TokenBean tokenBean = gson.fromJson(responseBody.string(), TokenBean.class);
                TokenHelper.getInstance(context).putTokenBean(tokenBean);
                response1.close();
                // Re-signs the original request with the same postParams but a new timestamp and
                // token; whatever this retry returns, even another 401, is passed back, so renewal
                // happens at most once per call.
                return chain.proceed(requestBuild(request, postParams, context).build());
            } else if (response1.code() == 401) {
                return response1;
            } else if (response1.code() == 400) {
                return response1;
            }
            // Any other init status is handed back in place of the original 401.
            return response1;
        } else if (response.code() == 400) {
        }
        return response;
    }


    /**
     * Returns a builder of the request with signing headers added; callers build it, so each call
     * gets its own timestamp.
     */
    private static Request.Builder requestBuild(Request request, String postString, Context context) {
        Request.Builder newBuilder = request.newBuilder();
        TokenHelper tokenHelper = TokenHelper.getInstance(context);
        String hzTimestmps = String.valueOf(System.currentTimeMillis());
        String headToken = tokenHelper.getHeaders() + "/" + hzTimestmps;


        StringBuilder sb = new StringBuilder();

        String absUrlString = request.url().toString();
        String str = "";
        if (TextUtils.isEmpty(postString)) {
            str = absUrlString.substring(request.url().scheme().length() + 3, absUrlString.length());
        } else if (absUrlString.indexOf("?") == -1) {
            str = absUrlString.substring(request.url().scheme().length() + 3, absUrlString.length());
        } else { 
            // With params present, the URL query is cut at "?" because the sorted string takes its
            // place.
            str = absUrlString.substring(request.url().scheme().length() + 3, absUrlString.indexOf("?"));
        }

        if (!TextUtils.isEmpty(postString)) {
            str += "?" + postString;
        } else {
            // "?" is appended even without params, so the signed text still ends with the
            // separator.
            str += "?";
        }

        // signature: base64 of md5("METHOD/headers/timestamp/host+path?sortedParams")
        String method = sb.append(request.method()).append("/").append(TextUtils.isEmpty(headToken) ? "" : headToken + "/").append(str).toString();
        // NO_WRAP keeps the Base64 value free of line breaks, which a header value cannot contain.
        String encodedString = Base64.encodeToString(StringUtils.md5(method).getBytes(), Base64.NO_WRAP);

        if (!TextUtils.isEmpty(headToken)) {
            newBuilder.addHeader("X-Hztimestmps", hzTimestmps);
            newBuilder.addHeader("X-ISAPP",String.valueOf(1));
            newBuilder.addHeader("X-ISAPI",String.valueOf(1));
            newBuilder.addHeader("X-Signingkey", TextUtils.isEmpty(encodedString) ? "" : encodedString);

            String token = "";
            // Sends an empty Authorization value when no token is stored.
            if (!TextUtils.isEmpty(tokenHelper.getTokenBean().getToken())) {
                token = tokenHelper.getTokenBean().getToken();
            }
            newBuilder.addHeader("Authorization", token);
        }
        return newBuilder;
    }

    /**
     * Trims only spaces and newlines from both ends of each value; a repeated query name keeps its
     * last value because later puts overwrite.
     */
    private static String getASCIISortString(HttpUrl url) {
        int count = url.querySize();
        Map<String, Object> bodyMap = new HashMap<>();
        for (int i = 0; i < count; i++) {
            String s = url.queryParameterValue(i);
            while (s.endsWith("\n") || s.endsWith(" ")) {
                s = s.substring(0, s.length() - 1);
            }
            while (s.startsWith("\n") || s.startsWith(" ")) {
                s = s.substring(1);
            }
            bodyMap.put(url.queryParameterName(i), s);
        }
        return ASCIISortUtil.formatQueryParaMap(bodyMap, false);
    }

    private static String postASCIISortString(Request request) {
        HashMap<String, Object> paramMap = new HashMap<>();
        // Form fields are trimmed like query values before sorting.
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();

            for (int i = 0; i < body.size(); i++) {
                String s = body.value(i);
                while (s.endsWith("\n") || s.endsWith(" ")) {
                    s = s.substring(0, s.length() - 1);
                }
                while (s.startsWith("\n") || s.startsWith(" ")) {
                    s = s.substring(1);
                }
                paramMap.put(body.name(i), s);
            }
        } else {
            // Non-form bodies are copied into a buffer and parsed as a JSON object; Gson's plain
            // HashMap parsing turns JSON numbers into Double, so 5 enters the map as 5.0.
            Buffer requestBuffer = new Buffer();
            try {
                request.body().writeTo(requestBuffer);
                String s = requestBuffer.readUtf8();

                Gson gson = new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                        if (src == src.longValue())
                            return new JsonPrimitive(src.longValue());
                        return new JsonPrimitive(src);
                    }
                }).create();
                HashMap map = gson.fromJson(s, HashMap.class);
                if (map != null && !map.isEmpty()) {
                    paramMap.putAll(map);
                } else {
                    gson = new GsonBuilder().create();
                    map = gson.fromJson(s, HashMap.class);
                    paramMap = map;
                }


            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // Empty or unparsable bodies yield "", which makes requestBuild sign the URL with its
        // existing query.
        if (paramMap == null || paramMap.isEmpty()) return "";

        return ASCIISortUtil.formatQueryParaMap(paramMap, false);
    }

}
