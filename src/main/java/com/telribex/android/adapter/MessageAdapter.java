/*
 * Lists user messages: unread ones get a dot and darker text, and the divider under the last row
 * is hidden. The bean is bound as the model in the binding overload, while the holder overload
 * adjusts visibility and colours.
 */
package com.telribex.android.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.UserMessageBean;
import com.telribex.android.databinding.ItemOfMessageBinding;

import java.util.List;

public class MessageAdapter extends BaseDataBindingAdapter<UserMessageBean, ItemOfMessageBinding> {


    public MessageAdapter(int layoutResId, List<UserMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfMessageBinding> helper, UserMessageBean item) {
        super.convert(helper, item);
        ItemOfMessageBinding itemOfMessageBinding = helper.getBinding();
        // Only is_read == 0 counts as unread; any other value is drawn as read. Both branches set
        // the dot and both colours, so a reused row never keeps the previous message's state.
        if (item.getIs_read() == 0) {
            itemOfMessageBinding.ivCircle.setVisibility(View.VISIBLE);
            itemOfMessageBinding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.black_45));
            itemOfMessageBinding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.black_45));
        } else {
            itemOfMessageBinding.ivCircle.setVisibility(View.GONE);
            itemOfMessageBinding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.black_91));
            itemOfMessageBinding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.black_91));
        }

        // Compares against the current data size; with 3 messages, only position 2 hides its line.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            // INVISIBLE rather than GONE keeps the line's space, so the last row stays the same
            // height as the others.
            itemOfMessageBinding.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            itemOfMessageBinding.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(ItemOfMessageBinding itemOfMessageBinding, UserMessageBean item) {
        itemOfMessageBinding.setModel(item);
    }
}
