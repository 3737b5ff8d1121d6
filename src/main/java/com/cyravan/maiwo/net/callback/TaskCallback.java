package com.cyravan.maiwo.net.callback;

/**
 * Receives each lifecycle event of a transfer task; every callback gets the task that raised it,
 * with byte counts as int.
 */
public interface TaskCallback {

    void onStart(d.o.a.a_2 task);

    void onProgress(d.o.a.a_2 task,int _soFarBytes,int _totalBytes);

    void onResume(d.o.a.a_2 task,String etag,boolean _isRangeSupported,int _soFarBytes,int _totalBytes);

    void onError(d.o.a.a_2 task,Throwable e);

    void onErrorRetry(d.o.a.a_2 task,Throwable ex, int retryingTimes, int soFarBytes);

    void onPause(d.o.a.a_2 task);

    void onCancel(d.o.a.a_2 task,int _soFarBytes,int _totalBytes);

    void onComplete(d.o.a.a_2 task);

    void onPending(d.o.a.a_2 task,int _soFarBytes,int _totalBytes);
}
