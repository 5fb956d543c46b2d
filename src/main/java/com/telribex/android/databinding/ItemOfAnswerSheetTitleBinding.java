/*
 * Declares the binding type for item_of_answer_sheet_title, which exposes a single tvTitle
 * TextView, and provides static factories for it. The inflate overloads forward to
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads cast what the library's
 * bind returns for the same id. Overloads lacking a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_of_answer_sheet_title. Its public fields are the views that the code uses.
 */
public abstract class ItemOfAnswerSheetTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete binding supplies the title view after locating it in the inflated layout.
   */
  protected ItemOfAnswerSheetTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOfAnswerSheetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfAnswerSheetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfAnswerSheetTitleBinding>inflateInternal(inflater, R.layout.item_of_answer_sheet_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfAnswerSheetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfAnswerSheetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply.
    return ViewDataBinding.<ItemOfAnswerSheetTitleBinding>inflateInternal(inflater, R.layout.item_of_answer_sheet_title, null, false, component);
  }

  public static ItemOfAnswerSheetTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfAnswerSheetTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from item_of_answer_sheet_title, because the lookup uses that
    // layout id.
    return (ItemOfAnswerSheetTitleBinding)bind(component, view, R.layout.item_of_answer_sheet_title);
  }
}
