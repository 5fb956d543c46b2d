/*
 * Typed holder for the fragment_collect_exercises layout, exposing four views as final fields. The
 * subclass fills these fields through the protected constructor. The static inflate and bind entry
 * points funnel into inflateInternal or bind with this layout's id. The forms without a component
 * add DataBindingUtil's default one first.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telribex.android.R;

/**
 * Binding for R.layout.fragment_collect_exercises. Its public fields are the views that the code uses.
 */
public abstract class FragmentCollectExercisesBinding extends ViewDataBinding {
  /**
   * A plain View type, so only base View methods are reachable through this field.
   */
  @NonNull
  public final View measureView;

  /**
   * Refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPractice;

  @NonNull
  public final TextView tvNoData;

  /**
   * Called only by the subclass once the views are mapped; _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected FragmentCollectExercisesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View measureView,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvPractice,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.measureView = measureView;
    this.refreshLayout = refreshLayout;
    this.rvPractice = rvPractice;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentCollectExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is null the inflated view is not attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectExercisesBinding>inflateInternal(inflater, R.layout.fragment_collect_exercises, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view where needed.
    return ViewDataBinding.<FragmentCollectExercisesBinding>inflateInternal(inflater, R.layout.fragment_collect_exercises, null, false, component);
  }

  public static FragmentCollectExercisesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectExercisesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from fragment_collect_exercises.
    return (FragmentCollectExercisesBinding)bind(component, view, R.layout.fragment_collect_exercises);
  }
}
