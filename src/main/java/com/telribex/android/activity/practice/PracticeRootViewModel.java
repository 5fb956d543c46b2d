/*
 * Fetches the user's question categories and turns them into the parallel title and id lists that
 * PracticeRootFragment gives to its pager adapter.
 */
package com.telribex.android.activity.practice;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.QuestionUserCategorysBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PracticeRootViewModel extends RxViewModel {

    /**
     * The parsed result and any error are passed to the listener unchanged, and the subscription
     * is registered with addSubscribe.
     */
    void getCategorys(RequestImpl requestListener){
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getUserCategorys()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<QuestionUserCategorysBean>() {
                    @Override
                    public void accept(QuestionUserCategorysBean start) throws Exception {
                        requestListener.onSuccess(start);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestListener.onFailed(throwable);
                    }
                }));
    }

    public List<String> getTitles(List<QuestionUserCategorysBean.ListBean> list){
        List<String> _list=new ArrayList<>();
        // Index 0 is always the course-practice title and pairs with id 0 in getFragments; e.g.
        // categories A (id 5) and B (id 7) give three titles, course practice, A and B, and the
        // ids 0, 5 and 7.
        _list.add("课程练习");
        for(int i=0;i<list.size();i++){
            QuestionUserCategorysBean.ListBean bean=list.get(i);
            _list.add(bean.getName());
        }
        return _list;
    }

    public List<Integer> getFragments(List<QuestionUserCategorysBean.ListBean> list){
        List<Integer> fragments=new ArrayList<>();
        // The leading 0 is the same value that PracticeFragment's CommitAnswerSuccessEvent handler
        // checks for; an empty category list yields just [0].
        fragments.add(0);
        for(int i=0;i<list.size();i++){
            QuestionUserCategorysBean.ListBean bean=list.get(i);
            fragments.add(bean.getId());
        }
        return fragments;
    }

}
