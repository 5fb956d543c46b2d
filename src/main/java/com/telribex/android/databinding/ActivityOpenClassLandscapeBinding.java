/*
 * Declares final, typed references to the views of the landscape open-class layout, along with the
 * static entry points that inflate or bind that layout. The constructor receives views a subclass
 * has already located, stores them, and registers the included notification binding as a child.
 * Each inflate and bind variant ends in one ViewDataBinding call with
 * R.layout.activity_open_class_landscape. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

/**
 * Abstract, so instances come only from a subclass, and callers get them through inflate or bind
 * rather than new.
 */
public abstract class ActivityOpenClassLandscapeBinding extends ViewDataBinding {
    @NonNull
    public final master.flame.danmaku.ui.widget.DanmakuView danmakuView;
    @NonNull
    public final android.widget.EditText etHorizontalContent;
    @NonNull
    public final android.widget.EditText etVerticalComment;
    @NonNull
    public final android.widget.FrameLayout flHorizontal;
    @NonNull
    public final android.widget.FrameLayout flVertical;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivHorizontalComment;
    @NonNull
    public final android.widget.ImageView ivHorizontalExit;
    @NonNull
    public final android.widget.ImageView ivHorizontalFullScreen;
    @NonNull
    public final android.widget.ImageView ivHorizontalLike;
    @NonNull
    public final android.widget.ImageView ivHorizontalPause;
    @NonNull
    public final android.widget.ImageView ivHorizontalRefresh;
    @NonNull
    public final android.widget.ImageView ivHorizontalScreenLock;
    @NonNull
    public final android.widget.ImageView ivHorizontalShare;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.ImageView ivVerticalExit;
    @NonNull
    public final android.widget.ImageView ivVerticalFullScreen;
    @NonNull
    public final android.widget.ImageView ivVerticalLike;
    @NonNull
    public final android.widget.ImageView ivVerticalLiveStatus;
    @NonNull
    public final android.widget.ImageView ivVerticalPause;
    @NonNull
    public final android.widget.ImageView ivVerticalRefresh;
    @NonNull
    public final android.widget.ImageView ivVerticalShare;
    @NonNull
    public final android.widget.LinearLayout llBottomComment;
    @NonNull
    public final android.widget.LinearLayout llBottomMenu;
    @NonNull
    public final android.widget.LinearLayout llCourseApply;
    @NonNull
    public final android.widget.LinearLayout llHorizontalTop;
    /**
     * A binding object rather than a View. Reach the included layout's views through its own
     * fields; the constructor registers it as a child of this binding.
     */
    @NonNull
    public final com.telribex.android.databinding.LayoutOfLiveNotificationBinding llNotification;
    @NonNull
    public final android.widget.LinearLayout llSeek;
    @NonNull
    public final android.widget.LinearLayout llVerticalLike;
    @NonNull
    public final android.widget.LinearLayout llVerticalTop;
    /**
     * Video surface from the RTMP library's UI package. This class only holds the reference and
     * does not start or stop playback.
     */
    @NonNull
    public final com.tencent.rtmp.ui.TXCloudVideoView playView;
    /**
     * Refresh container from the SmartRefreshLayout library. No refresh or load listener is
     * attached here, so pulling it does nothing until a caller sets one.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout rlFirstReplay;
    @NonNull
    public final android.widget.RelativeLayout rlHorizontal;
    @NonNull
    public final android.widget.RelativeLayout rlPlayMenu;
    @NonNull
    public final android.widget.RelativeLayout rlVertical;
    /**
     * No adapter or layout manager is set by this class, so the list shows nothing until a caller
     * supplies both.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvIm;
    /**
     * Neither SeekBar gets a change listener here. Progress stays a plain view state until a
     * caller adds one.
     */
    @NonNull
    public final android.widget.SeekBar sbHorizontal;
    @NonNull
    public final android.widget.SeekBar sbVertical;
    /**
     * App-specific view type from com.telribex.android.view. Its scrolling behaviour is defined
     * there, not in this binding.
     */
    @NonNull
    public final com.telribex.android.view.ScrollTextView stText;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvHorizontalTitle;
    @NonNull
    public final android.widget.TextView tvHorizontalTotalTime;
    @NonNull
    public final android.widget.TextView tvLivePersonNumber;
    @NonNull
    public final android.widget.TextView tvNoView;
    @NonNull
    public final android.widget.TextView tvRate;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvVerticalLikeNumber;
    @NonNull
    public final android.widget.TextView tvVerticalTitle;
    @NonNull
    public final android.widget.TextView tvVerticalTotalTime;
  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields with it.
   * Arguments are positional, so a subclass must pass views in exactly this order. Swapping two
   * views of the same type still compiles but wires the wrong view to the field.
   */
  protected ActivityOpenClassLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , master.flame.danmaku.ui.widget.DanmakuView danmakuView
      , android.widget.EditText etHorizontalContent
      , android.widget.EditText etVerticalComment
      , android.widget.FrameLayout flHorizontal
      , android.widget.FrameLayout flVertical
      , android.widget.ImageView ivCover
      , android.widget.ImageView ivHorizontalComment
      , android.widget.ImageView ivHorizontalExit
      , android.widget.ImageView ivHorizontalFullScreen
      , android.widget.ImageView ivHorizontalLike
      , android.widget.ImageView ivHorizontalPause
      , android.widget.ImageView ivHorizontalRefresh
      , android.widget.ImageView ivHorizontalScreenLock
      , android.widget.ImageView ivHorizontalShare
      , android.widget.ImageView ivPlay
      , android.widget.ImageView ivVerticalExit
      , android.widget.ImageView ivVerticalFullScreen
      , android.widget.ImageView ivVerticalLike
      , android.widget.ImageView ivVerticalLiveStatus
      , android.widget.ImageView ivVerticalPause
      , android.widget.ImageView ivVerticalRefresh
      , android.widget.ImageView ivVerticalShare
      , android.widget.LinearLayout llBottomComment
      , android.widget.LinearLayout llBottomMenu
      , android.widget.LinearLayout llCourseApply
      , android.widget.LinearLayout llHorizontalTop
      , com.telribex.android.databinding.LayoutOfLiveNotificationBinding llNotification
      , android.widget.LinearLayout llSeek
      , android.widget.LinearLayout llVerticalLike
      , android.widget.LinearLayout llVerticalTop
      , com.tencent.rtmp.ui.TXCloudVideoView playView
      , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
      , android.widget.RelativeLayout rlFirstReplay
      , android.widget.RelativeLayout rlHorizontal
      , android.widget.RelativeLayout rlPlayMenu
      , android.widget.RelativeLayout rlVertical
      , androidx.recyclerview.widget.RecyclerView rvIm
      , android.widget.SeekBar sbHorizontal
      , android.widget.SeekBar sbVertical
      , com.telribex.android.view.ScrollTextView stText
      , android.widget.TextView tvHint
      , android.widget.TextView tvHorizontalTitle
      , android.widget.TextView tvHorizontalTotalTime
      , android.widget.TextView tvLivePersonNumber
      , android.widget.TextView tvNoView
      , android.widget.TextView tvRate
      , android.widget.TextView tvSend
      , android.widget.TextView tvTime
      , android.widget.TextView tvTitle
      , android.widget.TextView tvVerticalLikeNumber
      , android.widget.TextView tvVerticalTitle
      , android.widget.TextView tvVerticalTotalTime
  ) {
    // The superclass stores the component and root before any view field is set.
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
    this.ivVerticalExit = ivVerticalExit;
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
    // Reads the field assigned just above, so it must stay after that line. This marks the
    // included binding as contained by this one for rebinding and lifecycle handling.
    setContainedBinding(this.llNotification);
    this.llSeek = llSeek;
    this.llVerticalLike = llVerticalLike;
    this.llVerticalTop = llVerticalTop;
    this.playView = playView;
    this.refreshLayout = refreshLayout;
    this.rlFirstReplay = rlFirstReplay;
    this.rlHorizontal = rlHorizontal;
    this.rlPlayMenu = rlPlayMenu;
    this.rlVertical = rlVertical;
    this.rvIm = rvIm;
    this.sbHorizontal = sbHorizontal;
    this.sbVertical = sbVertical;
    this.stText = stText;
    this.tvHint = tvHint;
    this.tvHorizontalTitle = tvHorizontalTitle;
    this.tvHorizontalTotalTime = tvHorizontalTotalTime;
    this.tvLivePersonNumber = tvLivePersonNumber;
    this.tvNoView = tvNoView;
    this.tvRate = tvRate;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVerticalLikeNumber = tvVerticalLikeNumber;
    this.tvVerticalTitle = tvVerticalTitle;
    this.tvVerticalTotalTime = tvVerticalTotalTime;
  }

  /**
   * Uses the default component. A true attachToRoot adds the inflated tree to root; false uses
   * root only to produce layout parameters.
   */
  @NonNull
  public static ActivityOpenClassLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityOpenClassLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast assumes
    // that this layout id resolves to a subclass of this class.
    return (ActivityOpenClassLandscapeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_class_landscape, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityOpenClassLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityOpenClassLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attach means the inflated root gets no layout parameters from a
    // parent until the caller adds it to one.
    return (ActivityOpenClassLandscapeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_class_landscape, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example one found through an activity's
   * content view; uses the default component.
   */
  public static ActivityOpenClassLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityOpenClassLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for view against this layout id. The cast holds only if view was inflated
    // from activity_open_class_landscape.
    return (ActivityOpenClassLandscapeBinding)bind(component, view, R.layout.activity_open_class_landscape);
  }
}
