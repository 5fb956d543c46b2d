/*
 * Adapter over untyped items whose row binding does nothing, so each row shows the given layout
 * exactly as inflated.
 */
package com.telribex.android.activity.practice.questionbank.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionBankModelAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public QuestionBankModelAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
