package com.cyravan.maiwo.util;

import com.cyravan.maiwo.util.image.OnDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

import java.io.File;

/**
 * Gets a picture as a local file: a path on the phone (a picture chosen in the album) is handed
 * back as it is, an address is downloaded into the app's folder with FileDownloader (set up in
 * App).
 */
public class FileDownloader {

    public static void download(String path, final OnDownloadListener listener) {
        listener.onStart();
        File local = new File(path);
        if (local.isFile()) {
            listener.onSuccess(local);
            return;
        }
        File target = FileUtils2.toFile("download_" + Md5Utils.md5(path));
        com.liulishuo.filedownloader.FileDownloader.getImpl().create(path)
                .setPath(target.getAbsolutePath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        listener.onSuccess(new File(task.getTargetFilePath()));
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        listener.onFailure(e);
                    }
                })
                .start();
    }
}
