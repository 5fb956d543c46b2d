/*
 * Turns a failed request's Throwable into user feedback. With no network it shows only that toast.
 * Otherwise an HTTP error has its JSON error body parsed into a FailBean and branched on
 * error_code, while parse, connect and socket exceptions each get a fixed retry toast. The login
 * variant follows the same flow and adds a multi-device case that reveals a layout. Toasts use the
 * application instance, while login navigation uses the passed context.
 */
package com.telribex.android.httplib.exception;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.telribex.android.MyApplication;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.httplib.bean.FailBean;
import com.telribex.android.httplib.utils.JsonTool;
import com.telribex.android.httplib.utils.NetWorkUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

public class FailException {


    /**
     * Connectivity is checked first, so while offline e is ignored and only the no-network toast
     * appears.
     */
    public static void setThrowable(Context context, Throwable e) {
        if (!NetWorkUtils.isNetWorkConnect(MyApplication.getInstance())) {
            Toast.makeText(MyApplication.getInstance(), "没有网络", Toast.LENGTH_LONG).show();
        } else {
            if (e instanceof HttpException) {
                // 从错误响应体中解析错误码
                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                FailBean failBean = null;
                try {
                    // The error body is read once into a string; an IOException leaves failBean
                    // null, and a null bean or an empty code then ends handling with nothing
                    // shown.
                    failBean = JsonTool.jsonToBean(FailBean.class, responseBody.string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                if (failBean == null || TextUtils.isEmpty(failBean.error_code)) {
                    return;
                }
                // An exact NO LOGIN opens LoginActivity through the caller's context; codes
                // beginning AUTHORIZATION_INVALID show nothing; any other code toasts the server's
                // error_msg.
                if (failBean.error_code.equals("NO LOGIN")) {
                    // 重新登陆
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else if (!failBean.error_code.startsWith
                        ("AUTHORIZATION_INVALID")) {
                    Toast.makeText(MyApplication.getInstance(), failBean.error_msg, Toast
                            .LENGTH_LONG)
                            .show();
                }
            } else if (e instanceof JSONException
                    || e instanceof JsonParseException
                    || e instanceof ParseException) {
                Toast.makeText(MyApplication.getInstance(), "解析出错，请重试", Toast.LENGTH_LONG)
                        .show();

            } else if (e instanceof ConnectException) {
                // ConnectException is a subclass of SocketException, so this branch must stay
                // before the SocketException one or refused connections would get the timeout
                // toast.
                Toast.makeText(MyApplication.getInstance(), "连接失败，请重试", Toast.LENGTH_LONG)
                        .show();

            } else if (e instanceof SocketException) {
                // Exception types not matched here, such as other IOExceptions, end with no
                // feedback.
                Toast.makeText(MyApplication.getInstance(), "请求超时，请重试", Toast.LENGTH_LONG)
                        .show();

            }
        }
    }


    /**
     * Same flow as setThrowable, except that codes beginning multi_device_login_code make the
     * given layout visible instead of toasting. That check runs only for codes not beginning
     * AUTHORIZATION_INVALID, and the layout must be non-null whenever such a code can arrive.
     */
    public static void setLoginThrowable(Context context, final LinearLayout multiDeviceLoginLayout, Throwable e) {
        if (!NetWorkUtils.isNetWorkConnect(MyApplication.getInstance())) {
            Toast.makeText(MyApplication.getInstance(), "没有网络", Toast.LENGTH_LONG).show();
        } else {
            if (e instanceof HttpException) {
                // 从错误响应体中解析错误码
                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                FailBean failBean = null;
                try {
                    failBean = JsonTool.jsonToBean(FailBean.class, responseBody.string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                if (failBean == null || TextUtils.isEmpty(failBean.error_code)) {
                    return;
                }
                if (failBean.error_code.equals("NO LOGIN")) {
                    // 重新登陆
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else if (!failBean.error_code.startsWith
                        ("AUTHORIZATION_INVALID")) {
                    //多设备登录的时候
                    if (failBean.error_code.startsWith("multi_device_login_code")) {
                        multiDeviceLoginLayout.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(MyApplication.getInstance(), failBean.error_msg, Toast
                                .LENGTH_LONG)
                                .show();
                    }
                }
            } else if (e instanceof JSONException
                    || e instanceof JsonParseException
                    || e instanceof ParseException) {
                Toast.makeText(MyApplication.getInstance(), "解析出错，请重试", Toast.LENGTH_LONG)
                        .show();

            } else if (e instanceof ConnectException) {
                Toast.makeText(MyApplication.getInstance(), "连接失败，请重试", Toast.LENGTH_LONG)
                        .show();

            } else if (e instanceof SocketException) {
                Toast.makeText(MyApplication.getInstance(), "请求超时，请重试", Toast.LENGTH_LONG)
                        .show();

            }

        }
    }
}
