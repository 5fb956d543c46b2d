/*
 * Declares the views of an exercise item: an answer list, two text views for the exercise id and
 * type, and a web view. It has no data variable. A binding is created either by inflating
 * item_of_do_exercises through the inflate overloads or by wrapping an existing view with bind.
 * The overloads without a component use the library's default component, so callers normally need
 * only the inflater and an optional parent.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;
import com.telribex.android.view.ScrollRecyclerView;
import com.telribex.android.view.X5WebView;

/**
 * Binding for R.layout.item_of_do_exercises. Its public fields are the views that the code uses.
 */
public abstract class ItemOfDoExercisesBinding extends ViewDataBinding {
  /**
   * A ScrollRecyclerView holds the answer rows; which adapter it uses is set up elsewhere.
   */
  @NonNull
  public final ScrollRecyclerView rvAnswer;

  @NonNull
  public final TextView tvExercisesId;

  @NonNull
  public final TextView tvExercisesType;

  /**
   * Typed as X5WebView, so code reaching it through this field gets that class's methods without a
   * cast.
   */
  @NonNull
  public final X5WebView webView;

  /**
   * The view arguments arrive in this fixed order, and a subclass must map its array indexes to
   * match it.
   */
  protected ItemOfDoExercisesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollRecyclerView rvAnswer,
      TextView tvExercisesId,
      TextView tvExercisesType,
      X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnswer = rvAnswer;
    this.tvExercisesId = tvExercisesId;
    this.tvExercisesType = tvExercisesType;
    this.webView = webView;
  }

  @NonNull
  public static ItemOfDoExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the inflated layout is added to root; otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfDoExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfDoExercisesBinding>inflateInternal(inflater, R.layout.item_of_do_exercises, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfDoExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfDoExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the new view stands alone until a caller
    // adds it.
    return ViewDataBinding.<ItemOfDoExercisesBinding>inflateInternal(inflater, R.layout.item_of_do_exercises, null, false, component);
  }

  public static ItemOfDoExercisesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfDoExercisesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to item_of_do_exercises, since the layout id chooses the binding class
    // the library creates.
    return (ItemOfDoExercisesBinding)bind(component, view, R.layout.item_of_do_exercises);
  }
}
