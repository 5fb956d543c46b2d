/*
 * Declares the views and the bindable DataBean model of the item_of_course_live layout and leaves
 * setModel to a subclass. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_of_course_live. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.telribex.android.bean.CourseLiveBean.DataBean;

public abstract class ItemOfCourseLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llIcon;

  /**
   * Typed as ImageView, not TextView, so callers cannot set text on it.
   */
  @NonNull
  public final ImageView tvCourseLive;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the nested DataBean of CourseLiveBean; getModel returns whatever setModel last stored,
   * and null before the first call.
   */
  @Bindable
  protected DataBean mModel;

  /**
   * The parameter order decides which view lands in which field; passing two views of the same
   * type in swapped order, such as ivFace and ivIcon, would compile and silently cross them.
   */
  protected ItemOfCourseLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFace, ImageView ivIcon, LinearLayout llBg, LinearLayout llIcon,
      ImageView tvCourseLive, TextView tvLiveStatus, TextView tvReserve, TextView tvSummary,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFace = ivFace;
    this.ivIcon = ivIcon;
    this.llBg = llBg;
    this.llIcon = llIcon;
    this.tvCourseLive = tvCourseLive;
    this.tvLiveStatus = tvLiveStatus;
    this.tvReserve = tvReserve;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable DataBean Model);

  @Nullable
  public DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOfCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_of_course_live for the given parent; attachToRoot true also adds the inflated
    // view to root.
    return ViewDataBinding.<ItemOfCourseLiveBinding>inflateInternal(inflater, R.layout.item_of_course_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOfCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ItemOfCourseLiveBinding>inflateInternal(inflater, R.layout.item_of_course_live, null, false, component);
  }

  @NonNull
  public static ItemOfCourseLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOfCourseLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by this layout id, so the cast holds only for views inflated from
    // item_of_course_live.
    return (ItemOfCourseLiveBinding)bind(component, view, R.layout.item_of_course_live);
  }
}
