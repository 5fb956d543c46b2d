/*
 * Fetches one page of integral records from the API service and passes either the parsed
 * IntegralRecordBean or the error to the caller's RequestImpl.
 */
package com.telribex.android.activity.my.integral;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.IntegralRecordBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class IntegralRecordViewModel extends RxViewModel {

    /**
     * 获取积分记录
     * @param page
     * @param listener
     */
    public void getRecords(int page, final RequestImpl listener){
        // The page number is sent as a decimal string, so 3 becomes "3", and the resulting
        // subscription is handed to addSubscribe.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getReordes(page+"")
            .compose(RxUtil.<IntegralRecordBean>rxSchedulerHelper())
            .subscribe(new Consumer<IntegralRecordBean>() {
                @Override
                public void accept(IntegralRecordBean integralRecordBean) throws Exception {
                    // The bean is passed on unchanged; the activity checks its type before using
                    // it.
                    listener.onSuccess(integralRecordBean);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Any error in the request or in parsing ends up here, and the activity then
                    // rolls its page counter back.
                    listener.onFailed(throwable);
                }
            }));
    }
}
