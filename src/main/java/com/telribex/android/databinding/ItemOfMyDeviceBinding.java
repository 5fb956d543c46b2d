/*
 * Gives typed access to the three text views of the item_of_my_device layout and holds the
 * MyDeviceBean.DataBean they show. The inflate methods create the layout and the bind methods wrap
 * an existing view; in both cases the library produces the concrete subclass. Values reach the
 * views only after setModel or invalidateAll has requested a rebind.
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
import com.telribex.android.R;
import com.telribex.android.bean.MyDeviceBean;

/**
 * Binding for R.layout.item_of_my_device. Its public fields are the views that the code uses.
 */
public abstract class ItemOfMyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvPhoneModel;

  @NonNull
  public final TextView tvTrust;

  /**
   * Stays null until setModel runs. The first bind then passes null to each bound text view.
   */
  @Bindable
  protected MyDeviceBean.DataBean mModel;

  /**
   * Views arrive in alphabetical field order, which is not the order of their slots in the mapped
   * bindings array.
   */
  protected ItemOfMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLoginTime,
      TextView tvPhoneModel,
      TextView tvTrust) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoginTime = tvLoginTime;
    this.tvPhoneModel = tvPhoneModel;
    this.tvTrust = tvTrust;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind, so the views refresh
   * only when this method is used.
   */
  public abstract void setModel(@Nullable MyDeviceBean.DataBean model);

  @Nullable
  public MyDeviceBean.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the library's default component. With attachToRoot false, root provides only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfMyDeviceBinding>inflateInternal(inflater, R.layout.item_of_my_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached.
    return ViewDataBinding.<ItemOfMyDeviceBinding>inflateInternal(inflater, R.layout.item_of_my_device, null, false, component);
  }

  public static ItemOfMyDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of an inflated
    // item_of_my_device layout for this cast to hold.
    return (ItemOfMyDeviceBinding)bind(component, view, R.layout.item_of_my_device);
  }
}
