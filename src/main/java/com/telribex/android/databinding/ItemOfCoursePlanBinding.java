/*
 * Declares the views and the bindable CoursePlanBean model of the item_of_course_plan layout,
 * leaving setModel to a subclass that maps the model onto the views. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_of_course_plan. The
 * overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.bean.CoursePlanBean;

public abstract class ItemOfCoursePlanBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAudition;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPlanTitle;

  /**
   * Typed as ImageView, not TextView, so callers cannot set text on it.
   */
  @NonNull
  public final ImageView tvTeacherHead;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final View vLine;

  /**
   * getModel returns this field, which stays null until a subclass's setModel stores a plan.
   */
  @Bindable
  protected CoursePlanBean mModel;

  /**
   * The parameter order decides which view fills which field; bottomLine and vLine are both plain
   * Views, so passing them swapped would compile and cross the two lines without any error.
   */
  protected ItemOfCoursePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ImageView ivArrow, LinearLayout llDetail, LinearLayout llName,
      LinearLayout llTitle, TextView tvAudition, TextView tvCourseTitle, TextView tvPlanTime,
      TextView tvPlanTitle, ImageView tvTeacherHead, TextView tvTeacherName, View vLine) {
    // The local field count is forwarded unchanged; it tells the base class how many observable
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivArrow = ivArrow;
    this.llDetail = llDetail;
    this.llName = llName;
    this.llTitle = llTitle;
    this.tvAudition = tvAudition;
    this.tvCourseTitle = tvCourseTitle;
    this.tvPlanTime = tvPlanTime;
    this.tvPlanTitle = tvPlanTitle;
    this.tvTeacherHead = tvTeacherHead;
    this.tvTeacherName = tvTeacherName;
    this.vLine = vLine;
  }

  /**
   * Subclasses must store the model in mModel so getModel reflects it.
   */
  public abstract void setModel(@Nullable CoursePlanBean Model);

  @Nullable
  public CoursePlanBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOfCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_of_course_plan for the given parent; attachToRoot true also adds the inflated
    // view to root, and false only uses root to build layout parameters.
    return ViewDataBinding.<ItemOfCoursePlanBinding>inflateInternal(inflater, R.layout.item_of_course_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCoursePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOfCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent
    // layout parameters until it is added.
    return ViewDataBinding.<ItemOfCoursePlanBinding>inflateInternal(inflater, R.layout.item_of_course_plan, null, false, component);
  }

  @NonNull
  public static ItemOfCoursePlanBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOfCoursePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by this layout id, so the cast holds only for views inflated from
    // item_of_course_plan.
    return (ItemOfCoursePlanBinding)bind(component, view, R.layout.item_of_course_plan);
  }
}
