/*
 * Holds the views of the change-password layout and offers static ways to inflate that layout or
 * attach to a view already inflated from it. Each overload without a component argument passes the
 * library's default component to its twin. That twin asks ViewDataBinding to inflate or bind
 * R.layout.activity_change_password and returns the concrete subclass instance. The constructor
 * only stores the views the subclass hands in and registers the included top bar as a contained
 * binding.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_change_password. Its public fields are the views that the code uses.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNewPassword1;

  @NonNull
  public final EditText etNewPassword2;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvOldPassword;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNewPassword1,
      EditText etNewPassword2,
      EditText etOldPassword,
      LayoutTopBarRightImageBinding topBar,
      TextView tvCommit,
      TextView tvOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewPassword1 = etNewPassword1;
    this.etNewPassword2 = etNewPassword2;
    this.etOldPassword = etOldPassword;
    this.topBar = topBar;
    // Marking topBar as contained links the included layout's binding to this one, so rebind
    // requests from the top bar are routed through this parent instead of running on their own.
    setContainedBinding(this.topBar);
    this.tvCommit = tvCommit;
    this.tvOldPassword = tvOldPassword;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters, as LayoutInflater does.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_change_password; otherwise the returned
    // binding cannot be of this type.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
