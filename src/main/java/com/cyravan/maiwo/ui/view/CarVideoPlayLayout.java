/*
 * Video panel that plays a muted, looping network video through ExoPlayer with a cache, while a
 * separate MediaPlayer loops an audio file from the app assets. Call setup first, which creates
 * both players and sizes the panel to the screen width at 4:3. Then call setVideo, which sets the
 * cover image, builds a cache-backed media source and prepares ExoPlayer without playing. The play
 * button hides the cover, starts the video and prepares the asset audio, which starts once it is
 * ready. Pause and resume from the controller, from play/pause, or from destroy act on both
 * players together.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.Logger;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;

public class CarVideoPlayLayout extends FrameLayout {

    @BindView(R.id.player_view)
    PlayerView mPlayerView;
    @BindView(R.id.car_video_image)
    ImageView mCarVideoImage;
    @BindView(R.id.car_video_play)
    ImageView mCarVideoPlay;

    /**
     * Plays the asset audio; it is null until setup runs, which is why every use of it is
     * null-checked.
     */
    private MediaPlayer mediaPlayer;
    private AssetManager assetManager;
    private String assetName;
    private String videoUrl;
    /**
     * Created in initPlayer and reused by the data source factory in setVideo, so setVideo has to
     * run after setup.
     */
    private DefaultBandwidthMeter bandwidthMeter;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;

    public CarVideoPlayLayout(@NonNull Context context) {
        this(context, null);
    }

    public CarVideoPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.car_video_paly_layout, this);
        ButterKnife.bind(this);

        mCarVideoPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCarVideoImage.setVisibility(GONE);
                mCarVideoPlay.setVisibility(GONE);
                // player is null before setup and after destroy, so this click requires setup to
                // have run.
                player.setPlayWhenReady(true);
                // Audio preparation starts only on this first user-initiated play, not in
                // setVideo.
                prepareAsset();
            }
        });
    }

    public void setup() {
        initPlayer();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(true);
        assetManager = getContext().getAssets();
        // The cast requires the parent to be a RelativeLayout and the view to already have layout
        // params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(getContext());
        // Height is three quarters of the width; a 1080 px wide screen gives 810 px.
        layoutParams.height = (int) (layoutParams.width * (3f / 4f));
    }

    private void initPlayer() {
        bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // Create a player instance.
        player = ExoPlayerFactory.newSimpleInstance(getContext(),trackSelector);
        // The video's own sound is muted; the only audible output comes from the MediaPlayer
        // asset.
        player.setVolume(0f);
        mPlayerView.setControllerShowTimeoutMs(2000);
        mPlayerView.setPlayer(player);
        mPlayerView.setUseController(true);
        // Loops the video endlessly, matching setLooping(true) on the audio.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addVideoListener(new VideoListener() {
            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                VideoListener.super.onSurfaceSizeChanged(width, height);
            }

            @Override
            public void onRenderedFirstFrame() {

            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

            }
        });
        player.addListener(new Player.EventListener() {

            // Only logs the new playback state under the "ExoPlayer" tag; it does not change any
            // state.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
                String stateString;
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        stateString = "ExoPlayer.STATE_IDLE      -";
                        break;
                    case Player.STATE_BUFFERING:
                        stateString = "ExoPlayer.STATE_BUFFERING -";
                        break;
                    case Player.STATE_READY:
                        stateString = "ExoPlayer.STATE_READY     -";
                        break;
                    case Player.STATE_ENDED:
                        stateString = "ExoPlayer.STATE_ENDED     -";
                        break;
                    default:
                        stateString = "UNKNOWN_STATE             -";
                        break;
                }
                Logger.debug("ExoPlayer", "changed state to " + stateString + " playWhenReady: " + playWhenReady);
            }
        });
        // Controller play/pause taps pass through this dispatcher, which starts or pauses the
        // audio before forwarding to ExoPlayer so both stay in step.
        mPlayerView.setControlDispatcher(new DefaultControlDispatcher() {
            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                if (playWhenReady) {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                }

                return super.dispatchSetPlayWhenReady(player, playWhenReady);
            }
        });
    }


    private void pausePlayback() {
        // Requires player to still exist, so pause must not be called after destroy.
        player.setPlayWhenReady(false);

        if (mediaPlayer != null)  {
            mediaPlayer.pause();
        }
    }

    private void startPlayback() {
        player.setPlayWhenReady(true);

        if (mediaPlayer != null)  {
            mediaPlayer.start();
        }
    }

    private void releasePlayer() {
        // Nulling player and mediaSource makes a repeated release a no-op for ExoPlayer.
        if (player != null) {
            player.release();
            player = null;
            mediaSource = null;
        }
    }



    public void destroy() {
        releasePlayer();

        if (mediaPlayer != null) {
            // stop is only called while the audio is playing; release is called either way.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }

    public void pause() {
        pausePlayback();
    }

    private void prepareAsset() {
        AssetFileDescriptor afd = null;
        try {
            // openFd returns a descriptor with an offset and length because the asset sits inside
            // the app package; MediaPlayer reads only that range.
            afd = assetManager.openFd(assetName);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
        } finally {
            // The caller may close the descriptor once setDataSource returns, so closing it here
            // does not cut off the audio.
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Registered even when preparation failed, in which case onPrepared simply never fires.
        setPreparedListener();
    }

    private void setPreparedListener() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
    }

    public void play() {
        startPlayback();
    }

    public void setVideo(String image, String playUrl, String audioName) {
        this.videoUrl = playUrl;
        this.assetName = audioName;

        // With no cover URL, the play button stays hidden, so playback can start only through
        // play() or the controller.
        if (TextUtils.isEmpty(image)) {
            mCarVideoImage.setImageResource(R.drawable.default_video_image);
            mCarVideoPlay.setVisibility(GONE);
        } else {
            mCarVideoPlay.setVisibility(VISIBLE);
            ImageLoader.loadUrlWithPlaceholderNoCrop(getContext(), mCarVideoImage, image, R.drawable.default_video_image);
        }


// This is the MediaSource representing the media to be played.

        // 设置数据源, 网络资源
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(
                        getContext(), Util.getUserAgent(getContext(), "示例车行"),bandwidthMeter);
        // Uses the app-wide SimpleCache, so playing the same URL again can be served from the
        // cache.
        CacheDataSourceFactory cacheSourceFactory =
                new CacheDataSourceFactory(App.getInstance().mSimpleCache, dataSourceFactory);

        // An extractor source plays a single progressive file from the parsed URL.
        mediaSource = new ExtractorMediaSource.Factory(cacheSourceFactory).createMediaSource(Uri.parse(videoUrl));
        // Prepares the video but does not play it; playWhenReady stays false until the play button
        // or play() sets it.
        player.prepare(mediaSource);
    }
}
