/*
 * Base type for the download list item binding. It holds final references to eight views, which
 * the implementing subclass locates, and a bindable DownVideoBean that the subclass copies into
 * views. The static inflate and bind factories all end in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_of_down. When the caller supplies no component, they use DataBindingUtil's
 * default component. Callers get an instance from a factory and then call setModel. getModel
 * returns whatever was last set, which may be null.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.db.bean.DownVideoBean;

public abstract class ItemOfDownBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivDownStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected DownVideoBean mModel;

  protected ItemOfDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ImageView ivChoose, ImageView ivDownStatus, LinearLayout llContent,
      LinearLayout llItem, LinearLayout llStatus, ProgressBar progressBarHorizontal,
      TextView tvStatus) {
    // The local field count is the number of observable fields the binding watches;
    // ItemOfDownBindingImpl passes zero. The view arguments must come in this parameter order,
    // because three share the LinearLayout type and a swapped order would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivChoose = ivChoose;
    this.ivDownStatus = ivDownStatus;
    this.llContent = llContent;
    this.llItem = llItem;
    this.llStatus = llStatus;
    this.progressBarHorizontal = progressBarHorizontal;
    this.tvStatus = tvStatus;
  }

  /**
   * Subclasses must store the bean in mModel, mark it dirty and request a rebind; this base class
   * never touches the views itself.
   */
  public abstract void setModel(@Nullable DownVideoBean model);

  @Nullable
  public DownVideoBean getModel() {
    return mModel;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot false, root only supplies layout params; with
   * true, the inflated view is added to root.
   */
  @NonNull
  public static ItemOfDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOfDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // create for it.
    return ViewDataBinding.<ItemOfDownBinding>inflateInternal(inflater, R.layout.item_of_down, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ItemOfDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOfDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the new view detached; the caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ItemOfDownBinding>inflateInternal(inflater, R.layout.item_of_down, null, false, component);
  }

  /**
   * For a view already inflated from item_of_down, such as an existing list item view.
   */
  @NonNull
  public static ItemOfDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOfDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind find the binding class for an existing view. The cast assumes the
    // view came from item_of_down.
    return (ItemOfDownBinding)bind(component, view, R.layout.item_of_down);
  }
}
