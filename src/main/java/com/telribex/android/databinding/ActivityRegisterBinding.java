/*
 * Declares the views of the activity_register layout as final fields: four EditTexts, an
 * ImageView, a LinearLayout, five TextViews and an included LayoutTopBarRightImageBinding. It
 * provides static inflate and bind helpers as well. Each helper resolves through ViewDataBinding
 * with R.layout.activity_register. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and the overloads that take a component are deprecated.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  /**
   * The parameters come in field name order and are stored one to one; a subtype has to pass the
   * views in this exact order, since several share a type and would not be caught by the compiler
   * if swapped.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPassword1, EditText etPassword2, EditText etPhone,
      ImageView ivAgreement, LinearLayout llAreaCode, LayoutTopBarRightImageBinding topBar,
      TextView tvAgreement, TextView tvAreaCode, TextView tvGet, TextView tvPrivacy,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPhone = etPhone;
    this.ivAgreement = ivAgreement;
    this.llAreaCode = llAreaCode;
    this.topBar = topBar;
    // Registers this binding as the container of topBar right after it is assigned, so the top
    // bar's rebind requests are routed through this binding.
    setContainedBinding(this.topBar);
    this.tvAgreement = tvAgreement;
    this.tvAreaCode = tvAreaCode;
    this.tvGet = tvGet;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated tree is also
    // added to root.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view is returned without layout params from a
    // container.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like the deprecated overload below when no
    // component is set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_register; a view from another layout will not
    // yield this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
