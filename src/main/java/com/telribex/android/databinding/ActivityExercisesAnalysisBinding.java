/*
 * Declares the typed references for the exercise analysis screen, including two included layouts
 * (the top bar and a floating video panel), and the static factories that produce them. Every
 * inflate and bind path resolves to R.layout.activity_exercises_analysis. The overloads that take
 * no component fall back to DataBindingUtil's default one.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telribex.android.R;

public abstract class ActivityExercisesAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollect;

  /**
   * Binding of the included floating video layout; its views are reached through it.
   */
  @NonNull
  public final LayoutFloatVideoBinding layoutFloatVideo;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvAnalysis;

  @NonNull
  public final LayoutTopBarRightTextAndImageBinding topBar;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvTotalExercises;

  /**
   * Parameters follow the field names alphabetically, so a subclass must pass its cast array slots
   * in that order, not in slot order.
   */
  protected ActivityExercisesAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCollect, LayoutFloatVideoBinding layoutFloatVideo,
      RelativeLayout rlTop, RecyclerView rvAnalysis, LayoutTopBarRightTextAndImageBinding topBar,
      TextView tvCurrentPosition, TextView tvTotalExercises) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.layoutFloatVideo = layoutFloatVideo;
    // Both includes are linked as contained bindings, so rebind requests from either go through
    // this binding.
    setContainedBinding(this.layoutFloatVideo);
    this.rlTop = rlTop;
    this.rvAnalysis = rvAnalysis;
    this.topBar = topBar;
    setContainedBinding(this.topBar);
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvTotalExercises = tvTotalExercises;
  }

  @NonNull
  public static ActivityExercisesAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * those compatibility reasons. The cast to DataBindingComponent is done
   * internally.
   */
  @Deprecated
  @NonNull
  public static ActivityExercisesAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExercisesAnalysisBinding>inflateInternal(inflater, R.layout.activity_exercises_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExercisesAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * those compatibility reasons. The cast to DataBindingComponent is done
   * internally.
   */
  @Deprecated
  @NonNull
  public static ActivityExercisesAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached and its layout
    // params are not resolved against a parent.
    return ViewDataBinding.<ActivityExercisesAnalysisBinding>inflateInternal(inflater, R.layout.activity_exercises_analysis, null, false, component);
  }

  public static ActivityExercisesAnalysisBinding bind(@NonNull View view) {
    // Falls back to the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * those compatibility reasons. The cast to DataBindingComponent is done
   * internally.
   */
  @Deprecated
  public static ActivityExercisesAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this screen's type.
    return (ActivityExercisesAnalysisBinding) bind(component, view, R.layout.activity_exercises_analysis);
  }
}
