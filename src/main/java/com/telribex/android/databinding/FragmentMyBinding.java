/*
 * Holds the thirteen views of the fragment_my layout: one ImageView, one LinearLayout and eleven
 * TextViews. Static inflate and bind overloads create the binding from R.layout.fragment_my. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, cast to this type. The concrete subclass fills all fields once through the
 * protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.fragment_my. Its public fields are the views that the code uses.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCourseCalendar;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralRecord;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMyCache;

  @NonNull
  public final TextView tvMyCollect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvVideoRecord;

  /**
   * The thirteen views must arrive in this parameter order, which is alphabetical by field name.
   * The layout order differs; for example, llHeader comes before ivHead there, but ivHead is the
   * first parameter here. _localFieldCount is forwarded to ViewDataBinding.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      LinearLayout llHeader,
      TextView tvAddress,
      TextView tvCourseCalendar,
      TextView tvIntegral,
      TextView tvIntegralRecord,
      TextView tvMessage,
      TextView tvMyCache,
      TextView tvMyCollect,
      TextView tvName,
      TextView tvService,
      TextView tvSetting,
      TextView tvVideoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llHeader = llHeader;
    this.tvAddress = tvAddress;
    this.tvCourseCalendar = tvCourseCalendar;
    this.tvIntegral = tvIntegral;
    this.tvIntegralRecord = tvIntegralRecord;
    this.tvMessage = tvMessage;
    this.tvMyCache = tvMyCache;
    this.tvMyCollect = tvMyCollect;
    this.tvName = tvName;
    this.tvService = tvService;
    this.tvSetting = tvSetting;
    this.tvVideoRecord = tvVideoRecord;
  }

  /**
   * Inflates under root and attaches only if attachToRoot is true.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller must add getRoot()
   * to a hierarchy.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my, using the default component.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
