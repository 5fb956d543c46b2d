/*
 * Typed holder for fragment_course, exposing 23 views as final fields: a Banner, three
 * RecyclerViews, refresh and scroll containers, LinearLayout rows, images, text labels and two
 * plain Views. The subclass fills every field through the protected constructor, with arguments in
 * field order. The static inflate and bind methods create or attach a binding for this layout.
 * Their shorter forms add DataBindingUtil's default component and delegate to the forms that take
 * one.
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
import androidx.recyclerview.widget.RecyclerView;
import com.telribex.android.R;
import com.telribex.android.view.ObservableRefreshLayout;
import com.telribex.android.view.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.fragment_course. Its public fields are the views that the code uses.
 */
public abstract class FragmentCourseBinding extends ViewDataBinding {
  /**
   * Banner view from the com.youth.banner library.
   */
  @NonNull
  public final Banner banner;

  /**
   * Typed as a plain View, like touchView, so only base View methods are available on it.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final LinearLayout llMyCourse;

  @NonNull
  public final LinearLayout llNewType;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llType;

  /**
   * ObservableRefreshLayout here and ObservableScrollView in svFoot are the project's own classes
   * from com.telribex.android.view.
   */
  @NonNull
  public final ObservableRefreshLayout refreshLayout;

  /**
   * rvCategory, rvCourse and rvLive are separate RecyclerViews; each needs its own adapter and
   * layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final ObservableScrollView svFoot;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvMostBuy;

  @NonNull
  public final TextView tvNewShelf;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments arrive in the same alphabetical order as the fields. Swapping two of the same type,
   * such as rvCourse and rvLive, would still compile but would bind the wrong view.
   */
  protected FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      View bottomView,
      ImageView ivSort,
      ImageView ivType,
      LinearLayout llFoot,
      LinearLayout llMyCourse,
      LinearLayout llNewType,
      LinearLayout llSearch,
      LinearLayout llSort,
      LinearLayout llType,
      ObservableRefreshLayout refreshLayout,
      RecyclerView rvCategory,
      RecyclerView rvCourse,
      RecyclerView rvLive,
      ObservableScrollView svFoot,
      View touchView,
      TextView tvCourseTitle,
      TextView tvCourseType,
      TextView tvMostBuy,
      TextView tvNewShelf,
      TextView tvNoData,
      TextView tvSort,
      TextView tvType) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottomView = bottomView;
    this.ivSort = ivSort;
    this.ivType = ivType;
    this.llFoot = llFoot;
    this.llMyCourse = llMyCourse;
    this.llNewType = llNewType;
    this.llSearch = llSearch;
    this.llSort = llSort;
    this.llType = llType;
    this.refreshLayout = refreshLayout;
    this.rvCategory = rvCategory;
    this.rvCourse = rvCourse;
    this.rvLive = rvLive;
    this.svFoot = svFoot;
    this.touchView = touchView;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCourseType = tvCourseType;
    this.tvMostBuy = tvMostBuy;
    this.tvNewShelf = tvNewShelf;
    this.tvNoData = tvNoData;
    this.tvSort = tvSort;
    this.tvType = tvType;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root joins root; a null root leaves it unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_course and returns the binding for its root view.
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, null, false, component);
  }

  public static FragmentCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view belongs to fragment_course; a view from another layout does not
    // yield this type.
    return (FragmentCourseBinding)bind(component, view, R.layout.fragment_course);
  }
}
