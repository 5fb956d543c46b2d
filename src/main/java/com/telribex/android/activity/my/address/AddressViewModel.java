/*
 * Wraps the address and course endpoints of Api for the activities in this package. Each method
 * gets the service from the app-wide RetrofitManager, calls one endpoint, applies
 * RxUtil.rxSchedulerHelper, and forwards the outcome to the caller's RequestImpl. The response
 * reaches onSuccess and any error reaches onFailed. Callers get the response as a plain Object and
 * cast it to the type they expect. No method returns a value or keeps state between calls.
 */
package com.telribex.android.activity.my.address;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ResponseCourseListInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

public class AddressViewModel extends RxViewModel {

    /**
     * 添加收货地址
     *
     * @param address
     * @param phone
     * @param reciipt
     * @param userId
     * @param impl
     */
    void addAddress(String address, String phone, String reciipt, String userId, RequestImpl impl) {
        // AddAddressActivity passes the recipient name as reciipt and the stored user id as a
        // string. It uses onSuccess only as a signal and ignores the response object.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .addAddress(address, phone, reciipt, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseBean -> impl.onSuccess(baseBean), throwable -> {
                    impl.onFailed(throwable);
                });
    }

    /**
     * 编辑收货地址
     *
     * @param address
     * @param number
     * @param userName
     * @param addressId
     * @param impl
     */
    void updateAddress(String address, String number, String userName, String addressId, RequestImpl impl) {
        // addressId arrives as a string; AddAddressActivity builds it from the bean's addressId.
        // The record to change is chosen by this id, not by user.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .updateAddress(address, number, userName, addressId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseBean -> impl.onSuccess(baseBean), throwable -> {
                    impl.onFailed(throwable);
                });
    }

    /**
     * 删除收货地址
     *
     * @param addressId
     * @param impl
     */
    void deleteAddress(int addressId, RequestImpl impl) {
        // Unlike update, delete and query take the id as an int.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .deleteAddress(addressId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseBean -> impl.onSuccess(baseBean), throwable -> {
                    impl.onFailed(throwable);
                });
    }

    /**
     * 查询收货地址
     *
     * @param addressId
     * @param impl
     */
    void queryAddress(int addressId, RequestImpl impl) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .queryAddress(addressId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseBean -> impl.onSuccess(baseBean), throwable -> {
                    impl.onFailed(throwable);
                });
    }

    /**
     * 获取课程列表
     *
     * @param listener
     */
    void getCourseList(final RequestImpl listener, Map<String, String> params) {
        // params goes through unchanged. ExportCourseActivity supplies "sort" and "page" in it,
        // and the callback passes on the typed ResponseCourseListInfo, which that activity casts
        // back.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseList(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCourseListInfo>() {
                    @Override
                    public void accept(ResponseCourseListInfo responseCourseListInfo) throws Exception {
                        listener.onSuccess(responseCourseListInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取课程用户地址
     * @param courseId
     * @param impl
     */
    void getCourseAddressList(String courseId, RequestImpl impl) {
        // ExportAddressActivity casts the result to AddressBean and reads its data list.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .userAddress(courseId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseBean -> impl.onSuccess(baseBean), throwable -> {
                    impl.onFailed(throwable);
                });
    }

    /**
     * Public, unlike the other methods here. The caller must build the RequestBody itself, because
     * this method only forwards it.
     */
    public void setDefaultAddress(RequestBody body, RequestImpl impl) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .setAddressDefault(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseBean -> impl.onSuccess(baseBean), throwable -> {
                    impl.onFailed(throwable);
                });
    }
}
