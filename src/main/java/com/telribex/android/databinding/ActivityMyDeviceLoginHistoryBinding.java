/*
 * Holds typed references to the views of the activity_my_device_login_history layout. These are a
 * device name text, login and trust texts, a Switch, a SmartRefreshLayout around a history
 * RecyclerView, and the binding of an included top bar. The static inflate and bind methods all
 * reach ViewDataBinding.inflateInternal or the inherited bind with this layout id. The overloads
 * without a component use DataBindingUtil's default component. A subclass resolves the views and
 * passes them through the protected constructor.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telribex.android.R;

public abstract class ActivityMyDeviceLoginHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final Switch swBan;

  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTrust;

  /**
   * Arguments follow alphabetical field order. The three TextViews come last and share a type, so
   * a swapped order would still compile but assign the wrong views.
   */
  protected ActivityMyDeviceLoginHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvHistory, Switch swBan,
      LayoutTopBarRightTextBinding topBar, TextView tvDeviceName, TextView tvLogin, TextView tvTrust) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.swBan = swBan;
    this.topBar = topBar;
    // Marks the included top bar binding as contained by this one; it must follow the assignment
    // of the field.
    setContainedBinding(this.topBar);
    this.tvDeviceName = tvDeviceName;
    this.tvLogin = tvLogin;
    this.tvTrust = tvTrust;
  }

  @NonNull
  public static ActivityMyDeviceLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDeviceLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root. A null root applies no parent layout
    // params.
    return ViewDataBinding.<ActivityMyDeviceLoginHistoryBinding>inflateInternal(inflater, R.layout.activity_my_device_login_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDeviceLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDeviceLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached root view, which the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ActivityMyDeviceLoginHistoryBinding>inflateInternal(inflater, R.layout.activity_my_device_login_history, null, false, component);
  }

  public static ActivityMyDeviceLoginHistoryBinding bind(@NonNull View view) {
    // Delegates using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDeviceLoginHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_my_device_login_history, because the
    // inherited bind looks up the binding by that layout id.
    return (ActivityMyDeviceLoginHistoryBinding)bind(component, view, R.layout.activity_my_device_login_history);
  }
}
