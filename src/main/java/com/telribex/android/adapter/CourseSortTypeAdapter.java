/*
 * Lists sort options and colours the row whose sort value equals that of the option chosen at
 * construction in blue, with every other row grey. The divider is hidden on the last row.
 */
package com.telribex.android.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CourseSortTypeBean;
import com.telribex.android.databinding.ItemOfCourseSortTypeBinding;

import java.util.List;

public class CourseSortTypeAdapter extends BaseDataBindingAdapter<CourseSortTypeBean, ItemOfCourseSortTypeBinding> {
    /**
     * Fixed at construction, and the class has no setter, so moving the highlight means building a
     * new adapter. With null, no row is highlighted.
     */
    private CourseSortTypeBean chooseTpe;

    public CourseSortTypeAdapter(int layout, List<CourseSortTypeBean> mData, CourseSortTypeBean chooseTpe) {
        super(layout, mData);
        this.chooseTpe = chooseTpe;
    }

    @Override
    protected void convert(ItemOfCourseSortTypeBinding binding, CourseSortTypeBean item) {
        binding.setModel(item);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfCourseSortTypeBinding> binding, CourseSortTypeBean item) {
        super.convert(binding, item);
        ItemOfCourseSortTypeBinding dataBinding = binding.getBinding();

        // Matching uses equals on getSort values, not object identity, so a different bean
        // instance with the same sort value is still highlighted.
        if (chooseTpe != null && chooseTpe.getSort().equals(item.getSort())) {
            dataBinding.tvTypeName.setTextColor(ContextCompat.getColor(mContext, R.color.blue_5C));
        } else {
            dataBinding.tvTypeName.setTextColor(ContextCompat.getColor(mContext, R.color.black_A8));
        }
        // Compares the holder's adapter position with the list size, so only the final row loses
        // its divider.
        if (binding.getAdapterPosition() == mData.size() - 1) {
            dataBinding.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.bottomLine.setVisibility(View.VISIBLE);
        }

    }

}
