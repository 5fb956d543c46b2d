/*
 * Sends playback progress, video failure reports, course clicks, download reports and similar
 * requests through the shared Retrofit Api service. Each method follows the same path: it gets the
 * service from RetrofitManager, calls one endpoint, applies RxUtil.rxSchedulerHelper and passes
 * the result to requestImpl.onSuccess or the error to requestImpl.onFailed. None of these
 * subscriptions is registered with addSubscribe. The callback therefore receives exactly what the
 * endpoint emits, and callers cast and interpret the result themselves.
 */
package com.telribex.android.activity.my.mycache;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import okhttp3.RequestBody;

public class UploadProgressViewModel extends RxViewModel {

    /**
     * All four values are forwarded to uploadProgress as strings exactly as given, so the caller
     * does any number formatting.
     */
    void uploadProgress(String id, String second, String video_length, String time, RequestImpl requestImpl) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .uploadProgress(id, second, video_length, time)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            requestImpl.onSuccess(bean);
        }, throwable -> {
            requestImpl.onFailed(throwable);
        });
    }

    /**
     * The course and video ids go straight to getVideoProgress, and the returned progress arrives
     * untyped through onSuccess.
     */
    void getVideoProgress(int courseId, int videoId, RequestImpl requestImpl) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getVideoProgress(courseId, videoId)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            requestImpl.onSuccess(bean);
        }, throwable -> {
            requestImpl.onFailed(throwable);
        });
    }

    /**
     * Forwards the failing URL, a description, a type, an HTTP status code, an error code and the
     * course name to videoFailReport in that order.
     */
    void videoFailUpload(String url, String desc, int type, int statusCode, int errorCode, String courseName, RequestImpl requestImpl) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .videoFailReport(url, desc, type, statusCode, errorCode, courseName)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            requestImpl.onSuccess(bean);
        }, throwable -> {
            requestImpl.onFailed(throwable);
        });
    }

    //用户点击课程信息，上报后台
    void uploadCourseClick(int courseId, RequestImpl requestImpl) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .uploadCourseClick(courseId)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            requestImpl.onSuccess(bean);
        }, throwable -> {
            requestImpl.onFailed(throwable);
        });
    }

    //设备数据获取
    void getDeviceInfo(RequestImpl requestImpl) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getDeviceInfo()
                .compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            requestImpl.onSuccess(bean);
        }, throwable -> {
            requestImpl.onFailed(throwable);
        });
    }

    //获取课件地址
    void getHandOutsUrl(int courseId, RequestImpl requestImpl) {
        // The method references behave the same as the lambdas in the other methods: the result
        // goes to onSuccess and the error to onFailed.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getCourseHandout(courseId)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(requestImpl::onSuccess, requestImpl::onFailed);
    }

    //用户缓存上报下载
    void userDownloadUpload(RequestBody body, RequestImpl requestImpl) {
        // The request body is built by the caller and sent unchanged.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .userDownloadUpload(body)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            requestImpl.onSuccess(bean);
        }, throwable -> {
            requestImpl.onFailed(throwable);
        });
    }
}
