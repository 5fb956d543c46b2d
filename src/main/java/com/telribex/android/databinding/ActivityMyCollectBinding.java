/*
 * Holds typed references to the views of the activity_my_collect layout: a tab bar, a bottom
 * ViewPager, a bottom row with choose-all and delete texts, and the binding of an included top
 * bar. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or the
 * inherited bind, using this same layout id. The overloads without a component fill in
 * DataBindingUtil's default component. A subclass resolves the views and hands them in through the
 * protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.telribex.android.R;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvChooseAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ViewPager vpBottom;

  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, CommonTabLayout tabLayout, LayoutTopBarRightTextBinding topBar,
      TextView tvChooseAll, TextView tvDelete, ViewPager vpBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    // Runs after the field is assigned because it receives this.topBar; it marks the included top
    // bar binding as contained by this one.
    setContainedBinding(this.topBar);
    this.tvChooseAll = tvChooseAll;
    this.tvDelete = tvDelete;
    this.vpBottom = vpBottom;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. A null root gives the view no
    // parent layout params.
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root view is detached and the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, null, false, component);
  }

  public static ActivityMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_my_collect, since the inherited
    // bind looks up the binding by that layout id.
    return (ActivityMyCollectBinding)bind(component, view, R.layout.activity_my_collect);
  }
}
