/*
 * Base binding type for activity_change_name. It exposes the EditText, the TextView and the
 * included binding of the layout_top_bar_right_image layout, rather than the right-text bar used
 * by the other layouts here, and it has no bindable variables. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap an existing
 * view. Overloads without a component argument use DataBindingUtil's default one.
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
 * Binding for R.layout.activity_change_name. Its public fields are the views that the code uses.
 */
public abstract class ActivityChangeNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  /**
   * Typed as LayoutTopBarRightImageBinding, so code written for LayoutTopBarRightTextBinding
   * cannot take it.
   */
  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvCommit;

  protected ActivityChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      LayoutTopBarRightImageBinding topBar,
      TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.topBar = topBar;
    // Registered as a contained binding, so its rebinds are scheduled through this one.
    setContainedBinding(this.topBar);
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through; with attachToRoot true the layout is added to
    // root.
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the returned root is detached.
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, null, false, component);
  }

  public static ActivityChangeNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityChangeNameBinding)bind(component, view, R.layout.activity_change_name);
  }
}
