package com.cyravan.maiwo.util.image;

import java.io.File;

/**
 * Steps of one file download; all run on the main thread.
 */
public interface OnDownloadListener {
    void onStart();

    void onSuccess(File file);

    void onFailure(Throwable e);
}
