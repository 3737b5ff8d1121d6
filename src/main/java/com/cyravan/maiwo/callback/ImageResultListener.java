/*
 * Callback for one image result, delivered as a file path, a Bitmap or an error string.
 */
package com.cyravan.maiwo.callback;

import android.graphics.Bitmap;

public interface ImageResultListener {
    public void onPathReady(String path);
    public void onBitmapReady(Bitmap bitmap);
    public void onError(String error);
}
