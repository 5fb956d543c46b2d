/*
 * Gives typed access to the four text views of the item_of_my_device_login_info layout and holds
 * the MyDeviceLoginBean.DataBean shown there. inflate creates the layout, while bind wraps a view
 * that is already inflated. Both paths go through the data binding library, which returns the
 * concrete subclass. That subclass fills the views after setModel or invalidateAll.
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
import com.telribex.android.bean.MyDeviceLoginBean;

/**
 * Binding for R.layout.item_of_my_device_login_info. Its public fields are the views that the code uses.
 */
public abstract class ItemOfMyDeviceLoginInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvOs;

  @NonNull
  public final TextView tvPhoneModel;

  /**
   * Null until setModel is called, so the first bind gives each bound view null.
   */
  @Bindable
  protected MyDeviceLoginBean.DataBean mModel;

  /**
   * Views are passed in alphabetical field order. The subclass maps them from slots 3, 4, 2 and 1
   * of its bindings array.
   */
  protected ItemOfMyDeviceLoginInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIp,
      TextView tvLoginTime,
      TextView tvOs,
      TextView tvPhoneModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIp = tvIp;
    this.tvLoginTime = tvLoginTime;
    this.tvOs = tvOs;
    this.tvPhoneModel = tvPhoneModel;
  }

  /**
   * Implemented by the subclass, which also sets the model's dirty bit and requests a rebind.
   * Assigning mModel alone would not redraw anything.
   */
  public abstract void setModel(@Nullable MyDeviceLoginBean.DataBean model);

  @Nullable
  public MyDeviceLoginBean.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfMyDeviceLoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component. attachToRoot decides whether the new view is added to
    // root or only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfMyDeviceLoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfMyDeviceLoginInfoBinding>inflateInternal(inflater, R.layout.item_of_my_device_login_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfMyDeviceLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfMyDeviceLoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemOfMyDeviceLoginInfoBinding>inflateInternal(inflater, R.layout.item_of_my_device_login_info, null, false, component);
  }

  public static ItemOfMyDeviceLoginInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfMyDeviceLoginInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an inflated item_of_my_device_login_info layout, since the layout
    // id selects which binding class is cast here.
    return (ItemOfMyDeviceLoginInfoBinding)bind(component, view, R.layout.item_of_my_device_login_info);
  }
}
