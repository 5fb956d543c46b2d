/*
 * Declares the views of the activity_practice_history layout as final fields: a RecyclerView
 * inside a SmartRefreshLayout, a root LinearLayout, a TextView and an included top bar. It also
 * offers static inflate and bind entry points. Each entry point resolves through ViewDataBinding
 * with R.layout.activity_practice_history, so the object returned is the binding the library pairs
 * with that layout. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telribex.android.R;

public abstract class ActivityPracticeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvNext;

  protected ActivityPracticeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, LinearLayout rootLl,
      LayoutTopBarRightImageBinding topBar, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rootLl = rootLl;
    this.topBar = topBar;
    // Marks this binding as the container of topBar, so the top bar's rebind requests are routed
    // through this binding; it must follow the assignment above, since it reads the field.
    setContainedBinding(this.topBar);
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the inflated tree, and when attachToRoot is true the
    // tree is also added to it.
    return ViewDataBinding.<ActivityPracticeHistoryBinding>inflateInternal(inflater, R.layout.activity_practice_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityPracticeHistoryBinding>inflateInternal(inflater, R.layout.activity_practice_history, null, false, component);
  }

  public static ActivityPracticeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPracticeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_practice_history; a view inflated from another
    // layout will not yield this type.
    return (ActivityPracticeHistoryBinding)bind(component, view, R.layout.activity_practice_history);
  }
}
