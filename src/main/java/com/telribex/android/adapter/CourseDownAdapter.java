/*
 * Binds the rows of the course download list and shows for each class whether it can be
 * downloaded, is still downloading or has finished. The video path, the is_cache flag and the
 * local download record decide the state. That state sets the footer's selected state, the status
 * icon and the divider colour together.
 */
package com.telribex.android.adapter;

import android.text.TextUtils;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CourseClassBean;
import com.telribex.android.databinding.ItemOfCourseDownBinding;

import java.util.List;

import lib.beebird.util.image.ImageLoader;

/**
 * 描述：下载课程 适配器
 */
public class CourseDownAdapter extends BaseDataBindingAdapter<CourseClassBean, ItemOfCourseDownBinding> {
    public CourseDownAdapter(int layoutResId, List<CourseClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfCourseDownBinding> holder, CourseClassBean data) {
        super.convert(holder, data);
        ItemOfCourseDownBinding binding = holder.getBinding();
        // Registered before the branches, so every row's footer tap reaches the item-child click
        // listener whatever its download state.
        holder.addOnClickListener(R.id.ll_foot);
        // A class with no video path, or with is_cache other than 1, is shown as not downloadable,
        // which looks the same as a class not yet queued.
        if (TextUtils.isEmpty(data.getVideo_path()) || data.getIs_cache() != 1) {//不需要下载
            binding.llFoot.setSelected(false);
            ImageLoader.display(binding.ivStatus, "", R.mipmap.course_detail_no_downed);
            binding.viewLine.setBackground(mContext.getResources().getDrawable(R.color.black_CC));
        } else {//需要下载
            if (data.getLocalDownVideoInfo() == null) {//未加入到下载队列
                binding.llFoot.setSelected(false);
                ImageLoader.display(binding.ivStatus, "", R.mipmap.course_detail_no_downed);
                binding.viewLine.setBackground(mContext.getResources().getDrawable(R.color.black_CC));
            } else {//已加入到下载队列
                //已下载完成
                if (data.getLocalDownVideoInfo().getStatus() == 3) {
                    binding.llFoot.setSelected(true);
                    ImageLoader.display(binding.ivStatus, "", R.mipmap.course_detail_downed);
                    binding.viewLine.setBackground(mContext.getResources().getDrawable(R.color.color_488));
                } else {//正在下载
                    // Any status other than 3 is shown as downloading; it differs from the
                    // finished state only in the status icon.
                    binding.llFoot.setSelected(true);
                    ImageLoader.display(binding.ivStatus, "", R.mipmap.course_detail_downing);
                    binding.viewLine.setBackground(mContext.getResources().getDrawable(R.color.color_488));
                }
            }
        }
    }

    @Override
    protected void convert(ItemOfCourseDownBinding binding, CourseClassBean item) {
        binding.setModel(item);
    }
}
