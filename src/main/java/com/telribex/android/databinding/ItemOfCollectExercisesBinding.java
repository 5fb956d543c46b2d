/*
 * Base binding type for the collected-exercise row, exposing seven views and a
 * CollectExercisesBean model. The inflate overloads create the row from
 * R.layout.item_of_collect_exercises, and the bind overloads wrap an existing inflated view. Every
 * overload without a component argument adds DataBindingUtil's default component and forwards to a
 * deprecated overload that calls ViewDataBinding. After creation, callers pass a bean through
 * setModel, and getModel reads it back.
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
import com.telribex.android.bean.CollectExercisesBean;

/**
 * Binding for R.layout.item_of_collect_exercises. Its public fields are the views that the code uses.
 */
public abstract class ItemOfCollectExercisesBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility apply without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvQuestionSort;

  @NonNull
  public final TextView tvQuestionnaireTitle;

  @Bindable
  protected CollectExercisesBean mModel;

  protected ItemOfCollectExercisesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine,
      ImageView ivChoose,
      LinearLayout llContent,
      TextView tvContent,
      TextView tvCourseTitle,
      TextView tvQuestionSort,
      TextView tvQuestionnaireTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivChoose = ivChoose;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvCourseTitle = tvCourseTitle;
    this.tvQuestionSort = tvQuestionSort;
    this.tvQuestionnaireTitle = tvQuestionnaireTitle;
  }

  /**
   * The subclass stores the bean, sets the model dirty bit and schedules a rebind. Passing null
   * clears the bound texts on the next pass.
   */
  public abstract void setModel(@Nullable CollectExercisesBean model);

  @Nullable
  public CollectExercisesBean getModel() {
    // Returns the stored reference as is, or null before the first setModel.
    return mModel;
  }

  @NonNull
  public static ItemOfCollectExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCollectExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters and the returned row is
    // not yet attached.
    return ViewDataBinding.<ItemOfCollectExercisesBinding>inflateInternal(inflater, R.layout.item_of_collect_exercises, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCollectExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCollectExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false gives a detached row without parent layout parameters.
    return ViewDataBinding.<ItemOfCollectExercisesBinding>inflateInternal(inflater, R.layout.item_of_collect_exercises, null, false, component);
  }

  public static ItemOfCollectExercisesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfCollectExercisesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_of_collect_exercises.
    return (ItemOfCollectExercisesBinding)bind(component, view, R.layout.item_of_collect_exercises);
  }
}
