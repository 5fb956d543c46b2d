package com.telribex.android.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Adapter whose rows are data-binding layouts: convert(holder, item) hands the row's binding to
 * convert(binding, item) and applies it at once.
 */
public abstract class BaseDataBindingAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseBindingViewHolder<B>> {

    public BaseDataBindingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseBindingViewHolder<B> createBaseViewHolder(View view) {
        return new BaseBindingViewHolder<>(view);
    }

    @Override
    protected void convert(BaseBindingViewHolder<B> holder, T item) {
        B binding = holder.getBinding();
        if (binding != null) {
            convert(binding, item);
            binding.executePendingBindings();
        }
    }

    protected abstract void convert(B binding, T item);
}
