/*
 * Declares callbacks for the life of a file-download task, from pending and start through
 * progress, resume, retries, pause or cancel, to completion or error. Each receives the task, and
 * most also receive the bytes so far and the total.
 */
package com.cyravan.maiwo.net.callback;

import com.liulishuo.filedownloader.BaseDownloadTask;

public interface TaskCallback {

    void onStart(BaseDownloadTask task);

    void onProgress(BaseDownloadTask task,int _soFarBytes,int _totalBytes);

    void onResume(BaseDownloadTask task,String etag,boolean _isRangeSupported,int _soFarBytes,int _totalBytes);

    void onError(BaseDownloadTask task,Throwable e);

    void onErrorRetry(BaseDownloadTask task,Throwable ex, int retryingTimes, int soFarBytes);

    void onPause(BaseDownloadTask task);

    void onCancel(BaseDownloadTask task,int _soFarBytes,int _totalBytes);

    void onComplete(BaseDownloadTask task);

    void onPending(BaseDownloadTask task,int _soFarBytes,int _totalBytes);
}
