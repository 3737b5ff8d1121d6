/*
 * Camera recording screen. onCreate reads the settings from the intent and sets up the shared
 * recorder. onResume starts the camera preview, and onPause stops any recording and then the
 * preview, so the preview is rebuilt each time the screen returns. The record button toggles
 * startRecord and stopRecord through the recording flag. Both stopRecord and onRecordComplete
 * reset that flag. onRecordComplete decides from the result code whether the clip goes on to
 * publishing or an error is shown.
 */
package com.cyravan.maiwo.shortvideo.videorecorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

/**
 * 短视频录制: records with the camera settings its caller passes (the "record_config_*" extras);
 * a finished recording goes on to TCVideoPublishActivity.
 */
public class TCVideoRecordActivity extends BaseActivity implements TXRecordCommon.ITXVideoRecordListener {
    private TXUGCRecord recorder;
    private TXCloudVideoView videoView;
    private TextView tvProgress;
    private Button btnRecord;
    private boolean recording = false;

    /**
     * Shortest and longest recording in milliseconds. They are shown to the user in whole seconds.
     */
    private int minDuration;
    private int maxDuration;
    /**
     * Passed to the recorder as is.
     */
    private int aspectRatio;
    /**
     * A value of 0 or more selects the simple preview; -1 selects the custom preview built from
     * the four fields below.
     */
    private int recommendQuality;
    /**
     * Used only by the custom preview, as are biteRate, fps and gop.
     */
    private int resolution;
    private int biteRate;
    private int fps;
    private int gop;
    private int homeOrientation;
    /**
     * Passed to both preview kinds.
     */
    private boolean touchFocus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults are 5000 ms and 60000 ms, which display as 5 and 60 seconds.
        minDuration = intent.getIntExtra("record_config_min_duration", 5000);
        maxDuration = intent.getIntExtra("record_config_max_duration", 60000);
        aspectRatio = intent.getIntExtra("record_config_aspect_ratio", 0);
        // A recommended quality (0 and up) sets resolution, bit rate, frame rate and GOP at once;
        // -1 takes the four values given one by one.
        recommendQuality = intent.getIntExtra("record_config_recommend_quality", -1);
        // The defaults here take effect only when recommendQuality is -1.
        resolution = intent.getIntExtra("record_config_resolution", TXRecordCommon.VIDEO_RESOLUTION_540_960);
        biteRate = intent.getIntExtra("record_config_bite_rate", 1800);
        fps = intent.getIntExtra("record_config_fps", 20);
        gop = intent.getIntExtra("record_config_gop", 3);
        homeOrientation = intent.getIntExtra("record_config_home_orientation", 1);
        touchFocus = intent.getBooleanExtra("record_config_touch_focus", true);

        videoView = findViewById(R.id.video_view);
        tvProgress = findViewById(R.id.tv_progress);
        btnRecord = findViewById(R.id.btn_record);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    stopRecord();
                } else {
                    startRecord();
                }
            }
        });
        // The recorder is a shared instance taken from the application context. It is released in
        // onDestroy.
        recorder = TXUGCRecord.getInstance(getApplicationContext());
        recorder.setVideoRecordListener(this);
        recorder.setHomeOrientation(homeOrientation);
        recorder.setAspectRatio(aspectRatio);
        // Integer division drops the remainder, so a maxDuration of 59999 shows as 59.
        tvProgress.setText(getString(R.string.video_record_duration, minDuration / 1000, maxDuration / 1000));
    }

    /**
     * The preview is started on every resume, to match its stop in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A recording in progress is stopped before the camera is let go.
        if (recording) {
            stopRecord();
        }
        recorder.stopCameraPreview();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before release, so no callback reaches this screen once it is
        // gone.
        recorder.setVideoRecordListener(null);
        recorder.release();
        super.onDestroy();
    }

    private void startPreview() {
        // The simple config takes only the quality level, durations and touch focus. The custom
        // config spells out resolution, bit rate, frame rate and GOP.
        if (recommendQuality >= 0) {
            TXRecordCommon.TXUGCSimpleConfig config = new TXRecordCommon.TXUGCSimpleConfig();
            config.videoQuality = recommendQuality;
            config.minDuration = minDuration;
            config.maxDuration = maxDuration;
            config.touchFocus = touchFocus;
            recorder.startCameraSimplePreview(config, videoView);
        } else {
            TXRecordCommon.TXUGCCustomConfig config = new TXRecordCommon.TXUGCCustomConfig();
            config.videoResolution = resolution;
            config.videoBitrate = biteRate;
            config.videoFps = fps;
            config.videoGop = gop;
            config.minDuration = minDuration;
            config.maxDuration = maxDuration;
            config.touchFocus = touchFocus;
            recorder.startCameraCustomPreview(config, videoView);
        }
    }

    private void startRecord() {
        int result = recorder.startRecord();
        // A licence failure is checked before the general failure, so it gets its own message. In
        // either case, recording stays false.
        if (result == TXRecordCommon.START_RECORD_ERR_LICENCE_VERIFICATION_FAILED) {
            showMsg(getString(R.string.video_record_licence_failed));
            return;
        }
        if (result != TXRecordCommon.START_RECORD_OK) {
            showMsg(getString(R.string.video_record_failed));
            return;
        }
        // The flag and button change only once the recorder has confirmed the start.
        recording = true;
        btnRecord.setText(R.string.video_record_stop);
    }

    private void stopRecord() {
        // The flag is cleared before stopping, so a second tap cannot call stop again. The outcome
        // arrives later in onRecordComplete.
        recording = false;
        btnRecord.setText(R.string.video_record_start);
        recorder.stopRecord();
    }

    @Override
    public void onRecordEvent(int event, Bundle param) {
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        // Elapsed and maximum time in whole seconds. For example, 12500 ms of 60000 shows 12 of
        // 60.
        tvProgress.setText(getString(R.string.video_record_progress, milliSecond / 1000, maxDuration / 1000));
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        recording = false;
        btnRecord.setText(R.string.video_record_start);
        // A clip shorter than minDuration is reported and not published, so the user can record
        // again.
        if (result.retCode == TXRecordCommon.RECORD_RESULT_OK_LESS_THAN_MINDURATION) {
            showMsg(getString(R.string.video_record_too_short, minDuration / 1000));
        } else if (result.retCode != TXRecordCommon.RECORD_RESULT_OK
                && result.retCode != TXRecordCommon.RECORD_RESULT_OK_REACHED_MAXDURATION) {
            showMsg(getString(R.string.video_record_failed));
        } else {
            // Both a normal stop and a stop at the time limit count as success. The file path goes
            // on to publishing, and this screen closes.
            ActivityNavigator.openVideoPublish(this, result.videoPath);
            finish();
        }
    }
}
