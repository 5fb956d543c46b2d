/*
 * Gives typed access to the views of the select-address item and holds its bindable
 * AddressBean.DataBean model. An instance comes from inflate, which creates the layout, or from
 * bind, which wraps an already inflated one. The abstract setModel is implemented by the subclass,
 * which turns the model into text on the views.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;
import com.telribex.android.bean.AddressBean;

/**
 * Binding for R.layout.item_of_select_address. Its public fields are the views that the code uses.
 */
public abstract class ItemOfSelectAddressBinding extends ViewDataBinding {
  /**
   * Gets no value from the model binding; only its tag is cleared when the binding is built.
   */
  @NonNull
  public final ImageView ivSelect;

  /**
   * Exposed as a LinearLayout; like ivSelect, it receives nothing from the model.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Nullable; getModel returns null until setModel has been called with a bean.
   */
  @Bindable
  protected AddressBean.DataBean mModel;

  protected ItemOfSelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect,
      LinearLayout llAddress,
      TextView tvAddress,
      TextView tvName,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  public abstract void setModel(@Nullable AddressBean.DataBean model);

  @Nullable
  public AddressBean.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form. Both pass
    // R.layout.item_of_select_address, so the matching binding type is created.
    return ViewDataBinding.<ItemOfSelectAddressBinding>inflateInternal(inflater, R.layout.item_of_select_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is not attached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemOfSelectAddressBinding>inflateInternal(inflater, R.layout.item_of_select_address, null, false, component);
  }

  public static ItemOfSelectAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfSelectAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOfSelectAddressBinding)bind(component, view, R.layout.item_of_select_address);
  }
}
