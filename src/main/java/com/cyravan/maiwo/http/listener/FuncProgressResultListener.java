package com.cyravan.maiwo.http.listener;

/**
 * Follows a file upload of CarSourceApi.uploadFiles: onSubscribe when it starts, onPublish with the
 * percentage sent, OnHttpResponseListener with the server's answer, then onComplete or onError.
 */
public interface FuncProgressResultListener {

    void onSubscribe();

    void onPublish(int percent);

    void OnHttpResponseListener(Object response);

    void onComplete(boolean isCache);

    void onError(Throwable throwable, int requestCode, boolean isCache);
}
