/*
 * Holds the two named views of the fragment_plan layout, a ScrollRecyclerView and a TextView, and
 * offers static inflate and bind factories that route through the library's ViewDataBinding
 * methods. Those methods build the concrete subclass that supplies both fields. The non-deprecated
 * overloads add the default binding component; only the deprecated ones call the library with
 * R.layout.fragment_plan.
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

import com.telribex.android.R;
import com.telribex.android.view.ScrollRecyclerView;

public abstract class FragmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final ScrollRecyclerView rvPlan;

  @NonNull
  public final TextView tvNoData;

  protected FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollRecyclerView rvPlan, TextView tvNoData) {
    // The subclass supplies the local field count and both views, which are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlan = rvPlan;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_plan under the given parent, attaching only when
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the inflated tree is returned detached and its
    // root layout parameters are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, null, false, component);
  }

  public static FragmentPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_plan layout; the cast narrows the library's general
    // binding result to this type.
    return (FragmentPlanBinding)bind(component, view, R.layout.fragment_plan);
  }
}
