/*
 * Runs the two network calls behind the password screen, change password and logout, on the shared
 * Retrofit Api service. Each call forwards its single result to the caller's RequestImpl:
 * onSuccess with the Response, or onFailed with the error. rxSchedulerHelper is composed in before
 * subscribing, as in the username view model.
 */
package com.telribex.android.activity.my.setting;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.Response;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;
import com.telribex.android.util.MD5Util;

import io.reactivex.functions.Consumer;

public class ChangePasswordViewModel extends RxViewModel {

    void changePassword(RequestImpl requestImpl, String oldPassword, String
            newPassword, String phone) {
        // Both passwords are hashed with MD5Util before they go into the request, and the phone
        // number goes as given.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api
                .class).changePassword(MD5Util.encryptMD5(oldPassword), MD5Util.encryptMD5
                (newPassword), phone).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        requestImpl.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });

    }

    void exitLogin(RequestImpl requestImpl) {
        // Takes no arguments. The activity calls it only after a successful password change, and a
        // failure here still leads the activity to sign out locally.
        RetrofitManager.getInstance(MyApplication.getInstance()
        ).
                getApiService
                        (Api.class).
                exitLogin().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        requestImpl.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });
    }
}
