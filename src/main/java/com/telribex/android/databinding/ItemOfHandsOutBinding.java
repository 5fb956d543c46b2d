/*
 * Declares the single title view of a handout list item, with no data variable. The inflate
 * overloads build item_of_hands_out together with its binding. bind attaches a binding to a view
 * that was inflated another way. The overloads without a component pass the library's default.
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

/**
 * Binding for R.layout.item_of_hands_out. Its public fields are the views that the code uses.
 */
public abstract class ItemOfHandsOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClassTitle;

  /**
   * Receives the title view already located by the subclass and keeps it as a final field.
   */
  protected ItemOfHandsOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClassTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClassTitle = tvClassTitle;
  }

  @NonNull
  public static ItemOfHandsOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; when attachToRoot is false, root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfHandsOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfHandsOutBinding>inflateInternal(inflater, R.layout.item_of_hands_out, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfHandsOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfHandsOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the view is detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemOfHandsOutBinding>inflateInternal(inflater, R.layout.item_of_hands_out, null, false, component);
  }

  public static ItemOfHandsOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfHandsOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be built from item_of_hands_out, because the layout id decides which binding
    // class is made.
    return (ItemOfHandsOutBinding)bind(component, view, R.layout.item_of_hands_out);
  }
}
