/*
 * Declares the views of a first-level course-type item: a left line, a content LinearLayout and a
 * content TextView. It has no data variable. Instances come either from the inflate overloads,
 * which create the layout, or from bind, which wraps an existing view. The overloads that take no
 * component fall back to the library's default one.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.item_of_course_type_first. Its public fields are the views that the code uses.
 */
public abstract class ItemOfCourseTypeFirstBinding extends ViewDataBinding {
  @NonNull
  public final View leftLine;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  /**
   * The argument order here fixes which element of the subclass's mapped array lands in each
   * field.
   */
  protected ItemOfCourseTypeFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View leftLine,
      LinearLayout llContent,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLine = leftLine;
    this.llContent = llContent;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemOfCourseTypeFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseTypeFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null and is passed on to inflateInternal unchanged.
    return ViewDataBinding.<ItemOfCourseTypeFirstBinding>inflateInternal(inflater, R.layout.item_of_course_type_first, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCourseTypeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseTypeFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view gets no parent layout parameters.
    return ViewDataBinding.<ItemOfCourseTypeFirstBinding>inflateInternal(inflater, R.layout.item_of_course_type_first, null, false, component);
  }

  public static ItemOfCourseTypeFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfCourseTypeFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, so the view
    // should come from item_of_course_type_first.
    return (ItemOfCourseTypeFirstBinding)bind(component, view, R.layout.item_of_course_type_first);
  }
}
