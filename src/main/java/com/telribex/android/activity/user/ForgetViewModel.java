/*
 * Makes the two password-recovery network calls through the Retrofit Api service and relays each
 * outcome to the caller's RequestImpl. The response object goes to onSuccess and any error to
 * onFailed. Each chain is composed with RxUtil.rxSchedulerHelper before subscribing, so the
 * callbacks run where that helper places them.
 */
package com.telribex.android.activity.user;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ForgetPasswordBean;
import com.telribex.android.bean.Response;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;
import com.telribex.android.util.MD5Util;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ForgetViewModel extends RxViewModel {

    /**
     * phone arrives already prefixed by the caller when needed; phone and areaCode go to
     * forgetSmsCode unchanged.
     */
    void sendSmsCode(RequestImpl listener, String phone, String areaCode){
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .forgetSmsCode(phone, areaCode)
                .compose(RxUtil.<Response>rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(@NonNull Response refreshBean) throws Exception {
                        listener.onSuccess(refreshBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

    /**
     * 找回密码
     *
     * @param phone    手机
     * @param code     验证码
     * @param password 密码
     */
    void forget(final RequestImpl listener, String phone, String code, String password, String areaCode) {

        // The argument order differs from this method's own signature: the API receives phone,
        // areaCode, code, then the MD5Util result for password. Callers therefore pass the
        // password as typed.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .forgetPassword(phone, areaCode, code, MD5Util.encryptMD5(password))
                .compose(RxUtil.<ForgetPasswordBean>rxSchedulerHelper())
                .subscribe(new Consumer<ForgetPasswordBean>() {
                    @Override
                    public void accept(@NonNull ForgetPasswordBean forgetPasswordBean)
                            throws Exception {
                        listener.onSuccess(forgetPasswordBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

}
