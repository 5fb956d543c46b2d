/*
 * Declares the typed handle for the about-us screen layout. It holds four view references, one of
 * which is the binding of an included top bar, and offers static factories that inflate the layout
 * or attach to an existing view. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * this layout's resource id. The overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass fills the fields through the protected constructor.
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

/**
 * Binding for R.layout.activity_about_us. Its public fields are the views that the code uses.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvBeiAn;

  @NonNull
  public final TextView tvVersionName1;

  @NonNull
  public final TextView tvVersionName2;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTopBarRightImageBinding topBar,
      TextView tvBeiAn,
      TextView tvVersionName1,
      TextView tvVersionName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    // Registers the included top-bar binding as a child, so a rebind it requests is forwarded to
    // this binding and handled in the same pass.
    setContainedBinding(this.topBar);
    this.tvBeiAn = tvBeiAn;
    this.tvVersionName1 = tvVersionName1;
    this.tvVersionName2 = tvVersionName2;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must attach it
    // itself, for example as the activity's content view.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
