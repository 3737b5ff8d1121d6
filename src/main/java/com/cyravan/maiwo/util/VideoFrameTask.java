/*
 * Reads a video's length and an early frame in the background, then reports them to a callback on
 * the main thread. doInBackground returns null when the source can't be opened or has no duration;
 * otherwise it fills a VisitVideoInfo. onPostExecute sends null to onError and any other result to
 * onFrameReady.
 */
package com.cyravan.maiwo.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cyravan.maiwo.bean.VisitVideoInfo;

import java.util.HashMap;

public class VideoFrameTask extends AsyncTask<Void, Integer, VisitVideoInfo> {
    private String videoPath;

    FrameCallback callback;

    public interface FrameCallback {
        void onFrameReady(VisitVideoInfo info);

        void onError();
    }

    public VideoFrameTask(String videoPath, FrameCallback callback) {
        super();
        this.videoPath = videoPath;
        this.callback = callback;
    }


    @Override
    protected void onPostExecute(VisitVideoInfo info) {
        super.onPostExecute(info);
        if (info == null) {
            callback.onError();
        } else {
            callback.onFrameReady(info);
        }

    }

    @Override
    protected VisitVideoInfo doInBackground(Void... params) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath, new HashMap());
            // A missing duration is treated like an exception from setDataSource: both end with
            // onError.
            if (TextUtils.isEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        // Converts the millisecond duration to whole seconds, dropping the remainder; for example,
        // 7500 ms gives 7.
        int total = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        // getFrameAtTime takes microseconds, so this asks for the frame nearest the start of the
        // video.
        Bitmap bitmap = retriever.getFrameAtTime(1);
        String length;
        // Seconds under 10 get a leading zero: 7 gives 00:07 and 45 gives 00:45. The minute part
        // is always the fixed text 00.
        if (total < 10) {
            length = "00:0" + total;
        } else {
            length = "00:" + total;
        }
        VisitVideoInfo bean = new VisitVideoInfo();
        bean.setBitmap(bitmap);
        bean.setLength(length);
        return bean;
    }
}
