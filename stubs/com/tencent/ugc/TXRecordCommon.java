// Stand-in for Tencent LiteAV com.tencent.ugc.TXRecordCommon: the recorder's settings, listener and result, and
// its codes (values as in the SDK).
package com.tencent.ugc;

import android.os.Bundle;

public class TXRecordCommon {
    public static final int START_RECORD_OK = 0;
    public static final int START_RECORD_ERR_IS_IN_RECORDING = -1;
    public static final int START_RECORD_ERR_LICENCE_VERIFICATION_FAILED = -5;

    public static final int RECORD_RESULT_OK = 0;
    public static final int RECORD_RESULT_OK_LESS_THAN_MINDURATION = 1;
    public static final int RECORD_RESULT_OK_REACHED_MAXDURATION = 2;

    public static final int VIDEO_RESOLUTION_540_960 = 1;

    public static final int VIDEO_QUALITY_MEDIUM = 1;

    /** Settings by one of the recommended qualities. */
    public static class TXUGCSimpleConfig {
        public int videoQuality = VIDEO_QUALITY_MEDIUM;
        public int minDuration = 5000;
        public int maxDuration = 60000;
        public boolean touchFocus = true;
    }

    /** Settings each given. */
    public static class TXUGCCustomConfig {
        public int videoResolution = VIDEO_RESOLUTION_540_960;
        public int videoFps = 20;
        public int videoBitrate = 1800;
        public int videoGop = 3;
        public int minDuration = 5000;
        public int maxDuration = 60000;
        public boolean touchFocus = true;
    }

    /**
     * The SDK's result also has descMsg and coverPath, and here only the code and video path
     * exist.
     */
    public static class TXRecordResult {
        public int retCode;
        public String videoPath;
    }

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }
}
