package com.jx.networklib.upload;

/**
 * Progress of a Net.postForm upload, as a whole percentage (0 to 100) of all the bytes sent.
 */
public interface UploadCallbacks {
    void onProgressUpdate(int percentage);
}
