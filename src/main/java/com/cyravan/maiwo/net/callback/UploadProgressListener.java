package com.cyravan.maiwo.net.callback;

public interface UploadProgressListener {
    /**
     * Byte counts are long; fileIndex tells the files of one upload apart, and uploadId is the
     * upload's request code.
     */
    void onUploadProgress(long currentBytesCount, long totalBytesCount, int fileIndex, int uploadId);

}
