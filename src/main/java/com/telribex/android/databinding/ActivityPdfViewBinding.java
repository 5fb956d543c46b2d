/*
 * Holds typed references to the activity_pdf_view layout's file view, web view and included top
 * bar, with static helpers to inflate that layout or attach to an existing view; it declares no
 * model variable. Every inflate variant ends in inflateInternal with R.layout.activity_pdf_view,
 * and the overloads without a component pass DataBindingUtil's default component.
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
import com.telribex.android.view.SuperFileView;

public abstract class ActivityPdfViewBinding extends ViewDataBinding {
  @NonNull
  public final SuperFileView superFileView;

  /**
   * Binding for the included top bar layout rather than a plain view.
   */
  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final WebView webView;

  protected ActivityPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperFileView superFileView, LayoutTopBarRightImageBinding topBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.superFileView = superFileView;
    this.topBar = topBar;
    // Links the included binding to this one as a contained binding.
    setContainedBinding(this.topBar);
    this.webView = webView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfViewBinding>inflateInternal(inflater, R.layout.activity_pdf_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityPdfViewBinding>inflateInternal(inflater, R.layout.activity_pdf_view, null, false, component);
  }

  public static ActivityPdfViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the activity_pdf_view layout id and casts it to this type.
    return (ActivityPdfViewBinding)bind(component, view, R.layout.activity_pdf_view);
  }
}
