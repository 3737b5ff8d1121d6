/*
 * Records a video with the system camera app into a file this screen creates, then returns that
 * file's path under PATH. Recording starts on first creation and again on each tap. The target
 * file is kept in the saved state so a result that arrives after the activity is recreated can
 * still be matched. Only a successful capture that left a non-empty file ends the screen with a
 * result.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.FileUtils2;

import java.io.File;

/**
 * 录制视频：用相机录一段视频，结果 Intent 的 "path" 中带回视频文件的路径。调用方在打开前已取得相机、录音和存储权限。
 */
public class CommonVideoRecordActivity extends BaseActivity {
    public static final String PATH = "path";
    private static final int REQUEST_CAPTURE = 1;
    /**
     * Bundle key for the target file's path, so it survives recreation while the camera app is in
     * front.
     */
    private static final String STATE_VIDEO_FILE = "video_file";

    /**
     * The file the current capture writes to. It is replaced on each startRecord call.
     */
    private File videoFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_video_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be destroyed while the camera runs. Without this restore,
        // onActivityResult would see a null file and drop the recording.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_VIDEO_FILE) != null) {
            videoFile = new File(savedInstanceState.getString(STATE_VIDEO_FILE));
        }
        ((TextView) findViewById(R.id.title)).setText("录制视频");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.record_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecord();
            }
        });
        // On recreation the camera is not restarted, because its result is still on the way.
        if (savedInstanceState == null) {
            startRecord();
        }
    }

    private void startRecord() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Without an app that handles ACTION_VIDEO_CAPTURE, startActivityForResult would throw, so
        // the screen shows a message instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showMsg("没有可用的相机");
            return;
        }
        // The timestamp gives each attempt its own name, so retrying never writes over an earlier
        // file.
        videoFile = FileUtils2.createVideoFile("video" + System.currentTimeMillis());
        Uri outputUri = Uri.fromFile(videoFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", videoFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (videoFile != null) {
            outState.putString(STATE_VIDEO_FILE, videoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // A cancelled or empty recording keeps the screen open, so the user can record again or go back.
        if (resultCode == RESULT_OK && videoFile != null && videoFile.length() > 0) {
            Intent result = new Intent();
            result.putExtra(PATH, videoFile.getAbsolutePath());
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
