// Stand-in for Tencent UGCKit com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef: the publish request,
// its result and listener.
package com.tencent.qcloud.ugckit.module.upload;

public class TXUGCPublishTypeDef {
    public static final int PUBLISH_RESULT_OK = 0;
    public static final int PUBLISH_RESULT_UPLOAD_VIDEO_FAILED = 1003;

    public static final class TXPublishParam {
        public String videoPath;
        public String coverPath;
    }

    /**
     * The SDK's result also carries videoId, videoURL and coverURL, which this result lacks.
     */
    public static final class TXPublishResult {
        public int retCode;
        public String descMsg;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
