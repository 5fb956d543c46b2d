/*
 * Gives typed access to the cover image, the three text views and the divider view of the
 * search-course item layout. It also holds a bindable CourseBean model. An instance comes from an
 * inflate overload or from bind on a view already inflated from the layout. setModel is abstract;
 * the subclass stores the bean and refreshes the views from it.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;
import com.telribex.android.bean.CourseBean;

/**
 * Binding for R.layout.item_of_search_course. Its public fields are the views that the code uses.
 */
public abstract class ItemOfSearchCourseBinding extends ViewDataBinding {
  /**
   * A plain View rather than a widget; the subclass clears its tag but binds no model value to it.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept here so getModel can return it; the subclass's setModel writes it and marks the views for
   * rebinding.
   */
  @Bindable
  protected CourseBean mModel;

  protected ItemOfSearchCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine,
      ImageView ivCover,
      TextView tvDate,
      TextView tvPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivCover = ivCover;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable CourseBean model);

  @Nullable
  public CourseBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfSearchCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience form that supplies the default binding component and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfSearchCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfSearchCourseBinding>inflateInternal(inflater, R.layout.item_of_search_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfSearchCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemOfSearchCourseBinding>inflateInternal(inflater, R.layout.item_of_search_course, null, false, component);
  }

  public static ItemOfSearchCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfSearchCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_of_search_course and returns the same type as
    // inflate.
    return (ItemOfSearchCourseBinding)bind(component, view, R.layout.item_of_search_course);
  }
}
