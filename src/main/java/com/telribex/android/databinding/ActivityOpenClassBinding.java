/*
 * Holds typed references to the views of layout activity_open_class. The constructor assigns each
 * reference once and exposes it as a public final field, and static factories inflate the layout
 * or bind an existing view of it. Most widgets come in parallel horizontal and vertical groups.
 * Each group has its own exit, pause, refresh, share, like and full-screen images, a title and
 * total-time text, a seek bar and a text input. Alongside these are a video view, a danmaku
 * overlay, a chat list and a refresh container. Only llNotification is a nested binding, and it is
 * registered as contained.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.telribex.android.R;
import com.telribex.android.view.ScrollTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class ActivityOpenClassBinding extends ViewDataBinding {

    /**
     * Parameters are sorted by name, and a subclass must pass its views in exactly this order.
     * Casts catch most mistakes, but two arguments of the same type, such as sbHorizontal and
     * sbVertical or any two TextViews, would swap without error.
     */
    protected ActivityOpenClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DanmakuView danmakuView, EditText etHorizontalContent, EditText etVerticalComment
        , FrameLayout flHorizontal, FrameLayout flVertical, ImageView ivCover
        , ImageView ivHorizontalComment, ImageView ivHorizontalExit, ImageView ivHorizontalFullScreen
        , ImageView ivHorizontalLike, ImageView ivHorizontalPause, ImageView ivHorizontalRefresh
        , ImageView ivHorizontalScreenLock, ImageView ivHorizontalShare, ImageView ivPlay
        , ImageView ivVerticalExit, ImageView ivVerticalFullScreen, ImageView ivVerticalLike
        , ImageView ivVerticalLiveStatus, ImageView ivVerticalPause, ImageView ivVerticalRefresh
        , ImageView ivVerticalShare, LinearLayout llBottomComment, LinearLayout llBottomMenu
        , LinearLayout llCourseApply, LinearLayout llHorizontalTop
        , LayoutOfLiveNotificationBinding llNotification, LinearLayout llSeek
        , LinearLayout llVerticalLike, LinearLayout llVerticalTop
        , TXCloudVideoView playView, SmartRefreshLayout refreshLayout, RelativeLayout rlFirstReplay
        , RelativeLayout rlHorizontal, RelativeLayout rlPlayMenu, RelativeLayout rlVertical
        , RecyclerView rvIm, SeekBar sbHorizontal, SeekBar sbVertical
        , ScrollTextView stText, TextView tvHint, TextView tvHorizontalTitle
        , TextView tvHorizontalTotalTime, TextView tvLivePersonNumber, TextView tvNoView
        , TextView tvRate, TextView tvSend, TextView tvTime
        , TextView tvTitle, TextView tvVerticalLikeNumber, TextView tvVerticalTitle
        , TextView tvVerticalTotalTime) {
        // _localFieldCount passes through unchanged and sets how many observed fields the subclass
        // tracks.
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
        // llNotification is a LayoutOfLiveNotificationBinding for an included layout, not a
        // LinearLayout. Registering it as contained routes its rebind requests through this
        // binding.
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
     * Nothing in this type configures or populates these views; callers drive them through these
     * fields.
     */
    public final DanmakuView danmakuView;
    public final EditText etHorizontalContent;
    public final EditText etVerticalComment;
    public final FrameLayout flHorizontal;
    public final FrameLayout flVertical;
    public final ImageView ivCover;
    public final ImageView ivHorizontalComment;
    public final ImageView ivHorizontalExit;
    public final ImageView ivHorizontalFullScreen;
    public final ImageView ivHorizontalLike;
    public final ImageView ivHorizontalPause;
    public final ImageView ivHorizontalRefresh;
    public final ImageView ivHorizontalScreenLock;
    public final ImageView ivHorizontalShare;
    public final ImageView ivPlay;
    public final ImageView ivVerticalExit;
    public final ImageView ivVerticalFullScreen;
    public final ImageView ivVerticalLike;
    public final ImageView ivVerticalLiveStatus;
    public final ImageView ivVerticalPause;
    public final ImageView ivVerticalRefresh;
    public final ImageView ivVerticalShare;
    public final LinearLayout llBottomComment;
    public final LinearLayout llBottomMenu;
    public final LinearLayout llCourseApply;
    public final LinearLayout llHorizontalTop;
    /**
     * Reach the included notification layout's own views through this binding's fields.
     */
    public final LayoutOfLiveNotificationBinding llNotification;
    public final LinearLayout llSeek;
    public final LinearLayout llVerticalLike;
    public final LinearLayout llVerticalTop;
    /**
     * The video surface is a TXCloudVideoView; nothing here connects a player to it.
     */
    public final TXCloudVideoView playView;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlFirstReplay;
    public final RelativeLayout rlHorizontal;
    public final RelativeLayout rlPlayMenu;
    public final RelativeLayout rlVertical;
    /**
     * No adapter or layout manager is set on this list here.
     */
    public final RecyclerView rvIm;
    public final SeekBar sbHorizontal;
    public final SeekBar sbVertical;
    /**
     * ScrollTextView is the app's own view class from com.telribex.android.view.
     */
    public final ScrollTextView stText;
    public final TextView tvHint;
    public final TextView tvHorizontalTitle;
    public final TextView tvHorizontalTotalTime;
    public final TextView tvLivePersonNumber;
    public final TextView tvNoView;
    public final TextView tvRate;
    public final TextView tvSend;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvVerticalLikeNumber;
    public final TextView tvVerticalTitle;
    public final TextView tvVerticalTotalTime;

    @NonNull
    public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the deprecated overload below takes an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_open_class under root and returns its binding; with
        // attachToRoot false, the view is not added to root.
        return ViewDataBinding.<ActivityOpenClassBinding>inflateInternal(inflater, R.layout.activity_open_class, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so no parent's layout params apply and the view comes back
        // unattached.
        return ViewDataBinding.<ActivityOpenClassBinding>inflateInternal(inflater, R.layout.activity_open_class, null, false, component);
    }
    public static ActivityOpenClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpenClassBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_open_class and casts the result to this
        // type.
        return (ActivityOpenClassBinding)bind(component, view, R.layout.activity_open_class);
    }
}
