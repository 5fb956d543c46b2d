/*
 * Declares the binding type for item_course_level_two, which exposes a content TextView, a nested
 * RecyclerView and a bottom line View. Its static factories inflate or bind that layout. The
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads cast what the library's bind returns. Each overload lacking a component argument
 * passes DataBindingUtil.getDefaultComponent().
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telribex.android.R;

/**
 * Binding for R.layout.item_course_level_two. Its public fields are the views that the code uses.
 */
public abstract class ItemCourseLevelTwoBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView rvLevel2;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass must pass the views in this parameter order: bottomLine, then rvLevel2, then
   * tvContent.
   */
  protected ItemCourseLevelTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine,
      RecyclerView rvLevel2,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.rvLevel2 = rvLevel2;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemCourseLevelTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseLevelTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseLevelTwoBinding>inflateInternal(inflater, R.layout.item_course_level_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseLevelTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseLevelTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row returns detached and without parent layout parameters.
    return ViewDataBinding.<ItemCourseLevelTwoBinding>inflateInternal(inflater, R.layout.item_course_level_two, null, false, component);
  }

  public static ItemCourseLevelTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseLevelTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_course_level_two, because the lookup uses that
    // layout id.
    return (ItemCourseLevelTwoBinding)bind(component, view, R.layout.item_course_level_two);
  }
}
