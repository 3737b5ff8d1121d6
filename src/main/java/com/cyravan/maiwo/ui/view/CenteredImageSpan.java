/*
 * Image span that draws its drawable centred vertically in the line and changes the line's font
 * metrics so the line is tall enough for the image.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Moves the drawing down by half the free space, treating bounds.bottom as the image
        // height. With top 0, bottom 60 and height 40, the image is drawn 10 below the top.
        canvas.translate(x, (bottom - top - drawable.getBounds().bottom) / 2 + top);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt2.bottom - fontMetricsInt2.top;
            int drawableHeight = rect.bottom - rect.top;
            int margin = fontHeight / 4;
            int descent = drawableHeight / 2 - margin;

            int fontDependentHeight = drawableHeight / 2 + margin;
            fontMetricsInt.ascent = -fontDependentHeight;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = descent;
            fontMetricsInt.descent = descent;
        }
        // The width is bounds.right, which equals the image width when the bounds start at 0.
        return rect.right;
    }
}
