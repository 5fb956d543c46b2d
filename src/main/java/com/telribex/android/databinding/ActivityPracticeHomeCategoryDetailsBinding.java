/*
 * Declares the activity_practice_home_category_details layout as a FrameLayout content area plus
 * an included top bar of type LayoutTopBarRightTextBinding, and exposes static inflate and bind
 * helpers. Each helper ends in ViewDataBinding with that layout id. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(), and the overloads that take a
 * component are deprecated.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public abstract class ActivityPracticeHomeCategoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  protected ActivityPracticeHomeCategoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, LayoutTopBarRightTextBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.topBar = topBar;
    // Registers this binding as the container of topBar; it reads the field, so it has to run
    // after the assignment above.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityPracticeHomeCategoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeHomeCategoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated tree is also
    // added to root.
    return ViewDataBinding.<ActivityPracticeHomeCategoryDetailsBinding>inflateInternal(inflater, R.layout.activity_practice_home_category_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPracticeHomeCategoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeHomeCategoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and with no parent, so layout params are left for the caller to set.
    return ViewDataBinding.<ActivityPracticeHomeCategoryDetailsBinding>inflateInternal(inflater, R.layout.activity_practice_home_category_details, null, false, component);
  }

  public static ActivityPracticeHomeCategoryDetailsBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind overloads behave the same when no
    // component is set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPracticeHomeCategoryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout for the cast to succeed.
    return (ActivityPracticeHomeCategoryDetailsBinding)bind(component, view, R.layout.activity_practice_home_category_details);
  }
}
