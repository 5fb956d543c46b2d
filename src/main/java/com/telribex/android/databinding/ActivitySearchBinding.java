/*
 * Exposes the views of the activity_search layout as final fields: a search EditText, two
 * ImageViews, a SmartRefreshLayout wrapping a RecyclerView, and two TextViews. Unlike the screens
 * with a top bar, it has no included layout, so no nested binding is registered. Static inflate
 * overloads create the tree from R.layout.activity_search through ViewDataBinding.inflateInternal,
 * and bind overloads wrap an existing view through ViewDataBinding.bind. The subclass registered
 * for the layout then calls the protected constructor with the mapped views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_search. Its public fields are the views that the code uses.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  /**
   * SmartRefreshLayout from the layout; callers drive pull-to-refresh and load-more on it
   * directly.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvCancel;

  /**
   * Separate TextView for the no-data state, kept apart from the list so callers can switch
   * between the two.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * Only plain views are passed, so unlike the included-layout bindings there is no
   * setContainedBinding call.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchContent,
      ImageView ivClose,
      ImageView ivLeft,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvCourse,
      TextView tvCancel,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.refreshLayout = refreshLayout;
    this.rvCourse = rvCourse;
    this.tvCancel = tvCancel;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() for callers that do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the given parent; false uses the parent only for layout
    // parameters.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root detached.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from activity_search's layout id, so the cast expects a view
    // inflated from that layout.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
