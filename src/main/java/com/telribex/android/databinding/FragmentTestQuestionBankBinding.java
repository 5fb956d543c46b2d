/*
 * Exposes a list and the SmartRefreshLayout around it for the test question-bank layout, plus
 * static factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_test_question_bank. Each bind overload casts what ViewDataBinding.bind returns
 * for that id, and the overloads without a component use DataBindingUtil's default component.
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
 * Binding for R.layout.fragment_test_question_bank. Its public fields are the views that the code uses.
 */
public abstract class FragmentTestQuestionBankBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Refresh container from the SmartRefresh library; the list sits at the next tag slot after it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The concrete binding passes recyclerview first and refreshLayout second, matching these
   * parameters rather than the slot order.
   */
  protected FragmentTestQuestionBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentTestQuestionBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestQuestionBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root.
    return ViewDataBinding.<FragmentTestQuestionBankBinding>inflateInternal(inflater, R.layout.fragment_test_question_bank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestQuestionBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller adds the root view itself.
    return ViewDataBinding.<FragmentTestQuestionBankBinding>inflateInternal(inflater, R.layout.fragment_test_question_bank, null, false, component);
  }

  public static FragmentTestQuestionBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestQuestionBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_test_question_bank.
    return (FragmentTestQuestionBankBinding)bind(component, view, R.layout.fragment_test_question_bank);
  }
}
