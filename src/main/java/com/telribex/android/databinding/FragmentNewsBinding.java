/*
 * Holds typed references to the seven named views of the fragment_news layout and a nullable
 * NewsBean model, with static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in the library's ViewDataBinding.inflateInternal or
 * bind, which builds the concrete subclass that fills these fields and implements setModel.
 * Callers get an instance from inflate or bind, then set the model and use the view fields.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.telribex.android.R;
import com.telribex.android.bean.NewsBean;
import com.telribex.android.view.ObservableScrollView;
import com.telribex.android.view.ScrollRecyclerView;

public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollRecyclerView rvNews;

  @NonNull
  public final ObservableScrollView svFoot;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvNoData;

  /**
   * Written only by the subclass's setModel; it stays null until then, and that null is what
   * getModel returns.
   */
  @Bindable
  protected NewsBean mModel;

  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView llSearch, SmartRefreshLayout refreshLayout,
      ScrollRecyclerView rvNews, ObservableScrollView svFoot, View touchView,
      TextView tvNoData) {
    // The base receives the subclass's count of observable local fields; the views that follow are
    // stored exactly as passed, with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvNews = rvNews;
    this.svFoot = svFoot;
    this.touchView = touchView;
    this.tvNoData = tvNoData;
  }

  /**
   * Abstract so the subclass alone decides what storing the model does to its pending bindings.
   */
  public abstract void setModel(@Nullable NewsBean model);

  @Nullable
  public NewsBean getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component and delegates, so only the deprecated
    // overload below names R.layout.fragment_news.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less path: the deprecated overload below passes a null root and false, so the
    // inflated tree comes back detached and its root layout parameters are not resolved against
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_news; the cast narrows the library's general binding
    // result to this type.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
