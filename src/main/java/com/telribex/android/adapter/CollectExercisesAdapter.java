/*
 * Binds collected exercises in rows whose root view is scrolled sideways: the content block is
 * given the width from DisplayUtils.getScreenW, and the root's scroll position depends on edit
 * mode. The choose marker mirrors isChoose, the last row hides its divider, and taps on the marker
 * reach the item-child click listener.
 */
package com.telribex.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CollectExercisesBean;
import com.telribex.android.databinding.ItemOfCollectExercisesBinding;
import com.telribex.android.util.DisplayUtils;

import java.util.List;

/**
 * 描述：练习
 */
public class CollectExercisesAdapter extends BaseDataBindingAdapter<CollectExercisesBean, ItemOfCollectExercisesBinding> {
    /**
     * Horizontal scroll offset in pixels applied to each root outside edit mode; setScrollWidth
     * only affects rows bound after the call.
     */
    private int mScrollWidth;
    private boolean mEditModel = false;

    public CollectExercisesAdapter(int layoutResId, List<CollectExercisesBean> data,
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
    protected void convert(BaseBindingViewHolder<ItemOfCollectExercisesBinding> helper, CollectExercisesBean item) {
        super.convert(helper, item);
        ItemOfCollectExercisesBinding binding = helper.getBinding();
        LinearLayout.LayoutParams llContentParam = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();
        llContentParam.width = DisplayUtils.getScreenW(mContext);
        llContentParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.llContent.setLayoutParams(llContentParam);
        // Edit mode scrolls the root back to its origin; otherwise it is scrolled right by
        // mScrollWidth, so a width of 120 moves the first 120 pixels of the row out of view.
        if (mEditModel) {
            binding.getRoot().scrollTo(0, 0);
        } else {
            binding.getRoot().scrollTo(mScrollWidth, 0);
        }
        binding.ivChoose.setSelected(item.isChoose());
        // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps its height;
        // with 5 items only position 4 hides it.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            binding.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            binding.bottomLine.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_choose);
    }

    @Override
    protected void convert(ItemOfCollectExercisesBinding binding, CollectExercisesBean item) {
        binding.setModel(item);
    }
}
