/*
 * Gives typed access to the five views of a top-bar layout with text and an image on the right:
 * two ImageViews, a LinearLayout and two TextViews. Inflating that layout, or attaching to a view
 * already inflated from it, yields an instance of this type. Each public overload without a
 * component argument looks up DataBindingUtil's default component. It then forwards to the
 * deprecated overload, which hands the layout id to ViewDataBinding.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.layout_top_bar_right_text_and_image. Its public fields are the views that the code uses.
 */
public abstract class LayoutTopBarRightTextAndImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass hands over views it has already cast. The parameters are in alphabetical order,
   * not layout order. _localFieldCount tells the superclass how many fields it observes.
   */
  protected LayoutTopBarRightTextAndImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftIcon,
      ImageView ivRight,
      LinearLayout llRight,
      TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftIcon = ivLeftIcon;
    this.ivRight = ivRight;
    this.llRight = llRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTopBarRightTextAndImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. When attachToRoot is true, the new view is added to root, and the
    // binding's root is the layout's own top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopBarRightTextAndImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopBarRightTextAndImageBinding>inflateInternal(inflater, R.layout.layout_top_bar_right_text_and_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopBarRightTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the layout's top view gets no layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopBarRightTextAndImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopBarRightTextAndImageBinding>inflateInternal(inflater, R.layout.layout_top_bar_right_text_and_image, null, false, component);
  }

  public static LayoutTopBarRightTextAndImageBinding bind(@NonNull View view) {
    // The view must already come from this layout. Binding it against this layout id is what lets
    // the cast below succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBarRightTextAndImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTopBarRightTextAndImageBinding)bind(component, view, R.layout.layout_top_bar_right_text_and_image);
  }
}
