/*
 * Draws selectable address rows for a single-choice list. Each row's icon reflects the item's
 * isSelect flag. Tapping a row clears the flag on every item in mData, sets it on the tapped item
 * and redraws. Because the flags live on the data beans themselves, whoever passed the list in can
 * read the choice back from it.
 */
package com.telribex.android.activity.my.address.adapter;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.AddressBean;
import com.telribex.android.databinding.ItemOfSelectAddressBinding;

import java.util.List;

public class SelectAddressAdapter extends BaseDataBindingAdapter<AddressBean.DataBean, ItemOfSelectAddressBinding> {
    public SelectAddressAdapter(int layoutResId, List<AddressBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfSelectAddressBinding> helper, AddressBean.DataBean item) {
        super.convert(helper, item);
        ItemOfSelectAddressBinding binding = helper.getBinding();

        if (item.isSelect) {
            binding.ivSelect.setImageResource(R.mipmap.ic_select_icon);
        } else {
            binding.ivSelect.setImageResource(R.mipmap.ic_un_select_icon);
        }

        binding.llAddress.setOnClickListener(view -> {
            // A null or empty list leaves all flags as they are.
            if (mData != null && mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    AddressBean.DataBean dataBean = mData.get(i);
                    dataBean.isSelect = false;
                }
                // This is set after the loop has cleared every flag, so only this item ends up
                // selected.
                item.isSelect=true;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(ItemOfSelectAddressBinding binding, AddressBean.DataBean item) {
        binding.setModel(item);
    }
}
