/*
 * Exposes the views of the video-playback layout as typed fields: the player view, a gesture
 * layout, top and bottom control bars, playback and screen buttons, and the title and time labels.
 * The layout declares no variables and no included layouts, so the binding is only view lookup.
 * Static factories inflate or attach R.layout.activity_class_video, and the overloads without a
 * component forward to deprecated twins that pass DataBindingUtil's default component.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.telribex.android.R;
import com.telribex.android.view.ScrollTextView;
import com.telribex.android.view.ShowChangeLayout;
import com.telribex.android.view.VideoGestureRelativeLayout;

/**
 * 播放视频界面
 */
public abstract class ActivityClassVideoBinding extends ViewDataBinding {
    /**
     * The video player's surface view, taken from the video SDK this project imports.
     */
    public final TXCloudVideoView classVideo;
    public final ImageView ivFullScreen;
    public final ImageView ivLeft;
    public final ImageView ivPause;
    public final ImageView ivScreenLock;
    public final LinearLayout llBottom;
    public final LinearLayout llBottomMenu;
    public final LinearLayout llTop;
    public final RelativeLayout rlView;
    /**
     * Typed as VideoGestureRelativeLayout, so it is a layout container and not a list, despite the
     * prefix.
     */
    public final VideoGestureRelativeLayout rvGesture;
    public final SeekBar sb;
    public final ShowChangeLayout scl;
    /**
     * A project text view type for the scrolling line; this binding only exposes it.
     */
    public final ScrollTextView stText;
    public final TextView tvCurrentTime;
    public final TextView tvDownloadHandout;
    /**
     * A text view that sits in slot 2, directly after the player view in the layout.
     */
    public final TextView tvNoView;
    public final TextView tvRate;
    /**
     * Declared as an ImageView, not a TextView, despite the prefix; casting it to TextView
     * elsewhere would fail.
     */
    public final ImageView tvScreen;
    public final TextView tvTitle;
    public final TextView tvTotalTime;

    /**
     * Takes twenty views in field order; the concrete subclass supplies them from its mapped
     * slots.
     */
    protected ActivityClassVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TXCloudVideoView classVideo, ImageView ivFullScreen, ImageView ivLeft,
            ImageView ivPause, ImageView ivScreenLock, LinearLayout llBottom,
            LinearLayout llBottomMenu, LinearLayout llTop, RelativeLayout rlView,
            VideoGestureRelativeLayout rvGesture, SeekBar sb, ShowChangeLayout scl,
            ScrollTextView stText, TextView tvCurrentTime, TextView tvDownloadHandout,
            TextView tvNoView, TextView tvRate, ImageView tvScreen, TextView tvTitle,
            TextView tvTotalTime) {
        // With no included layout, no nested binding has to be registered after the fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.classVideo = classVideo;
        this.ivFullScreen = ivFullScreen;
        this.ivLeft = ivLeft;
        this.ivPause = ivPause;
        this.ivScreenLock = ivScreenLock;
        this.llBottom = llBottom;
        this.llBottomMenu = llBottomMenu;
        this.llTop = llTop;
        this.rlView = rlView;
        this.rvGesture = rvGesture;
        this.sb = sb;
        this.scl = scl;
        this.stText = stText;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDownloadHandout = tvDownloadHandout;
        this.tvNoView = tvNoView;
        this.tvRate = tvRate;
        this.tvScreen = tvScreen;
        this.tvTitle = tvTitle;
        this.tvTotalTime = tvTotalTime;
    }

    public static ActivityClassVideoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassVideoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // A non-null root gives layout parameters; attachToRoot decides whether the views are
        // added to it.
        return ViewDataBinding.<ActivityClassVideoBinding>inflateInternal(inflater, R.layout.activity_class_video, root, attachToRoot, component);
    }

    public static ActivityClassVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassVideoBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates detached: null root and false, so no parent layout parameters apply.
        return ViewDataBinding.<ActivityClassVideoBinding>inflateInternal(inflater, R.layout.activity_class_video, null, false, component);
    }

    public static ActivityClassVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassVideoBinding bind(View view, Object component) {
        // The view has to come from the video layout; the cast narrows the runtime's general
        // binding.
        return (ActivityClassVideoBinding)bind(component, view, R.layout.activity_class_video);
    }
}
