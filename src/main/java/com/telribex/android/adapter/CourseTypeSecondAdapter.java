/*
 * Second-level category rows show the name, hide the divider on the last row, and, when the bean's
 * isSelect is true, turn the text blue and show the nested rvLevel2 list. A tap anywhere on the
 * row goes to the OnCourseTypeListener with the row's current adapter position. The nested list's
 * contents are not filled here.
 */
package com.telribex.android.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.NewCourseCategory;
import com.telribex.android.databinding.ItemCourseLevelTwoBinding;

import java.util.List;

public class CourseTypeSecondAdapter extends BaseDataBindingAdapter<NewCourseCategory.DataBean.CategoriesBean.ChildBean, ItemCourseLevelTwoBinding> {
    /**
     * Callback for row taps; pos is the tapped row's adapter position.
     */
    public interface OnCourseTypeListener {
        void getTypeId(int pos, int id);
    }

    /**
     * Dereferenced without a null check in each row's click handler, so it has to be set before
     * any row can be tapped.
     */
    private OnCourseTypeListener listener;

    public CourseTypeSecondAdapter(int layoutResId, List<NewCourseCategory.DataBean.CategoriesBean.ChildBean> data) {
        super(layoutResId, data);
    }

    /**
     * Empty: the row is filled by the holder overload below, not through a binding model.
     */
    @Override
    protected void convert(ItemCourseLevelTwoBinding bindingView, NewCourseCategory.DataBean.CategoriesBean.ChildBean item) {

    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemCourseLevelTwoBinding> helper, NewCourseCategory.DataBean.CategoriesBean.ChildBean item) {
        super.convert(helper, item);
        ItemCourseLevelTwoBinding binding = helper.getBinding();
        binding.tvContent.setText(item.name);

        if (helper.getAdapterPosition() == mData.size() - 1) {
            binding.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            binding.bottomLine.setVisibility(View.VISIBLE);
        }

        // Expansion and colour both follow isSelect, so changing the selection means updating the
        // beans and notifying the adapter.
        if (item.isSelect) {
            binding.rvLevel2.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.blue_5C));
        } else {
            binding.rvLevel2.setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.black_A8));
        }

        // A fresh listener replaces the old one on every bind. It reads the position at click
        // time, so a row that moved after binding still reports where it is now.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id argument is always 0 here; only the position is meaningful.
                listener.getTypeId(helper.getAdapterPosition(), 0);
            }
        });
    }

    public void setOnCourseTypeListener(OnCourseTypeListener listener) {
        this.listener = listener;
    }

}
