/*
 * Draws a filled rectangle from the left edge across progress/max of the width in a fixed orange.
 * setMax and setProgress redraw through invalidate, so call them on the UI thread.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording progress bar: a line filled from the left in proportion progress / max
 * (6000 of 12000 fills half).
 */
public class ProgressLine extends View {

    private int max = 100;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressLine(Context context) {
        this(context, null);
    }

    public ProgressLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF6A00"));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // The clamp uses the max in force at this call, so set max before progress.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A max of zero or below draws nothing, so the ratio below never has a zero or negative
        // divisor.
        if (max <= 0) {
            return;
        }
        // For example, width 300, progress 6000 and max 12000 give right = 150.
        float right = getWidth() * (float) progress / max;
        canvas.drawRect(0, 0, right, getHeight(), paint);
    }
}
