/*
 * Wraps the two server calls used by the detail screen: marking a refund message as read by its
 * refund-apply id, and fetching the after-sale detail by order id. Both follow one pattern. The
 * Api service from RetrofitManager is scheduled with RxUtil.rxSchedulerHelper, and the result or
 * error is handed to the RequestImpl listener.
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

public class AfterSaleDetailViewModel extends RxViewModel {


    //读取退款消息
    void readFundMessage(final RequestImpl listener, String refund_apply_id) {

        // The id sent here is the refund-apply record id, not the order id used by
        // getAfterSaleDetail.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .readRefundMessage(refund_apply_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // The caller ignores the Response body and only uses success as the cue to
                        // post its event.
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        listener.onFailed(e);
                    }
                });
    }

    //获取售后详情
    void getAfterSaleDetail(final RequestImpl listener, String orderId) {

        // Same endpoint and flow as AfterSaleApplyViewModel.getAfterSaleDetail; the detail
        // activity casts the result back.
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

}
