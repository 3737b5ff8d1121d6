package com.cyravan.maiwo.download;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.cyravan.maiwo.net.callback.TaskCallback;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * Downloads files with FileDownloader (set up in App) and reports each step to a TaskCallback.
 */
public class DownloadHelper {

    /**
     * The directory for cached find-car videos, ending in "/", or null when the app has no cache
     * directory to put it in.
     */
    public static String getFindCarDir() {
        Context context = Utils.getApp();
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        if (base == null) {
            return null;
        }
        File dir = new File(base, "findCar");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Downloads url to dir + fileName + suffix. FileDownloader has no cancel apart from pause, so a
     * paused task reports onCancel with its byte counts; onPause reports a task held back because
     * the same download is running already.
     */
    public static int download(String url, String dir, String fileName, String suffix, final TaskCallback callback) {
        return FileDownloader.getImpl().create(url)
                .setPath(dir + fileName + suffix)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        callback.onPending(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void started(BaseDownloadTask task) {
                        callback.onStart(task);
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        callback.onResume(task, etag, isContinue, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        callback.onProgress(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        callback.onErrorRetry(task, ex, retryingTimes, soFarBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        callback.onComplete(task);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        callback.onCancel(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        callback.onError(task, e);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        callback.onPause(task);
                    }
                })
                .start();
    }
}
