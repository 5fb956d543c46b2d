// Stand-in for brucetoo ListVideoPlay (com.brucetoo.listvideoplay), not served: the video surface. It
// draws nothing; it owns a MediaPlayerWrapper (null until a URL is set, and again after release).
package com.brucetoo.listvideoplay.videomanage.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerView extends View {
    private final List<MediaPlayerWrapper.MainThreadMediaPlayerListener> listeners = new ArrayList<>();
    private MediaPlayerWrapper mediaPlayer;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        if (mediaPlayer != null) {
            mediaPlayer.addMediaPlayerListener(listener);
        }
    }

    public MediaPlayerWrapper getMediaPlayer() {
        return mediaPlayer;
    }

    public String getVideoUrlDataSource() {
        return mediaPlayer != null ? mediaPlayer.getDataSource() : null;
    }

    /** Starts over with a new player for the URL. */
    public void setDataSource(String url) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayerWrapper();
        for (MediaPlayerWrapper.MainThreadMediaPlayerListener listener : listeners) {
            mediaPlayer.addMediaPlayerListener(listener);
        }
        mediaPlayer.setDataSource(url);
    }

    public void prepare() {
        if (mediaPlayer != null) mediaPlayer.prepare();
    }

    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    public void stop() {
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
