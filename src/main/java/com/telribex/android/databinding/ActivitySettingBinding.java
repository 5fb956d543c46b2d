/*
 * Exposes the views of the activity_setting layout as typed fields: eleven row containers, one
 * text view and the included top bar's own binding. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_setting. As a result, the
 * concrete instance comes from the data binding library's layout mapping, not from a direct
 * constructor call. The class is abstract, and ActivitySettingBindingImpl supplies the views by
 * slot index and drives rebinding.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountLogout;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llChangePhone;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llExportAddress;

  @NonNull
  public final LinearLayout llIssue;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llUserPrivacy;

  @NonNull
  public final LinearLayout llUserRefund;

  /**
   * This is the binding of the included top bar layout, not a View. Reach its views through this
   * object's own fields.
   */
  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvExitLogin;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAboutUs, LinearLayout llAccountLogout, LinearLayout llChangePassword,
      LinearLayout llChangePhone, LinearLayout llDevice, LinearLayout llExportAddress,
      LinearLayout llIssue, LinearLayout llShareApp, LinearLayout llUserInfo,
      LinearLayout llUserPrivacy, LinearLayout llUserRefund, LayoutTopBarRightImageBinding topBar,
      TextView tvExitLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAboutUs = llAboutUs;
    this.llAccountLogout = llAccountLogout;
    this.llChangePassword = llChangePassword;
    this.llChangePhone = llChangePhone;
    this.llDevice = llDevice;
    this.llExportAddress = llExportAddress;
    this.llIssue = llIssue;
    this.llShareApp = llShareApp;
    this.llUserInfo = llUserInfo;
    this.llUserPrivacy = llUserPrivacy;
    this.llUserRefund = llUserRefund;
    this.topBar = topBar;
    // Registering the top bar as a contained binding ties its rebind requests to this binding. It
    // reads this.topBar, so it must come after the field is assigned.
    setContainedBinding(this.topBar);
    this.tvExitLogin = tvExitLogin;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil. When no default was set, that value
    // is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Even when it is false, a
    // non-null root supplies layout parameters to the inflated view.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no container layout parameters and the
    // caller must attach it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_setting. The layout id selects
    // this binding type, which is what lets the cast hold.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
