/*
 * Binds course-plan rows into one of three layouts chosen from titleId and dir_id: a header row
 * with an expand arrow, a second-level detail row that shows only while expanded, or an
 * always-visible detail row. Each bind also hides the divider on the last row and shows the
 * audition label when is_free is 1. When getLiveShow is true, it indents the first line of the
 * title. It registers llTitle and llDetail for child-click callbacks, so the screen's click
 * handler decides what a tap does.
 */
package com.telribex.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CoursePlanBean;
import com.telribex.android.databinding.ItemOfCoursePlanBinding;
import com.telribex.android.util.DisplayUtils;

import java.util.List;

public class CoursePlanAdapter extends BaseDataBindingAdapter<CoursePlanBean, ItemOfCoursePlanBinding> {
    public CoursePlanAdapter(int layout, List<CoursePlanBean> mData) {
        super(layout, mData);
    }

    @Override
    protected void convert(ItemOfCoursePlanBinding binding, CoursePlanBean item) {
        binding.setModel(item);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfCoursePlanBinding> binding, CoursePlanBean item) {
        super.convert(binding, item);
        ItemOfCoursePlanBinding dataBinding = binding.getBinding();
        //大标题
        if (item.titleId > 0 && item.dir_id <= 0) {
            dataBinding.llTitle.setVisibility(View.VISIBLE);
            dataBinding.vLine.setVisibility(View.VISIBLE);
            dataBinding.llDetail.setVisibility(View.GONE);
            if (item.isExpand) {
                dataBinding.ivArrow.setBackgroundResource(R.mipmap.ic_course_arrow_top);
            } else {
                dataBinding.ivArrow.setBackgroundResource(R.mipmap.ic_course_arrow_down);
            }
        } else if (!(item.titleId > 0) && item.dir_id > 0) {
            //明确的二级标题
            if (item.isExpand) {
                dataBinding.llTitle.setVisibility(View.GONE);
                dataBinding.vLine.setVisibility(View.GONE);
                dataBinding.llDetail.setVisibility(View.VISIBLE);
            } else {
                dataBinding.llTitle.setVisibility(View.GONE);
                dataBinding.vLine.setVisibility(View.GONE);
                dataBinding.llDetail.setVisibility(View.GONE);
            }
        } else {
            dataBinding.llTitle.setVisibility(View.GONE);
            dataBinding.vLine.setVisibility(View.GONE);
            dataBinding.llDetail.setVisibility(View.VISIBLE);
        }

        int position = binding.getAdapterPosition();
        // INVISIBLE rather than GONE keeps the divider's space, so the last row has the same
        // height as the others.
        if (position == mData.size() - 1) {
            dataBinding.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.bottomLine.setVisibility(View.VISIBLE);
        }
        if (item.getIs_free() == 1){
            dataBinding.tvAudition.setVisibility(View.VISIBLE);
        }else {
            dataBinding.tvAudition.setVisibility(View.GONE);
        }

        //二级标题是否缩进
        if (item.getLiveShow()){
            setFirstLineIndent(mContext, dataBinding.tvPlanTitle, item.getTitle(), 40);
        }else {
            dataBinding.tvPlanTitle.setText(item.getTitle());
        }

        // Only the visible container can be tapped, so the child id reported tells a header tap
        // from a detail tap.
        binding.addOnClickListener(R.id.llTitle);
        binding.addOnClickListener(R.id.llDetail);


    }

    /**
     * Wraps the text in a SpannableString that carries one LeadingMarginSpan across its whole
     * length. The first-line margin is leftMarginDp converted to pixels by DisplayUtils.dip2px,
     * and the margin for the other lines is 0.
     */
    public void setFirstLineIndent(Context context, TextView textView, String text, float leftMarginDp) {
        SpannableString spannableString = new SpannableString(text);
        // 仅首行缩进（dp 转 px），其余行不缩进
        spannableString.setSpan(
                new LeadingMarginSpan.Standard(DisplayUtils.dip2px(context, leftMarginDp), 0),
                0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        textView.setText(spannableString);

    }
}
