/*
 * Holds the two network calls for the feedback screen. Both build the Api service from
 * RetrofitManager, apply RxUtil.rxSchedulerHelper and forward the single result or error to a
 * RequestImpl. IssueActivity calls upLoadLog before commit when logs were collected, and only
 * commit when they were not.
 */
package com.telribex.android.activity.my.setting;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.Response;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class IssueViewModel extends RxViewModel {

    /**
     * Sends the trimmed feedback text as given. The Response is passed to listener.onSuccess
     * without being checked, so IssueActivity treats any reply that is not an error as success.
     */
    void commit(RequestImpl listener, String content) {

        RetrofitManager
                .getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .commitIssue(content)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response s) throws Exception {
                        listener.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        listener.onFailed(e);
                    }
                });

    }

    /**
     * @param logPath  日志文件地址或上传失败原因
     * @param userId   上报的用户唯一ID
     * @param listener 请求结果监听
     */
    void upLoadLog(String logPath, int userId, RequestImpl listener) {
        // logPath holds either the uploaded zip's URL or a "status(msg)" failure string. The reply
        // is forwarded without inspection, and IssueActivity posts the text in both callbacks.
        RetrofitManager
                .getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .upLoadLogFile(logPath, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((user) -> listener.onSuccess(user), (e) -> listener.onFailed(e));
    }


}
