/*
 * Gives typed access to the views of item_of_course_detail together with the CourseClassBean bound
 * to it. The constructor stores every view reference once in a final field. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which produces the concrete binding.
 * setModel is abstract, so the implementing class decides how the bean reaches the views. getModel
 * only returns what that class stored in mModel.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.bean.CourseClassBean;

public abstract class ItemOfCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDowned;

  @NonNull
  public final ImageView ivHandout;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llHandout;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlClass;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvDowned;

  @NonNull
  public final TextView tvHandOut;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  /**
   * Bean behind this row. It is marked Bindable so its changes can go through property-change
   * notification, and it stays null until an implementation of setModel assigns it.
   */
  @Bindable
  protected CourseClassBean mModel;

  /**
   * Each view is handed in already looked up and cast. The base class keeps them in final fields,
   * and ViewDataBinding records the root and how many observable fields it tracks.
   */
  protected ItemOfCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivCode, ImageView ivDown, ImageView ivDowned,
      ImageView ivHandout, ImageView ivHeadImg, ImageView ivVideo, LinearLayout llCode,
      LinearLayout llDownload, LinearLayout llHandout, LinearLayout llItem, LinearLayout llTitle,
      LinearLayout llUserInfo, LinearLayout llVideo, RelativeLayout rlClass, TextView tvClassTitle,
      TextView tvCourseNumber, TextView tvDowned, TextView tvHandOut, TextView tvLive,
      TextView tvName, TextView tvTime, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivCode = ivCode;
    this.ivDown = ivDown;
    this.ivDowned = ivDowned;
    this.ivHandout = ivHandout;
    this.ivHeadImg = ivHeadImg;
    this.ivVideo = ivVideo;
    this.llCode = llCode;
    this.llDownload = llDownload;
    this.llHandout = llHandout;
    this.llItem = llItem;
    this.llTitle = llTitle;
    this.llUserInfo = llUserInfo;
    this.llVideo = llVideo;
    this.rlClass = rlClass;
    this.tvClassTitle = tvClassTitle;
    this.tvCourseNumber = tvCourseNumber;
    this.tvDowned = tvDowned;
    this.tvHandOut = tvHandOut;
    this.tvLive = tvLive;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  /**
   * Abstract: the implementing class decides how the bean is stored and when the views are
   * refreshed. The annotation allows null.
   */
  public abstract void setModel(@Nullable CourseClassBean model);

  /**
   * Returns the stored bean, or null if none has been set.
   */
  @Nullable
  public CourseClassBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_of_course_detail using root for layout params. The view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemOfCourseDetailBinding>inflateInternal(inflater, R.layout.item_of_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new root view is returned unattached.
    return ViewDataBinding.<ItemOfCourseDetailBinding>inflateInternal(inflater, R.layout.item_of_course_detail, null, false, component);
  }

  public static ItemOfCourseDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to item_of_course_detail, because that layout id is what
    // is passed to the lookup.
    return (ItemOfCourseDetailBinding)bind(component, view, R.layout.item_of_course_detail);
  }
}
