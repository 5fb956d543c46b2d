/*
 * Gives typed access to the views of a top bar with a left icon, a title, and a right-hand text
 * and icon. It declares no bindable variable and no setModel, so nothing is filled from data;
 * callers set text and images on the public view fields themselves. Instances come from an inflate
 * overload or from bind on a view already inflated from the layout.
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
 * Binding for R.layout.layout_top_bar_my_course_right_text_and_image. Its public fields are the views that the code uses.
 */
public abstract class LayoutTopBarMyCourseRightTextAndImageBinding extends ViewDataBinding {
  /**
   * All four fields are final and assigned once in the constructor, so the same view objects are
   * used for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  protected LayoutTopBarMyCourseRightTextAndImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftIcon,
      ImageView ivRightIcon,
      TextView tvRightText,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTopBarMyCourseRightTextAndImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopBarMyCourseRightTextAndImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Creates the binding by inflating layout_top_bar_my_course_right_text_and_image. With
    // attachToRoot true, the new view is added to root.
    return ViewDataBinding.<LayoutTopBarMyCourseRightTextAndImageBinding>inflateInternal(inflater, R.layout.layout_top_bar_my_course_right_text_and_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopBarMyCourseRightTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopBarMyCourseRightTextAndImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<LayoutTopBarMyCourseRightTextAndImageBinding>inflateInternal(inflater, R.layout.layout_top_bar_my_course_right_text_and_image, null, false, component);
  }

  public static LayoutTopBarMyCourseRightTextAndImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBarMyCourseRightTextAndImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (LayoutTopBarMyCourseRightTextAndImageBinding)bind(component, view, R.layout.layout_top_bar_my_course_right_text_and_image);
  }
}
