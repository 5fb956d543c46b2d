/*
 * Binds live-session entries through data binding and then styles each card by its state. The
 * binding-level convert only sets the model. The holder-level convert calls the base
 * implementation, then picks the icon and backgrounds, the booking label and the course tag, loads
 * the face image, and registers the booking button as a child click target.
 */
package com.telribex.android.activity.course.adapter;

import android.view.View;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CourseLiveBean;
import com.telribex.android.databinding.ItemOfCourseLiveBinding;

import java.util.List;

import lib.beebird.util.image.ImageLoader;

public class CourseLiveAdapter extends BaseDataBindingAdapter<CourseLiveBean.DataBean, ItemOfCourseLiveBinding> {

    public CourseLiveAdapter(int layoutResId, List<CourseLiveBean.DataBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(ItemOfCourseLiveBinding binding, CourseLiveBean.DataBean item) {
        binding.setModel(item);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfCourseLiveBinding> helper, CourseLiveBean.DataBean item) {
        super.convert(helper, item);

        final ItemOfCourseLiveBinding binding = helper.getBinding();
        // State chooses three resources together: the icon image, the icon background and the card
        // background. A state other than 0, 1 or 2 changes none of them, so the views keep
        // whatever a recycled row last set.
        switch (item.state) {
            case 0://0预约直播 1正在直播 2直播回放
                ImageLoader.display(binding.ivIcon, "", R.mipmap.ic_course_live_re_icon);
                binding.llIcon.setBackgroundResource(R.drawable.shape_course_live_revertion_icon_bg);
                binding.llBg.setBackgroundResource(R.mipmap.ic_course_live_revervation_bg);
                break;
            case 1:
                ImageLoader.display(binding.ivIcon, "", R.mipmap.ic_course_live_on_icon);
                binding.llIcon.setBackgroundResource(R.drawable.shape_course_live_icon_bg);
                binding.llBg.setBackgroundResource(R.mipmap.ic_course_live_on_bg);
                break;
            case 2:
                ImageLoader.display(binding.ivIcon, "", R.mipmap.ic_course_live_back_icon);
                binding.llIcon.setBackgroundResource(R.drawable.shape_course_live_back_icon_bg);
                binding.llBg.setBackgroundResource(R.mipmap.ic_course_live_play_back_bg);
                break;
        }

        // Only the value 1 shows the booked label; any other value shows the booking prompt.
        if (item.isReservation == 1) {
            binding.tvReserve.setText("已预约");
        } else {
            binding.tvReserve.setText("预约直播");
        }

        // Only the exact string "course" shows the course tag; every other type hides it.
        if (item.refType.equals("course")) {
            binding.tvCourseLive.setVisibility(View.VISIBLE);
        } else {
            binding.tvCourseLive.setVisibility(View.GONE);
        }

        // The face image is loaded from the item's URL on every bind.
        ImageLoader.display(binding.ivFace, item.faceImg);

        //点击【预约直播】
        helper.addOnClickListener(R.id.tvReserve);
    }

}
