/*
 * Holds typed references to the views of the activity_my_course layout. These are a sort row with
 * two time-ordering texts, course-type and course-time filters with their icons, a
 * SmartRefreshLayout around the course RecyclerView, a no-data text, and the binding of an
 * included top bar. The static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or the inherited bind with the same layout id, using
 * DataBindingUtil's default component when the caller gives none. A subclass resolves the views
 * and passes them through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telribex.android.R;

public abstract class ActivityMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llCourseTime;

  @NonNull
  public final LinearLayout llCourseType;

  @NonNull
  public final LinearLayout llNewSort;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final LayoutTopBarMyCourseRightTextAndImageBinding topBar;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTimePositive;

  @NonNull
  public final TextView tvTimeReserve;

  @NonNull
  public final TextView tvType;

  /**
   * Views are passed in alphabetical order of their field names, from ivCategory to tvType. A
   * subclass must keep that order, because several arguments share a type and a swap would still
   * compile.
   */
  protected ActivityMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategory, ImageView ivTime, LinearLayout llCourseTime, LinearLayout llCourseType,
      LinearLayout llNewSort, SmartRefreshLayout refreshLayout, RecyclerView rvCourse,
      LayoutTopBarMyCourseRightTextAndImageBinding topBar, TextView tvCourseType, TextView tvNoData,
      TextView tvTimePositive, TextView tvTimeReserve, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategory = ivCategory;
    this.ivTime = ivTime;
    this.llCourseTime = llCourseTime;
    this.llCourseType = llCourseType;
    this.llNewSort = llNewSort;
    this.refreshLayout = refreshLayout;
    this.rvCourse = rvCourse;
    this.topBar = topBar;
    // Marks the included top bar binding as contained by this one; it needs the field to be
    // assigned first.
    setContainedBinding(this.topBar);
    this.tvCourseType = tvCourseType;
    this.tvNoData = tvNoData;
    this.tvTimePositive = tvTimePositive;
    this.tvTimeReserve = tvTimeReserve;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. With a null root, no parent
    // layout params are applied.
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root view, which the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, null, false, component);
  }

  public static ActivityMyCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_my_course, because the inherited
    // bind looks up the binding by that layout id.
    return (ActivityMyCourseBinding)bind(component, view, R.layout.activity_my_course);
  }
}
