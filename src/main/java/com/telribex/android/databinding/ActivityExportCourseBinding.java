/*
 * Declares the typed view fields for a layout holding a SmartRefreshLayout, a RecyclerView, a
 * TextView and an included top bar, plus the static ways to create that binding. The inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which inflate R.layout.activity_export_course through
 * ViewDataBinding.inflateInternal. bind does the same for a view that has already been inflated. A
 * concrete subclass fills the fields through the protected constructor.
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
 * Binding for R.layout.activity_export_course. Its public fields are the views that the code uses.
 */
public abstract class ActivityExportCourseBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Holds the binding of the included top bar, not a view, and its root view sits inside this
   * layout.
   */
  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvNoData;

  /**
   * Subclasses must pass the views in exactly this parameter order. Because the fields are final,
   * they are fixed for the life of the binding.
   */
  protected ActivityExportCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvData,
      LayoutTopBarRightImageBinding topBar,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.topBar = topBar;
    // Registers this binding as the top bar's container, so rebind requests raised by the top bar
    // are routed through this binding.
    setContainedBinding(this.topBar);
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityExportCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root view is added to the parent only when attachToRoot is true. When it is false, the
    // parent still supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExportCourseBinding>inflateInternal(inflater, R.layout.activity_export_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExportCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityExportCourseBinding>inflateInternal(inflater, R.layout.activity_export_course, null, false, component);
  }

  public static ActivityExportCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExportCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_export_course layout. The returned binding
    // is cast to this type.
    return (ActivityExportCourseBinding)bind(component, view, R.layout.activity_export_course);
  }
}
