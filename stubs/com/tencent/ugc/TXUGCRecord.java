// Stand-in for Tencent LiteAV com.tencent.ugc.TXUGCRecord (the camera recorder is native code). Recording needs a
// verified UGC licence, as in the SDK; the licence server is not there, so startRecord answers
// START_RECORD_ERR_LICENCE_VERIFICATION_FAILED and nothing is recorded.
package com.tencent.ugc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXUGCRecord {
    private static TXUGCRecord instance;

    private boolean recording;

    private TXUGCRecord() {
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
    }

    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        return 0;
    }

    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        return 0;
    }

    public void setAspectRatio(int aspectRatio) {
    }

    public void setHomeOrientation(int homeOrientation) {
    }

    public void stopCameraPreview() {
    }

    public int startRecord() {
        if (recording) {
            return TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING;
        }
        if (!TXUGCBase.getInstance().isLicenceVerified()) {
            return TXRecordCommon.START_RECORD_ERR_LICENCE_VERIFICATION_FAILED;
        }
        recording = true;
        return TXRecordCommon.START_RECORD_OK;
    }

    /** 0 when a recording was stopped, -1 when none was running. */
    public int stopRecord() {
        if (!recording) {
            return -1;
        }
        recording = false;
        return 0;
    }

    public void release() {
    }
}
