/*
 * Holds typed references to the views of the activity_service layout: a service RecyclerView, two
 * TextViews and an included image top bar with its own binding. Static inflate overloads build the
 * tree from R.layout.activity_service through ViewDataBinding.inflateInternal, and bind overloads
 * wrap an existing view via ViewDataBinding.bind. The subclass registered for the layout receives
 * the mapped views and passes them to the protected constructor.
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
 * Binding for R.layout.activity_service. Its public fields are the views that the code uses.
 */
public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvService;

  /**
   * Binding of the included top bar; its own fields reach the views inside it.
   */
  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvService;

  protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvService,
      LayoutTopBarRightImageBinding topBar,
      TextView tvIssue,
      TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvService = rvService;
    this.topBar = topBar;
    // Makes this binding the container of the top bar right after the field is assigned.
    setContainedBinding(this.topBar);
    this.tvIssue = tvIssue;
    this.tvService = tvService;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root returns unattached and the caller places it.
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, null, false, component);
  }

  public static ActivityServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views of activity_service, whose layout id selects the binding
    // class here.
    return (ActivityServiceBinding)bind(component, view, R.layout.activity_service);
  }
}
