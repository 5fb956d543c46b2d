/*
 * Lists service questions. Each question is bound as the layout's model, and the divider under the
 * final row is hidden.
 */
package com.telribex.android.adapter;

import android.view.View;

import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.ServerQuestionBean;
import com.telribex.android.databinding.ItemOfServiceBinding;

import java.util.List;

public class ServiceAdapter extends BaseDataBindingAdapter<ServerQuestionBean, ItemOfServiceBinding> {

    public ServiceAdapter(int layoutResId, List<ServerQuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfServiceBinding> helper, ServerQuestionBean item) {
        super.convert(helper, item);
        ItemOfServiceBinding itemOfServiceBinding = helper.getBinding();
        // Compared with the current data size, so with 6 questions only position 5 hides its line.
        // Every other row sets it back to visible, in case a recycled view arrives hidden.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            itemOfServiceBinding.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            itemOfServiceBinding.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(ItemOfServiceBinding itemOfServiceBinding, ServerQuestionBean item) {
        // Binds the question bean as the layout's model.
        itemOfServiceBinding.setModel(item);
    }
}
