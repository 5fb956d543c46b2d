/*
 * Declares the typed handle for the after-sale money screen layout: an edit text, a text view and
 * the included top bar's binding. Static factories inflate R.layout.activity_after_sale_money or
 * attach to an existing view through ViewDataBinding.inflateInternal and bind. They pass
 * DataBindingUtil's default component when none is given, and a subclass fills the fields through
 * the protected constructor.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_after_sale_money. Its public fields are the views that the code uses.
 */
public abstract class ActivityAfterSaleMoneyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvOk;

  protected ActivityAfterSaleMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMoney,
      LayoutTopBarRightTextBinding topBar,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMoney = etMoney;
    this.topBar = topBar;
    // Registers the top bar as a child binding, so its rebind requests are forwarded to this one.
    setContainedBinding(this.topBar);
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityAfterSaleMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; attachToRoot decides
    // whether the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAfterSaleMoneyBinding>inflateInternal(inflater, R.layout.activity_after_sale_money, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAfterSaleMoneyBinding>inflateInternal(inflater, R.layout.activity_after_sale_money, null, false, component);
  }

  public static ActivityAfterSaleMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the binding of this view under this layout id and casts the result.
    return (ActivityAfterSaleMoneyBinding)bind(component, view, R.layout.activity_after_sale_money);
  }
}
