package com.cyravan.maiwo.http.listener;

import com.cyravan.maiwo.net.callback.ResultCallback;

/**
 * The request callback under the name CarSourceApi's callers use: onStart, onNext, onError and
 * onCompleted with the request code and whether the result came from the cache.
 */
public interface OnHttpRequestListener extends ResultCallback {
}
