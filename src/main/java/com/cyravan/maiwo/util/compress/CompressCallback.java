package com.cyravan.maiwo.util.compress;

import java.io.File;

/**
 * Progress of one image compression. All three run on the main thread.
 */
public interface CompressCallback {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
