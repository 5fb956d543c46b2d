/*
 * Declares the views of a downloadable handout item: a status image and a title text. It has no
 * data variable. Bindings come from the inflate overloads, which create
 * item_of_hands_out_download, or from bind, which wraps an existing view. The overloads without a
 * component pass the library's default component, so both paths end in the same library calls.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.item_of_hands_out_download. Its public fields are the views that the code uses.
 */
public abstract class ItemOfHandsOutDownloadBinding extends ViewDataBinding {
  /**
   * ivStatus is an ImageView; which image it shows is decided by code that uses this binding.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvClassTitle;

  /**
   * The order of the view parameters fixes which mapped element fills each field.
   */
  protected ItemOfHandsOutDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus,
      TextView tvClassTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvClassTitle = tvClassTitle;
  }

  @NonNull
  public static ItemOfHandsOutDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is optional; with attachToRoot false, it supplies layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfHandsOutDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfHandsOutDownloadBinding>inflateInternal(inflater, R.layout.item_of_hands_out_download, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfHandsOutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parent-less overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfHandsOutDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attachToRoot leave the view detached.
    return ViewDataBinding.<ItemOfHandsOutDownloadBinding>inflateInternal(inflater, R.layout.item_of_hands_out_download, null, false, component);
  }

  public static ItemOfHandsOutDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfHandsOutDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should belong to item_of_hands_out_download, because the layout id selects the
    // binding class the library builds.
    return (ItemOfHandsOutDownloadBinding)bind(component, view, R.layout.item_of_hands_out_download);
  }
}
