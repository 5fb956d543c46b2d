/*
 * Holds typed references to the views of the activity_my_device layout: two RecyclerViews with
 * their heading texts, an image, and the binding of an included top bar. The static inflate and
 * bind methods all reach ViewDataBinding.inflateInternal or the inherited bind with the same
 * layout id. The overloads without a component use DataBindingUtil's default component. A subclass
 * resolves the views and passes them through the protected constructor.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telribex.android.R;

public abstract class ActivityMyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvOtherDevice;

  @NonNull
  public final RecyclerView rvUseDevice;

  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvAllDevice;

  @NonNull
  public final TextView tvNowDevice;

  /**
   * Arguments follow alphabetical field order. The two RecyclerViews and the two TextViews each
   * share a type, so passing them swapped would still compile.
   */
  protected ActivityMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView rvOtherDevice, RecyclerView rvUseDevice,
      LayoutTopBarRightTextBinding topBar, TextView tvAllDevice, TextView tvNowDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rvOtherDevice = rvOtherDevice;
    this.rvUseDevice = rvUseDevice;
    this.topBar = topBar;
    // Marks the included top bar binding as contained by this one, after the field has been
    // assigned.
    setContainedBinding(this.topBar);
    this.tvAllDevice = tvAllDevice;
    this.tvNowDevice = tvNowDevice;
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root becomes the parent. A null root applies no parent layout
    // params.
    return ViewDataBinding.<ActivityMyDeviceBinding>inflateInternal(inflater, R.layout.activity_my_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view for the caller to place.
    return ViewDataBinding.<ActivityMyDeviceBinding>inflateInternal(inflater, R.layout.activity_my_device, null, false, component);
  }

  public static ActivityMyDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_my_device, since the inherited bind
    // looks up the binding by that layout id.
    return (ActivityMyDeviceBinding)bind(component, view, R.layout.activity_my_device);
  }
}
