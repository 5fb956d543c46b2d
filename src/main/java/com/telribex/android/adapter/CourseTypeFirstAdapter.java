/*
 * First-level category list where a single row, found by adapter index, is drawn as selected: a
 * visible left bar, blue text and a white background. The other rows get grey text on a light
 * background. setChoosePosition only stores the index. The overridden setOnItemClick redraws every
 * row after the base click handling runs, so the highlight follows a position set before or during
 * that call.
 */
package com.telribex.android.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.NewCourseCategory;
import com.telribex.android.databinding.ItemOfCourseTypeFirstBinding;

import java.util.List;

public class CourseTypeFirstAdapter extends BaseDataBindingAdapter<NewCourseCategory.DataBean.CategoriesBean, ItemOfCourseTypeFirstBinding> {
    /**
     * Index into mData of the highlighted row. It is compared with getAdapterPosition, so a value
     * outside the list highlights nothing.
     */
    private int choosePosition;

    public CourseTypeFirstAdapter(int layout, List<NewCourseCategory.DataBean.CategoriesBean> mData, int position) {
        super(layout, mData);
        choosePosition = position;
    }

    /**
     * Left empty: this adapter gives the binding no model and sets the row text by hand in the
     * holder overload instead.
     */
    @Override
    protected void convert(ItemOfCourseTypeFirstBinding binding, NewCourseCategory.DataBean.CategoriesBean item) {

    }


    @Override
    protected void convert(BaseBindingViewHolder<ItemOfCourseTypeFirstBinding> binding, NewCourseCategory.DataBean.CategoriesBean item) {
        super.convert(binding, item);
        ItemOfCourseTypeFirstBinding typeFirstBinding = binding.getBinding();
        typeFirstBinding.tvContent.setText(item.name);

        // Every branch sets all three styles, so a recycled view never keeps the previous row's
        // selection look.
        if (choosePosition == binding.getAdapterPosition()) {
            typeFirstBinding.leftLine.setVisibility(View.VISIBLE);
            typeFirstBinding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.blue_6E));
            typeFirstBinding.llContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            typeFirstBinding.leftLine.setVisibility(View.INVISIBLE);
            typeFirstBinding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.black_52));
            typeFirstBinding.llContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_F4F5F8));
        }

    }

    /**
     * Redraws the whole list so both the old and the new highlighted rows update.
     */
    @Override
    public void setOnItemClick(View view, int position) {
        super.setOnItemClick(view, position);
        notifyDataSetChanged();
    }

    /**
     * Does not refresh; a notify call is needed afterwards for the change to show.
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }
}
