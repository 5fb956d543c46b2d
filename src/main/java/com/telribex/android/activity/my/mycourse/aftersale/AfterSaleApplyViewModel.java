/*
 * Wraps the two server calls used by the apply screen: fetching the after-sale detail for an order
 * and submitting a refund. Each call gets the Api service from RetrofitManager and applies
 * RxUtil.rxSchedulerHelper. The emitted value goes to listener.onSuccess and any error to
 * listener.onFailed, so callers see results only through RequestImpl.
 */
package com.telribex.android.activity.my.mycourse.aftersale;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.Response;
import com.telribex.android.bean.ResponseAfterSaleDetailInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class AfterSaleApplyViewModel extends RxViewModel {

    //获取售后详情
    void getAfterSaleDetail(final RequestImpl listener, String orderId) {

        // The emitted value is passed on as Object; AfterSaleApplyActivity casts it back to
        // ResponseAfterSaleDetailInfo.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getAfterSaleDetail(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseAfterSaleDetailInfo>() {
                    @Override
                    public void accept(ResponseAfterSaleDetailInfo info) throws Exception {
                        listener.onSuccess(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        listener.onFailed(e);
                    }
                });
    }


    //申请退款
    void applyRefund(final RequestImpl listener, String orderId,String price,String reason) {

        // All three arguments travel as strings; the activity builds them from ints with "" +
        // value.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .applyRefund(orderId, price, reason)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // The Response is forwarded unchanged, and the apply screen's success
                        // callback does not read it.
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        listener.onFailed(e);
                    }
                });
    }
}
