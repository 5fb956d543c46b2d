/*
 * Exposes the views of the activity_my_address layout as final fields: an address RecyclerView, a
 * TextView and an included top bar with its own binding. It also offers static factories that
 * either inflate the layout or wrap a view already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id. The subclass picked for that id then builds the object and passes the mapped views to the
 * protected constructor.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_my_address. Its public fields are the views that the code uses.
 */
public abstract class ActivityMyAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAddress;

  /**
   * Typed as the included layout's binding rather than a plain view, so views inside the top bar
   * are reached through its own fields.
   */
  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvAdd;

  protected ActivityMyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAddress,
      LayoutTopBarRightImageBinding topBar,
      TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAddress = rvAddress;
    this.topBar = topBar;
    // Makes this binding the container of the top-bar binding. The field is assigned first because
    // its value is what gets registered.
    setContainedBinding(this.topBar);
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers without a custom
    // DataBindingComponent can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAddressBinding>inflateInternal(inflater, R.layout.activity_my_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it or set it as content itself.
    return ViewDataBinding.<ActivityMyAddressBinding>inflateInternal(inflater, R.layout.activity_my_address, null, false, component);
  }

  public static ActivityMyAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_my_address, because the binding class
    // is chosen from the layout id passed here.
    return (ActivityMyAddressBinding)bind(component, view, R.layout.activity_my_address);
  }
}
