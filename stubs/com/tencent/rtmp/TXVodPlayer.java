// Stand-in for Tencent LiteAV TXVodPlayer (com.tencent.rtmp), not served here: keeps the playback state
// (url, playing/paused, position, duration, rate) without decoding media (the duration from the
// source's metadata or its MP4 header), and reports PLAY_BEGIN,
// PLAY_PROGRESS (every 500 ms of playing) and PLAY_END to its listener on the main looper.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class TXVodPlayer {
    private static final long TICK_MS = 500;
    private static final int PLAY_ERR_FILE_NOT_FOUND = -2303;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private TXVodPlayConfig config;
    private int renderMode;

    private String url;
    private boolean begun, paused, ended;
    private long positionMs, durationMs, lastTick;
    private float rate = 1f;
    private int generation; // changes on every start/stop so late posts of an old source are dropped

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    // Returns 0 when playback starts, -1 for an empty url.
    public synchronized int startVodPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) return -1;
        stopLocked();
        url = playUrl;
        int gen = generation;
        if (isLocalPath(playUrl) && !new File(playUrl).exists()) {
            main.post(() -> emit(gen, PLAY_ERR_FILE_NOT_FOUND, new Bundle()));
            return 0;
        }
        probeDuration(playUrl, gen);
        // PLAY_BEGIN follows every accepted url, remote or not, even one that cannot be read. The
        // real player emits it only once playback actually starts, and reports an error instead
        // when the source cannot be opened.
        main.post(() -> begin(gen));
        return 0;
    }

    /**
     * clearLastFrame is ignored, since no frame is ever drawn here. The real player uses it to
     * decide whether the last picture stays in the view.
     */
    public synchronized int stopPlay(boolean clearLastFrame) {
        stopLocked();
        return 0;
    }

    public synchronized void pause() {
        advance();
        paused = true;
        main.removeCallbacks(ticker);
    }

    public synchronized void resume() {
        if (url == null || !paused) return;
        paused = false;
        lastTick = SystemClock.uptimeMillis();
        if (begun && !ended) main.postDelayed(ticker, TICK_MS);
    }

    // time in seconds
    public synchronized void seek(int time) {
        if (url == null) return;
        advance();
        positionMs = Math.max(0, time * 1000L);
        if (durationMs > 0) positionMs = Math.min(positionMs, durationMs);
        if (ended && (durationMs == 0 || positionMs < durationMs)) {
            ended = false;
            if (begun && !paused) main.postDelayed(ticker, TICK_MS);
        }
    }

    public synchronized void setRate(float rate) {
        if (rate <= 0) return;
        advance();
        this.rate = rate;
    }

    private void stopLocked() {
        generation++;
        main.removeCallbacks(ticker);
        url = null;
        begun = paused = ended = false;
        positionMs = durationMs = 0;
    }

    private void begin(int gen) {
        synchronized (this) {
            if (gen != generation) return;
            begun = true;
            lastTick = SystemClock.uptimeMillis();
            if (!paused) main.postDelayed(ticker, TICK_MS);
        }
        emit(gen, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
    }

    private void tick() {
        int gen;
        boolean end;
        Bundle b = new Bundle();
        synchronized (this) {
            if (url == null || !begun || paused || ended) return;
            advance();
            gen = generation;
            end = ended;
            b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) (positionMs / 1000));
            b.putInt(TXLiveConstants.EVT_PLAY_DURATION, (int) (durationMs / 1000));
            if (!end) main.postDelayed(ticker, TICK_MS);
        }
        emit(gen, TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
        if (end) emit(gen, TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
    }

    // Moves the position on by the time played since the last call, at the current rate.
    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (url != null && begun && !paused && !ended) {
            positionMs += (long) ((now - lastTick) * rate);
            // With an unknown duration (0) the position grows without bound and PLAY_END never
            // comes, whereas the real player ends when the media ends.
            if (durationMs > 0 && positionMs >= durationMs) {
                positionMs = durationMs;
                ended = true;
            }
        }
        lastTick = now;
    }

    private void emit(int gen, int event, Bundle param) {
        ITXVodPlayListener l;
        synchronized (this) {
            if (gen != generation) return;
            l = listener;
        }
        if (l != null) l.onPlayEvent(this, event, param);
    }

    // Duration from the source's metadata (0 when unknown); remote sources are read off the main thread.
    private void probeDuration(String src, int gen) {
        if (!isRemote(src)) {
            durationMs = readDuration(src);
            return;
        }
        new Thread(() -> {
            long d = readDuration(src);
            main.post(() -> {
                synchronized (this) {
                    if (gen == generation) durationMs = d;
                }
            });
        }, "TXVodPlayer-probe").start();
    }

    private long readDuration(String src) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            if (isRemote(src)) r.setDataSource(src, new HashMap<>());
            else if (isLocalPath(src)) r.setDataSource(src);
            else r.setDataSource(context, Uri.parse(src));
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? mp4Duration(src) : Long.parseLong(d);
        } catch (RuntimeException e) {
            return mp4Duration(src);
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    // Without the platform's media code (as under Robolectric) the duration is read off the MP4
    // header: the movie header box "mvhd" (version, flags, times, timescale, duration). The brucetoo
    // player stand-in reads its duration here too.
    public static long mp4Duration(String src) {
        if (!isRemote(src) && !isLocalPath(src) && !src.startsWith("file://")) return 0;
        try (InputStream in = isRemote(src) ? new URL(src).openStream()
                : new FileInputStream(src.startsWith("file://") ? Uri.parse(src).getPath() : src)) {
            byte[] head = new byte[64 * 1024];
            int n = in.readNBytes(head, 0, head.length);
            for (int i = 4; i + 32 <= n; i++) {
                if (head[i] == 'm' && head[i + 1] == 'v' && head[i + 2] == 'h' && head[i + 3] == 'd') {
                    ByteBuffer b = ByteBuffer.wrap(head, i + 4, n - i - 4);
                    boolean wide = b.getInt() >>> 24 == 1;
                    b.position(b.position() + (wide ? 16 : 8));
                    long scale = b.getInt() & 0xffffffffL;
                    long duration = wide ? b.getLong() : b.getInt() & 0xffffffffL;
                    return scale == 0 ? 0 : duration * 1000 / scale;
                }
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
        return 0;
    }

    private static boolean isRemote(String src) {
        return src.matches("(?i)^(https?|rtmp|rtsp)://.*");
    }

    private static boolean isLocalPath(String src) {
        return src.startsWith("/");
    }
}
