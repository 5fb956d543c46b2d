/*
 * Lists course search results. The holder overload hides the divider under the final row, and the
 * binding overload sets each course as the layout's model.
 */
package com.telribex.android.adapter;

import android.view.View;

import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CourseBean;
import com.telribex.android.databinding.ItemOfSearchCourseBinding;

import java.util.List;

public class SearchCourseAdapter  extends BaseDataBindingAdapter<CourseBean, ItemOfSearchCourseBinding> {

    public SearchCourseAdapter(int layoutResId, List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfSearchCourseBinding> helper, CourseBean item) {
        super.convert(helper, item);
        ItemOfSearchCourseBinding model = helper.getBinding();
        // Only the row at position size − 1 hides its line, e.g. row 4 of 5 results; INVISIBLE
        // keeps its height equal to the other rows.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            model.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            model.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(ItemOfSearchCourseBinding itemOfSearchCourseBinding, CourseBean item) {
        // Binds the course as the layout's model for the item's data-bound fields.
        itemOfSearchCourseBinding.setModel(item);
    }
}
