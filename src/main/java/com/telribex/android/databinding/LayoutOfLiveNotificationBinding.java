/*
 * Exposes the close ImageView and content TextView of the live notification layout, with no bound
 * model. Callers obtain an instance through the static inflate overloads, which inflate
 * layout_of_live_notification, or through bind on a view already inflated from it. The overloads
 * without a component argument pass the default component from DataBindingUtil and delegate to the
 * deprecated ones that take it as a plain Object.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOfLiveNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotificationClose;

  @NonNull
  public final TextView tvNotificationContent;

  /**
   * Only subclasses construct this type; both view references are final and set here once.
   */
  protected LayoutOfLiveNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNotificationClose, TextView tvNotificationContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotificationClose = ivNotificationClose;
    this.tvNotificationContent = tvNotificationContent;
  }

  @NonNull
  public static LayoutOfLiveNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfLiveNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged, as in LayoutInflater.inflate.
    return androidx.databinding.ViewDataBinding.<LayoutOfLiveNotificationBinding>inflateInternal(inflater, com.telribex.android.R.layout.layout_of_live_notification, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOfLiveNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfLiveNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view.
    return androidx.databinding.ViewDataBinding.<LayoutOfLiveNotificationBinding>inflateInternal(inflater, com.telribex.android.R.layout.layout_of_live_notification, null, false, component);
  }

  public static LayoutOfLiveNotificationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOfLiveNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from layout_of_live_notification.
    return (LayoutOfLiveNotificationBinding)bind(component, view, com.telribex.android.R.layout.layout_of_live_notification);
  }
}
