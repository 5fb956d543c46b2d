/*
 * Base binding type for the check-report row layout, holding its single text view. The inflate
 * overloads build the views from R.layout.item_of_check_report, and the bind overloads wrap a view
 * that has already been inflated. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding with the layout id.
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
 * Binding for R.layout.item_of_check_report. Its public fields are the views that the code uses.
 */
public abstract class ItemOfCheckReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  protected ItemOfCheckReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view comes from the subclass constructor, already cast from the mapped bindings array.
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemOfCheckReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCheckReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the row comes back
    // unattached. This is the form a list adapter needs.
    return ViewDataBinding.<ItemOfCheckReportBinding>inflateInternal(inflater, R.layout.item_of_check_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCheckReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCheckReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ItemOfCheckReportBinding>inflateInternal(inflater, R.layout.item_of_check_report, null, false, component);
  }

  public static ItemOfCheckReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfCheckReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_of_check_report.
    return (ItemOfCheckReportBinding)bind(component, view, R.layout.item_of_check_report);
  }
}
