/*
 * Binds each NewsBean.DataBean row to an ItemOfNewsBinding by setting the item as the layout's
 * model. It also registers the share icon as a child click target, so the hosting list can react
 * to share taps per row.
 */
package com.telribex.android.activity.news.adapter;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.NewsBean;
import com.telribex.android.databinding.ItemOfNewsBinding;

import java.util.List;

public class NewsAdapter extends BaseDataBindingAdapter<NewsBean.DataBean, ItemOfNewsBinding> {

    public NewsAdapter(int layoutResId, List<NewsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ItemOfNewsBinding binding, NewsBean.DataBean item) {
        // The row layout reads its displayed fields from the model set here.
        binding.setModel(item);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfNewsBinding> holder, NewsBean.DataBean item) {
        super.convert(holder, item);
        ItemOfNewsBinding binding = holder.getBinding();
        // Registering ivShare here lets share taps reach the adapter's owner as a child click on
        // this row.
        holder.addOnClickListener(R.id.ivShare);
    }
}
