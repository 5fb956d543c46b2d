/*
 * Holds typed references to a calendar view, a RecyclerView, a text view and an included top bar
 * binding from the course calendar layout. Static factories either inflate that layout or wrap an
 * existing view, and each supplies the default binding component when the caller gives none.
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
import com.telribex.android.view.calendar.CalendarView;

public abstract class ActivityCourseCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView rvCourseClass;

  /**
   * A nested binding for the included top bar rather than a plain view; its views are reached
   * through it.
   */
  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvNoData;

  protected ActivityCourseCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarView, RecyclerView rvCourseClass,
      LayoutTopBarRightTextBinding topBar, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.rvCourseClass = rvCourseClass;
    this.topBar = topBar;
    // Registers the top bar as a child binding of this one, so the base class can manage it
    // together with this binding.
    setContainedBinding(this.topBar);
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityCourseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_course_calendar and returns its binding under this type.
    return ViewDataBinding.<ActivityCourseCalendarBinding>inflateInternal(inflater, R.layout.activity_course_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<ActivityCourseCalendarBinding>inflateInternal(inflater, R.layout.activity_course_calendar, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static ActivityCourseCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view came from activity_course_calendar.
    return (ActivityCourseCalendarBinding)bind(component, view, R.layout.activity_course_calendar);
  }
}
