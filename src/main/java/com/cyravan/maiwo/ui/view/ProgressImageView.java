/*
 * Draws the image first, then a translucent dark rectangle over its upper part whose height
 * shrinks as progress rises, with the clamped percentage centred on top. setProgress uses
 * postInvalidate, so it can be called from a background upload thread.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * The video cover while it uploads: the not yet uploaded part is shaded from the bottom up and
 * the percentage is written in the middle (setProgress 0..100).
 */
public class ProgressImageView extends AppCompatImageView {

    private int progress;
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.parseColor("#99000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are clamped, e.g. 130 shows 100% and -5 shows 0%.
        this.progress = Math.max(0, Math.min(progress, 100));
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shade covers the top (100 - progress)% of the height: a 400-pixel view at 25% is
        // shaded from 0 to 300, leaving the bottom 100 pixels clear.
        float shadeBottom = getHeight() * (100 - progress) / 100f;
        canvas.drawRect(0, 0, getWidth(), shadeBottom, shadePaint);
        // The y value is the text baseline, not its centre, so the digits sit slightly above
        // mid-height.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
