/*
 * Loads three pieces of data for the practice home page: banner entries, the small category grid
 * and the user's top-level categories. Each method gets the Api service from RetrofitManager,
 * applies RxUtil's shared transformer, subscribes, and passes the subscription to addSubscribe.
 * Results go to the caller's RequestImpl. onSuccess receives the decoded bean typed as Object, so
 * callers must cast it to the expected bean, and onFailed receives the Throwable.
 */
package com.telribex.android.activity.practice.home;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.PracticeHomeCategoryBean;
import com.telribex.android.bean.QuestionUserCategorysBean;
import com.telribex.android.bean.ResponseBannerInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class PracticeHomeViewModel extends RxViewModel {

    /**
     * 获取banner信息
     */
    void getBannerInfo(RequestImpl listener) {
        // PracticeNewFragment calls this on first setup and on every pull-to-refresh, and its
        // listener casts the result to ResponseBannerInfo.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getBannerInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBannerInfo>() {
                    @Override
                    public void accept(ResponseBannerInfo listBeans) throws Exception {
                        listener.onSuccess(listBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is not handled here; the listener decides how to report it.
                        listener.onFailed(throwable);
                    }
                }));
    }


    /**
     * 获取练习页面小导航
     */
    void getPracticeHomeCategoryInfo(RequestImpl listener) {
        // The PracticeHomeCategoryBean result fills the category grid, and its first entry also
        // chooses the category for the embedded question bank.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getPracticeCategory()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PracticeHomeCategoryBean>() {
                    @Override
                    public void accept(PracticeHomeCategoryBean practiceHomeCategoryBean) throws Exception {
                        listener.onSuccess(practiceHomeCategoryBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the fragment's listener also ends the pull-to-refresh, which
                        // the banner failure path does not do.
                        listener.onFailed(throwable);
                    }
                }));
    }

    /**
     * 获取顶部大导航
     */
    void getTopCategorys(RequestImpl listener) {

        // Like the banner and category requests above, this request passes its subscription
        // to addSubscribe.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getUserCategorys()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<QuestionUserCategorysBean>() {
                    @Override
                    public void accept(QuestionUserCategorysBean questionUserCategorysBean) throws Exception {
                        // The fragment reads getList() from this bean and passes the list to
                        // QuestionBankManagerActivity.
                        listener.onSuccess(questionUserCategorysBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }

}
