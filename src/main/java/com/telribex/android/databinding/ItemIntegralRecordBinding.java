/*
 * Declares the binding type for item_integral_record, a row of three TextViews, together with
 * static factories. The inflate variants call ViewDataBinding.inflateInternal with this layout id,
 * and the bind variants cast what the library's bind returns for the same id. Overloads that take
 * no component use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_integral_record. Its public fields are the views that the code uses.
 */
public abstract class ItemIntegralRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIntegralRecord;

  @NonNull
  public final TextView tvIntegralRecordPrice;

  @NonNull
  public final TextView tvIntegralRecordTime;

  /**
   * The argument order matters: the subclass passes slots 1, 3 and 2 to match these three
   * parameters.
   */
  protected ItemIntegralRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIntegralRecord,
      TextView tvIntegralRecordPrice,
      TextView tvIntegralRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIntegralRecord = tvIntegralRecord;
    this.tvIntegralRecordPrice = tvIntegralRecordPrice;
    this.tvIntegralRecordTime = tvIntegralRecordTime;
  }

  @NonNull
  public static ItemIntegralRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIntegralRecordBinding>inflateInternal(inflater, R.layout.item_integral_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemIntegralRecordBinding>inflateInternal(inflater, R.layout.item_integral_record, null, false, component);
  }

  public static ItemIntegralRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry this layout, because the binding is resolved for item_integral_record.
    return (ItemIntegralRecordBinding)bind(component, view, R.layout.item_integral_record);
  }
}
