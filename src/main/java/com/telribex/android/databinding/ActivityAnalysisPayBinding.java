/*
 * Base binding type for activity_analysis_pay. It exposes the layout's ImageViews, LinearLayouts,
 * TextViews and included top bar as final fields, and holds one bindable variable, mModel, of type
 * AnalysisPayBean. The subclass's setModel stores the model and triggers a rebind, while getModel
 * returns the stored reference, which is null until one is set. The static inflate overloads all
 * end in ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap an existing
 * view, and those without a component argument pass DataBindingUtil's default one.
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
import com.telribex.android.bean.AnalysisPayBean;

/**
 * Binding for R.layout.activity_analysis_pay. Its public fields are the views that the code uses.
 */
public abstract class ActivityAnalysisPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAliPayChoose;

  @NonNull
  public final ImageView ivIntegralPay;

  @NonNull
  public final ImageView ivIntegralPayChoose;

  @NonNull
  public final ImageView ivWeChatPayChoose;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llIntegralPay;

  @NonNull
  public final LinearLayout llWeChatPay;

  /**
   * This is the binding of the included top bar layout, and the bar's views are reached through
   * it.
   */
  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvIntegralLack;

  @NonNull
  public final TextView tvIntegralPay;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected AnalysisPayBean mModel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks. The subclass passes
   * views in exactly the parameter order listed here.
   */
  protected ActivityAnalysisPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAliPayChoose,
      ImageView ivIntegralPay,
      ImageView ivIntegralPayChoose,
      ImageView ivWeChatPayChoose,
      LinearLayout llAliPay,
      LinearLayout llIntegralPay,
      LinearLayout llWeChatPay,
      LayoutTopBarRightTextBinding topBar,
      TextView tvCourseTime,
      TextView tvIntegralLack,
      TextView tvIntegralPay,
      TextView tvPay,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAliPayChoose = ivAliPayChoose;
    this.ivIntegralPay = ivIntegralPay;
    this.ivIntegralPayChoose = ivIntegralPayChoose;
    this.ivWeChatPayChoose = ivWeChatPayChoose;
    this.llAliPay = llAliPay;
    this.llIntegralPay = llIntegralPay;
    this.llWeChatPay = llWeChatPay;
    this.topBar = topBar;
    // Makes topBar a contained binding of this one, so its rebinds are scheduled with this
    // binding's.
    setContainedBinding(this.topBar);
    this.tvCourseTime = tvCourseTime;
    this.tvIntegralLack = tvIntegralLack;
    this.tvIntegralPay = tvIntegralPay;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
  }

  /**
   * A null model is accepted. The subclass then binds null text into the title view.
   */
  public abstract void setModel(@Nullable AnalysisPayBean model);

  @Nullable
  public AnalysisPayBean getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAnalysisPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnalysisPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through; with attachToRoot true the layout is added to
    // root.
    return ViewDataBinding.<ActivityAnalysisPayBinding>inflateInternal(inflater, R.layout.activity_analysis_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnalysisPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnalysisPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the root view is returned detached.
    return ViewDataBinding.<ActivityAnalysisPayBinding>inflateInternal(inflater, R.layout.activity_analysis_pay, null, false, component);
  }

  public static ActivityAnalysisPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnalysisPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityAnalysisPayBinding)bind(component, view, R.layout.activity_analysis_pay);
  }
}
