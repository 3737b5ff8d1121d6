/*
 * Shows a camera preview and, on the shutter tap, writes the captured bytes to the path given in
 * the FILE_URI extra, then returns RESULT_OK. The preview runs only between onResume and onPause.
 * The write runs on a lazily created background HandlerThread, and only setting the result and
 * finishing is posted back to the UI thread. A failed write is logged and the screen stays open;
 * cancel finishes without setting a result.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.DisplayUtils;
import com.google.android.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CustomCameraActivity extends BaseActivity {
    private static final String TAG = "CustomCameraActivity";
    /**
     * Extra key whose value is used directly as the file path for new File.
     */
    public static final String FILE_URI = "file_url";

    @BindView(R.id.camera)
    CameraView mCameraView;
    @BindView(R.id.take_picture)
    ImageView mTakePicture;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.camera_bg_shape)
    ImageView mCameraBgShape;
    @BindView(R.id.cancel)
    TextView mCancel;

    /**
     * Created on the first picture and torn down in onDestroy.
     */
    private Handler backgroundHandler;
    private String filePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        filePath = getIntent().getStringExtra(FILE_URI);

        // Registered once here; of its three methods, only onPictureTaken does more than log.
        if (mCameraView != null) {
            mCameraView.addCallback(cameraListener);
        }

        initView();
    }


    /**
     * Starts one thread on first use and reuses it for every later picture, so writes run one
     * after another on that thread.
     */
    private Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backgroundHandler != null) {
            // quitSafely, available from API 18, lets already due writes finish before the looper
            // stops; older versions fall back to quit, which drops pending messages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                backgroundHandler.getLooper().quitSafely();
            } else {
                backgroundHandler.getLooper().quit();
            }
            // Cleared so that any later getBackgroundHandler call starts a new thread instead of
            // posting to a stopped looper.
            backgroundHandler = null;
        }
    }

    @Override
    protected void onPause() {
        // Stopping here and starting in onResume keeps the camera open only while the screen is in
        // the foreground.
        mCameraView.stop();
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.start();
    }

    private CameraView.Callback cameraListener = new CameraView.Callback() {

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }


        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // The byte array is captured by the final parameter and handed to the background
            // runnable, so the UI thread does no file I/O.
            Log.d(TAG, "onPictureTaken " + data.length);
            getBackgroundHandler().post(new Runnable() {
                @Override
                public void run() {
                    File file = new File(filePath);
                    OutputStream os = null;
                    try {
                        os = new FileOutputStream(file);
                        os.write(data);
                        os.close();
                        // setResult and finish are posted back because this code runs on the
                        // background thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // No data intent is returned; the caller finds the photo at the
                                // path it passed in.
                                setResult(Activity.RESULT_OK, null);
                                finish();
                            }
                        });
                    } catch (IOException e) {
                        Log.w(TAG, "Cannot write to " + file, e);
                    } finally {
                        // Closes the stream when the write throws before the close inside the try.
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                // Ignore
                            }
                        }
                    }
                }
            });
        }

    };

    /**
     * Sizes the overlay frame to the screen width minus 40dp at a 657:397 width-to-height ratio.
     * Example: a 1080px width with 40dp converting to 120px gives 960, and 960 * 397 / 657
     * truncates to 580.
     */
    private void initView() {
        int picWidth = DisplayUtils.getScreenWidthCompat(this) - DisplayUtils.dpToPx(this, 40.0f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCameraBgShape.getLayoutParams();
        layoutParams.height = (int) (picWidth * 397.0f / 657.0f);
    }

    /**
     * The shutter only requests a capture; saving and finishing happen later, in onPictureTaken.
     */
    @OnClick({R.id.cancel, R.id.take_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.take_picture:
                if (mCameraView != null) {
                    mCameraView.takePicture();
                }
                break;
        }
    }
}
