package com.cyravan.maiwo.http.api;

import com.cyravan.maiwo.http.listener.FuncProgressResultListener;
import com.cyravan.maiwo.http.listener.OnHttpRequestListener;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.net.callback.UploadProgressListener;

import java.io.File;
import java.util.List;

/**
 * The car-source requests of the release, detail and warehouse-map screens, under the names those
 * screens use; each is the signed ApiRequests call of the same job.
 */
public class CarSourceApi {

    /** Asks for the managers of a warehouse (the "contact the manager" button). */
    public static void sendForm(String json, OnHttpRequestListener listener) {
        ApiRequests.getWarehouseManagers(json, listener);
    }

    public static void setCarSourceSoldIn(String json, OnHttpRequestListener listener) {
        ApiRequests.putCarSourceOnShelf(json, listener);
    }

    public static void setCarSourceSoldOut(String json, OnHttpRequestListener listener) {
        ApiRequests.takeCarSourceOffShelf(json, listener);
    }

    public static void deleteCarSource(String json, OnHttpRequestListener listener) {
        ApiRequests.deleteCarSource(json, listener);
    }

    public static void addCarSource(String json, OnHttpRequestListener listener) {
        ApiRequests.addCarSource(json, listener);
    }

    public static void updateCarSource(String json, OnHttpRequestListener listener) {
        ApiRequests.editCarSource(json, listener);
    }

    /**
     * Uploads the car source's pictures and video. listener gets the request's callbacks; progress
     * follows the upload as a percentage of all the files' bytes, then the answer and the end.
     */
    public static void uploadFiles(final List<File> files, final OnHttpRequestListener listener,
                                   final FuncProgressResultListener progress) {
        final long[] written = new long[files.size()];
        long sum = 0;
        for (File file : files) {
            sum += file.length();
        }
        final long total = sum;
        ApiRequests.uploadCarSourceMedia(files, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
                progress.onSubscribe();
                listener.onStart(requestId, fromCache);
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                progress.OnHttpResponseListener(response);
                listener.onNext(response, requestId, fromCache);
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                progress.onError(e, requestId, fromCache);
                listener.onError(e, requestId, fromCache);
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                progress.onComplete(fromCache);
                listener.onCompleted(requestId, fromCache);
            }
        }, new UploadProgressListener() {
            @Override
            public void onUploadProgress(long currentBytesCount, long totalBytesCount, int fileIndex, int uploadId) {
                long sent = 0;
                synchronized (written) {
                    if (fileIndex >= 0 && fileIndex < written.length) {
                        written[fileIndex] = currentBytesCount;
                    }
                    for (long bytes : written) {
                        sent += bytes;
                    }
                }
                progress.onPublish(total <= 0 ? 100 : (int) (sent * 100 / total));
            }
        });
    }
}
