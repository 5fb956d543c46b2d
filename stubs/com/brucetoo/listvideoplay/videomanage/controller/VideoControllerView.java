// Stand-in for brucetoo ListVideoPlay (com.brucetoo.listvideoplay), not served: the controls laid over
// a video (exit, title, play/pause, time, seek bar, full screen), driving the player through the
// caller's MediaPlayerControlListener; vertical drags change brightness (left) or volume (right).
package com.brucetoo.listvideoplay.videomanage.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class VideoControllerView extends FrameLayout {

    public interface MediaPlayerControlListener {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int position);

        boolean isPlaying();

        int getBufferPercentage();

        boolean isFullScreen();

        boolean isComplete();

        void toggleFullScreen();

        void exit();
    }

    public static class Builder {
        private final Activity activity;
        private final MediaPlayerControlListener listener;
        private String title = "";
        private View videoView;
        private boolean canControlBrightness;
        private boolean canControlVolume;
        private boolean canSeekVideo = true;
        private int exitIcon;
        private int pauseIcon;
        private int playIcon;
        private int shrinkIcon;
        private int stretchIcon;

        public Builder(Activity activity, MediaPlayerControlListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder withVideoTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withVideoView(View videoView) {
            this.videoView = videoView;
            return this;
        }

        public Builder canControlBrightness(boolean can) {
            canControlBrightness = can;
            return this;
        }

        public Builder canControlVolume(boolean can) {
            canControlVolume = can;
            return this;
        }

        public Builder canSeekVideo(boolean can) {
            canSeekVideo = can;
            return this;
        }

        public Builder exitIcon(int resId) {
            exitIcon = resId;
            return this;
        }

        public Builder pauseIcon(int resId) {
            pauseIcon = resId;
            return this;
        }

        public Builder playIcon(int resId) {
            playIcon = resId;
            return this;
        }

        public Builder shrinkIcon(int resId) {
            shrinkIcon = resId;
            return this;
        }

        public Builder stretchIcon(int resId) {
            stretchIcon = resId;
            return this;
        }

        /** The controller is added to anchor when shown and removed when hidden. */
        public VideoControllerView build(ViewGroup anchor) {
            return new VideoControllerView(this, anchor);
        }
    }

    private static final int UPDATE_MS = 1000;
    private final Builder config;
    private final ViewGroup anchor;
    private final TextView titleView;
    private final ImageView playPauseView;
    private final ImageView fullScreenView;
    private final TextView timeView;
    private final SeekBar seekBar;
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            refresh();
            postDelayed(this, UPDATE_MS);
        }
    };
    private float downX;
    private float downY;
    private boolean dragging;

    private VideoControllerView(Builder config, ViewGroup anchor) {
        super(config.activity);
        this.config = config;
        this.anchor = anchor;
        Context context = config.activity;

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        ImageView exitView = icon(context, config.exitIcon);
        exitView.setOnClickListener(v -> config.listener.exit());
        top.addView(exitView);
        titleView = text(context);
        top.addView(titleView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        playPauseView = icon(context, config.pauseIcon);
        playPauseView.setOnClickListener(v -> togglePlay());
        bottom.addView(playPauseView);
        timeView = text(context);
        bottom.addView(timeView);
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        seekBar.setEnabled(config.canSeekVideo);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                int duration = config.listener.getDuration();
                if (duration > 0) {
                    config.listener.seekTo((int) ((long) duration * bar.getProgress() / 1000));
                }
                refresh();
            }
        });
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fullScreenView = icon(context, config.stretchIcon);
        fullScreenView.setOnClickListener(v -> {
            config.listener.toggleFullScreen();
            refresh();
        });
        bottom.addView(fullScreenView);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (config.videoView != null) {
            config.videoView.setOnClickListener(v -> {
                if (isShowing()) hide(); else showWithTitle(config.title);
            });
        }
    }

    public void showWithTitle(String title) {
        titleView.setText(title);
        if (getParent() == null && anchor != null) {
            anchor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setVisibility(VISIBLE);
        removeCallbacks(updater);
        post(updater);
    }

    public void hide() {
        removeCallbacks(updater);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShowing() {
        return getParent() != null && getVisibility() == VISIBLE;
    }

    private void togglePlay() {
        if (config.listener.isPlaying()) {
            config.listener.pause();
        } else {
            config.listener.start();
        }
        refresh();
    }

    private void refresh() {
        MediaPlayerControlListener listener = config.listener;
        playPauseView.setImageResource(listener.isPlaying() ? config.pauseIcon : config.playIcon);
        fullScreenView.setImageResource(listener.isFullScreen() ? config.shrinkIcon : config.stretchIcon);
        int position = listener.getCurrentPosition();
        int duration = listener.getDuration();
        timeView.setText(time(position) + "/" + time(duration));
        seekBar.setProgress(duration > 0 ? (int) ((long) position * 1000 / duration) : 0);
        seekBar.setSecondaryProgress(listener.getBufferPercentage() * 10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getY();
                if (Math.abs(dy) > 20 && getHeight() > 0) {
                    dragging = true;
                    float fraction = dy / getHeight();
                    if (downX < getWidth() / 2f) {
                        changeBrightness(fraction);
                    } else {
                        changeVolume(fraction);
                    }
                    downY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) hide();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void changeBrightness(float fraction) {
        if (!config.canControlBrightness) return;
        WindowManager.LayoutParams attrs = config.activity.getWindow().getAttributes();
        float current = attrs.screenBrightness < 0 ? 0.5f : attrs.screenBrightness;
        attrs.screenBrightness = Math.max(0.01f, Math.min(1f, current + fraction));
        config.activity.getWindow().setAttributes(attrs);
    }

    private void changeVolume(float fraction) {
        if (!config.canControlVolume) return;
        AudioManager audio = (AudioManager) config.activity.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) return;
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC) + Math.round(fraction * max);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
    }

    private static String time(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static ImageView icon(Context context, int resId) {
        ImageView view = new ImageView(context);
        if (resId != 0) view.setImageResource(resId);
        return view;
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
