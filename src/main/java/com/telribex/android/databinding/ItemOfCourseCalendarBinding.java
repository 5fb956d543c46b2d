/*
 * Gives typed access to the views of the item_of_course_calendar layout and holds the ClassBean
 * shown in it. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * inflates or locates the layout and returns the concrete binding. The constructor stores each
 * view reference once in a final field, so those references never change for the life of the
 * binding. Callers set the bean through the abstract setModel and read it back through getModel.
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
import com.telribex.android.bean.ResponseMonthClassInfo;

public abstract class ItemOfCourseCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivHandout;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llHandout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  /**
   * Bean behind this row. It is marked Bindable so changes to it can be announced through
   * property-change notification, and as a field it starts null.
   */
  @Bindable
  protected ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean mModel;

  /**
   * Receives views the subclass has already looked up and cast. _localFieldCount is the number of
   * observable fields the binding listens to, and it goes straight to ViewDataBinding.
   */
  protected ItemOfCourseCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCode, ImageView ivHandout, ImageView ivVideo, LinearLayout llCode,
      LinearLayout llHandout, LinearLayout llTop, LinearLayout llUserInfo, LinearLayout llVideo,
      TextView tvCourseNumber, TextView tvCourseTitle, TextView tvTime, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.ivHandout = ivHandout;
    this.ivVideo = ivVideo;
    this.llCode = llCode;
    this.llHandout = llHandout;
    this.llTop = llTop;
    this.llUserInfo = llUserInfo;
    this.llVideo = llVideo;
    this.tvCourseNumber = tvCourseNumber;
    this.tvCourseTitle = tvCourseTitle;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  /**
   * Abstract, so the implementing class both stores the bean and decides when the views are
   * refreshed. Null is accepted.
   */
  public abstract void setModel(
      @Nullable ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean model);

  @Nullable
  public ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfCourseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_of_course_calendar using root for layout params. The new view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemOfCourseCalendarBinding>inflateInternal(inflater, R.layout.item_of_course_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCourseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // anything.
    return ViewDataBinding.<ItemOfCourseCalendarBinding>inflateInternal(inflater, R.layout.item_of_course_calendar, null, false, component);
  }

  public static ItemOfCourseCalendarBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfCourseCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to item_of_course_calendar, because that layout id is what
    // is passed to the lookup.
    return (ItemOfCourseCalendarBinding)bind(component, view, R.layout.item_of_course_calendar);
  }
}
