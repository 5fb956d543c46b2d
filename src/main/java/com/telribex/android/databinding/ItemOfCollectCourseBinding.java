/*
 * Base binding type for the collected-course row, exposing its seven views and a CollectCourseBean
 * model. Callers create it through inflate, or wrap an existing view through bind, and then hand
 * it a bean through setModel. The overloads without a component argument fetch DataBindingUtil's
 * default component and pass it to the deprecated overloads. Those call ViewDataBinding with
 * R.layout.item_of_collect_course.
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
import com.telribex.android.bean.CollectCourseBean;

/**
 * Binding for R.layout.item_of_collect_course. Its public fields are the views that the code uses.
 */
public abstract class ItemOfCollectCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CollectCourseBean mModel;

  protected ItemOfCollectCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChoose,
      ImageView ivCover,
      LinearLayout llContent,
      TextView tvBuyNumber,
      TextView tvDate,
      TextView tvPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every view reference is fixed at construction and stays final for the life of the binding.
    this.ivChoose = ivChoose;
    this.ivCover = ivCover;
    this.llContent = llContent;
    this.tvBuyNumber = tvBuyNumber;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the bean, marks it dirty and schedules a rebind. A null bean makes the
   * next pass clear the bound texts.
   */
  public abstract void setModel(@Nullable CollectCourseBean model);

  @Nullable
  public CollectCourseBean getModel() {
    // Returns the stored reference itself, or null before any setModel call.
    return mModel;
  }

  @NonNull
  public static ItemOfCollectCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCollectCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the row comes back
    // unattached.
    return ViewDataBinding.<ItemOfCollectCourseBinding>inflateInternal(inflater, R.layout.item_of_collect_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCollectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCollectCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false yield a detached row without parent layout parameters.
    return ViewDataBinding.<ItemOfCollectCourseBinding>inflateInternal(inflater, R.layout.item_of_collect_course, null, false, component);
  }

  public static ItemOfCollectCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfCollectCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_of_collect_course.
    return (ItemOfCollectCourseBinding)bind(component, view, R.layout.item_of_collect_course);
  }
}
