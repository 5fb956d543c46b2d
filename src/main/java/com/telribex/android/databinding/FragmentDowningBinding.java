/*
 * Keeps final references to the seven views of the fragment_downing layout, with a RecyclerView as
 * its list. The static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_downing. The bind overloads end in ViewDataBinding.bind and cast the result to
 * this type. The subclass for the layout fills every public field once through the protected
 * constructor. Overloads that take no component use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for R.layout.fragment_downing. Its public fields are the views that the code uses.
 */
public abstract class FragmentDowningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View measureView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDowning;

  @NonNull
  public final TextView tvChooseAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNoData;

  /**
   * Subclasses must supply the views in this parameter order, which is alphabetical by field name
   * and not their order in the layout. _localFieldCount is passed to ViewDataBinding untouched.
   */
  protected FragmentDowningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom,
      View measureView,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvDowning,
      TextView tvChooseAll,
      TextView tvDelete,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.measureView = measureView;
    this.refreshLayout = refreshLayout;
    this.rvDowning = rvDowning;
    this.tvChooseAll = tvChooseAll;
    this.tvDelete = tvDelete;
    this.tvNoData = tvNoData;
  }

  /**
   * Inflates with root as the parent and adds the new view to root only if attachToRoot is true.
   */
  @NonNull
  public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDowningBinding>inflateInternal(inflater, R.layout.fragment_downing, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the new root view is not attached
   * anywhere until the caller adds it.
   */
  @NonNull
  public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDowningBinding>inflateInternal(inflater, R.layout.fragment_downing, null, false, component);
  }

  /**
   * Attaches this binding type to a view already inflated from fragment_downing, using the default
   * component.
   */
  public static FragmentDowningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDowningBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDowningBinding)bind(component, view, R.layout.fragment_downing);
  }
}
