/*
 * Declares the binding type for the item_course_level_third layout, which holds one TextView, and
 * provides static factories for it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id. Each bind overload casts what the library's bind returns for that id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * counterparts.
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
import com.telribex.android.R;

/**
 * Binding for R.layout.item_course_level_third. Its public fields are the views that the code uses.
 */
public abstract class ItemCourseLevelThirdBinding extends ViewDataBinding {
  /**
   * Filled from bindings slot 1 by the concrete subclass.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * The subclass calls this after mapBindings has found the views, passing 0 as the field count
   * because it observes no fields.
   */
  protected ItemCourseLevelThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemCourseLevelThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseLevelThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseLevelThirdBinding>inflateInternal(inflater, R.layout.item_course_level_third, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseLevelThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseLevelThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the returned view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemCourseLevelThirdBinding>inflateInternal(inflater, R.layout.item_course_level_third, null, false, component);
  }

  public static ItemCourseLevelThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseLevelThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_course_level_third, since the lookup is made for that layout
    // id.
    return (ItemCourseLevelThirdBinding)bind(component, view, R.layout.item_course_level_third);
  }
}
