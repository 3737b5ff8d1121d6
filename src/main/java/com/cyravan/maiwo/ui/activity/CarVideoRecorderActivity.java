/*
 * Runs a guided car video capture: a MediaRecorderNative records segments with its preview in
 * svffmpeg, while prompts, coloured step lines and audio notices walk the user through steps 0 to
 * 4. onCreate sets global recorder limits and shows the first guide step; onResume creates and
 * prepares the recorder on the first call and re-prepares it on later calls; onStop calls
 * activityStop and onDestroy releases it. Touches on cvStart drive recording through its
 * RecordListener, and onClick starts a progress loop on ActivityHandler. The shared paused flag
 * ends that loop and decides whether the current step's line shows. When encoding completes, the
 * player opens on the transcoded file.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.CountDownCircleView;
import com.cyravan.maiwo.ui.view.ProgressLine;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.Logger;
import com.cyravan.maiwo.util.TextFormatUtils;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.FileUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.MediaRecorderBase;
import com.mabeijianxi.smallvideorecord2.MediaRecorderNative;
import com.mabeijianxi.smallvideorecord2.StringUtils;
import com.mabeijianxi.smallvideorecord2.model.MediaObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

/**
 * Registered with the recorder as its error, encode and prepared listener in initRecorder, so the
 * recorder's callbacks arrive on the overrides below.
 */
@SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored", "unused"})
public class CarVideoRecorderActivity extends BaseActivity implements View.OnClickListener, MediaRecorderBase.OnEncodeListener, MediaRecorderBase.OnErrorListener, MediaRecorderBase.OnPreparedListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvCenter)
    TextView tvCenter;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.svffmpeg)
    SurfaceView svffmpeg;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.progress)
    ProgressLine progress;
    @BindView(R.id.ivLine1)
    View ivLine1;
    @BindView(R.id.llLine1)
    LinearLayout llLine1;
    @BindView(R.id.llLine2)
    LinearLayout llLine2;
    @BindView(R.id.llLine3)
    LinearLayout llLine3;
    @BindView(R.id.llLine4)
    LinearLayout llLine4;
    @BindView(R.id.llLine5)
    LinearLayout llLine5;
    @BindView(R.id.tvDelete1)
    TextView tvDelete1;
    @BindView(R.id.tvDelete2)
    TextView tvDelete2;
    @BindView(R.id.tvDelete3)
    TextView tvDelete3;
    @BindView(R.id.tvDelete4)
    TextView tvDelete4;
    @BindView(R.id.cvStart)
    CountDownCircleView cvStart;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    // Only message ActivityHandler handles. onClick posts it after 100 ms, and updateProcess
    // reposts it every 30 ms until paused is set.
    private static final int MSG_UPDATE_PROGRESS = 7001;

    private MediaRecorderBase recorder;
    // recordStarted picks between the first segment (startRecord) and later ones (a new media part
    // plus setRecordState). paused ends the progress loop and makes setLineVisibility show the
    // current step's line.
    private boolean recordStarted, paused;
    protected ProgressDialog progressDialog;
    // Created in onCreate before any recording can post to it.
    private ActivityHandler handler;

    // Holds the current notice sound. playNotice releases it before each replacement, so only one
    // notice exists at a time.
    private MediaPlayer player;

    // Returned by setOutputDirectory. Its duration feeds the progress bar and the back-press
    // check, and it supplies the transcoded path.
    private MediaObject mediaObject;
    // Static, so the value from the most recent initView is shared by every instance and readable
    // without one.
    public static String currentTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_video_recorder;
    }

    // These are static fields on MediaRecorderBase, so they affect every recorder created
    // afterwards. onCreate runs this before onResume builds the recorder.
    private void applyRecorderConfig() {
        MediaRecorderBase.MAX_FRAME_RATE = 20;
        MediaRecorderBase.MIN_FRAME_RATE = 8;
        MediaRecorderBase.mVideoBitrate = 580000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while this window shows, so the screen does not sleep during a
        // recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        applyRecorderConfig();

        handler = new ActivityHandler(this);

        initView();
        bindListeners();
    }

    // The millisecond key names both the media object and its output directory. For example, key
    // 12345 gives the cache path with 12345 appended. The cache directory is created first if
    // checkFile rejects it.
    private void initRecorder() {
        recorder = new MediaRecorderNative();
        recorder.setOnErrorListener(this);
        recorder.setOnEncodeListener(this);
        recorder.setOnPreparedListener(this);

        File f = new File(JianXiCamera.getVideoCachePath());
        if (!FileUtils.checkFile(f)) {
            f.mkdirs();
        }
        String key = String.valueOf(System.currentTimeMillis());
        mediaObject = recorder.setOutputDirectory(key, JianXiCamera.getVideoCachePath() + key);
        recorder.setSurfaceHolder(svffmpeg.getHolder());
        // The prepared callback registered above triggers adjustPreviewLayout.
        recorder.prepare();
    }

    // Called only on the first onResume. playNotice releases any player started by initView's
    // showGuideStep and then plays notice 1.
    private void playFirstNotice() {
        playNotice(R.raw.record_notice1);
    }

    @Override
    public void onPrepared() {
        adjustPreviewLayout();  //让预览画面充满频幕
    }

    /**
     * 调整预览布局
     */
    private void adjustPreviewLayout() {
        int width = DeviceUtils.getScreenWidth(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        // Multiplies the width by SMALL_VIDEO_WIDTH / SMALL_VIDEO_HEIGHT. For example, a width of
        // 1080 and a height-to-width ratio of 2.0 give a top margin of 540. The float cast stops
        // integer division.
        params.topMargin = (int) (width / ((float) MediaRecorderBase.SMALL_VIDEO_HEIGHT / MediaRecorderBase.SMALL_VIDEO_WIDTH));
        // The float cast keeps the fraction. For example, a preview width of 640 over a height of
        // 480 gives 1.333, so a width of 1080 makes the surface 1440 tall.
        float rate = (float) MediaRecorderBase.mSupportedPreviewWidth / MediaRecorderBase.SMALL_VIDEO_HEIGHT;
        int height = (int) (width * rate);
        FrameLayout.LayoutParams pa = (FrameLayout.LayoutParams) svffmpeg.getLayoutParams();
        pa.width = width;
        pa.height = height;
        svffmpeg.setLayoutParams(pa);
    }

    private void initView() {
        currentTime = "" + System.currentTimeMillis();
        DateUtils2.setDateFormat(new SimpleDateFormat("yyyyMMdd"));
        tvCenter.setText(R.string.recording_video);
        // updateProcess sets the bar from mediaObject.getDuration(), so the bar fills when the
        // duration reaches 12000 in the units that method returns.
        progress.setMax(12000);
        // cvStart.recordCount is the guide step, 0 to 4.
        showGuideStep(cvStart.recordCount);

    }

    private void bindListeners() {
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);

        tvDelete1.setOnClickListener(this);
        tvDelete2.setOnClickListener(this);
        tvDelete3.setOnClickListener(this);
        tvDelete4.setOnClickListener(this);

        // On ACTION_DOWN during a recording, or once recordCount has reached 4, returning true
        // consumes the touch so cvStart's own handling does not run. Otherwise startRecording is
        // called and false passes the event on.
        cvStart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (cvStart.recording || cvStart.recordCount >= 4) {
                        return true;
                    }
                    cvStart.startRecording();
                }
                return false;
            }
        });

        cvStart.setOnGestureListener(new CountDownCircleView.RecordListener() {
            @Override
            public void onRecordFinish() {
                // Set before stopRecord so the progress loop stops rescheduling. refreshGuide then
                // shows the step line as visible.
                paused = true;
                if (recorder != null) {
                    recorder.stopRecord();
                }
                refreshGuide();
                cvStart.setClickable(false);
            }

            @Override
            public void onRecordStop() {
                paused = true;
                // Pauses the current segment without stopping the recorder. A later onClick
                // resumes with a new media part.
                recorder.setRecordState(false);
                recorder.setStopDate();
                // Runs after paused is set, so the line for cvStart's current step is shown.
                showGuideStep(cvStart.recordCount);
                tvNotice.setVisibility(View.VISIBLE);
                cvStart.setClickable(true);
            }

            @Override
            public void onClick() {
                // Cleared first so that updateProcess, posted below, keeps rescheduling.
                paused = false;
                if (!recordStarted) {
                    recordStarted = true;
                    recorder.startRecord();
                } else {
                    // Each segment after the first gets its own media part for the current camera
                    // before recording resumes.
                    mediaObject.buildMediaPart(recorder.mCameraId);
                    recorder.setRecordState(true);
                }
                handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 100);
                tvNotice.setVisibility(View.INVISIBLE);
                // Stops the spoken prompt so it does not continue into the segment.
                if (player.isPlaying()) {
                    player.stop();
                }
                cvStart.setClickable(false);
            }
        });
    }

    private void refreshGuide() {
        showGuideStep(cvStart.recordCount);
    }

    // A theme of -1 makes showProgress use the default ProgressDialog constructor.
    public void showProgress(String title, String message) {
        showProgress(title, message, -1);
    }

    // Static and holding only a weak reference, so queued messages do not keep a finished activity
    // alive. Messages that arrive after the activity is collected are dropped.
    static private class ActivityHandler extends Handler {
        private final WeakReference<CarVideoRecorderActivity> activityRef;

        ActivityHandler(CarVideoRecorderActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CarVideoRecorderActivity instance = activityRef.get();
            if (instance == null) {
                return;
            }
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    instance.updateProcess();
                    break;
            }
        }
    }

    // Only dismisses the dialog. onStop then clears the field so that the next showProgress builds
    // a new dialog.
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // A duration above 1 means something was recorded, so a confirmation is shown. Confirming
        // deletes the media, opens the main screen at index 0 and finishes. Otherwise any media
        // object is deleted and the activity finishes at once.
        if (mediaObject != null && mediaObject.getDuration() > 1) {
            DialogUtils.showAlertDialog(getBaseActivity(), "确定", "取消", "您将中断发布车源，确认放弃？",
                    "确认放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == Dialog.BUTTON_POSITIVE) {
                                mediaObject.delete();
                                ActivityNavigator.openMainWithIndex(CarVideoRecorderActivity.this, 0);
                                finish();
                            }
                            dialog.dismiss();
                        }
                    });
        } else {
            if (mediaObject != null) {
                mediaObject.delete();
            }
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                // Unlike onBackPressed, confirming here only calls finish; the media object is not
                // deleted.
                DialogUtils.showAlertDialog(getBaseActivity(), "确定", "取消", "您将中断发布车源，确认放弃？",
                        "确认放弃", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == Dialog.BUTTON_POSITIVE) {
                                    finish();
                                }
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.ivRight:
                // The boolean that toggleFlashMode returns picks the icon: true shows icon_bulb,
                // false shows icon_lamp.
                if (recorder.toggleFlashMode()) {
                    ivRight.setImageResource(R.drawable.icon_bulb);
                } else {
                    ivRight.setImageResource(R.drawable.icon_lamp);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recorder is null only before the first resume. Later resumes re-prepare the same
        // recorder after onStop's activityStop.
        if (recorder == null) {
            playFirstNotice();
            initRecorder();
        } else {
            recorder.prepare();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The recorder is only ever a MediaRecorderNative, so this test mainly skips the call when
        // onResume has not yet created one.
        if (recorder instanceof MediaRecorderNative) {
            ((MediaRecorderNative) recorder).activityStop();
        }
        hideProgress();
        // Dropped so that the next showProgress builds a fresh dialog.
        progressDialog = null;
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recorder.release();
        if (player != null) {
            player.release();
        }
    }

    // Reuses one dialog instance. A theme above 0 selects that theme; any other value uses the
    // default. The title is set only when non-empty, so an empty title leaves the previous one in
    // place, but the message is replaced on every call.
    public void showProgress(String title, String message, int theme) {
        if (progressDialog == null) {
            if (theme > 0)
                progressDialog = new ProgressDialog(this, theme);
            else
                progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
        }
        if (!StringUtils.isEmpty(title)) {
            progressDialog.setTitle(title);
        }
        progressDialog.setMessage(message);
        progressDialog.show();

    }

    // Each tick copies the duration to the bar and reposts after 30 ms. Once paused is true, the
    // next tick stops, so at most one queued message runs after a pause.
    public void updateProcess() {
        if (!paused) {
            progress.setProgress(mediaObject.getDuration());
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 30);
        }
    }

    @Override
    public void onEncodeStart() {
        // The empty title leaves the title unset, so the spinner shows only the message.
        showProgress("", getString(R.string.record_camera_progress_message));
    }

    @Override
    public void onEncodeProgress(int progress) {
        Logger.infoDefaultTag("progress= " + progress);
    }

    @Override
    public void onEncodeComplete() {

        // The spinner is not dismissed here; onStop hides it as the activity goes away.
        ActivityNavigator.openPlayer(getBaseActivity(), mediaObject.getOutputTempTranscodingVideoPath());
        finish();

    }

    @Override
    public void onEncodeError() {
        hideProgress();
        Toast.makeText(this, R.string.record_video_transcoding_faild, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onVideoError(int what, int extra) {
    }

    @Override
    public void onAudioError(int what, String message) {
    }


    // Releases the previous player before replacing it. MediaPlayer.create returns it prepared, so it
    // starts at once. IllegalStateException is caught so the guide step still updates.
    private void playNotice(int id) {
        try {
            if (player != null) {
                player.release();
            }
            player = MediaPlayer.create(this, id);
            player.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void showGuideStep(int step) {
        if (step == 0) {
            setLineVisibility(llLine1, llLine2, llLine3, llLine4, llLine5);
            Spanned spanned = TextFormatUtils.buildColoredHtml("#ffffff", "请将镜头对准", "#Ff4433", "车头", "#ffffff", "，点击录制开始拍摄");
            tvNotice.setText(spanned);
            tvNotice.setGravity(Gravity.LEFT);
            // Replaces and restarts the notice sound, so each step change cuts off the previous
            // prompt.
            playNotice(R.raw.record_notice1);
        } else if (step == 1) {
            setLineVisibility(llLine2, llLine1, llLine3, llLine4, llLine5);
            Spanned spanned = TextFormatUtils.buildColoredHtml("#ffffff", "请将镜头对准", "#Ff4433", "车身", "#ffffff", "，点击录制开始拍摄");
            tvNotice.setText(spanned);
            tvNotice.setGravity(Gravity.LEFT);
            playNotice(R.raw.record_notice2);
        } else if (step == 2) {
            setLineVisibility(llLine3, llLine2, llLine1, llLine4, llLine5);
            Spanned spanned = TextFormatUtils.buildColoredHtml("#ffffff", "请将镜头对准", "#Ff4433", "车尾", "#ffffff", "，点击录制开始拍摄");
            tvNotice.setText(spanned);
            tvNotice.setGravity(Gravity.CENTER);
            playNotice(R.raw.record_notice3);
        } else if (step == 3) {
            setLineVisibility(llLine4, llLine2, llLine3, llLine1, llLine5);
            Spanned spanned = TextFormatUtils.buildColoredHtml("#ffffff", "请将镜头对准", "#Ff4433", "中控台", "#ffffff", "，点击录制开始拍摄");
            tvNotice.setText(spanned);
            tvNotice.setGravity(Gravity.RIGHT);
            playNotice(R.raw.record_notice4);
        } else if (step == 4) {
            setLineVisibility(llLine5, llLine2, llLine3, llLine4, llLine1);
        }
    }

    // The first argument is the current step's line: it is visible only while paused, and the
    // other four are always hidden. For example, showGuideStep(2) with paused true shows only
    // llLine3.
    private void setLineVisibility(LinearLayout line1, LinearLayout line2, LinearLayout line3, LinearLayout line4, LinearLayout line5) {
        if (!paused) {
            line1.setVisibility(View.INVISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }
        line2.setVisibility(View.INVISIBLE);
        line3.setVisibility(View.INVISIBLE);
        line4.setVisibility(View.INVISIBLE);
        line5.setVisibility(View.INVISIBLE);
    }

}
