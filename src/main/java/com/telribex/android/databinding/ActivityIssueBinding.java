/*
 * Declares the view fields for a layout with an EditText, two TextViews and an included top bar,
 * along with factories for R.layout.activity_issue. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads inflate
 * through ViewDataBinding.inflateInternal or bind an existing root with the static bind. The
 * subclass fills the fields through the protected constructor.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_issue. Its public fields are the views that the code uses.
 */
public abstract class ActivityIssueBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  /**
   * Holds the binding of the included top bar layout, not a view.
   */
  @NonNull
  public final LayoutTopBarRightImageBinding topBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvWordNumber;

  /**
   * A subclass must pass the views in this order. The fields are final, so each is assigned once
   * here.
   */
  protected ActivityIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      LayoutTopBarRightImageBinding topBar,
      TextView tvCommit,
      TextView tvWordNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.topBar = topBar;
    // Sets this binding as the top bar's container, so the top bar's rebind requests are routed
    // through this binding.
    setContainedBinding(this.topBar);
    this.tvCommit = tvCommit;
    this.tvWordNumber = tvWordNumber;
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIssueBinding>inflateInternal(inflater, R.layout.activity_issue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityIssueBinding>inflateInternal(inflater, R.layout.activity_issue, null, false, component);
  }

  public static ActivityIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_issue layout, and the result is cast to
    // this type.
    return (ActivityIssueBinding)bind(component, view, R.layout.activity_issue);
  }
}
