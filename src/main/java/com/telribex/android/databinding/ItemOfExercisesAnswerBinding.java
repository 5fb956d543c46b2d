/*
 * Base type for the answer option item binding. It holds four views: a choice ImageView, the
 * LinearLayout root, and content and position TextViews. It also holds a bindable AnswerBean,
 * which the subclass copies into the content text. The static inflate and bind factories resolve
 * R.layout.item_of_exercises_answer through ViewDataBinding and use DataBindingUtil's default
 * component when none is supplied. Callers get an instance from a factory and then call setModel.
 * getModel returns the last bean set, which may be null.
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
import com.telribex.android.bean.AnswerBean;

public abstract class ItemOfExercisesAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnswerChoose;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerPosition;

  /**
   * Written by the subclass's setModel, which then calls notifyPropertyChanged with variable id 1.
   */
  @Bindable
  protected AnswerBean mModel;

  protected ItemOfExercisesAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnswerChoose, LinearLayout llFoot, TextView tvAnswerContent,
      TextView tvAnswerPosition) {
    // The subclass passes zero observed local fields. The view arguments follow the order of the
    // fields declared above.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnswerChoose = ivAnswerChoose;
    this.llFoot = llFoot;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerPosition = tvAnswerPosition;
  }

  /**
   * Subclasses must store the bean, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable AnswerBean model);

  @Nullable
  public AnswerBean getModel() {
    return mModel;
  }

  /**
   * Uses LayoutInflater rules: root supplies layout params, and attachToRoot decides whether the
   * view is also added to root.
   */
  @NonNull
  public static ItemOfExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOfExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout resource and the binding class that inflateInternal
    // returns.
    return ViewDataBinding.<ItemOfExercisesAnswerBinding>inflateInternal(inflater, R.layout.item_of_exercises_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOfExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The resulting root view is detached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<ItemOfExercisesAnswerBinding>inflateInternal(inflater, R.layout.item_of_exercises_answer, null, false, component);
  }

  @NonNull
  public static ItemOfExercisesAnswerBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from item_of_exercises_answer, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOfExercisesAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class from the layout id. The cast assumes the view really came
    // from this layout.
    return (ItemOfExercisesAnswerBinding)bind(component, view, R.layout.item_of_exercises_answer);
  }
}
