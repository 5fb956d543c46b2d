/*
 * Declares the typed fields for a form layout with four EditTexts, a LinearLayout, two TextViews
 * and an included top bar, plus static factories for R.layout.activity_forget. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or the static bind. The subclass supplies
 * every field value in one call to the protected constructor.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_forget. Its public fields are the views that the code uses.
 */
public abstract class ActivityForgetBinding extends ViewDataBinding {
  /**
   * The four EditText fields are exposed so calling code can read and set their text directly,
   * since this binding writes nothing into them.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llAreaCode;

  /**
   * Holds the binding of the included top bar layout, not a plain view.
   */
  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvSave;

  /**
   * The arguments arrive in this fixed order. Since every field is final, the views cannot be
   * swapped after construction.
   */
  protected ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode,
      EditText etPassword1,
      EditText etPassword2,
      EditText etPhone,
      LinearLayout llAreaCode,
      LayoutTopBarRightImageBinding topBar,
      TextView tvGet,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPhone = etPhone;
    this.llAreaCode = llAreaCode;
    this.topBar = topBar;
    // Makes this binding the top bar's container, so the top bar's rebind requests are routed
    // through this one.
    setContainedBinding(this.topBar);
    this.tvGet = tvGet;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent and is not attached.
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, null, false, component);
  }

  public static ActivityForgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_forget layout, because the binding is cast
    // to this type.
    return (ActivityForgetBinding)bind(component, view, R.layout.activity_forget);
  }
}
