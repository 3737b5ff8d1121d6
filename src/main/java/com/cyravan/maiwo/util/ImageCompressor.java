/*
 * Shrinks an image file for upload on a background thread and reports back on the main thread. The
 * async compress call fires onStart on the caller's thread, runs compressNow on a new thread, and
 * posts onSuccess with the new JPEG, or onError with the IOException, through a Handler on the
 * main looper. compressNow first reads only the image bounds to choose a power-of-two sample size,
 * decodes at that size, scales exactly down to MAX_SIDE when still larger, and writes a fresh file
 * named by the current time.
 */
package com.cyravan.maiwo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.cyravan.maiwo.util.compress.CompressCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo for upload: at most MAX_SIDE px on its longer side, JPEG at QUALITY, written
 * beside the app's other working files. The work runs off the main thread.
 */
public class ImageCompressor {
    public static final int MAX_SIDE = 1280;
    public static final int QUALITY = 80;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void compress(String path, CompressCallback callback) {
        compress(new File(path), callback);
    }

    public static void compress(final File source, final CompressCallback callback) {
        // Runs on the caller's thread before any work starts. Only an IOException from compressNow
        // reaches onError.
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compressNow(source);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(out);
                        }
                    });
                } catch (final IOException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    static File compressNow(File source) throws IOException {
        if (source == null || !source.exists()) {
            throw new FileNotFoundException(String.valueOf(source));
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // For an unreadable file the bounds stay negative, so the loop keeps sample at 1 and the
        // full decode below returns null.
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        // Doubles the sample while the halved side would still reach MAX_SIDE. For 4000x3000:
        // 4000/2 = 2000 passes and 4000/4 = 1000 fails, so sample is 2 and the decode is about
        // 2000x1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Sampling only halves, so it can leave the image above MAX_SIDE. For 2000x1500 the scale
        // is 0.64, giving 1280x960.
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File out = FileUtils2.toFile("compressed_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } finally {
            // Closed in finally so the stream is released even when compress throws.
            fos.close();
        }
        return out;
    }
}
