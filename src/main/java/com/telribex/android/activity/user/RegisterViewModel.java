/*
 * Issues the two sign-up requests used by RegisterActivity: sending the registration SMS code and
 * submitting the registration. Each builds a call on the shared Api service, applies
 * RxUtil.rxSchedulerHelper, forwards the Response or the error to the RequestImpl, and passes the
 * Disposable to addSubscribe. UserPrivacyActivity and UserRefundActivity also name this class as
 * their view model but make no calls on it.
 */
package com.telribex.android.activity.user;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.Response;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;
import com.telribex.android.util.MD5Util;

import io.reactivex.functions.Consumer;

public class RegisterViewModel extends RxViewModel {

    /**
     * phone may already carry the area-code prefix, while areaCode is sent as its own field as
     * well.
     */
    void sendSmsCode(RequestImpl listener, String phone, String areaCode) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .registerSmsCode(phone, areaCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        listener.onFailed(e);
                    }
                }));
    }

    /**
     * Only the MD5 digest of the password is sent; phone, areaCode and code go as given.
     */
    void register(RequestImpl listener, String phone, String areaCode, String code, String password) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .register(phone, areaCode, code, MD5Util.encryptMD5(password))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        listener.onFailed(e);
                    }
                }));
    }
}
