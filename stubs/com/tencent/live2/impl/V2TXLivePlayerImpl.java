// Stand-in for Tencent LiteAV V2TXLivePlayerImpl (com.tencent.live2.impl), not served here: keeps the live
// playback state (url, playing, audio/video paused) without pulling or decoding the stream.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private static final int OK = 0;
    private static final int ERROR_INVALID_PARAMETER = -2;
    private static final int ERROR_REFUSED = -3;

    private final Context context;
    private TXCloudVideoView view;
    private String url;
    private boolean playing, audioPaused, videoPaused;

    public V2TXLivePlayerImpl(Context context) {
        this.context = context;
    }

    @Override
    public synchronized int setRenderView(TXCloudVideoView view) {
        // Only stores the view; unlike the SDK player, nothing is ever rendered into it.
        this.view = view;
        return OK;
    }

    @Override
    public synchronized int startLivePlay(String url) {
        if (url == null || url.isEmpty()) return ERROR_INVALID_PARAMETER;
        this.url = url;
        // Marks play as started without pulling or decoding the stream.
        playing = true;
        audioPaused = videoPaused = false;
        return OK;
    }

    @Override
    public synchronized int stopPlay() {
        url = null;
        playing = audioPaused = videoPaused = false;
        return OK;
    }

    @Override
    public synchronized int pauseAudio() {
        if (!playing) return ERROR_REFUSED;
        audioPaused = true;
        return OK;
    }

    @Override
    public synchronized int resumeAudio() {
        if (!playing) return ERROR_REFUSED;
        audioPaused = false;
        return OK;
    }

    @Override
    public synchronized int pauseVideo() {
        if (!playing) return ERROR_REFUSED;
        videoPaused = true;
        return OK;
    }

    @Override
    public synchronized int resumeVideo() {
        if (!playing) return ERROR_REFUSED;
        videoPaused = false;
        return OK;
    }
}
