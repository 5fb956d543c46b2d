/*
 * Exposes the views of one address list item as final fields and holds the AddressBean.DataBean
 * model behind them. Static factories inflate R.layout.item_address_control or attach to an
 * existing view. All inflate overloads end in ViewDataBinding.inflateInternal, and each bind
 * overload casts what ViewDataBinding.bind returns. Unlike the other bindings here, this one
 * carries a bindable model that concrete bindings set through setModel and callers read back with
 * getModel.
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
 * Binding for R.layout.item_address_control. Its public fields are the views that the code uses.
 */
public abstract class ItemAddressControlBinding extends ViewDataBinding {
  /**
   * Image view that sits alongside the text rows of the item.
   */
  @NonNull
  public final ImageView ivSelect;

  /**
   * Container that tvEdit and tvDelete sit with in the layout.
   */
  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @Bindable
  protected AddressBean.DataBean mModel;

  /**
   * The concrete binding passes its views already cast, in this alphabetical parameter order.
   */
  protected ItemAddressControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect,
      LinearLayout llControl,
      TextView tvAddress,
      TextView tvDelete,
      TextView tvEdit,
      TextView tvName,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.llControl = llControl;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * Abstract, so each concrete binding decides how a new model is stored and pushed to the views.
   * A null model is allowed.
   */
  public abstract void setModel(@Nullable AddressBean.DataBean model);

  @Nullable
  public AddressBean.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAddressControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, as in a list adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root.
    return ViewDataBinding.<ItemAddressControlBinding>inflateInternal(inflater, R.layout.item_address_control, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller adds the root view itself.
    return ViewDataBinding.<ItemAddressControlBinding>inflateInternal(inflater, R.layout.item_address_control, null, false, component);
  }

  public static ItemAddressControlBinding bind(@NonNull View view) {
    // Wraps an already inflated item view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_address_control.
    return (ItemAddressControlBinding)bind(component, view, R.layout.item_address_control);
  }
}
