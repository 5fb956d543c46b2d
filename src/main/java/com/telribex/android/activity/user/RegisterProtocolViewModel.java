/*
 * Fetches the registration agreement through the Api service and hands the ProtocolBean or the
 * error to a RequestImpl. The resulting Disposable is registered with the base class's
 * addSubscribe.
 */
package com.telribex.android.activity.user;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ProtocolBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class RegisterProtocolViewModel extends RxViewModel {
    public void getProtocol(RequestImpl listener) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getProtocol()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((Consumer<ProtocolBean>) response -> listener.onSuccess(response),
                        e -> listener.onFailed(e))
        );
    }
}
