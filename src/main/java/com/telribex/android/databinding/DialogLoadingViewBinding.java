/*
 * Gives typed access to the dialog_loading_view layout, whose single exposed view is the
 * tipsLoding text view. Its inflate and bind factories resolve the concrete binding from
 * R.layout.dialog_loading_view. It binds no model and contains no included layout, so the
 * constructor has nothing to register.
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

import com.telribex.android.R;

public abstract class DialogLoadingViewBinding extends ViewDataBinding {
  /**
   * Text view for the loading tip; nothing in this binding writes its text.
   */
  @NonNull
  public final TextView tipsLoding;

  protected DialogLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipsLoding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsLoding = tipsLoding;
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingViewBinding>inflateInternal(inflater, R.layout.dialog_loading_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attaching the returned root is left to the caller.
    return ViewDataBinding.<DialogLoadingViewBinding>inflateInternal(inflater, R.layout.dialog_loading_view, null, false, component);
  }

  public static DialogLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from dialog_loading_view; the layout id picks the binding type
    // for the cast.
    return (DialogLoadingViewBinding)bind(component, view, R.layout.dialog_loading_view);
  }
}
