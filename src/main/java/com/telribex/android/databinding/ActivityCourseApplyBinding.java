/*
 * Holds typed references to the views of the course apply layout and a nullable course-info model,
 * and offers static factories that inflate that layout or bind an existing view to it. Every
 * factory overload ends in one of two data binding entry points, and supplies the default binding
 * component when the caller gives none. ActivityCourseApplyBindingImpl supplies setModel and
 * copies model values into the text views when a binding pass runs.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.telribex.android.R;
import com.telribex.android.bean.ResponseCourseApplyInfo;
import com.telribex.android.view.RoundImageView;

/**
 * Abstract because the dirty tracking and the code that writes values into views live in the
 * subclass. Every view field is final and set once by the constructor, so each reference points
 * into a single inflated tree for the life of the binding.
 */
public abstract class ActivityCourseApplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookSelect;

  @NonNull
  public final LinearLayout ivService;

  @NonNull
  public final ImageButton ivTips;

  @NonNull
  public final RoundImageView ivTopImage;

  @NonNull
  public final LinearLayout llBookSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Unlike the other fields, this is a binding for an included layout rather than a plain view;
   * its own views are reached through it.
   */
  @NonNull
  public final LayoutTopBarRightTwoImageBinding topBar;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvBookTips;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final ViewPager vpBottom;

  /**
   * Only setModel in the subclass writes this field. It is null until set, and while it is null
   * the bound text views are given null text.
   */
  @Bindable
  protected ResponseCourseApplyInfo.DataBean mModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1, and uses that one slot for topBar. Each argument must arrive in the order the subclass
   * casts them, because many share a type and a swap would still compile.
   */
  protected ActivityCourseApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBookSelect, LinearLayout ivService, ImageButton ivTips, RoundImageView ivTopImage,
      LinearLayout llBookSelect, LinearLayout llBottom, CommonTabLayout tabLayout,
      LayoutTopBarRightTwoImageBinding topBar, TextView tvBookPrice, TextView tvBookTips,
      TextView tvBuy, TextView tvBuyNumber, TextView tvCourseNumber, TextView tvCourseTime,
      TextView tvCourseTitle, TextView tvIntegral, TextView tvMoney, TextView tvOriginalPrice,
      ViewPager vpBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookSelect = ivBookSelect;
    this.ivService = ivService;
    this.ivTips = ivTips;
    this.ivTopImage = ivTopImage;
    this.llBookSelect = llBookSelect;
    this.llBottom = llBottom;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    // Registers the top bar as a child binding of this one, so the base class can reach it when
    // this binding is managed.
    setContainedBinding(this.topBar);
    this.tvBookPrice = tvBookPrice;
    this.tvBookTips = tvBookTips;
    this.tvBuy = tvBuy;
    this.tvBuyNumber = tvBuyNumber;
    this.tvCourseNumber = tvCourseNumber;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
    this.tvIntegral = tvIntegral;
    this.tvMoney = tvMoney;
    this.tvOriginalPrice = tvOriginalPrice;
    this.vpBottom = vpBottom;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the text views
   * change on the next binding pass rather than during this call.
   */
  public abstract void setModel(@Nullable ResponseCourseApplyInfo.DataBean Model);

  @Nullable
  public ResponseCourseApplyInfo.DataBean getModel() {
    return mModel;
  }

  /**
   * Equivalent to the four-argument overload with the default component; when attachToRoot is
   * true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityCourseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_course_apply and returns its binding under this type.
    return ViewDataBinding.<ActivityCourseApplyBinding>inflateInternal(inflater, R.layout.activity_course_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityCourseApplyBinding>inflateInternal(inflater, R.layout.activity_course_apply, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static ActivityCourseApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_course_apply.
    return (ActivityCourseApplyBinding)bind(component, view, R.layout.activity_course_apply);
  }
}
