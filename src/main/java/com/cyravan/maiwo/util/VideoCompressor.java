/*
 * Checks a chosen video's duration and size and, if both are within limits, compresses it on a
 * worker thread into a video folder under the external cache directory. A progress dialog is shown
 * during compression. The outcome comes back on the UI thread, either to the listener with the
 * compressed file path or as a failure dialog. compressVideoFile follows the same steps as
 * compressVideo, but it takes a File, allows up to 15 seconds instead of 12, and returns whether
 * compression was started.
 */
package com.cyravan.maiwo.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;

import java.io.File;
import java.net.URISyntaxException;

import media.video.compress.VideoCompressEngine;

public class VideoCompressor {


    public static void compressVideo(final Activity context, Uri videoPath, final OnCompressListener listener) {

        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(context, videoPath);
        // Duration in milliseconds, as text. When the metadata has no duration, the length check
        // is skipped.
        String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try { retr.release(); } catch (java.io.IOException ignored) { } // release() throws IOException in newer SDKs
        // Resolved before the checks because both the size check and the compression engine work
        // on a file path.
        String videoLocalPath = UriUtils.getFilePath(context, videoPath);
        if (!TextUtils.isEmpty(duration)) {
            long length = Long.parseLong(duration);
            // The bounds are in milliseconds, so 5000 to 12999 passes: a 12.5 s clip is accepted
            // and a 13 s clip is rejected.
            if (length < 5000 || length > 12999) {
                DialogUtils.showChoiceDialog(context, "温馨提示", "视频时间只能在5-12秒之间！", "我知道了", new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                return;
            }
        }

        // Converts bytes to megabytes. A 52,428,800-byte file is exactly 50.0 and still passes;
        // anything larger is refused.
        float videoSize = FileUtils2.getFileSize(videoLocalPath) / 1024f / 1024f;
        Logger.infoDefaultTag("压缩前 视频大小：" + videoSize);
        if (videoSize > 50) {
            DialogUtils.showChoiceDialog(context, "温馨提示", "视频大小不能超过50M,请控制拍摄的时间不超过12s,拍摄画质尽量选择480P！", "我知道了", new
                    DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return;
        }
        // Shown before the thread starts, and dismissed on the UI thread by the success or the
        // failure path.
        ProgressDialogHelper.show(context, "压缩视频中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // mkdir returns false when the folder already exists, so isDirectory decides
                // whether to go on.
                File dir = new File(context.getExternalCacheDir().getAbsolutePath() + "/video");
                boolean dirMade = dir.mkdir();
                if (dirMade || dir.isDirectory()) {
                    String tempString = null;
                    try {
                        // The engine writes into dir and returns the output path. A
                        // URISyntaxException leaves tempString null, which leads to the failure
                        // dialog.
                        tempString = VideoCompressEngine.with(context).compressVideo(videoLocalPath, dir.getPath());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    if (tempString == null) {
                        showCompressFailed(context);
                        return;
                    }
                    Logger.infoDefaultTag("压缩后 视频大小：" + FileUtils2.getFileSize(tempString) / 1024f / 1024f);

                    final String videoCompressedPath = tempString;
                    // Returns to the UI thread to dismiss the dialog and give the listener the
                    // path.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogHelper.dismiss();
                            listener.onCompressed(videoCompressedPath);

                        }
                    });

                }
            }
        }).start();
    }

    /**
     * Returns false when an argument is null or the video is refused, and true once the
     * compression thread has started. The compressed path arrives later through the listener.
     */
    public static boolean compressVideoFile(final Activity context, File videoFile, final OnCompressListener listener) {

        if (context == null || videoFile == null) {
            return false;
        }
        Uri videoPath = Uri.fromFile(videoFile);

        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(context, videoPath);
        String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try { retr.release(); } catch (java.io.IOException ignored) { } // release() throws IOException in newer SDKs
        String videoLocalPath = UriUtils.getFilePath(context, videoPath);
        if (!TextUtils.isEmpty(duration)) {
            long length = Long.parseLong(duration);
            // Same check as in compressVideo but up to 15999 ms, so clips up to 15.999 s pass.
            if (length < 5000 || length > 15999) {
                DialogUtils.showChoiceDialog(context, "温馨提示", "视频时间只能在5-15秒之间！", "我知道了", new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                return false;
            }
        }

        float videoSize = FileUtils2.getFileSize(videoLocalPath) / 1024f / 1024f;
        Logger.infoDefaultTag("压缩前 视频大小：" + videoSize);
        if (videoSize > 50) {
            DialogUtils.showChoiceDialog(context, "温馨提示", "视频大小不能超过50M,请控制拍摄的时间不超过15s,拍摄画质尽量选择480P！", "我知道了", new
                    DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return false;
        }
        ProgressDialogHelper.show(context, "压缩视频中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(context.getExternalCacheDir().getAbsolutePath() + "/video");
                boolean dirMade = dir.mkdir();
                if (dirMade || dir.isDirectory()) {
                    String tempString = null;
                    try {
                        tempString = VideoCompressEngine.with(context).compressVideo(videoLocalPath, dir.getPath());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    if (tempString == null) {
                        showCompressFailed(context);
                        return;
                    }
                    Logger.infoDefaultTag("压缩后 视频大小：" + FileUtils2.getFileSize(tempString) / 1024f / 1024f);

                    final String videoCompressedPath = tempString;
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogHelper.dismiss();
                            listener.onCompressed(videoCompressedPath);

                        }
                    });

                }
            }
        }).start();

        return true;
    }

    /**
     * Called from the worker thread, so the dialog work is posted to the UI thread.
     */
    private static void showCompressFailed(final Activity context) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialogHelper.dismiss();
                DialogUtils.showChoiceDialog(context, "温馨提示", "视频压缩失败！", "我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Receives the compressed file's path, on the UI thread.
     */
    public interface OnCompressListener {
        void onCompressed(String videoCompressedPath);
    }
}
