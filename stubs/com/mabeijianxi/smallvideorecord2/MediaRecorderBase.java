// Stand-in for small-video-record2 com.mabeijianxi.smallvideorecord2.MediaRecorderBase (with this app's
// setRecordState/setStopDate). The camera and FFmpeg encoder are device pieces: no frames are captured on the JVM.
// The recorder keeps the recording's parts and times; stopping encodes, i.e. joins the parts' files into the output
// video, which fails (onEncodeError) when no part holds data.
package com.mabeijianxi.smallvideorecord2;

import android.view.SurfaceHolder;

import com.mabeijianxi.smallvideorecord2.model.MediaObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class MediaRecorderBase {
    public static int SMALL_VIDEO_WIDTH = 360;
    public static int SMALL_VIDEO_HEIGHT = 480;
    public static int MAX_FRAME_RATE = 20;
    public static int MIN_FRAME_RATE = 8;
    public static int mVideoBitrate = 2048;
    public static int mSupportedPreviewWidth = 0;

    public int mCameraId = 0;

    protected MediaObject mMediaObject;
    protected boolean mFlashOn;
    protected OnPreparedListener mOnPreparedListener;
    protected OnEncodeListener mOnEncodeListener;

    public interface OnErrorListener {
        void onVideoError(int what, int extra);

        void onAudioError(int what, String message);
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnEncodeListener {
        void onEncodeStart();

        void onEncodeProgress(int progress);

        void onEncodeComplete();

        void onEncodeError();
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnEncodeListener(OnEncodeListener listener) {
        mOnEncodeListener = listener;
    }

    /** A new recording under the given folder (made if missing). */
    public MediaObject setOutputDirectory(String key, String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mMediaObject = new MediaObject(key, path);
        return mMediaObject;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
    }

    public void prepare() {
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
    }

    /** Starts the first part of the recording. */
    public MediaObject.MediaPart startRecord() {
        if (mMediaObject == null) {
            return null;
        }
        return mMediaObject.buildMediaPart(mCameraId);
    }

    /** Pauses (false) or resumes (true) writing the current part. */
    public void setRecordState(boolean recording) {
    }

    /** Marks the end time of the current part. */
    public void setStopDate() {
        MediaObject.MediaPart part = mMediaObject == null ? null : mMediaObject.getCurrentPart();
        if (part != null && part.endTime == 0) {
            part.endTime = System.currentTimeMillis();
        }
    }

    /** Ends the recording and encodes it into the output video. */
    public void stopRecord() {
        setRecordState(false);
        setStopDate();
        encode();
    }

    public boolean toggleFlashMode() {
        mFlashOn = !mFlashOn;
        return mFlashOn;
    }

    public void release() {
    }

    private void encode() {
        if (mOnEncodeListener != null) {
            mOnEncodeListener.onEncodeStart();
        }
        boolean ok = mMediaObject != null && joinParts();
        if (mOnEncodeListener == null) {
            return;
        }
        if (ok) {
            mOnEncodeListener.onEncodeProgress(100);
            mOnEncodeListener.onEncodeComplete();
        } else {
            mOnEncodeListener.onEncodeError();
        }
    }

    private boolean joinParts() {
        long written = 0;
        File output = new File(mMediaObject.getOutputTempTranscodingVideoPath());
        byte[] buffer = new byte[8192];
        try (OutputStream out = new FileOutputStream(output)) {
            for (MediaObject.MediaPart part : mMediaObject.getMediaParts()) {
                File file = new File(part.mediaPath);
                if (!file.isFile()) {
                    continue;
                }
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                    }
                }
            }
        } catch (IOException e) {
            written = 0;
        }
        if (written == 0) {
            output.delete();
            return false;
        }
        return true;
    }
}
