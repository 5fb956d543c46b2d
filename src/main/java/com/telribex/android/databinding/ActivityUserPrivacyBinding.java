/*
 * Exposes the activity_user_privacy layout as an included text top bar binding, named toolbar, and
 * a WebView. Its inflate and bind factories all resolve the concrete binding from
 * R.layout.activity_user_privacy. No variable is declared, so this binding holds view references
 * only.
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

public abstract class ActivityUserPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTopBarRightTextBinding toolbar;

  @NonNull
  public final WebView webView;

  protected ActivityUserPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTopBarRightTextBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained so its rebinds are tied to this one. It must
    // follow the assignment it reads.
    setContainedBinding(this.toolbar);
    // A plain view reference; nothing in this binding sets the WebView's content.
    this.webView = webView;
  }

  @NonNull
  public static ActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPrivacyBinding>inflateInternal(inflater, R.layout.activity_user_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPrivacyBinding>inflateInternal(inflater, R.layout.activity_user_privacy, null, false, component);
  }

  public static ActivityUserPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_privacy layout for the cast to hold.
    return (ActivityUserPrivacyBinding)bind(component, view, R.layout.activity_user_privacy);
  }
}
