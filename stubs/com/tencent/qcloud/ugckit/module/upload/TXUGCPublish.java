// Stand-in for Tencent UGCKit com.tencent.qcloud.ugckit.module.upload.TXUGCPublish: uploads a video (and its cover)
// to the video-on-demand store. The cloud store is not there: the files are copied into the app's "vod" directory
// on a background thread, with progress. The listener hears on the main thread.
package com.tencent.qcloud.ugckit.module.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class TXUGCPublish {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context, String customKey) {
        this.context = context.getApplicationContext();
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /** 0 when the upload started (its result comes to the listener), -1 when there is no such video file. */
    public int publishVideo(final TXUGCPublishTypeDef.TXPublishParam param) {
        if (param == null || TextUtils.isEmpty(param.videoPath) || !new File(param.videoPath).isFile()) {
            return -1;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                try {
                    File dir = new File(context.getFilesDir(), "vod");
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    String videoId = UUID.randomUUID().toString();
                    File video = new File(dir, videoId + extension(param.videoPath));
                    copy(new File(param.videoPath), video, true);
                    if (!TextUtils.isEmpty(param.coverPath) && new File(param.coverPath).isFile()) {
                        File cover = new File(dir, videoId + extension(param.coverPath));
                        copy(new File(param.coverPath), cover, false);
                    }
                    // Success here means only that a local copy exists, while the SDK reports OK
                    // once the file is in its cloud store.
                    result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
                    result.descMsg = "publish success";
                } catch (IOException e) {
                    result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_VIDEO_FAILED;
                    result.descMsg = e.getMessage();
                }
                final TXUGCPublishTypeDef.TXPublishResult done = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPublishComplete(done);
                        }
                    }
                });
            }
        }).start();
        return 0;
    }

    private void copy(File from, File to, boolean reportProgress) throws IOException {
        final long total = from.length();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (reportProgress) {
                    final long uploaded = done;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onPublishProgress(uploaded, total);
                            }
                        }
                    });
                }
            }
        }
    }

    private static String extension(String path) {
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') && dot >= 0 ? path.substring(dot) : "";
    }
}
