/*
 * Binds course rows. When a course's sort marker is visible, the first line of its title is
 * indented and the rest of the text wraps back to the left edge.
 */
package com.telribex.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CourseBean;
import com.telribex.android.databinding.ItemOfCourseBinding;
import com.telribex.android.util.DisplayUtils;

import java.util.List;

public class CourseAdapter extends BaseDataBindingAdapter<CourseBean, ItemOfCourseBinding> {
    public CourseAdapter(int layoutResId, List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfCourseBinding> holder, CourseBean data) {
        super.convert(holder, data);
        ItemOfCourseBinding binding = holder.getBinding();
        // With getSortVisible true the title gets a 45 dp first-line indent; otherwise it is set
        // as plain text with no span.
        if (data.getSortVisible()) {
            setFirstLineIndent(mContext, binding.tvTitle, data.getTitle(), 45);
        } else {
            binding.tvTitle.setText(data.getTitle());
        }
    }

    @Override
    protected void convert(ItemOfCourseBinding binding, CourseBean item) {
        binding.setModel(item);
    }


    /**
     * 设置缩进
     */
    public void setFirstLineIndent(Context ct, TextView tv, String text, float dp) {
        // A LeadingMarginSpan.Standard with a first-line margin of dip2px(dp) and 0 for the other
        // lines, spread over the whole string, indents only the first line. INCLUSIVE_INCLUSIVE
        // also lets the span cover text inserted at either end.
        SpannableString ss = new SpannableString(text);
        LeadingMarginSpan span = new LeadingMarginSpan.Standard(DisplayUtils.dip2px(ct, dp), 0);
        ss.setSpan(span, 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(ss);
    }
}
