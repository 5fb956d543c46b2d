/*
 * Holds typed references to the four TextViews of the after-sale order info layout (course number,
 * time, title and price), together with the ResponseAfterSaleDetailInfo.DataBean model shown in
 * them. The static inflate overloads inflate layout_of_after_sale_order_info, and the bind
 * overloads attach to an existing view. The short forms supply the default binding component. A
 * subclass implements setModel and fills the views from the model.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.bean.ResponseAfterSaleDetailInfo;

public abstract class LayoutOfAfterSaleOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvIncludeAfterSalePrice;

  /**
   * Most recent model given to setModel, read back by getModel; it is null until set.
   */
  @Bindable
  protected ResponseAfterSaleDetailInfo.DataBean mModel;

  /**
   * Assigns the views once; the fields are final.
   */
  protected LayoutOfAfterSaleOrderInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCourseNumber, TextView tvCourseTime,
      TextView tvCourseTitle, TextView tvIncludeAfterSalePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCourseNumber = tvCourseNumber;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
    this.tvIncludeAfterSalePrice = tvIncludeAfterSalePrice;
  }

  public abstract void setModel(@Nullable ResponseAfterSaleDetailInfo.DataBean Model);

  @Nullable
  public ResponseAfterSaleDetailInfo.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutOfAfterSaleOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfAfterSaleOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<LayoutOfAfterSaleOrderInfoBinding>inflateInternal(inflater, com.telribex.android.R.layout.layout_of_after_sale_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOfAfterSaleOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfAfterSaleOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root.
    return androidx.databinding.ViewDataBinding.<LayoutOfAfterSaleOrderInfoBinding>inflateInternal(inflater, com.telribex.android.R.layout.layout_of_after_sale_order_info, null, false, component);
  }

  public static LayoutOfAfterSaleOrderInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOfAfterSaleOrderInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from layout_of_after_sale_order_info.
    return (LayoutOfAfterSaleOrderInfoBinding)bind(component, view, com.telribex.android.R.layout.layout_of_after_sale_order_info);
  }
}
