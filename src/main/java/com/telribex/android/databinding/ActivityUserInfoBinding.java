/*
 * Exposes the activity_user_info layout as four row containers plus the included top bar binding,
 * and holds a bindable UserInfoBean model that the subclass renders. Callers obtain an instance
 * through the inflate or bind factories, which resolve the concrete type from
 * R.layout.activity_user_info. They then pass the model to setModel. getModel returns whatever was
 * last set, or null before any call.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.bean.UserInfoBean;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @Bindable
  protected UserInfoBean mModel;

  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llImage, LinearLayout llName, LinearLayout llPhone, LinearLayout llSex,
      LayoutTopBarRightImageBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llImage = llImage;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.topBar = topBar;
    // Must follow the topBar assignment so the registered contained binding is the included
    // layout's.
    setContainedBinding(this.topBar);
  }

  /**
   * Abstract so the implementation can flag the model dirty and schedule a rebind as it stores the
   * value.
   */
  public abstract void setModel(@Nullable UserInfoBean model);

  @Nullable
  public UserInfoBean getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_user_info; the layout id picks the binding type
    // for the cast.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
