/*
 * Base binding type for the course sort-type row, holding a divider view, a type-name text and a
 * CourseSortTypeBean model. The inflate overloads build the row from
 * R.layout.item_of_course_sort_type, and the bind overloads wrap an already inflated view. The
 * overloads without a component argument add DataBindingUtil's default component and forward to
 * deprecated overloads that call ViewDataBinding. The model is set through the abstract setModel
 * and read back through getModel.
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
import com.telribex.android.bean.CourseSortTypeBean;

/**
 * Binding for R.layout.item_of_course_sort_type. Its public fields are the views that the code uses.
 */
public abstract class ItemOfCourseSortTypeBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvTypeName;

  @Bindable
  protected CourseSortTypeBean mModel;

  protected ItemOfCourseSortTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine,
      TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.tvTypeName = tvTypeName;
  }

  /**
   * Implementations are expected to store the bean and schedule a rebind, with null allowed to
   * clear the row.
   */
  public abstract void setModel(@Nullable CourseSortTypeBean model);

  @Nullable
  public CourseSortTypeBean getModel() {
    // Returns the stored reference unchanged, or null before the first setModel.
    return mModel;
  }

  @NonNull
  public static ItemOfCourseSortTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseSortTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only contributes layout parameters and the row comes
    // back unattached.
    return ViewDataBinding.<ItemOfCourseSortTypeBinding>inflateInternal(inflater, R.layout.item_of_course_sort_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfCourseSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfCourseSortTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false produce a detached row without parent layout parameters.
    return ViewDataBinding.<ItemOfCourseSortTypeBinding>inflateInternal(inflater, R.layout.item_of_course_sort_type, null, false, component);
  }

  public static ItemOfCourseSortTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfCourseSortTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_of_course_sort_type.
    return (ItemOfCourseSortTypeBinding)bind(component, view, R.layout.item_of_course_sort_type);
  }
}
