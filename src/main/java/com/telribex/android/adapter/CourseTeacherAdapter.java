/*
 * Binds teacher rows: the bean goes to the layout through data binding, the content string is
 * rendered as rich text into tvIntroduce, and the divider is hidden on the last row.
 */
package com.telribex.android.adapter;

import android.view.View;

import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CourseTeacherBean;
import com.telribex.android.databinding.ItemOfCourseTeacherBinding;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class CourseTeacherAdapter extends BaseDataBindingAdapter<CourseTeacherBean, ItemOfCourseTeacherBinding> {
    public CourseTeacherAdapter(int layout, List<CourseTeacherBean> mData) {
        super(layout, mData);
    }

    @Override
    protected void convert(ItemOfCourseTeacherBinding binding, CourseTeacherBean item) {
        binding.setModel(item);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfCourseTeacherBinding> binding, CourseTeacherBean item) {
        super.convert(binding, item);
        ItemOfCourseTeacherBinding dataBinding = binding.getBinding();

        // INVISIBLE keeps the divider's height, so the last row does not shrink.
        if (binding.getAdapterPosition() == mData.size() - 1) {
            dataBinding.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.bottomLine.setVisibility(View.VISIBLE);
        }

        // The RichText library renders the content string into tvIntroduce, so it shows as
        // formatted text rather than the raw string a plain setText would give.
        RichText.from(item.getContent()).into(dataBinding.tvIntroduce);

    }
}
