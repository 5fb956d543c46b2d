/*
 * Binds each device to a row through the layout's model and then styles the row's trust button
 * from two flags. State 1 gets a grey label with no background. Otherwise trust 1 gets the 3c7
 * filled shape and any other value the 999 filled shape, both with white text. Registering tvTrust
 * lets the activity's child-click listeners receive its taps.
 */
package com.telribex.android.activity.my.setting.device;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.MyDeviceBean;
import com.telribex.android.databinding.ItemOfMyDeviceBinding;

import java.util.List;

public class MyDeviceAdapter extends BaseDataBindingAdapter<MyDeviceBean.DataBean, ItemOfMyDeviceBinding> {


    public MyDeviceAdapter(int layoutResId,List<MyDeviceBean.DataBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfMyDeviceBinding> holder, MyDeviceBean.DataBean item) {
        super.convert(holder, item);
        ItemOfMyDeviceBinding view = holder.getBinding();
        //当前设备不能信任
        if (item.state == 1){
            view.tvTrust.setBackground(null);
            view.tvTrust.setTextColor(mContext.getResources().getColor(R.color.black_99));
            //信任状态
        }else {
            if (item.trust == 1){
                view.tvTrust.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_null_solid_3c7_corners_10));
                view.tvTrust.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                view.tvTrust.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_null_solid_999_corners_10));
                view.tvTrust.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
        holder.addOnClickListener(R.id.tvTrust);
    }


    @Override
    protected void convert(ItemOfMyDeviceBinding binding, MyDeviceBean.DataBean item) {
        binding.setModel(item);
    }
}
