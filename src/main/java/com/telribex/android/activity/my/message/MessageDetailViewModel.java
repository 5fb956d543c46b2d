/*
 * Wraps two API calls for the message detail screen, one that marks a message read and one that
 * fetches a single message by id. Each call forwards its response or its error to a RequestImpl
 * supplied by the activity.
 */
package com.telribex.android.activity.my.message;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.MessageBean;
import com.telribex.android.bean.Response;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class MessageDetailViewModel extends RxViewModel {
    /**
     * The listener comes first and the id second, the reverse of getData's argument order; the
     * caller has already turned the id into a string.
     */
    void readMessage(final RequestImpl listener, String messageId) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class).readMessage(messageId)
                .compose(RxUtil.<Response>rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // The Response body is passed on as received; the activity only uses this
                        // call as the signal to report the read event.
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
     * The integer id goes to the API unchanged, and the subscription is registered through
     * addSubscribe.
     */
    public void getData(int id, final RequestImpl listener) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class).getMsgData(id)
                .compose(RxUtil.<MessageBean>rxSchedulerHelper())
                .subscribe(new Consumer<MessageBean>() {
                    @Override
                    public void accept(MessageBean messageBean) throws Exception {
                        // The activity casts this object to MessageBean and reads its data fields
                        // without any type check.
                        listener.onSuccess(messageBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }
}
