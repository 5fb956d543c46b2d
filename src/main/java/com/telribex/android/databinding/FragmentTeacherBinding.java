/*
 * Exposes the teacher layout's list and its no-data text view as final fields and offers static
 * factories for that layout. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_teacher. The bind overloads cast the binding ViewDataBinding.bind returns for
 * that id, using DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;
import com.telribex.android.R;

/**
 * Binding for R.layout.fragment_teacher. Its public fields are the views that the code uses.
 */
public abstract class FragmentTeacherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTeacher;

  /**
   * Text view that sits beside rvTeacher in the layout.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * The concrete binding supplies the two views already cast, in this parameter order.
   */
  protected FragmentTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTeacher,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTeacher = rvTeacher;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root.
    return ViewDataBinding.<FragmentTeacherBinding>inflateInternal(inflater, R.layout.fragment_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentTeacherBinding>inflateInternal(inflater, R.layout.fragment_teacher, null, false, component);
  }

  public static FragmentTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_teacher.
    return (FragmentTeacherBinding)bind(component, view, R.layout.fragment_teacher);
  }
}
