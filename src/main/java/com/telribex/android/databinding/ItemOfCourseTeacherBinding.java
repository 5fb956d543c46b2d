/*
 * Declares the views and the CourseTeacherBean variable of a course-teacher list item, plus static
 * ways to get an instance. The inflate overloads create the layout and its binding together, while
 * bind wraps a view that already exists. The overloads without a component argument pass the
 * library's default component. A subclass supplies setModel and fills the view fields through the
 * protected constructor.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;
import com.telribex.android.bean.CourseTeacherBean;

/**
 * Binding for R.layout.item_of_course_teacher. Its public fields are the views that the code uses.
 */
public abstract class ItemOfCourseTeacherBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Marked bindable, so notifyPropertyChanged uses this field's property id when the model
   * changes.
   */
  @Bindable
  protected CourseTeacherBean mModel;

  /**
   * The subclass passes in views it has already looked up, and they are kept as final fields.
   */
  protected ItemOfCourseTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine,
      TextView tvIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.tvIntroduce = tvIntroduce;
  }

  /**
   * Implementations store the bean and queue a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable CourseTeacherBean model);

  @Nullable
  public CourseTeacherBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfCourseTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new layout is added to root or only takes its layout
    // parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfCourseTeacherBinding>inflateInternal(inflater, R.layout.item_of_course_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemOfCourseTeacherBinding>inflateInternal(inflater, R.layout.item_of_course_teacher, null, false, component);
  }

  public static ItemOfCourseTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfCourseTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from item_of_course_teacher, because the layout id selects which
    // binding class is built.
    return (ItemOfCourseTeacherBinding)bind(component, view, R.layout.item_of_course_teacher);
  }
}
