/*
 * Holds the two network calls for the phone change screen. Each call gets the Api service from
 * RetrofitManager, applies RxUtil.rxSchedulerHelper, and passes the single result or error
 * straight to the caller's RequestImpl.
 */
package com.telribex.android.activity.my.setting;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import okhttp3.RequestBody;

public class ChangePhoneViewModel extends RxViewModel {

    /**
     * 获取更换手机号验证码
     *
     * @param requestBody
     * @param requestImpl
     */
    void getUserChangePhoneMsg(RequestBody requestBody, RequestImpl requestImpl) {

        // The body is passed through unchanged; ChangePhoneActivity builds it from countryCode,
        // phone and type.
        RetrofitManager
                .getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getUserChangePhoneMsg(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(requestImpl::onSuccess,
                        requestImpl::onFailed);
    }

    /**
     * 更换手机号
     *
     * @param requestBody
     * @param requestImpl
     */
    void userChangePhone(RequestBody requestBody, RequestImpl requestImpl) {

        // The body carries "code" and "new_phone"; the response reaches the caller, which casts it
        // to UserChangePhoneBean.
        RetrofitManager
                .getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .userChangePhone(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(requestImpl::onSuccess,
                        requestImpl::onFailed);
    }
}
