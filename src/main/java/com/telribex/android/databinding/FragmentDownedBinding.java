/*
 * Keeps final references to the seven views of the fragment_downed layout and offers static
 * factories that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_downed, and every bind overload ends in ViewDataBinding.bind. The concrete
 * subclass for the layout then fills the fields through the protected constructor. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() in its place.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telribex.android.R;

/**
 * Binding for R.layout.fragment_downed. Its public fields are the views that the code uses.
 */
public abstract class FragmentDownedBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView eaList;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View measureView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvChooseAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNoData;

  /**
   * Subclasses must pass the views in this parameter order, which is alphabetical by field name
   * and not the order of the views in the layout. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentDownedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView eaList,
      LinearLayout llBottom,
      View measureView,
      SmartRefreshLayout refreshLayout,
      TextView tvChooseAll,
      TextView tvDelete,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eaList = eaList;
    this.llBottom = llBottom;
    this.measureView = measureView;
    this.refreshLayout = refreshLayout;
    this.tvChooseAll = tvChooseAll;
    this.tvDelete = tvDelete;
    this.tvNoData = tvNoData;
  }

  /**
   * Inflates with root as the parent and attaches the result to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentDownedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownedBinding>inflateInternal(inflater, R.layout.fragment_downed, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentDownedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownedBinding>inflateInternal(inflater, R.layout.fragment_downed, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_downed instead of inflating a new one,
   * using the default component.
   */
  public static FragmentDownedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownedBinding)bind(component, view, R.layout.fragment_downed);
  }
}
