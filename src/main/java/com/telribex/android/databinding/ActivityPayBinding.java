/*
 * Declares the typed view fields and the model slot for the activity_pay layout, with static
 * helpers to inflate that layout or attach to an already inflated view. The subclass supplies the
 * view references through the constructor and implements setModel. Every inflate variant ends in
 * inflateInternal with R.layout.activity_pay, and bind looks the binding up on an existing view
 * and casts the result. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import com.telribex.android.bean.ResponseCourseApplyInfo;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAliPayChoose;

  @NonNull
  public final ImageView ivBookSelect;

  @NonNull
  public final ImageView ivIntegralPay;

  @NonNull
  public final ImageView ivIntegralPayChoose;

  @NonNull
  public final ImageView ivWeChatPayChoose;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressDetail;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llBookSelect;

  @NonNull
  public final LinearLayout llIntegralPay;

  @NonNull
  public final LinearLayout llWeChatPay;

  /**
   * Binding for the included top bar layout rather than a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvBookTips;

  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCourseTitle1;

  @NonNull
  public final TextView tvIntegralLack;

  @NonNull
  public final TextView tvIntegralPay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  /**
   * The course apply data shown by the layout; it is set through setModel, which the subclass
   * overrides to also mark the bindings dirty, so assigning this field directly would not refresh
   * the views.
   */
  @Bindable
  protected ResponseCourseApplyInfo.DataBean mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; each view argument
   * is a view already found in the inflated tree and is stored as is.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAliPayChoose, ImageView ivBookSelect, ImageView ivIntegralPay,
      ImageView ivIntegralPayChoose, ImageView ivWeChatPayChoose, LinearLayout llAddress,
      LinearLayout llAddressDetail, LinearLayout llAliPay, LinearLayout llBookSelect,
      LinearLayout llIntegralPay, LinearLayout llWeChatPay, LayoutTopBarRightTextBinding topBar,
      TextView tvAddress, TextView tvBookPrice, TextView tvBookTips, TextView tvCourseNumber,
      TextView tvCourseTime, TextView tvCourseTitle, TextView tvCourseTitle1,
      TextView tvIntegralLack, TextView tvIntegralPay, TextView tvName, TextView tvPay,
      TextView tvPayType, TextView tvPhone, TextView tvPrice, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAliPayChoose = ivAliPayChoose;
    this.ivBookSelect = ivBookSelect;
    this.ivIntegralPay = ivIntegralPay;
    this.ivIntegralPayChoose = ivIntegralPayChoose;
    this.ivWeChatPayChoose = ivWeChatPayChoose;
    this.llAddress = llAddress;
    this.llAddressDetail = llAddressDetail;
    this.llAliPay = llAliPay;
    this.llBookSelect = llBookSelect;
    this.llIntegralPay = llIntegralPay;
    this.llWeChatPay = llWeChatPay;
    this.topBar = topBar;
    // Links topBar to this binding as a contained binding, so its pending work is run through this
    // binding.
    setContainedBinding(this.topBar);
    this.tvAddress = tvAddress;
    this.tvBookPrice = tvBookPrice;
    this.tvBookTips = tvBookTips;
    this.tvCourseNumber = tvCourseNumber;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCourseTitle1 = tvCourseTitle1;
    this.tvIntegralLack = tvIntegralLack;
    this.tvIntegralPay = tvIntegralPay;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPayType = tvPayType;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
  }

  /**
   * Implemented by the subclass to store the model and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable ResponseCourseApplyInfo.DataBean model);

  @Nullable
  public ResponseCourseApplyInfo.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the caller does not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true and root is non-null, the inflated layout is
    // added to root.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for view by the activity_pay layout id and casts it to this type.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
