/*
 * Gives typed access to the month-card layout's cover image, title and price texts, web view and
 * included top bar, and holds the card model those views display. Subclasses implement setModel
 * and the binding pass. A caller creates an instance with inflate or bind and then hands it a
 * model.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;
import com.telribex.android.bean.ResponseMonthCardInfo;

/**
 * Binding for R.layout.activity_month_card. Its public fields are the views that the code uses.
 */
public abstract class ActivityMonthCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvCardPrice;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final WebView webView;

  /**
   * Card model shown by the layout; it is null until setModel stores one.
   */
  @Bindable
  protected ResponseMonthCardInfo.DataBean mModel;

  protected ActivityMonthCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      LayoutTopBarRightTextBinding topBar,
      TextView tvCardPrice,
      TextView tvCardTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.topBar = topBar;
    // Registers topBar as a child binding so rebinds of this one also reach it.
    setContainedBinding(this.topBar);
    this.tvCardPrice = tvCardPrice;
    this.tvCardTitle = tvCardTitle;
    this.webView = webView;
  }

  /**
   * The implementation below stores the model, marks it dirty and requests a rebind; a null model
   * blanks the bound views.
   */
  public abstract void setModel(@Nullable ResponseMonthCardInfo.DataBean model);

  @Nullable
  public ResponseMonthCardInfo.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityMonthCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonthCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonthCardBinding>inflateInternal(inflater, R.layout.activity_month_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonthCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is returned detached.
    return ViewDataBinding.<ActivityMonthCardBinding>inflateInternal(inflater, R.layout.activity_month_card, null, false, component);
  }

  public static ActivityMonthCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonthCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_month_card; the result of the general bind is cast.
    return (ActivityMonthCardBinding)bind(component, view, R.layout.activity_month_card);
  }
}
