/*
 * Gives typed access to the four views of a top-bar layout with right-side text: an ImageView, two
 * TextViews and a plain View. Inflating that layout, or attaching to a view already inflated from
 * it, yields an instance of this type. Each overload that takes no component fetches
 * DataBindingUtil's default one. It then forwards to a deprecated overload that passes the layout
 * id to ViewDataBinding.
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
 * Binding for R.layout.layout_top_bar_right_text. Its public fields are the views that the code uses.
 */
public abstract class LayoutTopBarRightTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is typed only as View, so callers get the base view methods and no cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The subclass passes the views already cast, in alphabetical field order. _localFieldCount is
   * the number of fields the superclass observes.
   */
  protected LayoutTopBarRightTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftIcon,
      TextView tvRightText,
      TextView tvTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftIcon = ivLeftIcon;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutTopBarRightTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopBarRightTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root. Either way, root, when given,
    // supplies its layout params.
    return ViewDataBinding.<LayoutTopBarRightTextBinding>inflateInternal(inflater, R.layout.layout_top_bar_right_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopBarRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopBarRightTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the layout's top view is created unattached and without
    // container layout params.
    return ViewDataBinding.<LayoutTopBarRightTextBinding>inflateInternal(inflater, R.layout.layout_top_bar_right_text, null, false, component);
  }

  public static LayoutTopBarRightTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBarRightTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the top view of this layout. It is bound against this layout id, and the
    // result is cast to this type.
    return (LayoutTopBarRightTextBinding)bind(component, view, R.layout.layout_top_bar_right_text);
  }
}
