/*
 * Declares the binding type for item_of_analysis_answer, which exposes an image, a footer
 * LinearLayout and two TextViews. It also holds the @Bindable AnswerBean model that the subclass
 * writes into the views. setModel is left abstract, so the concrete subclass decides how a new
 * model marks the binding dirty. The static inflate and bind overloads resolve this layout id
 * through ViewDataBinding and DataBindingUtil, and use the default component when none is given.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;
import com.telribex.android.bean.AnswerBean;

/**
 * Binding for R.layout.item_of_analysis_answer. Its public fields are the views that the code uses.
 */
public abstract class ItemOfAnalysisAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnswerChoose;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerPosition;

  @Bindable
  protected AnswerBean mModel;

  /**
   * The subclass passes slots 2, 1, 4 and 3 in this parameter order.
   */
  protected ItemOfAnalysisAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnswerChoose,
      LinearLayout llFoot,
      TextView tvAnswerContent,
      TextView tvAnswerPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnswerChoose = ivAnswerChoose;
    this.llFoot = llFoot;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerPosition = tvAnswerPosition;
  }

  /**
   * The implementation stores the model, marks the binding dirty and requests a rebind, so the
   * view updates on the next pass rather than immediately.
   */
  public abstract void setModel(@Nullable AnswerBean model);

  @Nullable
  public AnswerBean getModel() {
    // Returns the last model set, or null before any call.
    return mModel;
  }

  @NonNull
  public static ItemOfAnalysisAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfAnalysisAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfAnalysisAnswerBinding>inflateInternal(inflater, R.layout.item_of_analysis_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfAnalysisAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfAnalysisAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is returned detached.
    return ViewDataBinding.<ItemOfAnalysisAnswerBinding>inflateInternal(inflater, R.layout.item_of_analysis_answer, null, false, component);
  }

  public static ItemOfAnalysisAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfAnalysisAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from item_of_analysis_answer, because the lookup uses that layout
    // id.
    return (ItemOfAnalysisAnswerBinding)bind(component, view, R.layout.item_of_analysis_answer);
  }
}
