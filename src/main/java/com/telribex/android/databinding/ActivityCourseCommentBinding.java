/*
 * Holds the views of the course-comment layout plus the course record they display, and offers
 * static ways to inflate the layout or attach to a view already inflated from it. The record lives
 * in mModel, read through getModel and written through the subclass's setModel. setModel also
 * schedules the pass that copies the record's cover, title and date into the views. Overloads
 * without a component pass the library's default component on.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;
import com.telribex.android.bean.MyCourseBean;

/**
 * Binding for R.layout.activity_course_comment. Its public fields are the views that the code uses.
 */
public abstract class ActivityCourseCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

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
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvStatus;

  /**
   * Marked bindable so changes to it can be announced under BR.model; the subclass's setModel
   * writes it and raises that notice.
   */
  @Bindable
  protected MyCourseBean.DataBean mModel;

  protected ActivityCourseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment,
      ImageView ivStar1,
      ImageView ivStar2,
      ImageView ivStar3,
      ImageView ivStar4,
      ImageView ivStar5,
      LayoutTopBarRightTextBinding topBar,
      TextView tvCommit,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.topBar = topBar;
    // Linking topBar as contained routes the top bar's rebind requests through this binding.
    setContainedBinding(this.topBar);
    this.tvCommit = tvCommit;
    this.tvStatus = tvStatus;
  }

  /**
   * The implementation stores the model, sets its dirty bit, notifies BR.model listeners and
   * schedules a rebind; a null model makes the bound title and date texts null.
   */
  public abstract void setModel(@Nullable MyCourseBean.DataBean model);

  @Nullable
  public MyCourseBean.DataBean getModel() {
    // Returns the last value given to setModel, or null before any call.
    return mModel;
  }

  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityCourseCommentBinding>inflateInternal(inflater, R.layout.activity_course_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseCommentBinding>inflateInternal(inflater, R.layout.activity_course_comment, null, false, component);
  }

  public static ActivityCourseCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_course_comment for the result to be of this type.
    return (ActivityCourseCommentBinding)bind(component, view, R.layout.activity_course_comment);
  }
}
