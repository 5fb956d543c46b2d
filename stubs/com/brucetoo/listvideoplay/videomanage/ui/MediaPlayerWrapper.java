// Stand-in for brucetoo ListVideoPlay (com.brucetoo.listvideoplay), not served: a media player that
// keeps the player state and a clock-driven position but decodes nothing: the duration is read off the
// source's MP4 header as the LiteAV stand-in does (0 when unknown), the position stops there, and
// playback never completes by itself. Listener events are posted to the main thread in order.
package com.brucetoo.listvideoplay.videomanage.ui;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayerWrapper {

    public enum State {
        IDLE, INITIALIZED, PREPARED, STARTED, PAUSED, STOPPED, END, ERROR
    }

    public interface MainThreadMediaPlayerListener {
        void onVideoSizeChangedMainThread(int width, int height);

        void onVideoPreparedMainThread();

        void onVideoCompletionMainThread();

        void onErrorMainThread(int what, int extra);

        void onBufferingUpdateMainThread(int percent);

        void onVideoStoppedMainThread();

        void onInfoMainThread(int what);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MainThreadMediaPlayerListener> listeners = new ArrayList<>();
    private State state = State.IDLE;
    private String url;
    private long positionMs;
    private volatile long durationMs;
    private long startedAt;
    private boolean renderingStarted;

    public void addMediaPlayerListener(MainThreadMediaPlayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMediaPlayerListener(MainThreadMediaPlayerListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    public String getDataSource() {
        return url;
    }

    public void setDataSource(String url) {
        // A call in any state but IDLE is silently ignored in this stub, while the library's
        // wrapper throws IllegalStateException for it.
        if (state != State.IDLE) return;
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        state = State.INITIALIZED;
        new Thread(() -> durationMs = TXVodPlayer.mp4Duration(url), "MediaPlayerWrapper-probe").start();
    }

    public void prepare() {
        if (state != State.INITIALIZED && state != State.STOPPED) return;
        state = State.PREPARED;
        positionMs = 0;
        renderingStarted = false;
        post(l -> l.onVideoPreparedMainThread());
    }

    public void start() {
        if (state != State.PREPARED && state != State.PAUSED) return;
        state = State.STARTED;
        startedAt = SystemClock.uptimeMillis();
        if (!renderingStarted) {
            renderingStarted = true;
            post(l -> l.onInfoMainThread(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START));
        }
    }

    public void pause() {
        if (state != State.STARTED) return;
        positionMs = position();
        state = State.PAUSED;
    }

    public void seekToPosition(int ms) {
        if (state != State.PREPARED && state != State.STARTED && state != State.PAUSED) return;
        positionMs = Math.max(0, ms);
        startedAt = SystemClock.uptimeMillis();
    }

    public void stop() {
        if (state != State.PREPARED && state != State.STARTED && state != State.PAUSED) return;
        positionMs = position();
        state = State.STOPPED;
        post(l -> l.onVideoStoppedMainThread());
    }

    public void reset() {
        state = State.IDLE;
        url = null;
        positionMs = durationMs = 0;
        renderingStarted = false;
    }

    public void release() {
        reset();
        state = State.END;
        listeners.clear();
    }

    public boolean isPlaying() {
        return state == State.STARTED;
    }

    /** Milliseconds; 0 until the source's MP4 header has been read, or when it has none. */
    public int getDuration() {
        return (int) durationMs;
    }

    public int getCurrentPosition() {
        return (int) position();
    }

    private long position() {
        long ms = state == State.STARTED ? positionMs + SystemClock.uptimeMillis() - startedAt : positionMs;
        return durationMs > 0 ? Math.min(ms, durationMs) : ms;
    }

    private void fail(int what, int extra) {
        state = State.ERROR;
        post(l -> l.onErrorMainThread(what, extra));
    }

    private interface Event {
        void send(MainThreadMediaPlayerListener listener);
    }

    private void post(Event event) {
        final List<MainThreadMediaPlayerListener> targets = new ArrayList<>(listeners);
        mainHandler.post(() -> {
            for (MainThreadMediaPlayerListener listener : targets) {
                event.send(listener);
            }
        });
    }

    @Override
    public String toString() {
        return "MediaPlayerWrapper{" + state + ", " + url + "}";
    }
}
