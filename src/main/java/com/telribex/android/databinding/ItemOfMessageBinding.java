/*
 * Gives typed access to the four views of the item_of_message layout and holds the UserMessageBean
 * they display. The static inflate methods create the layout and the bind methods wrap a view that
 * is already inflated. In both cases the data binding library builds the concrete subclass, which
 * takes the model through setModel and writes its values into the views on the next rebind.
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
import com.telribex.android.bean.UserMessageBean;

/**
 * Binding for R.layout.item_of_message. Its public fields are the views that the code uses.
 */
public abstract class ItemOfMessageBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Read by the subclass each time it rebinds. It stays null until setModel is called, so the
   * first bind passes null to every bound view.
   */
  @Bindable
  protected UserMessageBean mModel;

  protected ItemOfMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine,
      ImageView ivCircle,
      TextView tvContent,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivCircle = ivCircle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  /**
   * The subclass implements this and also marks the model dirty and schedules a rebind. Assigning
   * mModel directly would therefore leave the views unchanged.
   */
  public abstract void setModel(@Nullable UserMessageBean model);

  @Nullable
  public UserMessageBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component. When attachToRoot is true the inflated view is added
    // to root; when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfMessageBinding>inflateInternal(inflater, R.layout.item_of_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root is detached and gets no container layout
    // parameters until someone adds it to a parent.
    return ViewDataBinding.<ItemOfMessageBinding>inflateInternal(inflater, R.layout.item_of_message, null, false, component);
  }

  public static ItemOfMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_of_message layout, because the layout id
    // decides which binding class is created for it.
    return (ItemOfMessageBinding)bind(component, view, R.layout.item_of_message);
  }
}
