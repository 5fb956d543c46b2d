/*
 * Holds the views of the message-detail layout, a web view and the included top bar, plus the
 * UserMessageBean they show. It also offers static ways to inflate the layout or attach to a view
 * already inflated from it. The message is read through getModel and written through the
 * subclass's setModel. setModel schedules the pass that copies the message's title and creation
 * time into the layout.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;
import com.telribex.android.bean.UserMessageBean;
import com.telribex.android.view.X5WebView;

/**
 * Binding for R.layout.activity_detail_message. Its public fields are the views that the code uses.
 */
public abstract class ActivityDetailMessageBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final X5WebView webView;

  /**
   * Bindable so changes can be announced under BR.model; written by the subclass's setModel.
   */
  @Bindable
  protected UserMessageBean mModel;

  protected ActivityDetailMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTopBarRightTextBinding topBar,
      X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    // Contained so the top bar's rebind requests run through this binding.
    setContainedBinding(this.topBar);
    this.webView = webView;
  }

  /**
   * The implementation stores the message, flags it dirty, notifies BR.model listeners and
   * schedules a rebind; null yields null title and time texts.
   */
  public abstract void setModel(@Nullable UserMessageBean model);

  @Nullable
  public UserMessageBean getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityDetailMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityDetailMessageBinding>inflateInternal(inflater, R.layout.activity_detail_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailMessageBinding>inflateInternal(inflater, R.layout.activity_detail_message, null, false, component);
  }

  public static ActivityDetailMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_detail_message for the result to be of this type.
    return (ActivityDetailMessageBinding)bind(component, view, R.layout.activity_detail_message);
  }
}
