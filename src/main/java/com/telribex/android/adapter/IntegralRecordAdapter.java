/*
 * Lists points records through BaseQuickAdapter, setting views by id rather than through data
 * binding. Each row shows the description, the time, and an amount whose sign and colour come from
 * the record's type.
 */
package com.telribex.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telribex.android.R;
import com.telribex.android.bean.IntegralRecordBean;

import java.util.List;

public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralRecordBean.ListBean.DataBean, BaseViewHolder> {

    public IntegralRecordAdapter(int layoutResId, List<IntegralRecordBean.ListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralRecordBean.ListBean.DataBean item) {
        holder.setText(R.id.tv_integral_record, item.getDesc())
                .setText(R.id.tv_integral_record_time, item.getCreated_at());
        // Only type 1 is income, shown as "+num" in red_F1. Every other type is shown as "-num" in
        // the dark colour, e.g. type 2 with num 5 reads "-5".
        if (item.getType() == 1) {//收入
            holder.setText(R.id.tv_integral_record_price, "+" + item.getNum());
            holder.setTextColor(R.id.tv_integral_record_price, mContext.getResources().getColor(R.color.red_F1));
        } else {
            holder.setText(R.id.tv_integral_record_price, "-" + item.getNum());
            holder.setTextColor(R.id.tv_integral_record_price, mContext.getResources().getColor(R.color.color_0d0d0d));
        }
    }
}
