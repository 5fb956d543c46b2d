/*
 * Holds the five views of the fragment_practice_home layout: a Banner, a FrameLayout, a
 * SmartRefreshLayout, a RecyclerView and a NestedScrollView. Static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_practice_home. Bind overloads end in
 * ViewDataBinding.bind and cast the result to this type. A concrete subclass fills the final
 * fields once through the protected constructor. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telribex.android.R;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.fragment_practice_home. Its public fields are the views that the code uses.
 */
public abstract class FragmentPracticeHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout fgContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final NestedScrollView svContent;

  /**
   * Subclasses must pass the five views in this parameter order, which is alphabetical by field
   * name. _localFieldCount is forwarded to ViewDataBinding without change.
   */
  protected FragmentPracticeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      FrameLayout fgContent,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvCategory,
      NestedScrollView svContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.fgContent = fgContent;
    this.refreshLayout = refreshLayout;
    this.rvCategory = rvCategory;
    this.svContent = svContent;
  }

  /**
   * Inflates with root as the parent and attaches only if attachToRoot is true. With a null root,
   * the new view has no parent.
   */
  @NonNull
  public static FragmentPracticeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPracticeHomeBinding>inflateInternal(inflater, R.layout.fragment_practice_home, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned binding's root is detached until
   * the caller adds it.
   */
  @NonNull
  public static FragmentPracticeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPracticeHomeBinding>inflateInternal(inflater, R.layout.fragment_practice_home, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_practice_home view, using the default component.
   */
  public static FragmentPracticeHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPracticeHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPracticeHomeBinding)bind(component, view, R.layout.fragment_practice_home);
  }
}
