/*
 * Gives typed access to the three TextViews of the user address item layout and to its bound
 * AddressBean.DataBean model. The static inflate and bind methods are the entry points. The
 * shorter overloads fill in the default binding component and delegate to the longer ones, which
 * inflate item_user_address or bind an existing view and cast the result to this type. A subclass
 * supplies setModel and the code that copies model fields into the views.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.bean.AddressBean;

public abstract class ItemUserAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Last model passed to setModel, which getModel returns unchanged; it stays null until a model
   * is set.
   */
  @Bindable
  protected AddressBean.DataBean mModel;

  protected ItemUserAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  public abstract void setModel(@Nullable AddressBean.DataBean Model);

  @Nullable
  public AddressBean.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemUserAddressBinding>inflateInternal(inflater, com.telribex.android.R.layout.item_user_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return androidx.databinding.ViewDataBinding.<ItemUserAddressBinding>inflateInternal(inflater, com.telribex.android.R.layout.item_user_address, null, false, component);
  }

  public static ItemUserAddressBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_user_address.
    return (ItemUserAddressBinding)bind(component, view, com.telribex.android.R.layout.item_user_address);
  }
}
