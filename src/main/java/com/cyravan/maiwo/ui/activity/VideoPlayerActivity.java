/*
 * Plays a recorded video in a loop and lets the user either accept it or discard it and record
 * again. The path arrives in the launching Intent under VIDEO_RECORD_RESULT. onCreate sizes and
 * labels the views, starts looping playback, then attaches click handlers. Two modes share the
 * screen, tracked by isPlaybackMode. In playback mode the confirm button sends the path on to the
 * release-car screen. In the paused return overlay, entered by back or the left icon, confirm
 * resumes playback and the delete icon removes the recorded files and reopens the recorder.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.CountDownCircleView;
import com.cyravan.maiwo.ui.view.MyVideoView;

import java.io.File;

/**
 * 视频播放类
 */
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Field VIDEO_RECORD_RESULT:路径的Intent表示
     */
    public static final String VIDEO_RECORD_RESULT = "video_record_result";
    /**
     * Field ivLeft: 返回键
     */
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    /**
     * Field tvCenter:标题
     */
    @BindView(R.id.tvCenter)
    TextView tvCenter;
    /**
     * Field ivRight:次功能键
     */
    @BindView(R.id.ivRight)
    ImageView ivRight;
    /**
     * Field vvPlay:播放组件
     */
    @BindView(R.id.vvPlay)
    MyVideoView vvPlay;
    /**
     * Field cvSure:确定按钮
     */
    @BindView(R.id.cvSure)
    CountDownCircleView cvSure;
    /**
     * Field llReturnView:返回视图
     */
    @BindView(R.id.llReturnView)
    LinearLayout llReturnView;
    /**
     * Field ivDeleteAgain:删除并重新录制
     */
    @BindView(R.id.ivDeleteAgain)
    ImageView ivDeleteAgain;
    /**
     * Shown only while the return overlay is visible, and hidden again in playback mode.
     */
    @BindView(R.id.ivToPreview)
    ImageView ivToPreview;
    /**
     * Field videoPath:视频保存路径
     */
    private String videoPath;
    /**
     * Field isPlaybackMode:表示是否在回放模式
     */
    private boolean isPlaybackMode = true;

    /**
     * Method deleteRecursively 功能:递归删除文件夹下所有文件
     */
    private void deleteRecursively(File file) {
        // A path that does not exist falls through both branches, so nothing happens. Only plain
        // files are deleted; directories are walked into and kept.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files)
                deleteRecursively(f);
        } else if (file.exists())
            file.delete();
    }

    /**
     * Method toggleReturnView 功能:用于切换返回视图
     */
    private void toggleReturnView() {
        // Overlay visibility, not isPlaybackMode, picks the branch. The two stay in step because
        // this method and resetToPlayback always update them together.
        if (llReturnView.getVisibility() == View.VISIBLE)
            resetToPlayback();
        else {
            // Playback is paused before the overlay is shown, so the video does not keep running
            // behind it.
            vvPlay.pausePlayback();
            llReturnView.setVisibility(View.VISIBLE);
            tvCenter.setText(R.string.recording_video);
            ivDeleteAgain.setVisibility(View.VISIBLE);
            // The confirm button loses its label in overlay mode, and resetToPlayback restores it.
            cvSure.setText("");
            ivToPreview.setVisibility(View.VISIBLE);

            // From here on, cvSure clicks resume playback instead of accepting the video.
            isPlaybackMode = false;
        }
    }

    /**
     * Method setClickListeners 功能:设置点击
     */
    private void setClickListeners() {
        ivLeft.setOnClickListener(this);

        cvSure.setOnClickListener(this);
        ivDeleteAgain.setOnClickListener(this);
    }

    /**
     * Method resetToPlayback 功能:重置回放模式
     */
    private void resetToPlayback() {
        // Restarts playback of the path already set on the player and undoes every change made
        // when the overlay opened.
        vvPlay.startPlayback();
        llReturnView.setVisibility(View.GONE);
        tvCenter.setText(R.string.video_player);
        ivDeleteAgain.setVisibility(View.GONE);
        cvSure.setText(R.string.ok);
        ivToPreview.setVisibility(View.GONE);

        isPlaybackMode = true;
    }

    /**
     * Method initView 功能:初始化组件
     */
    private void initView() {
        tvCenter.setText(R.string.video_player);
        ivRight.setVisibility(View.GONE);

        cvSure.setText(R.string.ok);

        // The player height is three quarters of the screen width, giving a 4:3 frame. On a
        // 1080-pixel-wide screen, 1080 / 4 * 3 = 810. Because the division comes first and
        // truncates, 1082 also yields 810.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;

        // This cast requires vvPlay's parent to be a RelativeLayout; any other parent throws
        // ClassCastException. The same holds for llReturnView below.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vvPlay.getLayoutParams();
        params.height = widthPixels / 4 * 3;
        vvPlay.setLayoutParams(params);

        RelativeLayout.LayoutParams returnParams = (RelativeLayout.LayoutParams) llReturnView
                .getLayoutParams();
        // The overlay is given the same height as the player.
        returnParams.height = params.height;
        llReturnView.setLayoutParams(returnParams);

        // Starts hidden, matching the initial isPlaybackMode of true.
        llReturnView.setVisibility(View.GONE);
    }

    /**
     * Method initData 功能:初始化播放组件
     */
    public void initData() {

        Intent intent = getIntent();
        videoPath = intent.getStringExtra(VIDEO_RECORD_RESULT);
        // A missing or empty path leaves the player unset. The screen still opens, and confirm
        // passes that value on unchanged.
        if (!TextUtils.isEmpty(videoPath)) {
            vvPlay.setVideoPath(videoPath);

            // The listener covers preparation that finishes later. The isPrepared check below
            // covers a player that was already prepared before the listener was attached, so
            // looping playback starts in either case.
            vvPlay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    vvPlay.setLooping(true);
                    vvPlay.startPlayback();
                }
            });

            if (vvPlay.isPrepared()) {
                vvPlay.setLooping(true);
                vvPlay.startPlayback();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen directly. It opens the overlay, or, from the overlay,
        // returns to playback.
        toggleReturnView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                toggleReturnView();
                break;
            case R.id.cvSure:
                // The release-car screen is opened and the event posted before this activity
                // finishes.
                if (isPlaybackMode) {
                    ActivityNavigator.openReleaseCarWithVideoDefault(VideoPlayerActivity.this, videoPath);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventInfo(EventInfo.RELEASE_CAR_VIDEO));
                    finish();
                } else
                    resetToPlayback();
                break;
            case R.id.ivDeleteAgain:
                //不进预览界面，重新录制
                deleteRecursively(new File(App.VIDEO_PATH));
                ActivityNavigator.openCarVideoRecorder(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and initData dereference bound views, so the views must be bound by the time
        // super.onCreate returns. Listeners are attached last, after the initial mode is in place.
        initView();
        initData();
        setClickListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }


}
