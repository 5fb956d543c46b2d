/*
 * Exposes a list and its SmartRefreshLayout for the frgment_question_bank_model layout, with
 * static factories that inflate it or attach to a view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload casts what
 * ViewDataBinding.bind returns, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telribex.android.R;

/**
 * Binding for R.layout.frgment_question_bank_model. Its public fields are the views that the code uses.
 */
public abstract class FrgmentQuestionBankModelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Refresh container from the SmartRefresh library, one tag slot before the list.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The concrete binding passes recyclerview first and refreshLayout second, in this parameter
   * order.
   */
  protected FrgmentQuestionBankModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FrgmentQuestionBankModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmentQuestionBankModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root.
    return ViewDataBinding.<FrgmentQuestionBankModelBinding>inflateInternal(inflater, R.layout.frgment_question_bank_model, root, attachToRoot, component);
  }

  @NonNull
  public static FrgmentQuestionBankModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmentQuestionBankModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller adds the root view itself.
    return ViewDataBinding.<FrgmentQuestionBankModelBinding>inflateInternal(inflater, R.layout.frgment_question_bank_model, null, false, component);
  }

  public static FrgmentQuestionBankModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgmentQuestionBankModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from frgment_question_bank_model.
    return (FrgmentQuestionBankModelBinding)bind(component, view, R.layout.frgment_question_bank_model);
  }
}
