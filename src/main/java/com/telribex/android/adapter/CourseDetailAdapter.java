/*
 * Binds the rows of a course outline, where titleId and dir_id decide whether a row is a section
 * heading, a class inside a collapsible section, or a standalone class. Heading rows show the
 * title bar and an arrow that follows isExpand, and classes inside a section are shown only while
 * isExpand is set. Every row then sets its resource icons, download state, title and handout
 * colour, and registers five child views for the item-child click listener.
 */
package com.telribex.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CourseClassBean;
import com.telribex.android.databinding.ItemOfCourseDetailBinding;
import com.telribex.android.util.DisplayUtils;

import java.util.List;

import lib.beebird.util.image.ImageLoader;

public class CourseDetailAdapter extends BaseDataBindingAdapter<CourseClassBean, ItemOfCourseDetailBinding> {
    private static final String TAG = "CourseDetailAdapter";

    public CourseDetailAdapter(int layoutResId, List<CourseClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfCourseDetailBinding> holder, CourseClassBean data) {
        super.convert(holder, data);
        ItemOfCourseDetailBinding binding = holder.getBinding();
        // A row is a heading when titleId > 0 and dir_id <= 0, for example titleId 2 with dir_id
        // 0; its arrow points up while expanded and down while collapsed.
        if (data.titleId > 0 && data.dir_id <= 0) {//标签
            binding.llTitle.setVisibility(View.VISIBLE);
            binding.vLine.setVisibility(View.VISIBLE);
            binding.rlClass.setVisibility(View.GONE);
            if (data.isExpand) {
                binding.ivArrow.setBackgroundResource(R.mipmap.ic_course_arrow_top);
            } else {
                binding.ivArrow.setBackgroundResource(R.mipmap.ic_course_arrow_down);
            }
        } else if (data.titleId <= 0 && data.dir_id > 0) {//课程
            // A class under a section, such as titleId 0 with dir_id 5, has its title bar, line
            // and class body all GONE while isExpand is false, so it shows nothing.
            if (data.isExpand) {
                binding.llTitle.setVisibility(View.GONE);
                binding.vLine.setVisibility(View.GONE);
                binding.rlClass.setVisibility(View.VISIBLE);
            } else {
                binding.llTitle.setVisibility(View.GONE);
                binding.vLine.setVisibility(View.GONE);
                binding.rlClass.setVisibility(View.GONE);
            }
        } else {
            // When both ids are above 0, or both are at most 0, the row is a standalone class that
            // is always shown.
            binding.vLine.setVisibility(View.GONE);
            binding.llTitle.setVisibility(View.GONE);
            binding.rlClass.setVisibility(View.VISIBLE);
        }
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
        // getDownedVisible takes precedence; only when it is false does is_cache pick the text
        // colour, with 1 giving color_4d8cf5 and any other value black_76.
        if (data.getDownedVisible()) {//准备下载
            binding.tvDowned.setTextColor(mContext.getResources().getColor(R.color.color_3C7));
            ImageLoader.display(binding.ivDown, "", R.mipmap.ic_course_ready_down);
        } else {
            if (data.getIs_cache() == 1) {
                binding.tvDowned.setTextColor(mContext.getResources().getColor(R.color.color_4d8cf5));
            } else {
                binding.tvDowned.setTextColor(mContext.getResources().getColor(R.color.black_76));
            }
            ImageLoader.display(binding.ivDown, "", R.mipmap.ic_course_no_down);
        }
        // When getLiveShow is true, the indented title goes on tvCourseNumber; when it is false,
        // the plain title goes on tvLive instead.
        if (data.getLiveShow()) {
            setFirstLineIndent(mContext, binding.tvCourseNumber, data.getTitle(), 45);
        } else {
            binding.tvLive.setText(data.getTitle());
        }
        // A null or empty handouts list gives the lighter black_B4 text colour.
        if (data.getHandouts_list() != null && data.getHandouts_list().size() > 0) {
            binding.tvHandOut.setTextColor(mContext.getResources().getColor(R.color.black_76));
        } else {
            binding.tvHandOut.setTextColor(mContext.getResources().getColor(R.color.black_B4));
        }
        holder.addOnClickListener(R.id.llTitle);
        holder.addOnClickListener(R.id.ll_video);
        holder.addOnClickListener(R.id.ll_code);
        holder.addOnClickListener(R.id.ll_handout);
        holder.addOnClickListener(R.id.ll_download);
    }

    @Override
    protected void convert(ItemOfCourseDetailBinding binding, CourseClassBean item) {
        binding.setModel(item);
    }


    /**
     * 设置缩进
     */
    public void setFirstLineIndent(Context ct, TextView tv, String text, float dp) {
        // Works like the indent in CourseAdapter: a LeadingMarginSpan with dip2px(dp) for the
        // first line and 0 for the other lines, covering the whole text.
        SpannableString ss = new SpannableString(text);
        LeadingMarginSpan span = new LeadingMarginSpan.Standard(DisplayUtils.dip2px(ct, dp), 0);
        ss.setSpan(span, 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(ss);
    }
}
