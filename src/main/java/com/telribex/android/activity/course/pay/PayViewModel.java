/*
 * Wraps the payment screen's server calls: user info, WeChat, Alipay, points and free payment, the
 * points balance, an address lookup and setting a default address. Each method gets the Api
 * service from the RetrofitManager singleton, applies RxUtil.rxSchedulerHelper and subscribes. The
 * result object goes to listener.onSuccess and the error goes to listener.onFailed. The class
 * keeps no state of its own, so the calls are independent and can be made in any order. Results
 * arrive later through the listener, never as a return value, so callers must cast the Object they
 * receive to the response type named in each method.
 */
package com.telribex.android.activity.course.pay;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.IntegralBean;
import com.telribex.android.bean.RequestPayBody;
import com.telribex.android.bean.Response;
import com.telribex.android.bean.ResponseAliPayInfo;
import com.telribex.android.bean.ResponseUserInfo;
import com.telribex.android.bean.ResponseWeChatPayInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class PayViewModel extends RxViewModel {


    /**
     * The listener gets a ResponseUserInfo on success. The Disposable from subscribe is dropped
     * here rather than passed to addSubscribe.
     */
    void getUserInfo( RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseUserInfo>() {
                    @Override
                    public void accept(ResponseUserInfo responseUserInfo) throws Exception {
                        listener.onSuccess(responseUserInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is forwarded as received; no mapping or retry happens in
                        // this class.
                        listener.onFailed(throwable);
                    }
                });
    }


    /**
     * The caller builds body; the listener gets a ResponseWeChatPayInfo.
     */
    void requestWeiXinPay( RequestImpl listener, RequestPayBody body) {
        // This Disposable goes to addSubscribe so the view model holds it. Only this method,
        // requestAliPay and getIntegral do that; the other requests here keep no handle.
        Disposable mDisposable = RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .requestWeiXinPay(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseWeChatPayInfo>() {
                    @Override
                    public void accept(ResponseWeChatPayInfo responseWeChatPayInfo) throws Exception {
                        listener.onSuccess(responseWeChatPayInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
        addSubscribe(mDisposable);
    }

    /**
     * This works like requestWeiXinPay but calls requestAliPayInfo, so the listener gets a
     * ResponseAliPayInfo.
     */
    void requestAliPay( RequestImpl listener, RequestPayBody body) {
        Disposable mDisposable = RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .requestAliPayInfo(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseAliPayInfo>() {
                    @Override
                    public void accept(ResponseAliPayInfo responseAliPayInfo) throws Exception {
                        listener.onSuccess(responseAliPayInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
        addSubscribe(mDisposable);
    }

    /**
     * The listener gets a plain Response rather than a payment-info object. Like getUserInfo, the
     * subscription handle is not kept.
     */
    void requestIntegralPay( RequestImpl listener, RequestPayBody body) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .requestIntegralPay(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

    /**
     * Unlike most methods here, this one is public, so code outside this package can call it. The
     * listener gets an IntegralBean.
     */
    public void getIntegral( RequestImpl listener) {
        Disposable mDisposable = RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getIntegral()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<IntegralBean>() {
                    @Override
                    public void accept(IntegralBean integralBean) throws Exception {
                        listener.onSuccess(integralBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
        addSubscribe(mDisposable);
    }


    /**
     * user_id goes straight into the Api call. The lambdas forward whatever bean type queryAddress
     * emits, so the caller must know that type to cast it.
     */
    void queryAddress(int user_id, RequestImpl impl) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .queryAddress(user_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        bean -> impl.onSuccess(bean), e -> impl.onFailed(e)
                );
    }

    /**
     * This takes an okhttp RequestBody, not a RequestPayBody, so the caller encodes the request
     * itself. The method is public and its handle is not kept.
     */
    public void setDefaultAddress(RequestBody body, RequestImpl impl) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .setAddressDefault(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        bean -> impl.onSuccess(bean), e -> impl.onFailed(e)
                );
    }



    /**
     * This has the same shape as requestIntegralPay but calls freePay; the listener gets a plain
     * Response.
     */
    void requestFreePay( RequestImpl listener, RequestPayBody body) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .freePay(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }
}
