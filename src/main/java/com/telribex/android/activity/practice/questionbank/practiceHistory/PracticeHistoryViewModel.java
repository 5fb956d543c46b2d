/*
 * Fetches one page of practice sheets over Retrofit and reports the result to a RequestImpl
 * callback. The subscription is registered through addSubscribe.
 */
package com.telribex.android.activity.practice.questionbank.practiceHistory;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.TagSheetBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class PracticeHistoryViewModel extends RxViewModel{
     void getTagsSheets(String page, int category_id, int tag_id,RequestImpl listener) {
       // The API call takes tag_id before category_id, the reverse of this method's parameter
       // order.
       addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getTagsSheets(page,tag_id,category_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<TagSheetBean>() {
                    @Override
                    public void accept(TagSheetBean bean) throws Exception {
                        // The whole TagSheetBean is passed as an Object, and the caller casts it
                        // back.
                        listener.onSuccess(bean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the stream goes to onFailed, and onSuccess is not called.
                        listener.onFailed(throwable);
                    }
                })
        );

    }
}
