/*
 * Gives typed access to the views of item_of_course_comment and holds the CourseCommentBean shown
 * in it. The static inflate and bind methods hand the layout id to ViewDataBinding, which creates
 * or finds the binding. The constructor stores each view once in a final field. The bean is set
 * through the abstract setModel and read back with getModel.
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
import com.telribex.android.bean.CourseCommentBean;

public abstract class ItemOfCourseCommentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Bean behind this row. It is marked Bindable so its changes can go through
   * notifyPropertyChanged, and as a field it starts null.
   */
  @Bindable
  protected CourseCommentBean mModel;

  /**
   * Receives views already resolved by the subclass; ViewDataBinding keeps the root and the
   * observable-field count.
   */
  protected ItemOfCourseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4,
      ImageView ivStar5, ImageView ivUserHead, TextView tvCommentTime, TextView tvContent,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.ivUserHead = ivUserHead;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
  }

  /**
   * The implementing class stores the bean and schedules the rebind. Null is accepted.
   */
  public abstract void setModel(@Nullable CourseCommentBean model);

  @Nullable
  public CourseCommentBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root for layout params. The row is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemOfCourseCommentBinding>inflateInternal(inflater, R.layout.item_of_course_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ItemOfCourseCommentBinding>inflateInternal(inflater, R.layout.item_of_course_comment, null, false, component);
  }

  public static ItemOfCourseCommentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfCourseCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view from item_of_course_comment, because that layout id is passed along
    // with the view.
    return (ItemOfCourseCommentBinding)bind(component, view, R.layout.item_of_course_comment);
  }
}
