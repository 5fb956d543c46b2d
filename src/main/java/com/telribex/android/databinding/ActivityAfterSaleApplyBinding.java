/*
 * Declares the typed handle for the after-sale application screen. It holds an edit text, two
 * linear layouts, three text views and two included bindings, one for the top bar and one for
 * order information. Static factories inflate R.layout.activity_after_sale_apply or attach to an
 * existing view, always through ViewDataBinding.inflateInternal or bind. The overloads without a
 * component argument supply DataBindingUtil's default, and the concrete subclass passes every view
 * into the protected constructor.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_after_sale_apply. Its public fields are the views that the code uses.
 */
public abstract class ActivityAfterSaleApplyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LayoutOfAfterSaleOrderInfoBinding orderInfo;

  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNoData;

  protected ActivityAfterSaleApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReason,
      LinearLayout llFoot,
      LinearLayout llMoney,
      LayoutOfAfterSaleOrderInfoBinding orderInfo,
      LayoutTopBarRightTextBinding topBar,
      TextView tvCommit,
      TextView tvMoney,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.llFoot = llFoot;
    this.llMoney = llMoney;
    this.orderInfo = orderInfo;
    // Both includes are registered as children, orderInfo first, so each forwards its rebind
    // requests to this binding.
    setContainedBinding(this.orderInfo);
    this.topBar = topBar;
    setContainedBinding(this.topBar);
    this.tvCommit = tvCommit;
    this.tvMoney = tvMoney;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated layout; when attachToRoot is false, root only lends
    // layout parameters.
    return ViewDataBinding.<ActivityAfterSaleApplyBinding>inflateInternal(inflater, R.layout.activity_after_sale_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAfterSaleApplyBinding>inflateInternal(inflater, R.layout.activity_after_sale_apply, null, false, component);
  }

  public static ActivityAfterSaleApplyBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class result to this type; the view must come from this layout for the cast to
   * hold.
   */
  @Deprecated
  public static ActivityAfterSaleApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAfterSaleApplyBinding)bind(component, view, R.layout.activity_after_sale_apply);
  }
}
