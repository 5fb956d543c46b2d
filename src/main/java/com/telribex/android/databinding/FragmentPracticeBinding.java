/*
 * Keeps references to the three views of the fragment_practice layout: an ExpandableListView, a
 * SmartRefreshLayout and a TextView. Static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_practice. Bind overloads end in
 * ViewDataBinding.bind and cast the result to this type. The concrete subclass sets the final
 * fields once through the protected constructor. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telribex.android.R;

/**
 * Binding for R.layout.fragment_practice. Its public fields are the views that the code uses.
 */
public abstract class FragmentPracticeBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView elvPractice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNoData;

  /**
   * Parameters are in alphabetical order by field name, so elvPractice comes first even though
   * refreshLayout comes before it in the layout. _localFieldCount goes to ViewDataBinding as
   * given.
   */
  protected FragmentPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView elvPractice,
      SmartRefreshLayout refreshLayout,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elvPractice = elvPractice;
    this.refreshLayout = refreshLayout;
    this.tvNoData = tvNoData;
  }

  /**
   * Inflates under root and attaches to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPracticeBinding>inflateInternal(inflater, R.layout.fragment_practice, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the caller to attach getRoot().
   */
  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPracticeBinding>inflateInternal(inflater, R.layout.fragment_practice, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_practice, with the default component.
   */
  public static FragmentPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPracticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPracticeBinding)bind(component, view, R.layout.fragment_practice);
  }
}
