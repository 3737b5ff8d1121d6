// Stand-in for Tencent LiteAV com.tencent.rtmp.TXVodPlayer (the native player is not there): plays the URL with
// Android's MediaPlayer on the player view's surface and reports begin, end and failure as the SDK's play events.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Context context;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private MediaPlayer mediaPlayer;
    private boolean loop;

    public TXVodPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    /** 0 when playing starts, -1 for an empty URL or one the player can't open. */
    public int startPlay(String playUrl) {
        stopPlay(true);
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            if (playerView != null) {
                player.setDisplay(playerView.getSurfaceView().getHolder());
            }
            player.setLooping(loop);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    event(TXLiveConstants.PLAY_EVT_PLAY_END);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Every MediaPlayer error, including decoding and file errors, is reported as
                    // PLAY_ERR_NET_DISCONNECT, while the SDK sends distinct error codes.
                    event(TXLiveConstants.PLAY_ERR_NET_DISCONNECT);
                    return true;
                }
            });
            player.setDataSource(context, android.net.Uri.parse(playUrl));
            player.prepareAsync();
            return 0;
        } catch (Exception e) {
            player.release();
            mediaPlayer = null;
            return -1;
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                // not prepared yet: it starts when it is
            }
        }
    }

    /**
     * isNeedClearLastImg is ignored here, while in the SDK true clears the last frame from the
     * view.
     */
    public int stopPlay(boolean isNeedClearLastImg) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // never started
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return 0;
    }

    /**
     * Only begin, end and error events are ever sent, and onNetStatus is never called, while the
     * SDK also sends progress and loading events and network status.
     */
    private void event(int code) {
        if (listener != null) {
            // The bundle is always empty here, while the SDK's events carry fields such as the
            // event message.
            listener.onPlayEvent(this, code, new Bundle());
        }
    }
}
