/*
 * Upload screen for a single video. The path comes from the "key_video_editer_path" extra and only
 * the file name is shown. Each tap of the publish button creates a new publisher and starts the
 * upload. The publisher then reports progress to onPublishProgress and the result to
 * onPublishComplete, which closes the screen on success. On failure it re-enables the button for
 * another try.
 */
package com.cyravan.maiwo.shortvideo.videouploader.videopublish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;

import java.io.File;

/**
 * 发布视频: uploads the video at "key_video_editer_path" to the video store, showing the progress;
 * the screen closes once the video is published.
 */
public class TCVideoPublishActivity extends BaseActivity implements TXUGCPublishTypeDef.ITXVideoPublishListener {
    /**
     * May be null when the extra is missing; publish passes it on unchanged.
     */
    private String videoPath;
    /**
     * Null until the first tap, and replaced on each later one. onDestroy detaches only the
     * latest.
     */
    private TXUGCPublish publisher;
    private TextView tvProgress;
    private Button btnPublish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_publish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        ((TextView) findViewById(R.id.tv_video_path)).setText(TextUtils.isEmpty(videoPath) ? "" : new File(videoPath).getName());
        tvProgress = findViewById(R.id.tv_publish_progress);
        btnPublish = findViewById(R.id.btn_publish);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    private void publish() {
        // A new publisher is made for the logged-in user on each attempt.
        publisher = new TXUGCPublish(getApplicationContext(), UserUtils.getInstance().getUserInfo().getId());
        publisher.setListener(this);
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.videoPath = videoPath;
        // A nonzero start code is shown as a missing-file message. The button stays enabled.
        if (publisher.publishVideo(param) != 0) {
            showMsg(getString(R.string.video_publish_no_file));
            return;
        }
        // The button is disabled for the whole upload, so a second tap cannot start a parallel
        // one.
        btnPublish.setEnabled(false);
        tvProgress.setText(getString(R.string.video_publish_progress, 0));
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Multiplying before dividing, in long, keeps the percentage exact: 512 of 2048 bytes
        // gives 25. A total of 0 shows 0 instead of dividing by zero.
        int percent = totalBytes > 0 ? (int) (uploadBytes * 100 / totalBytes) : 0;
        tvProgress.setText(getString(R.string.video_publish_progress, percent));
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        // Only PUBLISH_RESULT_OK counts as success; any other code shows the publisher's own
        // description.
        if (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK) {
            showMsg(getString(R.string.video_publish_success));
            finish();
        } else {
            // After a failure the button is enabled again and the progress text cleared, ready for
            // a retry.
            btnPublish.setEnabled(true);
            tvProgress.setText("");
            showMsg(getString(R.string.video_publish_failed, result.descMsg));
        }
    }

    @Override
    protected void onDestroy() {
        // No publisher exists if the user never tapped publish.
        if (publisher != null) {
            publisher.setListener(null);
        }
        super.onDestroy();
    }
}
