/*
 * Declares typed references to the views and the model of layout activity_news_details, plus
 * static factories that inflate that layout or bind an existing view of it. The constructor
 * registers the included top bar as a contained binding. Storing the model is left to the subclass
 * through setModel, and getModel returns whatever mModel holds.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.bean.NewsDetailBean;
import com.telribex.android.view.X5WebView;

public abstract class ActivityNewsDetailsBinding extends ViewDataBinding {

    protected ActivityNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTopBarRightTextBinding topBar, TextView tvNoData, X5WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        // Marking the top bar as contained routes its rebind requests through this binding.
        setContainedBinding(this.topBar);
        this.tvNoData = tvNoData;
        this.webView = webView;
    }
    public final LayoutTopBarRightTextBinding topBar;
    public final TextView tvNoData;
    public final X5WebView webView;
    /**
     * Bindable property, written by the subclass in setModel; it stays null until then.
     */
    @Bindable
    protected NewsDetailBean.DataBean mModel;

    public abstract void setModel(@Nullable NewsDetailBean.DataBean model);

    @Nullable
    public NewsDetailBean.DataBean getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_news_details under root and returns its binding;
        // attachToRoot decides whether the view is added to root.
        return ViewDataBinding.<ActivityNewsDetailsBinding>inflateInternal(inflater, com.telribex.android.R.layout.activity_news_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so no parent's layout params apply and the view comes back
        // unattached.
        return ViewDataBinding.<ActivityNewsDetailsBinding>inflateInternal(inflater, com.telribex.android.R.layout.activity_news_details, null, false, component);
    }
    public static ActivityNewsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_news_details and casts the result to this
        // type.
        return (ActivityNewsDetailsBinding)bind(component, view, com.telribex.android.R.layout.activity_news_details);
    }
}
