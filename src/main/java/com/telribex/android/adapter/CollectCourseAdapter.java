/*
 * Binds a list of collected courses, loading each cover image and showing a choose marker only
 * while the list is in edit mode. The marker's selected state follows the bean's isChoose flag,
 * and taps on it reach the adapter's item-child click listener. Edit mode is held in a field that
 * convert reads on each bind.
 */
package com.telribex.android.adapter;

import android.view.View;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CollectCourseBean;
import com.telribex.android.databinding.ItemOfCollectCourseBinding;

import java.util.List;

import lib.beebird.util.image.ImageLoader;

public class CollectCourseAdapter extends BaseDataBindingAdapter<CollectCourseBean, ItemOfCollectCourseBinding> {
    private int mScrollWidth;
    /**
     * Read on every bind, but setEditModel only changes the field, so rows already on screen keep
     * their old look until the caller notifies the adapter that its data changed.
     */
    private boolean mEditModel = false;

    public CollectCourseAdapter(int layoutResId, List<CollectCourseBean> data,
                                int mScrollWidth) {
        super(layoutResId, data);
        this.mScrollWidth = mScrollWidth;
    }

    public void setEditModel(boolean editModel) {
        this.mEditModel = editModel;
    }

    public void setScrollWidth(int mScrollWidth) {
        this.mScrollWidth = mScrollWidth;
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfCollectCourseBinding> helper, CollectCourseBean item) {
        super.convert(helper, item);
        ItemOfCollectCourseBinding binding = helper.getBinding();
        binding.setModel(item);
        ImageLoader.display(binding.ivCover, item.getCover_url(),
                mContext.getResources().getColor(R.color.colorAccent));
        binding.ivChoose.setSelected(item.isChoose());
        if (mEditModel) {
            binding.ivChoose.setVisibility(View.VISIBLE);
        } else {
            binding.ivChoose.setVisibility(View.GONE);
        }
        helper.getAdapterPosition();
        helper.addOnClickListener(R.id.iv_choose);
    }

    @Override
    protected void convert(ItemOfCollectCourseBinding binding, CollectCourseBean item) {
        binding.setModel(item);
    }
}
