/*
 * Binds course comments, hiding the divider under the final row and showing the rating as five
 * star icons whose selected state is driven by the comment's star number.
 */
package com.telribex.android.adapter;

import android.view.View;

import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CourseCommentBean;
import com.telribex.android.databinding.ItemOfCourseCommentBinding;

import java.util.List;

/**
 * 描述：课程评论 适配器
 */
public class CourseCommentAdapter extends BaseDataBindingAdapter<CourseCommentBean, ItemOfCourseCommentBinding> {
    public CourseCommentAdapter(int layoutResId, List<CourseCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfCourseCommentBinding> holder, CourseCommentBean data) {
        super.convert(holder, data);
        ItemOfCourseCommentBinding binding = holder.getBinding();
        // INVISIBLE keeps the divider's space; when the list holds 3 comments, only position 2
        // hides its line.
        if (holder.getAdapterPosition() == mData.size() - 1) {
            binding.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            binding.bottomLine.setVisibility(View.VISIBLE);
        }
        // Selects stars 1 through star_num and clears the rest, so a rating of 3 selects ivStar1
        // to ivStar3 and clears ivStar4 and ivStar5.
        switch (data.getStar_num()) {
            // 0 clears every star. Any value outside 0 to 5 changes no star, so the stars keep
            // whatever state the view already had.
            case 0:
                binding.ivStar1.setSelected(false);
                binding.ivStar2.setSelected(false);
                binding.ivStar3.setSelected(false);
                binding.ivStar4.setSelected(false);
                binding.ivStar5.setSelected(false);
                break;
            case 1:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(false);
                binding.ivStar3.setSelected(false);
                binding.ivStar4.setSelected(false);
                binding.ivStar5.setSelected(false);
                break;
            case 2:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(false);
                binding.ivStar4.setSelected(false);
                binding.ivStar5.setSelected(false);
                break;
            case 3:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(true);
                binding.ivStar4.setSelected(false);
                binding.ivStar5.setSelected(false);
                break;
            case 4:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(true);
                binding.ivStar4.setSelected(true);
                binding.ivStar5.setSelected(false);
                break;
            // Each case from 0 to 5 writes all five stars, so a recycled row never shows stars
            // left over from an earlier rating in that range.
            case 5:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(true);
                binding.ivStar4.setSelected(true);
                binding.ivStar5.setSelected(true);
                break;
        }
    }

    @Override
    protected void convert(ItemOfCourseCommentBinding binding, CourseCommentBean item) {
        binding.setModel(item);
    }
}
