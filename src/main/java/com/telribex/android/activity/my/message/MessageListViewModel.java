/*
 * Requests one page of the user's message list from the API service and forwards either the parsed
 * ResponseUserMessageListInfo or the error to the activity's RequestImpl.
 */
package com.telribex.android.activity.my.message;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ResponseUserMessageListInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class MessageListViewModel extends RxViewModel {
    /**
     * The page arrives as a decimal string built by the activity, for example "1" on a refresh or
     * the page after mNowPage on a load-more.
     */
    void getUserMessageList(final RequestImpl listener, String page) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class).getMessageList(page)
                .compose(RxUtil.<ResponseUserMessageListInfo>rxSchedulerHelper())
                .subscribe(new Consumer<ResponseUserMessageListInfo>() {
                    @Override
                    public void accept(ResponseUserMessageListInfo responseUserInfo) throws Exception {
                        // The response is passed on as a plain Object; the activity casts it back
                        // and reads its data list and its current page.
                        listener.onSuccess(responseUserInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }
}
