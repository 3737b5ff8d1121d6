package com.cyravan.maiwo.net.callback;

public interface UploadProgressListener {
    /**
     * Byte counts are long; uploadId and currentFile tell concurrent uploads and files apart.
     */
    void onUploadProgress(long currentBytesCount, long totalBytesCount, int uploadId, int currentFile);

}
