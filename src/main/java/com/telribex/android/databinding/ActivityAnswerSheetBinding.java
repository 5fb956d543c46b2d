/*
 * Base binding type for activity_answer_sheet. It exposes the layout's RecyclerView, three
 * TextViews and the included top bar binding as final fields, and has no bindable variables. The
 * concrete subclass finds the views and passes them to the constructor. The static inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * wrap an existing view; both use DataBindingUtil's default component when none is given.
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
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_answer_sheet. Its public fields are the views that the code uses.
 */
public abstract class ActivityAnswerSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAnswer;

  /**
   * This is the binding of the included top bar layout, and the bar's views are reached through
   * it.
   */
  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePracticeName;

  /**
   * _localFieldCount sets how many observable slots the base class tracks.
   */
  protected ActivityAnswerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAnswer,
      LayoutTopBarRightTextBinding topBar,
      TextView tvCommit,
      TextView tvCourseName,
      TextView tvCoursePracticeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnswer = rvAnswer;
    this.topBar = topBar;
    // topBar becomes a contained binding, so its rebinds are scheduled through this binding.
    setContainedBinding(this.topBar);
    this.tvCommit = tvCommit;
    this.tvCourseName = tvCourseName;
    this.tvCoursePracticeName = tvCoursePracticeName;
  }

  @NonNull
  public static ActivityAnswerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight through; with attachToRoot true the layout is added to
    // root.
    return ViewDataBinding.<ActivityAnswerSheetBinding>inflateInternal(inflater, R.layout.activity_answer_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the root view comes back detached.
    return ViewDataBinding.<ActivityAnswerSheetBinding>inflateInternal(inflater, R.layout.activity_answer_sheet, null, false, component);
  }

  public static ActivityAnswerSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ActivityAnswerSheetBinding)bind(component, view, R.layout.activity_answer_sheet);
  }
}
