/*
 * Holds the views of the activity_my_cache layout, a CommonTabLayout, a ViewPager and an included
 * top bar with its own binding, and provides static ways to create that holder. The inflate
 * overloads inflate R.layout.activity_my_cache through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view already inflated from that layout. Either way, the subclass
 * registered for the layout calls the protected constructor with the mapped views. Overloads
 * without a component parameter supply DataBindingUtil.getDefaultComponent().
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.telribex.android.R;

/**
 * Binding for R.layout.activity_my_cache. Its public fields are the views that the code uses.
 */
public abstract class ActivityMyCacheBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Binding of the included right-text top bar, not a view; its inner views are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayoutTopBarRightTextBinding topBar;

  @NonNull
  public final ViewPager vpBottom;

  protected ActivityMyCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout,
      LayoutTopBarRightTextBinding topBar,
      ViewPager vpBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    // Ties the included binding to this one as its container, using the value assigned just above.
    setContainedBinding(this.topBar);
    this.vpBottom = vpBottom;
  }

  @NonNull
  public static ActivityMyCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent. With false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ActivityMyCacheBinding>inflateInternal(inflater, R.layout.activity_my_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityMyCacheBinding>inflateInternal(inflater, R.layout.activity_my_cache, null, false, component);
  }

  public static ActivityMyCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_my_cache, the layout id used
    // to pick the binding class.
    return (ActivityMyCacheBinding)bind(component, view, R.layout.activity_my_cache);
  }
}
