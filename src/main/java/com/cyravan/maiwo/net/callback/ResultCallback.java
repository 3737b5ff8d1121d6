/*
 * Receives a request's start, results, error and completion, tagged with its id and cache origin.
 */
package com.cyravan.maiwo.net.callback;

public interface ResultCallback {
    void onStart(int requestId,boolean fromCache);
    void onNext(Object response,int requestId,boolean fromCache);
    void onError(Throwable e,int requestId,boolean fromCache);
    void onCompleted(int requestId,boolean fromCache);
}
