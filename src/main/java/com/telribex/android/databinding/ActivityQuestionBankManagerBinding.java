/*
 * Declares the views of the activity_question_bank_manager layout: an ExpandableListViewForScroll,
 * a plain View, an included LayoutTopBarRightTextBinding named generalActionbar, a
 * ScrollRecyclerView and a no-data TextView. It also provides static inflate and bind helpers.
 * Every helper resolves through ViewDataBinding with R.layout.activity_question_bank_manager. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and the component
 * overloads are deprecated.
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
import com.telribex.android.activity.practice.questionbankmanager.ExpandableListViewForScroll;
import com.telribex.android.view.ScrollRecyclerView;

public abstract class ActivityQuestionBankManagerBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListViewForScroll elvPractice;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final LayoutTopBarRightTextBinding generalActionbar;

  @NonNull
  public final ScrollRecyclerView rvTop;

  @NonNull
  public final TextView tvNoData;

  protected ActivityQuestionBankManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListViewForScroll elvPractice, View fakeStatusBar,
      LayoutTopBarRightTextBinding generalActionbar, ScrollRecyclerView rvTop, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elvPractice = elvPractice;
    this.fakeStatusBar = fakeStatusBar;
    this.generalActionbar = generalActionbar;
    // Makes this binding the container of generalActionbar, so its rebind requests are routed
    // through this binding; it depends on the field being assigned on the line before.
    setContainedBinding(this.generalActionbar);
    this.rvTop = rvTop;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityQuestionBankManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBankManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout params for the inflated tree, and attachToRoot decides whether the
    // tree is also added to root.
    return ViewDataBinding.<ActivityQuestionBankManagerBinding>inflateInternal(inflater, R.layout.activity_question_bank_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionBankManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBankManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the view and set its
    // layout params.
    return ViewDataBinding.<ActivityQuestionBankManagerBinding>inflateInternal(inflater, R.layout.activity_question_bank_manager, null, false, component);
  }

  public static ActivityQuestionBankManagerBinding bind(@NonNull View view) {
    // Uses the default component, so it matches the deprecated overload below when no component is
    // configured.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBankManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of activity_question_bank_manager.
    return (ActivityQuestionBankManagerBinding)bind(component, view, R.layout.activity_question_bank_manager);
  }
}
