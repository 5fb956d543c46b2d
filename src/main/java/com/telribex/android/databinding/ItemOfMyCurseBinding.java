/*
 * Gives typed access to ten views of the item_of_my_curse layout: seven text views, one image view
 * and one inner LinearLayout. It also holds the MyCourseBean.DataBean shown in them. The inflate
 * methods create the layout and the bind methods wrap an existing view; either way the library
 * returns the concrete subclass. That subclass writes the model into the views once setModel or
 * invalidateAll has requested a rebind. The deprecated overloads take an explicit component, and
 * the others pass the library's default one.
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
import com.telribex.android.bean.MyCourseBean;

/**
 * Binding for R.layout.item_of_my_curse. Its public fields are the views that the code uses.
 */
public abstract class ItemOfMyCurseBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivAfterSale;

  @NonNull
  public final TextView ivApplyTicket;

  @NonNull
  public final TextView ivComment;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvClassNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the course entry last given to setModel. It is null until then, and every bound view is
   * given null on that first pass.
   */
  @Bindable
  protected MyCourseBean.DataBean mModel;

  /**
   * The subclass supplies the views in alphabetical field order. That order differs from their
   * slots in the mapped bindings array, so each argument position must keep matching its
   * parameter.
   */
  protected ItemOfMyCurseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivAfterSale,
      TextView ivApplyTicket,
      TextView ivComment,
      ImageView ivCover,
      LinearLayout llContent,
      TextView tvClassNum,
      TextView tvDate,
      TextView tvExpire,
      TextView tvPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAfterSale = ivAfterSale;
    this.ivApplyTicket = ivApplyTicket;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.llContent = llContent;
    this.tvClassNum = tvClassNum;
    this.tvDate = tvDate;
    this.tvExpire = tvExpire;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implementation also sets the model's dirty bit and requests a rebind. Writing
   * mModel directly would skip both steps.
   */
  public abstract void setModel(@Nullable MyCourseBean.DataBean model);

  @Nullable
  public MyCourseBean.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfMyCurseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root is used only for layout
    // parameters and the caller adds the view later, as a list adapter usually does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfMyCurseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfMyCurseBinding>inflateInternal(inflater, R.layout.item_of_my_curse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfMyCurseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfMyCurseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ItemOfMyCurseBinding>inflateInternal(inflater, R.layout.item_of_my_curse, null, false, component);
  }

  public static ItemOfMyCurseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfMyCurseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_of_my_curse layout. The layout id passed here
    // selects the binding class, and the result is cast to this type.
    return (ItemOfMyCurseBinding)bind(component, view, R.layout.item_of_my_curse);
  }
}
