/*
 * Lists downloadable handouts, giving each row a one-based title and an icon that reflects the
 * bean's status field. The holder overload does all the work; the binding overload is left empty.
 */
package com.telribex.android.adapter;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.HandsOutDownloadBean;
import com.telribex.android.databinding.ItemOfHandsOutDownloadBinding;

import java.util.List;

import lib.beebird.util.image.ImageLoader;

public class HandsOutDownloadAdapter extends BaseDataBindingAdapter<HandsOutDownloadBean, ItemOfHandsOutDownloadBinding> {

    public HandsOutDownloadAdapter(int layoutResId, List<HandsOutDownloadBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfHandsOutDownloadBinding> helper, HandsOutDownloadBean item) {
        super.convert(helper, item);
        ItemOfHandsOutDownloadBinding itemOfHandsOutDownloadBinding = helper.getBinding();
        // Numbered by current adapter position, e.g. the second row reads 讲义2, whatever the bean
        // holds.
        itemOfHandsOutDownloadBinding.tvClassTitle.setText(String.format("讲义%d", (helper.getAdapterPosition() + 1)));
        // Only status 1 picks the downloaded icon; any other value, including unexpected ones,
        // shows the not-downloaded icon.
        if (item.status == 1) {
            // No address is given; the icon comes from the mipmap resource id.
            ImageLoader.display(itemOfHandsOutDownloadBinding.ivStatus, "", R.mipmap.course_detail_downed);
        } else {
            ImageLoader.display(itemOfHandsOutDownloadBinding.ivStatus, "", R.mipmap.course_detail_no_downed);
        }


    }

    /**
     * Empty: no model is bound for these rows.
     */
    @Override
    protected void convert(ItemOfHandsOutDownloadBinding itemOfHandsOutDownloadBinding, HandsOutDownloadBean item) {

    }
}
