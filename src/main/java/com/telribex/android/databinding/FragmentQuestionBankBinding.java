/*
 * Exposes the views of the question-bank layout as final fields: two tabs, each made of a
 * container, an icon and a title, plus a content frame. Static factories inflate the layout or
 * attach to an existing view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_question_bank. Each bind overload casts what ViewDataBinding.bind returns for
 * that id, and the overloads without a component use DataBindingUtil's default component.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.fragment_question_bank. Its public fields are the views that the code uses.
 */
public abstract class FragmentQuestionBankBinding extends ViewDataBinding {
  /**
   * Content area, separate from the two tabs.
   */
  @NonNull
  public final FrameLayout frameContent;

  /**
   * First tab container; tabIcon1 and tabTitle1 belong to it.
   */
  @NonNull
  public final LinearLayout tab1;

  /**
   * Second tab container; tabIcon2 and tabTitle2 belong to it.
   */
  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final ImageView tabIcon1;

  @NonNull
  public final ImageView tabIcon2;

  @NonNull
  public final TextView tabTitle1;

  @NonNull
  public final TextView tabTitle2;

  /**
   * The concrete binding passes its views in exactly this parameter order, which differs from
   * their order in the layout.
   */
  protected FragmentQuestionBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContent,
      LinearLayout tab1,
      LinearLayout tab2,
      ImageView tabIcon1,
      ImageView tabIcon2,
      TextView tabTitle1,
      TextView tabTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContent = frameContent;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabIcon1 = tabIcon1;
    this.tabIcon2 = tabIcon2;
    this.tabTitle1 = tabTitle1;
    this.tabTitle2 = tabTitle2;
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root.
    return ViewDataBinding.<FragmentQuestionBankBinding>inflateInternal(inflater, R.layout.fragment_question_bank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentQuestionBankBinding>inflateInternal(inflater, R.layout.fragment_question_bank, null, false, component);
  }

  public static FragmentQuestionBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_question_bank.
    return (FragmentQuestionBankBinding)bind(component, view, R.layout.fragment_question_bank);
  }
}
