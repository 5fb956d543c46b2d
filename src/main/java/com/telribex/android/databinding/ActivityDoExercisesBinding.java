/*
 * Declares the typed view references for the exercise screen and the factory methods that build
 * them. Each inflate overload ends in inflateInternal with R.layout.activity_do_exercises, and
 * bind wraps a view that already exists. The overloads without a component supply
 * DataBindingUtil's default one. The constructor only stores the views it is handed and links the
 * included top bar to this binding.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telribex.android.R;

public abstract class ActivityDoExercisesBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final RecyclerView rvExercises;

  /**
   * Holds the binding of the included top bar layout, not a view; reach its views through this
   * object.
   */
  @NonNull
  public final LayoutTopBarRightTextAndImageBinding topBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommitSchedule;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTotalExercises;

  /**
   * Parameters follow the field names alphabetically, not the order of the bindings array, so a
   * subclass must pass each cast slot in this parameter order.
   */
  protected ActivityDoExercisesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer chronometer, ImageView ivCollect, LinearLayout llHaveData,
      RecyclerView rvExercises, LayoutTopBarRightTextAndImageBinding topBar, TextView tvCommit,
      TextView tvCommitSchedule, TextView tvCurrentPosition, TextView tvNoData,
      TextView tvTotalExercises) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chronometer = chronometer;
    this.ivCollect = ivCollect;
    this.llHaveData = llHaveData;
    this.rvExercises = rvExercises;
    this.topBar = topBar;
    // Makes this binding the container of topBar, so the top bar's rebind requests are forwarded
    // to this binding instead of running on their own.
    setContainedBinding(this.topBar);
    this.tvCommit = tvCommit;
    this.tvCommitSchedule = tvCommitSchedule;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvNoData = tvNoData;
    this.tvTotalExercises = tvTotalExercises;
  }

  /**
   * Shortcut that passes DataBindingUtil's default component to the four-argument form.
   */
  @NonNull
  public static ActivityDoExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * those compatibility reasons. The cast to DataBindingComponent is done
   * internally.
   */
  @Deprecated
  @NonNull
  public static ActivityDoExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoExercisesBinding>inflateInternal(inflater, R.layout.activity_do_exercises, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with no parent and attachToRoot false, so the root's layout params are
    // not resolved against any parent and the caller must add the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * those compatibility reasons. The cast to DataBindingComponent is done
   * internally.
   */
  @Deprecated
  @NonNull
  public static ActivityDoExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoExercisesBinding>inflateInternal(inflater, R.layout.activity_do_exercises, null, false, component);
  }

  public static ActivityDoExercisesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * those compatibility reasons. The cast to DataBindingComponent is done
   * internally.
   */
  @Deprecated
  public static ActivityDoExercisesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a plain ViewDataBinding, so the result is cast to this screen's
    // type.
    return (ActivityDoExercisesBinding) bind(component, view, R.layout.activity_do_exercises);
  }
}
