/*
 * Sends the four login-related requests over the shared Retrofit Api service and reports each
 * outcome to a caller-supplied RequestImpl. Every method follows the same chain. It obtains the
 * service from RetrofitManager and calls one endpoint. It applies RxUtil.rxSchedulerHelper, then
 * forwards the emitted value to onSuccess or any error to onFailed. The view model keeps no state
 * of its own between calls.
 */
package com.telribex.android.activity.user;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.LoginBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;
import com.telribex.android.util.MD5Util;

import io.reactivex.functions.Consumer;

public class LoginViewModel extends RxViewModel {

    /**
     * Password login. The raw password is replaced by MD5Util.encryptMD5 of it before the call, so
     * the endpoint receives only the digest. Unlike the other three methods, this one takes the
     * listener as its first parameter.
     */
    void login(final RequestImpl listener, String phone, String areaCode, String password) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .login(phone, areaCode, MD5Util.encryptMD5(password))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean response) throws Exception {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        listener.onFailed(e);
                    }
                });
    }

    /**
     * SMS-code login. The phone and code are passed to loginSmsCode exactly as given, with no
     * hashing.
     */
    void loginCode(String phone, String code, RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .loginSmsCode(phone, code)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> listener.onSuccess(response),
                        e -> listener.onFailed(e));
    }

    /**
     * Sends an account, the MD5 digest of the password and an SMS code together in a single
     * request.
     */
    void loginV2(String account, String password, String smsCode, RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .loginV2(account, MD5Util.encryptMD5(password), smsCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(loginBean -> listener.onSuccess(loginBean),
                        e -> listener.onFailed(e));
    }

    /**
     * Requests the IM user signature for the given numeric user id.
     */
    void getIMUserSign(int userId, RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getIMUserSign(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> listener.onSuccess(response),
      e -> listener.onFailed(e));
    }
}
