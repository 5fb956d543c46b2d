/*
 * Gives typed access to the question text view and divider view of the service item layout, and
 * holds a bindable ServerQuestionBean model. Instances come from an inflate overload or from bind.
 * setModel is abstract, so storing the model and refreshing the question text is done in the
 * subclass.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;
import com.telribex.android.bean.ServerQuestionBean;

/**
 * Binding for R.layout.item_of_service. Its public fields are the views that the code uses.
 */
public abstract class ItemOfServiceBinding extends ViewDataBinding {
  /**
   * Plain View that takes no data from the model; the subclass only clears its tag.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Null until setModel runs; getModel returns whatever was stored last.
   */
  @Bindable
  protected ServerQuestionBean mModel;

  protected ItemOfServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine,
      TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.tvQuestion = tvQuestion;
  }

  public abstract void setModel(@Nullable ServerQuestionBean model);

  @Nullable
  public ServerQuestionBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfServiceBinding>inflateInternal(inflater, R.layout.item_of_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the root with no parent and unattached; adding it to a container is left to the
    // caller.
    return ViewDataBinding.<ItemOfServiceBinding>inflateInternal(inflater, R.layout.item_of_service, null, false, component);
  }

  public static ItemOfServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from item_of_service without inflating again.
    return (ItemOfServiceBinding)bind(component, view, R.layout.item_of_service);
  }
}
