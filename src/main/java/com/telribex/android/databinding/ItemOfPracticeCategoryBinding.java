/*
 * Gives typed access to the image and text views of the practice-category item layout and holds
 * its one bindable variable, a PracticeHomeCategoryBean.DataBean model. Callers get an instance
 * from an inflate overload, which inflates the layout, or from bind, which wraps a view already
 * inflated from it. The concrete subclass supplies setModel and turns the model into view content.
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
import com.telribex.android.bean.PracticeHomeCategoryBean;

/**
 * Binding for R.layout.item_of_practice_category. Its public fields are the views that the code uses.
 */
public abstract class ItemOfPracticeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvName;

  /**
   * Read by getModel and written through the subclass's setModel, which also marks the views for
   * refresh; assigning this field directly changes no view.
   */
  @Bindable
  protected PracticeHomeCategoryBean.DataBean mModel;

  protected ItemOfPracticeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategory,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategory = ivCategory;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable PracticeHomeCategoryBean.DataBean model);

  @Nullable
  public PracticeHomeCategoryBean.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfPracticeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component; with attachToRoot false, root only provides layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfPracticeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfPracticeCategoryBinding>inflateInternal(inflater, R.layout.item_of_practice_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfPracticeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfPracticeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is unattached and the
    // caller must add it somewhere.
    return ViewDataBinding.<ItemOfPracticeCategoryBinding>inflateInternal(inflater, R.layout.item_of_practice_category, null, false, component);
  }

  public static ItemOfPracticeCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfPracticeCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_of_practice_category; the result is cast to this
    // binding type.
    return (ItemOfPracticeCategoryBinding)bind(component, view, R.layout.item_of_practice_category);
  }
}
