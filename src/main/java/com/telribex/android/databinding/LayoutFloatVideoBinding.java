/*
 * Exposes typed references to the floating video layout: its FrameLayout container, a background
 * view, a mask ImageView, a VideoPlayerView from the listvideoplay library and a loading
 * ProgressBar. There is no bound model, so the class only carries view references set once in the
 * constructor. The static inflate and bind overloads either inflate layout_float_video or bind a
 * view that is already inflated. The shorter forms supply the default binding component and
 * delegate to the longer ones.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brucetoo.listvideoplay.videomanage.ui.VideoPlayerView;

public abstract class LayoutFloatVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutFloatVideoContainer;

  @NonNull
  public final View videoPlayerBg;

  @NonNull
  public final ImageView videoPlayerMask;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  @NonNull
  public final ProgressBar videoProgressLoading;

  /**
   * Only a subclass can build this type and must hand over views already found in the layout;
   * every field is final, so the references never change after construction.
   */
  protected LayoutFloatVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutFloatVideoContainer, View videoPlayerBg, ImageView videoPlayerMask,
      VideoPlayerView videoPlayerView, ProgressBar videoProgressLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFloatVideoContainer = layoutFloatVideoContainer;
    this.videoPlayerBg = videoPlayerBg;
    this.videoPlayerMask = videoPlayerMask;
    this.videoPlayerView = videoPlayerView;
    this.videoProgressLoading = videoProgressLoading;
  }

  @NonNull
  public static LayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through to the inflater, as with LayoutInflater.inflate.
    return androidx.databinding.ViewDataBinding.<LayoutFloatVideoBinding>inflateInternal(inflater, com.telribex.android.R.layout.layout_float_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, no parent layout params are applied and the caller must
    // add the root.
    return androidx.databinding.ViewDataBinding.<LayoutFloatVideoBinding>inflateInternal(inflater, com.telribex.android.R.layout.layout_float_video, null, false, component);
  }

  public static LayoutFloatVideoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloatVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view's layout is layout_float_video.
    return (LayoutFloatVideoBinding)bind(component, view, com.telribex.android.R.layout.layout_float_video);
  }
}
