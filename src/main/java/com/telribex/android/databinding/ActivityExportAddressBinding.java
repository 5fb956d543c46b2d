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
 * Binding for activity_export_address: an address list, the tv_no_data text and the included top
 * bar.
 */
public abstract class ActivityExportAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvNoData;

  protected ActivityExportAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAddress, LayoutTopBarRightImageBinding topBar,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAddress = rvAddress;
    this.topBar = topBar;
    // Registers the top bar as a child binding, so rebinding here also rebinds it.
    setContainedBinding(this.topBar);
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityExportAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * those compatibility reasons. The cast to DataBindingComponent is done
   * internally.
   */
  @Deprecated
  @NonNull
  public static ActivityExportAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the caller attaches the view.
    // root may be null.
    return ViewDataBinding.<ActivityExportAddressBinding>inflateInternal(inflater, R.layout.activity_export_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExportAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * those compatibility reasons. The cast to DataBindingComponent is done
   * internally.
   */
  @Deprecated
  @NonNull
  public static ActivityExportAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without container layout params.
    return ViewDataBinding.<ActivityExportAddressBinding>inflateInternal(inflater, R.layout.activity_export_address, null, false, component);
  }

  public static ActivityExportAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * those compatibility reasons. The cast to DataBindingComponent is done
   * internally.
   */
  @Deprecated
  public static ActivityExportAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_export_address.
    return (ActivityExportAddressBinding) bind(component, view, R.layout.activity_export_address);
  }
}
