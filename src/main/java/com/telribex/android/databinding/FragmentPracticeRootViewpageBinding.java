/*
 * Exposes the views of the practice root view-pager layout as final fields and offers static
 * factories that inflate or attach to that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_practice_root_viewpage. Each bind
 * overload casts the binding that ViewDataBinding.bind returns for that id. The overloads without
 * a component fill in DataBindingUtil's default component. The top bar is held as its own nested
 * binding rather than as a plain view.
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
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.telribex.android.R;

/**
 * Binding for R.layout.fragment_practice_root_viewpage. Its public fields are the views that the code uses.
 */
public abstract class FragmentPracticeRootViewpageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddTab;

  /**
   * Binding of the included top-bar layout; its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final LayoutTopBarRightTextBinding generalActionbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount is the number of observed fields the concrete binding tracks. The view
   * arguments arrive already cast from the binding array.
   */
  protected FragmentPracticeRootViewpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddTab,
      LayoutTopBarRightTextBinding generalActionbar,
      SlidingTabLayout tabLayout,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTab = btnAddTab;
    this.generalActionbar = generalActionbar;
    // setContainedBinding makes this binding the top bar's parent, so a rebind requested by the
    // top bar is forwarded here.
    setContainedBinding(this.generalActionbar);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentPracticeRootViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeRootViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for the inflated
    // root.
    return ViewDataBinding.<FragmentPracticeRootViewpageBinding>inflateInternal(inflater, R.layout.fragment_practice_root_viewpage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPracticeRootViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeRootViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentPracticeRootViewpageBinding>inflateInternal(inflater, R.layout.fragment_practice_root_viewpage, null, false, component);
  }

  public static FragmentPracticeRootViewpageBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPracticeRootViewpageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_practice_root_viewpage.
    return (FragmentPracticeRootViewpageBinding)bind(component, view, R.layout.fragment_practice_root_viewpage);
  }
}
