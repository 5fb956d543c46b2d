/*
 * Holds typed references to the views of the live-introduce layout and the course detail model
 * they display. Static factories either inflate that layout or wrap a view already built from it.
 * Subclasses supply setModel and the binding work. A caller gets an instance from inflate or bind
 * and then calls setModel; the views update when pending bindings run. The included top bar has
 * its own binding, tied to this one so that both refresh together.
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
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.telribex.android.R;
import com.telribex.android.bean.CourseLiveDetailBean;

/**
 * Binding for R.layout.activity_live_introduce. Its public fields are the views that the code uses.
 */
public abstract class ActivityLiveIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClassTop;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final LayoutTopBarRightTwoImageBinding topBar;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ViewPager vpBottom;

  /**
   * Model shown by the layout. It is null until setModel stores one, and getModel returns whatever
   * was stored last.
   */
  @Bindable
  protected CourseLiveDetailBean.DataBean mModel;

  protected ActivityLiveIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClassTop,
      CommonTabLayout tabLayout,
      LayoutTopBarRightTwoImageBinding topBar,
      TextView tvStart,
      ViewPager vpBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClassTop = ivClassTop;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    // Registers the included top-bar binding as a child of this one, so its rebinds are driven
    // through this binding.
    setContainedBinding(this.topBar);
    this.tvStart = tvStart;
    this.vpBottom = vpBottom;
  }

  public abstract void setModel(@Nullable CourseLiveDetailBean.DataBean model);

  @Nullable
  public CourseLiveDetailBean.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityLiveIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. root supplies layout params and, when attachToRoot is
    // true, also becomes the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveIntroduceBinding>inflateInternal(inflater, R.layout.activity_live_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view comes back detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityLiveIntroduceBinding>inflateInternal(inflater, R.layout.activity_live_introduce, null, false, component);
  }

  public static ActivityLiveIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_live_introduce; the result of the general
    // bind is cast to this type.
    return (ActivityLiveIntroduceBinding)bind(component, view, R.layout.activity_live_introduce);
  }
}
