/*
 * Gives typed access to the activity_service_on_line layout, whose only public field is the
 * binding of an included top bar. The static inflate and bind methods create a binding or attach
 * one to an existing view through ViewDataBinding. The shorter forms add DataBindingUtil's default
 * component and pass it on to the forms that take one, so every path ends in inflateInternal or
 * bind with this layout's id.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_service_on_line. Its public fields are the views that the code uses.
 */
public abstract class ActivityServiceOnLineBinding extends ViewDataBinding {
  /**
   * Binding of the included top-bar layout rather than a view; the constructor ties it to this
   * binding.
   */
  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  protected ActivityServiceOnLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTopBarRightImageBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    // Registers the included binding as contained by this one, which ties its rebinding to this
    // parent.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityServiceOnLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; when root is null, nothing
    // is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceOnLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceOnLineBinding>inflateInternal(inflater, R.layout.activity_service_on_line, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceOnLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceOnLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityServiceOnLineBinding>inflateInternal(inflater, R.layout.activity_service_on_line, null, false, component);
  }

  public static ActivityServiceOnLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceOnLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityServiceOnLineBinding)bind(component, view, R.layout.activity_service_on_line);
  }
}
