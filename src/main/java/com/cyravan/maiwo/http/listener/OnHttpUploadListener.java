package com.cyravan.maiwo.http.listener;

import com.cyravan.maiwo.net.callback.UploadProgressListener;

/**
 * Upload progress under the name the release screen's listener uses: bytes written, length, the
 * file's index and the request code.
 */
public interface OnHttpUploadListener extends UploadProgressListener {
}
