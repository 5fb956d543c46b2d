/*
 * Keeps the login token both in memory and in the private SharedPreferences file named
 * SharedPreferences, stored under KEY_TOKEN as a string made by SerializableUtil. putTokenBean
 * writes and caches the token, and getTokenBean returns the cache or loads it once. clearTokenBean
 * blanks both copies, and getHeaders builds the header value from the cached bean.
 */
package com.telribex.android.httplib;

import android.content.Context;
import android.content.SharedPreferences;

import com.xxsd.lib_common.net.bean.TokenBean;
import com.telribex.android.httplib.utils.SerializableUtil;
import com.telribex.android.httplib.utils.StringUtils;

import java.io.IOException;

/**
 * token的持久化
 *
 */
public class TokenHelper {


    private static TokenHelper tokenHelper;
    private SharedPreferences sharedPreferences;
    private TokenBean tokenBean = null;
    public static final String KEY_TOKEN = "KEY_TOKEN";



    public TokenHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    public static TokenHelper getInstance(Context context) {
        if (tokenHelper == null) {
            synchronized (TokenHelper.class) {
                if (tokenHelper == null) {
                    tokenHelper = new TokenHelper(context);
                }
            }
        }
        return tokenHelper;
    }

    /**
     * 存储 token
     *
     * @param tokenBean
     */
    public synchronized void putTokenBean(TokenBean tokenBean) {
        // If serialization fails, an empty string is stored, but the bean is still cached in
        // memory. commit writes synchronously.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String str = "";
        try {
            str = SerializableUtil.obj2Str(tokenBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.putString(KEY_TOKEN, str);
        editor.commit();
        this.tokenBean = tokenBean;
    }


    /**
     * 获取Token对象
     *
     * @return
     */
    public synchronized TokenBean getTokenBean() {
        // Never returns null. When nothing usable is stored, or deserializing throws, a new empty
        // TokenBean is cached and returned.
        if (tokenBean == null) {
            tokenBean = new TokenBean();
            String str = sharedPreferences.getString(KEY_TOKEN, "");
            Object object = null;
            try {
                object = SerializableUtil.str2Obj(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (object != null) {
                tokenBean = (TokenBean) object;
            }
        }
        return tokenBean;
    }

    /**
     * 清除Token
     */
    public synchronized void clearTokenBean(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_TOKEN,"");
        editor.commit();
        // Resetting the cache makes the next getTokenBean reload from the now blank preference.
        tokenBean = null;
    }

    /**
     * 向http头部传递Token
     */
    public String getHeaders() {
        // Reads sk through getTokenBean, so the stored token is loaded on first use. The value is
        // trimmed before it is sent.
        return ("" + StringUtils.null2Length0(getTokenBean().sk)).trim();
    }
}
