/*
 * Renders purchased courses with after-sale, comment and invoice controls. Expired courses switch
 * to dark backgrounds, and controls that do not apply are hidden. Each bind sets every affected
 * property in both branches so reused rows are fully reset. It then registers the three controls
 * for click handling.
 */
package com.telribex.android.adapter;

import android.view.View;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.MyCourseBean;
import com.telribex.android.databinding.ItemOfMyCurseBinding;

import java.util.List;

public class MyCourseAdapter extends BaseDataBindingAdapter<MyCourseBean.DataBean, ItemOfMyCurseBinding> {

    public MyCourseAdapter(int layoutResId, List<MyCourseBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfMyCurseBinding> helper, MyCourseBean.DataBean item) {
        super.convert(helper, item);
        ItemOfMyCurseBinding itemOfMyCurseBinding = helper.getBinding();

        // Only refund_apply_status == 1 selects the after-sale icon; other values clear it so a
        // recycled row loses an earlier selection.
        if (item.refund_apply_status == 1) {
            itemOfMyCurseBinding.ivAfterSale.setSelected(true);
        } else {
            itemOfMyCurseBinding.ivAfterSale.setSelected(false);
        }

        // Only is_expire == 1 counts as expired: the expired label shows, and the card and both
        // buttons use the black-filled drawables. Otherwise they use the white-filled ones.
        if (item.is_expire == 1) {//过期
            itemOfMyCurseBinding.tvExpire.setVisibility(View.VISIBLE);
            itemOfMyCurseBinding.llContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_null_solid_black_corners_10));
            itemOfMyCurseBinding.ivAfterSale.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_black_88_solid_black_df_corner_20));
            itemOfMyCurseBinding.ivComment.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_color_fb_solid_black_df_corner_20));
        } else {
            itemOfMyCurseBinding.tvExpire.setVisibility(View.GONE);
            itemOfMyCurseBinding.llContent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_null_solid_white_corners_10));
            itemOfMyCurseBinding.ivAfterSale.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_black_88_solid_white_corner_20));
            itemOfMyCurseBinding.ivComment.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_color_fb_solid_white_corner_20));
        }

        //是否显示发票icon
        if (item.is_invoice_apply == 1) {
            itemOfMyCurseBinding.ivApplyTicket.setVisibility(View.VISIBLE);
        } else {
            itemOfMyCurseBinding.ivApplyTicket.setVisibility(View.GONE);
        }

        //是否显示售后
        if (item.total_price <= 0) {
            itemOfMyCurseBinding.ivAfterSale.setVisibility(View.GONE);
        } else {
            itemOfMyCurseBinding.ivAfterSale.setVisibility(View.VISIBLE);
        }

        // Registered on every bind so each new or reused holder reports clicks on these three
        // views.
        helper.addOnClickListener(R.id.iv_comment);
        helper.addOnClickListener(R.id.iv_after_sale);
        helper.addOnClickListener(R.id.ivApplyTicket);

    }

    @Override
    protected void convert(ItemOfMyCurseBinding itemOfMyCurseBinding, MyCourseBean.DataBean item) {
        itemOfMyCurseBinding.setModel(item);
    }
}
