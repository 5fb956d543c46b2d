/*
 * Wraps two Retrofit calls from Api: the logout and the user config. Each call applies
 * RxUtil.rxSchedulerHelper to its stream, then hands the response to listener.onSuccess or the
 * error to listener.onFailed. Callers in SettingActivity therefore see only the RequestImpl
 * callbacks.
 */
package com.telribex.android.activity.my.setting;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.Response;
import com.telribex.android.bean.UserConfig;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class SettingViewModel extends RxViewModel {
    /**
     * The raw Response is passed on without checking its content, so the caller treats any
     * delivered response as a success.
     */
    void exitLogin(RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .exitLogin()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

    /**
     * On success the caller receives a UserConfig object, which getAdmin casts back from Object.
     */
    void getUserConfig(RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .userConfig("")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UserConfig>() {
                    @Override
                    public void accept(UserConfig response) throws Exception {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }
}
