/*
 * Wraps VideoView so it keeps the MediaPlayer handed over in the prepared callback, records that
 * preparation finished, and applies the looping flag to that player. The screen's own prepared
 * listener is stored and called afterwards instead of replacing the internal one. setVideoPath,
 * stopVideo and releaseVideo clear the stored player and ready flag, so getMediaPlayer returns
 * null and isPrepared false until the next onPrepared.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that remembers its MediaPlayer once prepared, so the screens can loop it and ask
 * whether it is ready. The listener set by the screen still gets onPrepared.
 */
public class MyVideoView extends VideoView {

    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean looping;
    private MediaPlayer.OnPreparedListener preparedListener;

    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered through super so the override below cannot replace it; looping is applied
        // here because a flag set before preparation has no player to reach yet.
        super.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            prepared = true;
            mp.setLooping(looping);
            if (preparedListener != null) {
                preparedListener.onPrepared(mp);
            }
        });
    }

    @Override
    public void setVideoPath(String path) {
        prepared = false;
        mediaPlayer = null;
        super.setVideoPath(path);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void startPlayback() {
        start();
    }

    public void pausePlayback() {
        // Pauses only while playing, unlike pauseVideo, which always calls pause.
        if (isPlaying()) {
            pause();
        }
    }

    public void startVideo() {
        start();
    }

    public void pauseVideo() {
        pause();
    }

    public boolean isVideoPlaying() {
        return isPlaying();
    }

    public void stopVideo() {
        stopPlayback();
        prepared = false;
        mediaPlayer = null;
    }

    public void releaseVideo() {
        stopPlayback();
        suspend();
        prepared = false;
        mediaPlayer = null;
        // Also drops the screen's listener, so after a later setVideoPath the screen hears
        // onPrepared only if it calls setOnPreparedListener again.
        preparedListener = null;
    }
}
