/*
 * Renders one saved address per row through data binding and shows the row's ivSelect icon as
 * selected or not from the item's isDefault flag. Clicks on the edit, delete and select views are
 * registered, so the adapter's item-child click listener receives them.
 */
package com.telribex.android.adapter;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.AddressBean;
import com.telribex.android.databinding.ItemAddressControlBinding;

import java.util.List;

public class AddressAdapter extends BaseDataBindingAdapter<AddressBean.DataBean, ItemAddressControlBinding>{
    public AddressAdapter(int layoutResId, List<AddressBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemAddressControlBinding> helper, AddressBean.DataBean item) {
        super.convert(helper, item);
        ItemAddressControlBinding binding = helper.getBinding();
        // Only isDefault equal to 1 shows the selected icon; 0 or any other value shows the
        // unselected one.
        if (item.isDefault == 1) {
            binding.ivSelect.setImageResource(R.mipmap.ic_select_icon);
        } else {
            binding.ivSelect.setImageResource(R.mipmap.ic_un_select_icon);
        }
        helper.addOnClickListener(R.id.tvEdit);
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.ivSelect);
    }

    @Override
    protected void convert(ItemAddressControlBinding binding, AddressBean.DataBean item) {
        binding.setModel(item);
    }
}
