/*
 * Binds each address to its row layout's model variable through data binding, with no click
 * handling or per-row logic beyond the base adapter's convert.
 */
package com.telribex.android.activity.my.address.adapter;

import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.AddressBean;
import com.telribex.android.databinding.ItemUserAddressBinding;

import java.util.List;

public class UserAddressAdapter extends BaseDataBindingAdapter<AddressBean.DataBean, ItemUserAddressBinding> {
    public UserAddressAdapter(int layoutResId, List<AddressBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemUserAddressBinding> helper, AddressBean.DataBean item) {
        super.convert(helper, item);
    }

    @Override
    protected void convert(ItemUserAddressBinding binding, AddressBean.DataBean item) {
        binding.setModel(item);
    }
}
