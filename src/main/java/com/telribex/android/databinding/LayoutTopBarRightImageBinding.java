/*
 * Gives typed access to the three views of a top-bar layout with a right-side image. A binding is
 * made either by inflating that layout or by attaching to a view already inflated from it. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to its deprecated twin. That twin calls into ViewDataBinding with this layout's id.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.layout_top_bar_right_image. Its public fields are the views that the code uses.
 */
public abstract class LayoutTopBarRightImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass calls this with the views already cast. _localFieldCount sizes the superclass's
   * table of observed fields, and the subclass shown for this layout passes 0.
   */
  protected LayoutTopBarRightImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftIcon,
      ImageView ivRightIcon,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTopBarRightImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new view. With true, the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopBarRightImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopBarRightImageBinding>inflateInternal(inflater, R.layout.layout_top_bar_right_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopBarRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopBarRightImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the layout's root view takes no layout params from a container until
    // it is added to one.
    return ViewDataBinding.<LayoutTopBarRightImageBinding>inflateInternal(inflater, R.layout.layout_top_bar_right_image, null, false, component);
  }

  public static LayoutTopBarRightImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBarRightImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because it is bound against this layout id. The
    // result is cast to this type.
    return (LayoutTopBarRightImageBinding)bind(component, view, R.layout.layout_top_bar_right_image);
  }
}
