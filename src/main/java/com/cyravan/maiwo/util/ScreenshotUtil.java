package com.cyravan.maiwo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Captures a screen's content as an image and saves it to the phone's album, so the user can
 * send the order details on.
 */
public class ScreenshotUtil {

    /** The view as drawn now, at its laid-out size, on white. */
    public static Bitmap captureView(View view) {
        if (view instanceof ScrollView) {
            return captureScrollView((ScrollView) view);
        }
        return draw(view, view.getWidth(), view.getHeight());
    }

    /** The whole content of the scroll view, also the part scrolled out of sight. */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        return draw(scrollView, scrollView.getWidth(), height);
    }

    private static Bitmap draw(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (view instanceof ScrollView) {
            // the content from its top, not from the scrolled position
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ((ViewGroup) view).getChildAt(i).draw(canvas);
            }
        } else {
            view.draw(canvas);
        }
        return bitmap;
    }

    /** Adds the image to the album; false when the album refuses it. */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        String title = "maiwo_" + System.currentTimeMillis();
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
        return uri != null;
    }
}
