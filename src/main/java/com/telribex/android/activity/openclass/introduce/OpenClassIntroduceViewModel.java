/*
 * Sends the introduction page's two Retrofit requests, the live course detail and the reservation.
 * Both go through the Api service with RxUtil.rxSchedulerHelper applied. Each result is reported
 * to the caller's RequestImpl as onSuccess data or an onFailed error, and the caller must cast the
 * data.
 */
package com.telribex.android.activity.openclass.introduce;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

class OpenClassIntroduceViewModel extends RxViewModel {

    /**
     * Same detail request as OpenClassViewModel.getLiveDetail; the activity casts the result to
     * CourseLiveDetailBean.
     */
    void getLiveDetail(int liveId, RequestImpl impl) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseLiveDetail(liveId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(impl::onSuccess, impl::onFailed);
    }

    /**
     * The reply goes to impl uncast; OpenClassIntroduceActivity casts it to BaseBean and checks
     * errCode.
     */
    void setLiveReservation(int liveId, RequestImpl impl) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getLiveReservation(liveId, "")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(impl::onSuccess, impl::onFailed);
    }
}
