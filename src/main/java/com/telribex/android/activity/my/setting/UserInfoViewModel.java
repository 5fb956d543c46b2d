/*
 * Sends a user-profile change to the server through the Retrofit Api service and reports the
 * outcome to the caller's RequestImpl listener.
 */
package com.telribex.android.activity.my.setting;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.RequestChangeUserInfoBody;
import com.telribex.android.bean.Response;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class UserInfoViewModel extends RxViewModel{

    /**
     * Only the fields the caller set on the body (sex or headimg in this screen) are sent. The
     * response goes to onSuccess and any error goes to onFailed, so the caller must close its own
     * progress dialog in both.
     */
    void changeUserInfo(RequestImpl listener,RequestChangeUserInfoBody body){
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .changeUserInfo(body)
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
}
