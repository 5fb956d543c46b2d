/*
 * Binds each practice-home category item to its list row: the data-binding model is set on the
 * row's binding, and the category icon is loaded into the row's image view from the item's icon
 * field.
 */
package com.telribex.android.activity.practice.home.adapter;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.PracticeHomeCategoryBean;
import com.telribex.android.databinding.ItemOfPracticeCategoryBinding;

import java.util.List;

import lib.beebird.util.image.ImageLoader;

public class PracticeCategoryAdapter extends BaseDataBindingAdapter<PracticeHomeCategoryBean.DataBean, ItemOfPracticeCategoryBinding> {

    public PracticeCategoryAdapter(int layoutResId, List<PracticeHomeCategoryBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfPracticeCategoryBinding> baseBindingViewHolder, PracticeHomeCategoryBean.DataBean dataBean) {
        // The base handling runs first. The icon is then loaded from dataBean.icon into
        // ivCategory, with the black_E5 color resource also passed to ImageLoader.
        super.convert(baseBindingViewHolder, dataBean);
        ImageLoader.display(baseBindingViewHolder.getBinding().ivCategory, dataBean.icon, R.color.black_E5);
    }

    @Override
    protected void convert(ItemOfPracticeCategoryBinding binding, PracticeHomeCategoryBean.DataBean dataBean) {
        binding.setModel(dataBean);
    }
}
