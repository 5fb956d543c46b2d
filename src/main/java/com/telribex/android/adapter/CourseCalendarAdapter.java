/*
 * Binds one class of a day in the calendar timetable and shows the video, entrance-code and
 * handout icons as selected only when the class has the matching data. Taps on the three
 * containers go to the item-child click listener, and the title text is taken from getSpannTitle.
 */
package com.telribex.android.adapter;

import android.text.TextUtils;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.ResponseMonthClassInfo;
import com.telribex.android.databinding.ItemOfCourseCalendarBinding;

import java.util.List;

/**
 * 描述：日历课程表
 */
public class CourseCalendarAdapter extends BaseDataBindingAdapter<ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean, ItemOfCourseCalendarBinding> {
    public CourseCalendarAdapter(int layoutResId, List<ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfCourseCalendarBinding> holder, ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean data) {
        super.convert(holder, data);
        ItemOfCourseCalendarBinding binding = holder.getBinding();
        // TextUtils.isEmpty is true for both null and "", so a missing path and an empty one both
        // leave the icon unselected; the code and handout checks below follow the same rule.
        if (TextUtils.isEmpty(data.getVideo_path())) {
            binding.ivVideo.setSelected(false);
        } else {
            binding.ivVideo.setSelected(true);
        }
        if (TextUtils.isEmpty(data.getEntrance_code())) {
            binding.ivCode.setSelected(false);
        } else {
            binding.ivCode.setSelected(true);
        }
        if (TextUtils.isEmpty(data.getHandouts())) {
            binding.ivHandout.setSelected(false);
        } else {
            binding.ivHandout.setSelected(true);
        }
        holder.addOnClickListener(R.id.ll_video);
        holder.addOnClickListener(R.id.ll_code);
        holder.addOnClickListener(R.id.ll_handout);
        binding.tvCourseTitle.setText(data.getSpannTitle());
    }

    @Override
    protected void convert(ItemOfCourseCalendarBinding binding, ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean item) {
        binding.setModel(item);
    }
}
