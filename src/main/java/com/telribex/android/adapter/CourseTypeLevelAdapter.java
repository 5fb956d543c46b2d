/*
 * Third-level type list built on BaseQuickAdapter without data binding. It sets each row's name
 * and colours it blue when the bean's isSelect is true and grey otherwise. Selection lives on the
 * beans themselves, so a caller changes isSelect and then notifies the adapter.
 */
package com.telribex.android.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telribex.android.R;
import com.telribex.android.bean.CourseFirstTypeBean;

import java.util.List;

public class CourseTypeLevelAdapter extends BaseQuickAdapter<CourseFirstTypeBean.CourseThirdTypeBean, BaseViewHolder> {
    public CourseTypeLevelAdapter(int layoutResId, @Nullable List<CourseFirstTypeBean.CourseThirdTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseFirstTypeBean.CourseThirdTypeBean item) {
        helper.setText(R.id.tv_content, item.getName());
        // Both branches set the colour, so recycled rows do not carry over the previous highlight.
        if (item.isSelect) {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.blue_5C));
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.black_A8));
        }
    }
}
