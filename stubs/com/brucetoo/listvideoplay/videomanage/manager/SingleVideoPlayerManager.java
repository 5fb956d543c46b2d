// Stand-in for brucetoo ListVideoPlay (com.brucetoo.listvideoplay), not served: stops the playing view,
// then sets the new URL on the given view, prepares and starts it.
package com.brucetoo.listvideoplay.videomanage.manager;

import com.brucetoo.listvideoplay.videomanage.meta.MetaData;
import com.brucetoo.listvideoplay.videomanage.ui.MediaPlayerWrapper;
import com.brucetoo.listvideoplay.videomanage.ui.VideoPlayerView;

public class SingleVideoPlayerManager implements VideoPlayerManager<MetaData> {
    private final PlayerItemChangeListener itemChangeListener;
    private VideoPlayerView currentPlayer;
    private MetaData currentMeta;

    public SingleVideoPlayerManager(PlayerItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    @Override
    public void playNewVideo(MetaData currentItemMetaData, VideoPlayerView videoPlayerView, String videoUrl) {
        // Every step runs at once on the calling thread, so the new view is already prepared and
        // started when this returns; the library's manager instead queues these steps on a
        // background handler thread and returns before they run.
        stopAnyPlayback();
        currentPlayer = videoPlayerView;
        currentMeta = currentItemMetaData;
        if (itemChangeListener != null) {
            itemChangeListener.onPlayerItemChanged(currentItemMetaData);
        }
        videoPlayerView.setDataSource(videoUrl);
        videoPlayerView.prepare();
        MediaPlayerWrapper player = videoPlayerView.getMediaPlayer();
        if (player != null && player.getState() == MediaPlayerWrapper.State.PREPARED) {
            videoPlayerView.start();
        }
    }

    @Override
    public void stopAnyPlayback() {
        if (currentPlayer != null) {
            currentPlayer.stop();
            currentPlayer.release();
            currentPlayer = null;
            currentMeta = null;
        }
    }

    public MetaData getCurrentMeta() {
        return currentMeta;
    }
}
