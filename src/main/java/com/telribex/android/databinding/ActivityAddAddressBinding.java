/*
 * Declares the typed handle for the add-address screen layout. It holds three edit texts, two text
 * views and the binding of an included top bar, and offers static factories that inflate the
 * layout or attach to an existing view. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_add_address. The overloads without a component argument fall back to
 * DataBindingUtil's default component, and the protected constructor is filled by the concrete
 * subclass.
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
 * Binding for R.layout.activity_add_address. Its public fields are the views that the code uses.
 */
public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSure;

  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDetailAddress,
      EditText etName,
      EditText etNumber,
      LayoutTopBarRightTextBinding topBar,
      TextView tvAddress,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etNumber = etNumber;
    this.topBar = topBar;
    // Makes topBar a child of this binding, so rebind requests and pending work in the include are
    // handled through this one.
    setContainedBinding(this.topBar);
    this.tvAddress = tvAddress;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Honours attachToRoot: true adds the inflated layout to root, while false only uses root for
    // layout parameters.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout; when no component is given, the public overload
    // above passes the default one.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
