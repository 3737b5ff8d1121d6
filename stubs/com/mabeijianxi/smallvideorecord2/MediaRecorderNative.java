// Stand-in for small-video-record2 com.mabeijianxi.smallvideorecord2.MediaRecorderNative (the FFmpeg-backed recorder).
package com.mabeijianxi.smallvideorecord2;

public class MediaRecorderNative extends MediaRecorderBase {
    /** The activity stopped: recording pauses and the camera is let go until prepare is called again. */
    public void activityStop() {
        setRecordState(false);
    }
}
