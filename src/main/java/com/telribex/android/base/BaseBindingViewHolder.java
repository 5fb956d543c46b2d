package com.telribex.android.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of BaseDataBindingAdapter that carries the row's data binding.
 */
public class BaseBindingViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private final B binding;

    public BaseBindingViewHolder(View view) {
        super(view);
        // Row layouts are binding layouts (tagged "layout/..."); the adapter's empty view is not.
        binding = view.getTag() instanceof String ? DataBindingUtil.bind(view) : null;
    }

    public B getBinding() {
        return binding;
    }
}
