/*
 * Gives typed access to the views of the activity_register_protocol layout: an included image top
 * bar, through its own binding, and a WebView. Static inflate overloads create the views from
 * R.layout.activity_register_protocol via ViewDataBinding.inflateInternal, and bind overloads wrap
 * an existing view of that layout via ViewDataBinding.bind. In both cases the subclass registered
 * for the layout calls the protected constructor with the mapped views.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_register_protocol. Its public fields are the views that the code uses.
 */
public abstract class ActivityRegisterProtocolBinding extends ViewDataBinding {
  /**
   * Binding of the included top bar, not its root view; use its fields to reach the views inside.
   */
  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  /**
   * The WebView from the layout, exposed directly so callers configure and load it themselves.
   */
  @NonNull
  public final WebView webview;

  protected ActivityRegisterProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTopBarRightImageBinding topBar,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    // Attaches the top-bar binding to this one as its container once the field holds it.
    setContainedBinding(this.topBar);
    this.webview = webview;
  }

  @NonNull
  public static ActivityRegisterProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the path for callers that use none of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterProtocolBinding>inflateInternal(inflater, R.layout.activity_register_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached anywhere
    // yet.
    return ViewDataBinding.<ActivityRegisterProtocolBinding>inflateInternal(inflater, R.layout.activity_register_protocol, null, false, component);
  }

  public static ActivityRegisterProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class from the activity_register_protocol id, so the cast holds only
    // for views inflated from that layout.
    return (ActivityRegisterProtocolBinding)bind(component, view, R.layout.activity_register_protocol);
  }
}
