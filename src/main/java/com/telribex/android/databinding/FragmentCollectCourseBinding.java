/*
 * Typed holder for the fragment_collect_course layout, exposing four views as final fields. The
 * subclass supplies these fields through the protected constructor after mapping the layout. The
 * static inflate and bind methods are the entry points. Their shorter forms add DataBindingUtil's
 * default component and delegate to the forms that take a component, which call inflateInternal or
 * bind with this layout's id.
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
 * Binding for R.layout.fragment_collect_course. Its public fields are the views that the code uses.
 */
public abstract class FragmentCollectCourseBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so callers get only the base View methods on it.
   */
  @NonNull
  public final View measureView;

  /**
   * Refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only the subclass calls this, and it does so after mapping the layout; _localFieldCount is
   * forwarded unchanged.
   */
  protected FragmentCollectCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View measureView,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvCourse,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.measureView = measureView;
    this.refreshLayout = refreshLayout;
    this.rvCourse = rvCourse;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentCollectCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root joins root; a null root means nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectCourseBinding>inflateInternal(inflater, R.layout.fragment_collect_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the view is created with no parent.
    return ViewDataBinding.<FragmentCollectCourseBinding>inflateInternal(inflater, R.layout.fragment_collect_course, null, false, component);
  }

  public static FragmentCollectCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view built from fragment_collect_course, since the result is cast to this
    // type.
    return (FragmentCollectCourseBinding)bind(component, view, R.layout.fragment_collect_course);
  }
}
