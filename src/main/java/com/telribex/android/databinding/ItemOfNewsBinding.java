/*
 * Gives typed access to the five views of the item_of_news layout, two image views and three text
 * views, and holds the NewsBean.DataBean they show. The inflate methods create the layout and the
 * bind methods wrap an existing view, both through the data binding library. The library returns
 * the concrete subclass, which writes the model into the views after setModel or invalidateAll.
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
import com.telribex.android.R;
import com.telribex.android.bean.NewsBean;

/**
 * Binding for R.layout.item_of_news. Its public fields are the views that the code uses.
 */
public abstract class ItemOfNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setModel is called. The first bind then gives the cover loader and the text views
   * null.
   */
  @Bindable
  protected NewsBean.DataBean mModel;

  /**
   * The subclass passes views in alphabetical field order, taken from slots 1, 5, 3, 4 and 2 of
   * its bindings array.
   */
  protected ItemOfNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      ImageView ivShare,
      TextView tvSummary,
      TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivShare = ivShare;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind, so this is the way to
   * change what the item shows.
   */
  public abstract void setModel(@Nullable NewsBean.DataBean model);

  @Nullable
  public NewsBean.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component. attachToRoot false leaves the new view detached and uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfNewsBinding>inflateInternal(inflater, R.layout.item_of_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root comes back detached.
    return ViewDataBinding.<ItemOfNewsBinding>inflateInternal(inflater, R.layout.item_of_news, null, false, component);
  }

  public static ItemOfNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so view must be the root of an inflated
    // item_of_news layout.
    return (ItemOfNewsBinding)bind(component, view, R.layout.item_of_news);
  }
}
