/*
 * Sends the two requests the course list page needs, the category list and the course list for a
 * given request body. Each reply or error is passed on to a RequestImpl. Neither method reads the
 * reply: the errCode check and the cast back to the bean type are left to the caller.
 */
package com.telribex.android.activity.my.mycourse;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.MyCourseBean;
import com.telribex.android.bean.MyCourseCategoryBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * 我的课程
 */
public class MyCourseViewModel extends RxViewModel {

    /**
     * 获取我的课程分类列表
     */
    void getMyCourseCategory(RequestImpl listener) {
        // The reply bean reaches onSuccess as it is, whatever its errCode, and a request error
        // reaches onFailed. Scheduling comes from RxUtil.rxSchedulerHelper, as with the other
        // requests.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getMyCourseCategory()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyCourseCategoryBean>() {
                    @Override
                    public void accept(MyCourseCategoryBean myCourseCategoryBean) throws Exception {
                        listener.onSuccess(myCourseCategoryBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取我的课程列表（JSON body, e.g. categoryId）
     */
    void getMyCourseInfo(RequestBody body, RequestImpl listener) {
        // body is passed through unchanged. MyCourseActivity builds it with RequestMapHelper from
        // a map that is empty when no category is chosen, so the same call serves both the
        // filtered and the full list.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getMyCourseInfo(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyCourseBean>() {
                    @Override
                    public void accept(MyCourseBean myCourseBean) throws Exception {
                        listener.onSuccess(myCourseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }
}
