/*
 * Lets the user attach one video to an order and submit it as a subsidy claim. onCreate reads the
 * order id from the launching intent. Tapping the add panel or the thumbnail opens a two-item
 * sheet that starts a chain of permission callbacks. Recording needs camera and then microphone
 * permission before the recorder screen opens; picking needs storage permission before the system
 * video picker opens, and the pick is compressed first. Either route stores a path in videoPath
 * and swaps the add panel for a thumbnail, and apply uploads that file with the order id.
 */
package com.cyravan.maiwo.ui.activity;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.ActivityResultHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.VideoCompressor;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 领取补贴界面
 */
public class OrderGetSubsidyActivity extends BasePermissionActivity {

    /**
     * Intent extra key under which callers pass the order id; if it is absent, orderId stays null.
     */
    public static final String ORDER_ID = "order_id";

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.llAddVideo)
    LinearLayout mLlAddVideo;
    @BindView(R.id.ivVideoImage)
    ImageView mIvVideoImage;
    @BindView(R.id.tvApply)
    TextView mTvApply;

    private String orderId;
    /**
     * Path of the video to upload; null until a recording or a compressed pick succeeds, and
     * replaced by each later one.
     */
    private String videoPath;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_get_subsidy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(ORDER_ID);
        mTitle.setText("领取补贴");
    }


    /**
     * The add panel and the thumbnail open the same source chooser, so a chosen video can be
     * replaced by tapping its thumbnail.
     */
    @OnClick({R.id.back, R.id.llAddVideo,R.id.ivVideoImage, R.id.tvApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.llAddVideo:
                setPickPhoto(view);
                break;
            case R.id.ivVideoImage:
                setPickPhoto(view);
                break;
            case R.id.tvApply:
                // TextUtils.isEmpty covers both null (nothing chosen yet) and an empty path, and
                // shows a prompt instead of uploading.
                if (TextUtils.isEmpty(videoPath)) {
                    showMsg("请上传视频！");
                    return;
                }
                apply();
                break;
        }
    }

    public void setPickPhoto(View view) {
        final String[] stringItems = {"拍摄视频", "从相册选择"};
        // Position 0 of the sheet is recording and position 1 is the gallery, so reordering
        // stringItems would swap the actions below.
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.lvBgColor(-1);
        dialog.itemTextColor(Color.parseColor("#fc612c"));
        dialog.cancelTextColor(Color.parseColor("#fc612c"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    //拍摄视频
                    getCameraPermission(true);
                }
                if (position == 1) {
                    //从相册选择
                    getStoragePermission(true);
                }
                // Dismissed on any tap; the permission request continues on its own and reports
                // through the PermissionSuccess callbacks.
                dialog.dismiss();
            }
        });
    }

    private void apply() {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("orderId", orderId);
        String jsonStr = baseForm.toJson();
        List<File> fileList = new ArrayList<>();
        List<String> fileKeys = new ArrayList<>();
        File file = new File(videoPath);
        fileList.add(file);
        // The key list runs parallel to fileList, one entry per file; the single key here is the
        // video's own path.
        fileKeys.add(videoPath);
        // The progress dialog opened here is closed in onCompleted or in onError, whichever ends
        // the request.
        ProgressDialogHelper.show(this, "上传中...");
        ApiRequests.applySubsidy(jsonStr, fileList, fileKeys, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                throwable.printStackTrace();
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object object, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(object);
                // Only the code "0000" closes the screen; the server message is shown whether or
                // not it closes.
                if ("0000".equals(networkBean.getCode())) {
                    finish();
                }

                showMsg(networkBean.getMsg());

            }
        });
    }


    /**
     * Camera permission alone does not open the recorder: microphone permission is asked next, and
     * only its success continues.
     */
    @Override
    public void getCameraPermissionSuccess() {
        getMicrophonePermission(true);
    }

    @Override
    public void getMicrophonePermissionSuccess() {
        requestCameraPermission();
    }

    private void requestCameraPermission() {
        Intent intent = new Intent(this, CommonVideoRecordActivity.class);
        ActivityResultHelper activityHelper = new ActivityResultHelper(this);
        // Request code 7002 marks the recording round trip; the recorded file's path is read from
        // the "path" extra.
        activityHelper.startForResult(intent, 7002, new ActivityResultHelper.ActivityResultCallback() {
            @Override
            public void onResult(int requestCode, int resultCode, Intent data) {
                // Only a missing data intent aborts; otherwise the extra becomes the new video and
                // the thumbnail replaces the add panel.
                if (data == null) {
                    return;
                }
                String videoPath = data.getStringExtra("path");
                OrderGetSubsidyActivity.this.videoPath = videoPath;
                mIvVideoImage.setVisibility(View.VISIBLE);
                mLlAddVideo.setVisibility(View.GONE);
                loadVideoThumbnail(videoPath, mIvVideoImage);
            }
        });
    }

    private void loadVideoThumbnail(String videoPath, ImageView imageView) {
        if (null == videoPath) {
            return;
        }
        // Glide decodes a preview image from the video path, sized to 122 dp square.
        Glide.with(this)
                .load(videoPath)
                .override(AppUtils.dpToPx(this, 122.0F), AppUtils.dpToPx(this, 122.0F))
                .into(imageView);
    }

    @Override
    public void getStoragePermissionSuccess() {
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        ActivityResultHelper activityHelper = new ActivityResultHelper(this);
        // Request code 7001 marks the gallery pick; a cancelled pick or a missing data intent
        // leaves the current video unchanged.
        activityHelper.startForResult(intent, 7001, new ActivityResultHelper.ActivityResultCallback() {
            @Override
            public void onResult(int requestCode, int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }
                Uri uri = data.getData();
                // The picked content Uri is compressed first, and only the compressed file's path
                // is stored, so nothing changes until compression reports back.
                VideoCompressor.compressVideo(OrderGetSubsidyActivity.this, uri, new VideoCompressor.OnCompressListener() {
                    @Override
                    public void onCompressed(String path) {
                        OrderGetSubsidyActivity.this.videoPath = path;
                        mIvVideoImage.setVisibility(View.VISIBLE);
                        mLlAddVideo.setVisibility(View.GONE);
                        loadVideoThumbnail(path, mIvVideoImage);

                    }
                });
            }
        });
    }

}
