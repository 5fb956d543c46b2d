/*
 * Binds each login-history record to a list row by passing the whole record to the row layout as
 * its model. The layout, not this class, decides which fields appear.
 */
package com.telribex.android.activity.my.setting.device;

import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.MyDeviceLoginBean;
import com.telribex.android.databinding.ItemOfMyDeviceLoginInfoBinding;

import java.util.List;

public class DeviceLoginHistoryAdapter extends BaseDataBindingAdapter<MyDeviceLoginBean.DataBean, ItemOfMyDeviceLoginInfoBinding> {


    public DeviceLoginHistoryAdapter(int layoutResId,List<MyDeviceLoginBean.DataBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfMyDeviceLoginInfoBinding> holder, MyDeviceLoginBean.DataBean item) {
        super.convert(holder, item);
    }

    @Override
    protected void convert(ItemOfMyDeviceLoginInfoBinding binding, MyDeviceLoginBean.DataBean item) {
        // Every displayed value is read by the layout from this model, so a new record field shows
        // only once the layout references it.
        binding.setModel(item);
    }
}
