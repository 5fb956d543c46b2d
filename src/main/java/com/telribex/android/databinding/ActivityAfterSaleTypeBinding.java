/*
 * Base binding type for the activity_after_sale_type layout. It exposes two LinearLayouts, a
 * TextView and the included top bar binding as final fields, filled in by the concrete subclass.
 * It has no bindable variables. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload wraps a view that
 * was already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_after_sale_type. Its public fields are the views that the code uses.
 */
public abstract class ActivityAfterSaleTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llService;

  /**
   * This is the included layout's own binding, and the bar's views are reached through it.
   */
  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityAfterSaleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRefund,
      LinearLayout llService,
      LayoutTopBarRightTextBinding topBar,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRefund = llRefund;
    this.llService = llService;
    this.topBar = topBar;
    // Registers topBar as contained in this binding, so its rebinds are scheduled through this
    // one.
    setContainedBinding(this.topBar);
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityAfterSaleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged; with attachToRoot true the inflated
    // layout is added to root.
    return ViewDataBinding.<ActivityAfterSaleTypeBinding>inflateInternal(inflater, R.layout.activity_after_sale_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<ActivityAfterSaleTypeBinding>inflateInternal(inflater, R.layout.activity_after_sale_type, null, false, component);
  }

  public static ActivityAfterSaleTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityAfterSaleTypeBinding)bind(component, view, R.layout.activity_after_sale_type);
  }
}
