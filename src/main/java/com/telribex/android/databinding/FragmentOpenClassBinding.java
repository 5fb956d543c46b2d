/*
 * Gathers typed references to every named view of the fragment_open_class layout, including a
 * video view, a danmaku overlay, a RecyclerView and two control sets whose names carry vertical
 * and horizontal prefixes, plus one nested binding for an included layout. The static inflate and
 * bind factories route through the library's ViewDataBinding methods, which construct the concrete
 * subclass that supplies every field. The constructor registers the nested binding as contained,
 * tying its rebind requests to this binding. The non-deprecated factories add the default binding
 * component; only the deprecated ones name the layout.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.telribex.android.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class FragmentOpenClassBinding extends ViewDataBinding {
  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final EditText etHorizontalContent;

  @NonNull
  public final EditText etVerticalComment;

  @NonNull
  public final FrameLayout flHorizontal;

  @NonNull
  public final FrameLayout flVertical;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHorizontalComment;

  @NonNull
  public final ImageView ivHorizontalExit;

  @NonNull
  public final ImageView ivHorizontalFullScreen;

  @NonNull
  public final ImageView ivHorizontalLike;

  @NonNull
  public final ImageView ivHorizontalPause;

  @NonNull
  public final ImageView ivHorizontalRefresh;

  @NonNull
  public final ImageView ivHorizontalScreenLock;

  @NonNull
  public final ImageView ivHorizontalShare;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVerticalFullScreen;

  @NonNull
  public final ImageView ivVerticalLike;

  @NonNull
  public final ImageView ivVerticalLiveStatus;

  @NonNull
  public final ImageView ivVerticalPause;

  @NonNull
  public final ImageView ivVerticalRefresh;

  @NonNull
  public final ImageView ivVerticalShare;

  @NonNull
  public final LinearLayout llBottomComment;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llCourseApply;

  @NonNull
  public final LinearLayout llHorizontalTop;

  @Nullable
  public final LayoutOfLiveNotificationBinding llNotification;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final LinearLayout llVerticalLike;

  @NonNull
  public final LinearLayout llVerticalTop;

  @NonNull
  public final TXCloudVideoView replayView;

  @NonNull
  public final RelativeLayout rlFirstReplay;

  @NonNull
  public final RelativeLayout rlHorizontal;

  @NonNull
  public final RelativeLayout rlPlayMenu;

  @NonNull
  public final RelativeLayout rlVertical;

  @NonNull
  public final RecyclerView rvIm;

  @NonNull
  public final SeekBar sbHorizontal;

  @NonNull
  public final SeekBar sbVertical;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHorizontalTitle;

  @NonNull
  public final TextView tvHorizontalTotalTime;

  @NonNull
  public final TextView tvLivePersonNumber;

  @NonNull
  public final TextView tvNoView;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerticalLikeNumber;

  @NonNull
  public final TextView tvVerticalTitle;

  @NonNull
  public final TextView tvVerticalTotalTime;

  /**
   * Parameters follow the field names in alphabetical order rather than layout order, so the
   * subclass must cast each array slot into the matching position; two swapped views of the same
   * type would compile yet bind the wrong widgets.
   */
  protected FragmentOpenClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DanmakuView danmakuView, EditText etHorizontalContent, EditText etVerticalComment,
      FrameLayout flHorizontal, FrameLayout flVertical, ImageView ivCover,
      ImageView ivHorizontalComment, ImageView ivHorizontalExit, ImageView ivHorizontalFullScreen,
      ImageView ivHorizontalLike, ImageView ivHorizontalPause, ImageView ivHorizontalRefresh,
      ImageView ivHorizontalScreenLock, ImageView ivHorizontalShare, ImageView ivPlay,
      ImageView ivVerticalFullScreen, ImageView ivVerticalLike, ImageView ivVerticalLiveStatus,
      ImageView ivVerticalPause, ImageView ivVerticalRefresh, ImageView ivVerticalShare,
      LinearLayout llBottomComment, LinearLayout llBottomMenu, LinearLayout llCourseApply,
      LinearLayout llHorizontalTop, LayoutOfLiveNotificationBinding llNotification,
      LinearLayout llSeek, LinearLayout llVerticalLike, LinearLayout llVerticalTop,
      TXCloudVideoView replayView, RelativeLayout rlFirstReplay, RelativeLayout rlHorizontal,
      RelativeLayout rlPlayMenu, RelativeLayout rlVertical, RecyclerView rvIm, SeekBar sbHorizontal,
      SeekBar sbVertical, TextView tvHint, TextView tvHorizontalTitle,
      TextView tvHorizontalTotalTime, TextView tvLivePersonNumber, TextView tvNoView,
      TextView tvSend, TextView tvTime, TextView tvTitle, TextView tvVerticalLikeNumber,
      TextView tvVerticalTitle, TextView tvVerticalTotalTime) {
    // The local field count lets the base size its per-field observer storage; the subclass passes
    // 1, covering the nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.danmakuView = danmakuView;
    this.etHorizontalContent = etHorizontalContent;
    this.etVerticalComment = etVerticalComment;
    this.flHorizontal = flHorizontal;
    this.flVertical = flVertical;
    this.ivCover = ivCover;
    this.ivHorizontalComment = ivHorizontalComment;
    this.ivHorizontalExit = ivHorizontalExit;
    this.ivHorizontalFullScreen = ivHorizontalFullScreen;
    this.ivHorizontalLike = ivHorizontalLike;
    this.ivHorizontalPause = ivHorizontalPause;
    this.ivHorizontalRefresh = ivHorizontalRefresh;
    this.ivHorizontalScreenLock = ivHorizontalScreenLock;
    this.ivHorizontalShare = ivHorizontalShare;
    this.ivPlay = ivPlay;
    this.ivVerticalFullScreen = ivVerticalFullScreen;
    this.ivVerticalLike = ivVerticalLike;
    this.ivVerticalLiveStatus = ivVerticalLiveStatus;
    this.ivVerticalPause = ivVerticalPause;
    this.ivVerticalRefresh = ivVerticalRefresh;
    this.ivVerticalShare = ivVerticalShare;
    this.llBottomComment = llBottomComment;
    this.llBottomMenu = llBottomMenu;
    this.llCourseApply = llCourseApply;
    this.llHorizontalTop = llHorizontalTop;
    this.llNotification = llNotification;
    // Registration reads the field just assigned, so it must follow that assignment; it marks this
    // binding as the container of the nested one, so the nested binding's rebind requests are
    // routed through this binding.
    setContainedBinding(this.llNotification);
    this.llSeek = llSeek;
    this.llVerticalLike = llVerticalLike;
    this.llVerticalTop = llVerticalTop;
    this.replayView = replayView;
    this.rlFirstReplay = rlFirstReplay;
    this.rlHorizontal = rlHorizontal;
    this.rlPlayMenu = rlPlayMenu;
    this.rlVertical = rlVertical;
    this.rvIm = rvIm;
    this.sbHorizontal = sbHorizontal;
    this.sbVertical = sbVertical;
    this.tvHint = tvHint;
    this.tvHorizontalTitle = tvHorizontalTitle;
    this.tvHorizontalTotalTime = tvHorizontalTotalTime;
    this.tvLivePersonNumber = tvLivePersonNumber;
    this.tvNoView = tvNoView;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVerticalLikeNumber = tvVerticalLikeNumber;
    this.tvVerticalTitle = tvVerticalTitle;
    this.tvVerticalTotalTime = tvVerticalTotalTime;
  }

  @NonNull
  public static FragmentOpenClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the library's default binding component and delegates to the deprecated four-argument
    // overload, which alone passes R.layout.fragment_open_class to the library.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent, attaching it only when
    // attachToRoot is true, and returns the binding created for the new tree.
    return ViewDataBinding.<FragmentOpenClassBinding>inflateInternal(inflater, R.layout.fragment_open_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less variant: the overload below passes a null root and false, so the tree returns
    // detached and its root layout parameters are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenClassBinding>inflateInternal(inflater, R.layout.fragment_open_class, null, false, component);
  }

  public static FragmentOpenClassBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_open_class; the overload below casts the library's
    // general binding result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOpenClassBinding)bind(component, view, R.layout.fragment_open_class);
  }
}
