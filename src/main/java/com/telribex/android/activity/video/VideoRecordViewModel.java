/*
 * Fetches one page of video records for a user from the API service and hands the bean or the
 * error to a RequestImpl callback.
 */
package com.telribex.android.activity.video;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

public class VideoRecordViewModel extends RxViewModel {

    void getVideoRecordList(String createDate, int userId, final RequestImpl impl){
        // The createDate string is passed through unchanged, so an empty cursor is sent as is.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getVideoRecords(createDate,userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> impl.onSuccess(bean), throwable -> impl.onFailed(throwable));
    }

}
