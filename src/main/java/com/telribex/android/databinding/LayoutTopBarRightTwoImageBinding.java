/*
 * Gives typed access to the four views of a top-bar layout with two right-side images: three
 * ImageViews and a TextView. Inflating that layout, or attaching to a view already inflated from
 * it, yields an instance of this type. Each overload without a component argument fetches
 * DataBindingUtil's default component. It then forwards to a deprecated overload that passes this
 * layout's id to ViewDataBinding.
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
 * Binding for R.layout.layout_top_bar_right_two_image. Its public fields are the views that the code uses.
 */
public abstract class LayoutTopBarRightTwoImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightCollect;

  @NonNull
  public final ImageView ivRightShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass passes the views already cast, in alphabetical field order.
   * _localFieldCount sizes the superclass's table of observed fields.
   */
  protected LayoutTopBarRightTwoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftIcon,
      ImageView ivRightCollect,
      ImageView ivRightShare,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightCollect = ivRightCollect;
    this.ivRightShare = ivRightShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTopBarRightTwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root, when given, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopBarRightTwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopBarRightTwoImageBinding>inflateInternal(inflater, R.layout.layout_top_bar_right_two_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopBarRightTwoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals a null parent with false, so the top view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopBarRightTwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopBarRightTwoImageBinding>inflateInternal(inflater, R.layout.layout_top_bar_right_two_image, null, false, component);
  }

  public static LayoutTopBarRightTwoImageBinding bind(@NonNull View view) {
    // The view must be the top view of this layout. It is bound against this layout id, and the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBarRightTwoImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTopBarRightTwoImageBinding)bind(component, view, R.layout.layout_top_bar_right_two_image);
  }
}
