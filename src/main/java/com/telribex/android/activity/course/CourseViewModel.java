/*
 * Wraps each home-page endpoint in one pattern. Each method builds the Api service from
 * RetrofitManager, applies RxUtil's scheduler transformer and subscribes with two consumers, one
 * handing the parsed bean to onSuccess and the other handing the throwable to onFailed. Nothing is
 * cached or retried: each call sends one request, and the caller decides what to do with the
 * result. onSuccess receives the bean typed as Object, so callers cast it to the type named in the
 * method's success consumer.
 */
package com.telribex.android.activity.course;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.BaseBean;
import com.telribex.android.bean.CourseLiveBean;
import com.telribex.android.bean.IMUserSignBean;
import com.telribex.android.bean.NewCourseBean;
import com.telribex.android.bean.NewCourseCategory;
import com.telribex.android.bean.ResponseBannerInfo;
import com.telribex.android.bean.ResponseCourseSortTypeInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;
import com.telribex.android.util.SPUtils;

import java.util.Map;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * Issues the home page's network calls and hands each result or error to the caller's
 * RequestImpl.
 */
public class CourseViewModel extends RxViewModel {

    /**
     * Banner images of the home page.
     */
    void getBannerInfo(RequestImpl requestImpl) {
        // MyApplication.getInstance is set only once onCreate has run, and RetrofitManager is
        // pointed at Constants.HOST there, so these calls assume application start-up has
        // finished.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getBannerInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBannerInfo>() {
                    @Override
                    public void accept(ResponseBannerInfo responseBannerInfo) throws Exception {
                        // Passed on uncast; the caller casts the Object back to
                        // ResponseBannerInfo.
                        requestImpl.onSuccess(responseBannerInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure of the request or of parsing the response ends here, with no
                        // retry, so a screen that wants another attempt must call the method
                        // again.
                        requestImpl.onFailed(throwable);
                    }
                });
    }

    /**
     * The navigation bar with its category tree.
     */
    void getNewCourseType(RequestImpl requestImpl) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseCategory()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<NewCourseCategory>() {
                    @Override
                    public void accept(NewCourseCategory newCourseCategory) throws Exception {
                        // The caller gets the whole category tree in one NewCourseCategory and
                        // must cast it back from Object.
                        requestImpl.onSuccess(newCourseCategory);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });
    }

    /**
     * The sort choices of the course list.
     */
    void getCourseSortType(RequestImpl requestImpl) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseSortType()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCourseSortTypeInfo>() {
                    @Override
                    public void accept(ResponseCourseSortTypeInfo responseCourseSortTypeInfo) throws Exception {
                        // The caller casts this back to ResponseCourseSortTypeInfo.
                        requestImpl.onSuccess(responseCourseSortTypeInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });
    }

    /**
     * One page of courses for the JSON body the fragment builds.
     */
    void getNewCourseList(RequestBody requestBody, RequestImpl requestImpl) {
        // The body is sent exactly as the caller built it; paging and filters live entirely in it,
        // and this method adds nothing.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseList(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<NewCourseBean>() {
                    @Override
                    public void accept(NewCourseBean newCourseBean) throws Exception {
                        requestImpl.onSuccess(newCourseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });
    }

    /**
     * One page of open classes; params carries the id cursor.
     */
    void getCourseLiveList(Map<String, String> params, RequestImpl requestImpl) {
        // The map is passed on unchanged; this method adds no keys, so the caller must supply the
        // cursor for every page after the first.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseLiveList(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<CourseLiveBean>() {
                    @Override
                    public void accept(CourseLiveBean courseLiveBean) throws Exception {
                        requestImpl.onSuccess(courseLiveBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });
    }

    /**
     * Reserves an open class for the logged-in user.
     */
    void setLiveReservation(int liveId, RequestImpl requestImpl) {
        // The user id comes from the "login" preferences key "user_id", defaulting to 0, and is
        // turned into a string; with no stored login the request carries "0".
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getLiveReservation(liveId, String.valueOf(SPUtils.getParam("login", MyApplication.getInstance(), "user_id", 0)))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // Only a BaseBean comes back; nothing here checks its status, so the
                        // caller must decide whether the reservation was accepted.
                        requestImpl.onSuccess(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });
    }

    /**
     * The IM signature the open-class chat logs in with.
     */
    void getIMUserSign(int userId, RequestImpl requestImpl) {
        // Unlike setLiveReservation, this method does not read the user id from preferences; the
        // caller supplies it.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getIMUserSign(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<IMUserSignBean>() {
                    @Override
                    public void accept(IMUserSignBean iMUserSignBean) throws Exception {
                        // The IMUserSignBean is handed on as Object for the caller to cast before
                        // logging in to IM.
                        requestImpl.onSuccess(iMUserSignBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });
    }
}
