/*
 * Declares the views and the bindable CourseClassBean model of the item_of_course_down layout and
 * leaves setModel to a subclass that turns the model into view updates. Each static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_of_course_down.
 * The overloads without a component argument fill one in from
 * DataBindingUtil.getDefaultComponent().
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
import com.telribex.android.bean.CourseClassBean;

public abstract class ItemOfCourseDownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final View viewLine;

  /**
   * getModel returns this field, which stays null until a subclass's setModel stores a model.
   */
  @Bindable
  protected CourseClassBean mModel;

  /**
   * Subclasses pass in views already looked up from the inflated layout; because the fields are
   * final, these references stay fixed for the life of the binding.
   */
  protected ItemOfCourseDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, LinearLayout llFoot, TextView tvClassTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.llFoot = llFoot;
    this.tvClassTitle = tvClassTitle;
    this.viewLine = viewLine;
  }

  public abstract void setModel(@Nullable CourseClassBean Model);

  @Nullable
  public CourseClassBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfCourseDownBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemOfCourseDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the usual LayoutInflater meaning: true adds the inflated view to root,
    // false only uses root to build layout parameters.
    return ViewDataBinding.<ItemOfCourseDownBinding>inflateInternal(inflater, R.layout.item_of_course_down, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCourseDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOfCourseDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view gets no parent
    // layout parameters until it is added somewhere.
    return ViewDataBinding.<ItemOfCourseDownBinding>inflateInternal(inflater, R.layout.item_of_course_down, null, false, component);
  }

  @NonNull
  public static ItemOfCourseDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOfCourseDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by this layout id, so the cast holds only for views inflated from
    // item_of_course_down.
    return (ItemOfCourseDownBinding)bind(component, view, R.layout.item_of_course_down);
  }
}
