/*
 * Plays a video full-width at a 4:3 height in a MyVideoView, looping and muted, and hides the
 * progress bar once it is prepared. Intent extras give the source and whether it is local;
 * checkLocalFile swaps a remote source for a cached file recorded in preferences under that
 * source. For remote playback, buffering past 40% starts one download into the find-car directory,
 * and on completion the file path is saved so the next visit plays from disk. A second MediaPlayer
 * opened from assets starts when prepared and follows the same pause, resume and release steps as
 * the video view.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.download.DownloadHelper;
import com.cyravan.maiwo.net.callback.TaskCallback;
import com.cyravan.maiwo.util.PrefsUtil;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.MyVideoView;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.io.IOException;

/**
 * 找车 视频播放界面
 */
public class ComPlayerActivity extends BaseActivity implements View.OnClickListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Intent extra key for the video source; the source string itself is later used as the
     * preference key for its cached copy.
     */
    public static final String VIDEO_PATH = "video_path";
    /**
     * Intent extra key for whether the source is already on disk; it defaults to true when absent,
     * which skips the cache lookup and the buffering download.
     */
    public static final String IS_LOCAL = "is_local";
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvCenter)
    TextView tvCenter;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.vvPlay)
    MyVideoView vvPlay;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private String videoPath;

    private File localFile;

    private MediaPlayer mediaPlayer;
    private AssetManager mAssetMg;

    private boolean isLocal;

    /**
     * Guards onBufferingUpdate so later buffering callbacks do not start a second download.
     */
    private boolean cacheComplete = false;//是否已开始缓存视频

    /**
     * Lets onResume start the asset player directly only after its prepare has finished; before
     * that it re-registers the prepared listener instead.
     */
    private boolean mediaPlayerPrepared = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        setClickListeners();
    }

    /**
     * A remote source is replaced only if preferences map it to a path whose file exists and is
     * non-empty; a zero-length leftover is ignored and the network source is kept.
     */
    private void checkLocalFile() {
        if (!isLocal) {
            String localPath = PrefsUtil.getString((Context) getBaseActivity(), videoPath, null);
            if (!TextUtils.isEmpty(localPath)) {
                localFile = new File(localPath);
                if(localFile.exists()&&localFile.length()>0){
                    isLocal = true;
                    videoPath = localPath;
                }

            }
        }
    }

    /**
     * Runs inside the video view's prepared callback. prepareAsync returns at once and
     * startPlaybackWhenPrepared then registers the listener that starts playback; an IOException
     * or IllegalStateException while opening is only logged, leaving the player unprepared.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mAssetMg = getAssets();
        try {
            AssetFileDescriptor fd = mAssetMg.openFd("");
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
        }
        startPlaybackWhenPrepared();
    }

    private void initVideoView() {
        // With an empty path nothing is set up and the progress bar stays visible.
        if (!TextUtils.isEmpty(videoPath)) {
            vvPlay.setVideoPath(videoPath);
            vvPlay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Mutes the video view's own player, not the asset player.
                    mp.setVolume(0, 0);
                    initMediaPlayer();
                    vvPlay.setLooping(true);
                    vvPlay.startVideo();
                    progressBar.setVisibility(View.GONE);

                    // 网络视频时监听缓冲进度
                    if (!isLocal) {
                        // The buffering listener goes on the video view's internal player, not on
                        // the asset player held in the field.
                        MediaPlayer mediaPlayer = vvPlay.getMediaPlayer();
                        mediaPlayer.setOnBufferingUpdateListener(ComPlayerActivity.this);
                    }


                }
            });
        }

    }

    private void setClickListeners() {
        ivLeft.setOnClickListener(this);
    }

    private void initView() {
        ivRight.setVisibility(View.GONE);
        tvCenter.setVisibility(View.GONE);
        ivLeft.setImageResource(R.drawable.writer_fork);

        int width = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vvPlay.getLayoutParams();
        // Height is three quarters of the screen width, e.g. 1080 px gives 1080 / 4 * 3 = 810; the
        // integer division happens first, so 1081 also gives 810.
        layoutParams.height = width / 4 * 3;
        vvPlay.setLayoutParams(layoutParams);
    }

    /**
     * Replaces any earlier prepared listener on mediaPlayer, which must already be non-null.
     */
    private void startPlaybackWhenPrepared() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayerPrepared = true;
                mediaPlayer.start();
            }  //开始播放
        });
    }

    public void initData() {
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        isLocal = getIntent().getBooleanExtra(IS_LOCAL,true);
        // checkLocalFile must follow the extra reads and precede initVideoView, because it may
        // rewrite videoPath and isLocal.
        checkLocalFile();
        initVideoView();
    }


    // 缓冲超过40%后下载视频到本地缓存
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // percent is the buffered share of the stream, 0 to 100; the first update above 40, e.g.
        // 41, triggers the download, while exactly 40 does not.
        if(percent>40 && !cacheComplete){
            final String dir= DownloadHelper.getFindCarDir();
            // The file name is the current epoch milliseconds followed by a fixed suffix, so
            // repeated visits write separate files.
            final String fileName=System.currentTimeMillis()+"findCarVideo";
            // If no download directory is available the flag stays false, so a later buffering
            // update tries again.
            if(dir!=null){
                cacheComplete = true;
                DownloadHelper.download(videoPath, dir, fileName, "", new TaskCallback() {
                    @Override
                    public void onStart(BaseDownloadTask baseRequest) {

                    }

                    @Override
                    public void onPending(BaseDownloadTask baseRequest, int soFarBytes, int totalBytes) {
                        if(baseRequest!=null){
                            cacheComplete = true;
                        }

                    }

                    @Override
                    public void onProgress(BaseDownloadTask baseRequest, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void onResume(BaseDownloadTask baseRequest, String etag, boolean isRangeSupport, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void onPause(BaseDownloadTask baseRequest) {

                    }

                    @Override
                    public void onError(BaseDownloadTask baseRequest, Throwable e) {

                    }

                    @Override
                    public void onCancel(BaseDownloadTask baseRequest, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void onComplete(BaseDownloadTask baseRequest) {
                        if(baseRequest!=null){
                            // The saved path joins dir and fileName with no separator added, so
                            // dir has to end with one; checkLocalFile reads this entry the next
                            // time the same source is opened.
                            PrefsUtil.saveString(getBaseActivity(),videoPath,dir+fileName+"");
                        }
                    }

                    @Override
                    public void onErrorRetry(BaseDownloadTask baseRequest, Throwable e, int currentRetryTimes, int totalRetryTimes) {

                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft://返回
                ComPlayerActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // On return the video view restarts if stopped; the asset player starts only if already
        // prepared, otherwise its listener is reset to start it when prepare completes.
        if (vvPlay != null && !vvPlay.isVideoPlaying()) {
            vvPlay.startVideo();
        }

        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            if (mediaPlayerPrepared) {
                mediaPlayer.start();
            } else {
                startPlaybackWhenPrepared();
            }
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Both players are null-checked because mediaPlayer only exists after the video view first
        // prepares.
        if (vvPlay != null && vvPlay.isVideoPlaying()) {
            vvPlay.pauseVideo();
        }

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases both players before the superclass teardown; mediaPlayer is null if
        // the video was never prepared.
        if (vvPlay != null) {
            if (vvPlay.isVideoPlaying())
                vvPlay.stopVideo();
            vvPlay.releaseVideo();
        }

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }

        super.onDestroy();
    }
}
