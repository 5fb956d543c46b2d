/*
 * Declares the views of a chat message item: an avatar, a name, a time and the message content. It
 * also declares a CourseChatBean.DataBean variable that the subclass binds into them. The inflate
 * overloads create item_of_im together with its binding, and bind wraps an existing view. The
 * overloads without a component pass the library's default component.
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
import com.telribex.android.bean.CourseChatBean;
import me.codeboy.android.aligntextview.CBAlignTextView;

/**
 * Binding for R.layout.item_of_im. Its public fields are the views that the code uses.
 */
public abstract class ItemOfImBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  /**
   * The content view is a CBAlignTextView, so it is typed as that class rather than as a plain
   * TextView.
   */
  @NonNull
  public final CBAlignTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Being bindable gives this field the model property id that notifyPropertyChanged reports when
   * it changes.
   */
  @Bindable
  protected CourseChatBean.DataBean mModel;

  /**
   * The subclass passes the four views already mapped, in this order, and they are stored as final
   * fields.
   */
  protected ItemOfImBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      CBAlignTextView tvContent,
      TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the bean, which may be null, and queue a rebind.
   */
  public abstract void setModel(@Nullable CourseChatBean.DataBean model);

  @Nullable
  public CourseChatBean.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfImBinding>inflateInternal(inflater, R.layout.item_of_im, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfImBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemOfImBinding>inflateInternal(inflater, R.layout.item_of_im, null, false, component);
  }

  public static ItemOfImBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfImBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must be item_of_im for the library to build this binding class for the view.
    return (ItemOfImBinding)bind(component, view, R.layout.item_of_im);
  }
}
