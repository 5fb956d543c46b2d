/*
 * Lists handouts, titling each row by its one-based position; the Integer items themselves are
 * never read.
 */
package com.telribex.android.adapter;

import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.databinding.ItemOfHandsOutBinding;

import java.util.List;

public class HandsOutAdapter extends BaseDataBindingAdapter<Integer, ItemOfHandsOutBinding> {

    public HandsOutAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfHandsOutBinding> helper, Integer item) {
        super.convert(helper, item);
        ItemOfHandsOutBinding itemOfHandsOutBinding = helper.getBinding();
        // Position plus one, so the first row reads 讲义1 and the third reads 讲义3.
        itemOfHandsOutBinding.tvClassTitle.setText(String.format("讲义%d", (helper.getAdapterPosition() + 1)));
    }

    /**
     * Empty: these rows set no binding model.
     */
    @Override
    protected void convert(ItemOfHandsOutBinding itemOfHandsOutBinding, Integer item) {

    }
}
