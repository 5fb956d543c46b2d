/*
 * Wraps three device-management calls of the shared Retrofit API: list a user's devices, change
 * one device's trust status, and fetch a device's login history. Each call applies RxUtil's
 * scheduler transformer and hands the raw response or throwable to the caller's RequestImpl.
 * Casting to the bean type and checking errCode are left to the calling activity.
 */
package com.telribex.android.activity.my.setting.device;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import okhttp3.RequestBody;

public class DeviceViewModel extends RxViewModel {


    /**
     * 用户设备列表
     */
    void getMyDeviceList(int userId,RequestImpl impl){
        // The response reaches onSuccess uncast; MyDeviceActivity casts it to MyDeviceBean.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getMyDeviceList(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(success -> {
                    impl.onSuccess(success);
                },error -> {
                    impl.onFailed(error);
                });
    }


    /**
     * 用户信任设备
     */
    void deviceTrust(RequestBody requestBody,RequestImpl impl){
        // Callers build the body as a JSON object holding deviceId and status, and cast the
        // response to BaseBean.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .deviceTrust(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(success -> {
                    impl.onSuccess(success);
                },error -> {
                    impl.onFailed(error);
                });
    }

    /**
     * 获取设备登录历史
     */
    void getDeviceLoginHistory(RequestBody requestBody,RequestImpl impl){
        // Callers send deviceId plus an id paging cursor, and cast the response to
        // MyDeviceLoginBean.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .deviceLoginHistory(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(success -> {
                    impl.onSuccess(success);
                },error -> {
                    impl.onFailed(error);
                });
    }



}
