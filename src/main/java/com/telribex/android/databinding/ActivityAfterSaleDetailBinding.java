/*
 * Declares the typed handle for the after-sale detail screen. It holds seven view references, two
 * of them included bindings for the top bar and the order information, plus a bindable model of
 * type ResponseAfterSaleDetailInfo.DataBean. Callers supply data through setModel, which the
 * concrete subclass implements, and read it back with getModel. Static factories inflate
 * R.layout.activity_after_sale_detail or attach to an existing view, using DataBindingUtil's
 * default component unless one is passed.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;
import com.telribex.android.bean.ResponseAfterSaleDetailInfo;

/**
 * Binding for R.layout.activity_after_sale_detail. Its public fields are the views that the code uses.
 */
public abstract class ActivityAfterSaleDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final LayoutOfAfterSaleOrderInfoBinding orderInfo;

  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected ResponseAfterSaleDetailInfo.DataBean mModel;

  protected ActivityAfterSaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom,
      LinearLayout llFoot,
      LayoutOfAfterSaleOrderInfoBinding orderInfo,
      LayoutTopBarRightTextBinding topBar,
      TextView tvApply,
      TextView tvNoData,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llFoot = llFoot;
    this.orderInfo = orderInfo;
    // Registers the includes as children, so their rebind requests reach this binding.
    setContainedBinding(this.orderInfo);
    this.topBar = topBar;
    setContainedBinding(this.topBar);
    this.tvApply = tvApply;
    this.tvNoData = tvNoData;
    this.tvStatus = tvStatus;
  }

  /**
   * Implemented in the subclass, which stores the value, flags it dirty and requests a rebind;
   * null is accepted and clears the bound text.
   */
  public abstract void setModel(@Nullable ResponseAfterSaleDetailInfo.DataBean model);

  @Nullable
  public ResponseAfterSaleDetailInfo.DataBean getModel() {
    // Returns the last value given to setModel, or null before the first call.
    return mModel;
  }

  @NonNull
  public static ActivityAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAfterSaleDetailBinding>inflateInternal(inflater, R.layout.activity_after_sale_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller has to attach the returned root.
    return ViewDataBinding.<ActivityAfterSaleDetailBinding>inflateInternal(inflater, R.layout.activity_after_sale_detail, null, false, component);
  }

  public static ActivityAfterSaleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAfterSaleDetailBinding)bind(component, view, R.layout.activity_after_sale_detail);
  }
}
