// Stand-in for ExoPlayer 2.9 com.google.android.exoplayer2.SimpleExoPlayer.
// Keeps the player's state (idle -> buffering -> ready, play/pause, release) and tells its
// listeners of each change. The renderers are a device piece: nothing is decoded or drawn on the JVM.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements ExoPlayer {
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final List<VideoListener> videoListeners = new ArrayList<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;

    protected SimpleExoPlayer(Context context, TrackSelector trackSelector) {
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    /** Takes the source; the player buffers it and is then ready to play. */
    @Override
    public void prepare(MediaSource mediaSource) {
        setState(STATE_BUFFERING);
        setState(STATE_READY);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
    }

    public void setVolume(float volume) {
    }

    /** Back to idle; no listener is told anything more. */
    @Override
    public void release() {
        playbackState = STATE_IDLE;
        listeners.clear();
        videoListeners.clear();
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyState();
        }
    }

    private void notifyState() {
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
