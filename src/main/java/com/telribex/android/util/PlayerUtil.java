/*
 * Plays one network audio stream at a time through a lazily created singleton around MediaPlayer,
 * reporting start, progress, buffering, completion and failure to a single listener. playUrl
 * replaces any earlier player and prepares the new one asynchronously, and onPrepared then starts
 * playback by itself. A shared Timer runs a task every second that reports the position while
 * playing. pause cancels that task, play schedules a fresh one, and stop releases the player. stop
 * and the timer task lock the same monitor, so a tick cannot read a player that stop is releasing.
 */
package com.telribex.android.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class PlayerUtil implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private static PlayerUtil mPlayerUtilUtil;

    private MediaPlayer mMediaPlayer;//播放器

    private OnPlayerListener mListener;

    //定时器
    private Timer mTimer = new Timer();
    /**
     * One Timer, and so one background thread, serves every task across plays. Only tasks are
     * cancelled, not the timer, so it keeps accepting new schedules.
     */
    private TimerTask mTimerTask;


    /**
     * onProgress is called on the timer's thread, not the main thread, so implementations that
     * touch views must switch threads themselves.
     */
    public interface OnPlayerListener {
        void onPrepareAndStart();

        void onProgress(int currentPosition, int duration);

        void onComplete();

        void onBuffer(int second);

        void onFail();
    }

    public static PlayerUtil getInstance() {
        if (mPlayerUtilUtil == null) {
            synchronized(PlayerUtil.class) {
                if (mPlayerUtilUtil == null) {
                    mPlayerUtilUtil = new PlayerUtil();
                }
            }
        }
        return mPlayerUtilUtil;
    }

    private PlayerUtil() {
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        mListener = listener;
    }

    /**
     * 播放网络音频
     */
    public void playUrl(String videoUrl) {
        try {
            // Each call creates a new player, so the previous player and its task are released
            // first, as stop() does, but without MediaPlayer.stop(), which fails while the
            // player is preparing or after an error.
            synchronized (this) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                }
            }
            mMediaPlayer = new MediaPlayer();  //重新设置数据源
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mListener != null){
                        mListener.onFail();
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call onCompletion after a failure.
                    return true;
                }
            });
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(videoUrl);
            mMediaPlayer.prepareAsync();  //进行缓冲
            // The task starts ticking at once but reports nothing until onPrepared has started
            // playback, because it checks isPlaying first.
            mTimerTask = new MyTimerTask();
            mTimer.schedule(mTimerTask, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            if (mListener != null){
                // onFail here covers errors during setup; later errors reach it through the error listener.
                mListener.onFail();
            }
        }
    }

    public void seekTo(int ms){
        if (mMediaPlayer != null){
            mMediaPlayer.seekTo(ms);
        }
    }

    /**
     * 暂停
     */
    public void pause(){
        if (mMediaPlayer != null){
            mMediaPlayer.pause();
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
        }
    }
    /**
     * 开始
     */
    public void play(){
        // Needs a player from an earlier playUrl. It resumes playback and restarts the one-second
        // progress reports that pause cancelled.
        mMediaPlayer.start();
        mTimerTask = new MyTimerTask();
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * 停止
     */
    public synchronized void stop(){
        if (mMediaPlayer != null){
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
        }
    }


    @Override
    public void onPrepared(MediaPlayer mp) {  //装载完毕回调
        mp.start();//播放
        if (mListener != null){
            mListener.onPrepareAndStart();
        }
    }

    private class MyTimerTask extends TimerTask{
        @Override
        public void run() {
            synchronized (PlayerUtil.this) {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()){
                    if (mListener != null){
                        int currentPosition = mMediaPlayer.getCurrentPosition();
                        int dur = mMediaPlayer.getDuration();
                        // Duration is checked because it may not be known yet. A value of zero or
                        // less would make a meaningless progress pair.
                        if (dur > 0) {
                            mListener.onProgress(currentPosition, dur);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {  //播放完毕回调
        if (mListener != null){
            mListener.onComplete();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {  //网络流媒体的缓冲变化会触发该回调方法。
        if (mListener != null){
            // The percentage i is turned into a position in the units of getDuration(),
            // milliseconds: 50% of a 200,000 ms track gives 100,000.
            int cur = (mMediaPlayer.getDuration() * i) / 100;
            mListener.onBuffer(cur);
        }
    }

    public MediaPlayer getMediaPlayer() {
        // Null before the first playUrl and after stop.
        return mMediaPlayer;
    }
}
