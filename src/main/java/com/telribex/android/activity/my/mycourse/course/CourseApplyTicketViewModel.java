/*
 * Runs the activity's two invoice API calls: each gets the Api service from RetrofitManager,
 * applies RxUtil's scheduler transformer, and forwards the emitted bean to the listener's
 * onSuccess or the error to onFailed.
 */
package com.telribex.android.activity.my.mycourse.course;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import okhttp3.RequestBody;

/**
 * describe: 课程申请发票 RxViewModel
 */

public class CourseApplyTicketViewModel extends RxViewModel {

    void userInvoiceApply(RequestBody requestBody, RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .userInvoiceApply(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseBean -> listener.onSuccess(baseBean), throwable -> listener.onFailed(throwable));
    }

    /**
     * The order id is the call's only argument; the listener casts the result to InvoiceBean
     * itself.
     */
    void getUserInvoiceDetails(int orderId, RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .userInvoiceDetails(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(listener::onSuccess, listener::onFailed);
    }

}
