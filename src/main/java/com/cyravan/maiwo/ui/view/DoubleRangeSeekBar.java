/*
 * Draws a two-thumb range picker: the start thumb bitmap sits above the bar and the end thumb
 * bitmap below it, with ticks labelled 5 to 25, then 40, 60, 80 and 99. valueToX and xToValue map
 * between values and pixels in pieces: the first half of the bar covers 0 to 25, the next tenth 25
 * to 40, and the rest 40 upward, with 99 pinned to the nine-tenths mark. measureWidth sets the bar
 * geometry and places both thumbs from the stored values. onTouchEvent moves a thumb, recomputes
 * its value through notifyRangeChanged, and reports onRangeChanging during a drag and
 * onRangeChanged on release.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.util.DisplayUtils;

public class DoubleRangeSeekBar extends View {

    private int tickTextSize;
    private int labelOffset;
    private int labelColor;
    /**
     * These are pixel paddings. paddingTop is replaced by 30dp in initDimens, while the others
     * keep their literal values.
     */
    private int paddingTopInner = 10;
    private int paddingTop;
    private int paddingBottom = 10;
    private int paddingLeft = 10;
    private int paddingRight = 10;
    private int barHeight;
    private int minX;
    private int maxX;
    private int barLength;
    /**
     * These literal colours are placeholders; initDimens overwrites both from resources before
     * anything is drawn.
     */
    private int inactiveColor = 0xFFFF0000;
    private int activeColor = 0xFF0000FF;
    private float strokeWidth;
    private float valueTextSize;
    private float labelTextSize;
    private int valueColor = 0xFFFFFF00;


    private int thumbHeight;
    private int barY;
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private int thumbWidth;
    private Paint tickPaint;
    private Paint barPaint;
    private Paint textPaint;
    private int textColor = 0xFFFFFFFF;
    private Paint bitmapPaint;
    private int rightX;
    private int leftX;

    /**
     * Set by the ACTION_DOWN hit test and cleared on ACTION_UP. They choose which thumb follows
     * the finger and which value notifyRangeChanged recomputes.
     */
    private boolean draggingLeft;
    private boolean draggingRight;
    /**
     * The defaults 0 and 100 put the thumbs at minX and maxX, since valueToX pins 100 and above to
     * the right end.
     */
    private int leftValue = 0;
    private int rightValue = 100;
    /**
     * True only between a move that actually shifts a thumb and the following ACTION_UP. It gates
     * both the large drag label and the final onRangeChanged call.
     */
    private boolean rangeChanged = false;

    private RangeListener rangeListener;
    private Context context;
    private int barTop;
    private int barBottom;

    public DoubleRangeSeekBar(Context context) {
        this(context, null);
    }

    public DoubleRangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleRangeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDimens();

    }

    /**
     * Converts every dp and sp size to pixels once, so that onDraw and onMeasure work only in
     * pixels.
     */
    private void initDimens() {
        barHeight = DisplayUtils.dpToPx(context, 4.0F);
        paddingTop = DisplayUtils.dpToPx(context, 30f);
        activeColor = context.getResources().getColor(R.color.text_orange_minor);
        inactiveColor = context.getResources().getColor(R.color.f4f4f4);
        thumbWidth = DisplayUtils.dpToPx(context, 28.0F);
        thumbHeight = DisplayUtils.dpToPx(context, 35f);

        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_range_start);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_range_end);


        tickTextSize = DisplayUtils.spToPx(context, 13.0F);
        labelOffset = DisplayUtils.dpToPx(context, 10.0F);
        labelColor = context.getResources().getColor(R.color.text_color_nav_title);

        strokeWidth = DisplayUtils.dpToPx(context, 1.0F);
        labelTextSize = DisplayUtils.spToPx(context, 13.0F);

        valueTextSize = DisplayUtils.spToPx(context, 18.0F);
        valueColor = context.getResources().getColor(R.color.text_orange_minor);


    }

    /**
     * The dragged thumb's value is recomputed from its pixel position, so listeners receive the
     * result of the piecewise mapping for it; the other thumb keeps its stored value.
     */
    private void notifyRangeChanged() {
        if (draggingLeft) {
            leftValue = xToValue(leftX);
        }
        if (draggingRight) {
            rightValue = xToValue(rightX);
        }
        if (rangeListener != null) {
            rangeListener.onRangeChanging(leftValue, rightValue);
        }
    }

    /**
     * deltaX is one tenth of the bar. With minX 50 and barLength 1000 (deltaX 100), value 60 falls
     * in the last branch: (60-40)*3*100/60 + 50 + 600 = 750.
     */
    private int valueToX(int value) {
        int position = 0;
        float deltaX = barLength / 10f;

        // From 0 to 25 there are 5 value units per tenth, so 25 lands at five tenths, matching the
        // 5 to 25 tick labels.
        if (value <= 25) {
            position = (int) (value * 5 * deltaX / 25) + minX;
        } else if (value <= 40) {
            position = (int) ((value - 25) * deltaX / 15 + minX + deltaX * 5f);
        } else if (value == 99) {
            position = (int) (minX + deltaX * 9f);
        } else if (value < 99) {
            position = (int) ((value - 40) * 3 * deltaX / 60 + minX + deltaX * 6f);
        } else {
            // Reached for 100 and above. maxX equals minX plus barLength, so these values sit at
            // ten tenths.
            position = maxX;
        }

        return position;
    }

    /**
     * This is the inverse of valueToX. Continuing the example, x 750 gives (750-50-600)*80/400 +
     * 40 = 60. Casting to int truncates, so an x between ticks can come back one unit lower than
     * the value that produced it.
     */
    private int xToValue(int x) {
        int value = 0;
        float deltaX = barLength / 10f;

        if ((float) x <= minX + deltaX * 5f) {
            value = (int) ((x - minX) * 25 / (deltaX * 5f));
        } else if ((float) x <= minX + deltaX * 6f) {
            value = (int) ((x - minX - deltaX * 5) * 15f / deltaX) + 25;
        } else if (Math.abs((float) x - (maxX - deltaX)) < 1) {
            value = 99;
        } else {
            // This branch covers 20 units per tenth, so a thumb at maxX yields 120, which onDraw
            // shows as "99+".
            value = (int) ((x - minX - deltaX * 6f) * 80f / (deltaX * 4f)) + 40;
        }

        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bar is placed one thumb height plus half its thickness above the bottom padding,
        // which leaves room for the end thumb hanging below it.
        barY = getHeight() - paddingBottom - thumbHeight - barHeight / 2;

        barTop = barY - barHeight / 2 - thumbHeight / 2;
        barBottom = barY + barHeight / 2 + thumbHeight / 2;

        drawTicks(canvas);

        if (barPaint == null) {
            barPaint = new Paint();
        }

        barPaint.setAntiAlias(true);

        barPaint.setStrokeWidth(barHeight);

        barPaint.setColor(activeColor);

        // The active segment between the thumbs is drawn first. The inactive segments run from
        // minX to the start thumb and from the end thumb to maxX.
        canvas.drawLine(leftX, barY, rightX, barY, barPaint);

        barPaint.setColor(inactiveColor);

        canvas.drawLine(minX, barY, leftX, barY, barPaint);

        canvas.drawLine(rightX, barY, maxX, barY, barPaint);

        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
        }
        // Both bitmaps are centred on their x, assuming a bitmap width of thumbWidth. The start
        // thumb's bottom touches the bar's top, and the end thumb's top touches the bar's bottom,
        // which is what the ACTION_DOWN hit boxes expect.
        canvas.drawBitmap(startBitmap, leftX - thumbWidth / 2, barY - barHeight / 2 - thumbHeight, bitmapPaint);
        canvas.drawBitmap(endBitmap, rightX - thumbWidth / 2, barY + barHeight / 2, bitmapPaint);


        if (textPaint == null) {
            textPaint = new Paint();
        }
        textPaint.setColor(textColor);
        textPaint.setTextSize(labelTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // Values above 99 are shown as "99+". The start value is drawn above the bar and the end
        // value below it.
        canvas.drawText(leftValue > 99 ? "99+" : (leftValue + ""), leftX, barY - barHeight / 2 - labelOffset - DisplayUtils.dpToPx(context, 6.0F), textPaint);

        canvas.drawText(rightValue > 99 ? "99+" : (rightValue + ""), rightX, barY + barHeight / 2 + labelOffset + DisplayUtils.dpToPx(context, 1.0F) + labelTextSize, textPaint);

        textPaint.setColor(valueColor);
        textPaint.setTextSize(valueTextSize);
        textPaint.setFakeBoldText(true);

        // The larger bold value appears only while a thumb is being dragged. It is drawn above the
        // start thumb's area for either thumb.
        if (rangeChanged && draggingLeft) {
            canvas.drawText(leftValue > 99 ? "99+" : (leftValue + ""), leftX, barY - barHeight / 2 - thumbHeight - valueTextSize, textPaint);
        }


        if (rangeChanged && draggingRight) {
            canvas.drawText(rightValue > 99 ? "99+" : (rightValue + ""), rightX, barY - barHeight / 2 - thumbHeight - valueTextSize, textPaint);
        }


    }

    /**
     * Draws nine ticks. Five are at tenths 1 to 5, labelled 5 to 25, and four are at tenths 6 to
     * 9, labelled 40, 60, 80 and 99, matching the breakpoints in valueToX.
     */
    private void drawTicks(Canvas canvas) {
        if (tickPaint == null) {
            tickPaint = new Paint();
        }

        tickPaint.setStrokeWidth(strokeWidth);
        tickPaint.setTextSize(tickTextSize);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        tickPaint.setAntiAlias(true);
        for (int i = 1; i <= 5; i++) {
            // barLength / 10 is integer division, so a tick can sit up to a pixel or so left of
            // where valueToX places the same value.
            float x = minX + barLength / 10 * i;
            int y = barY - barHeight / 2 - labelOffset;
            tickPaint.setColor(inactiveColor);
            canvas.drawLine(x, barY - barHeight / 2, x, y, tickPaint);

            tickPaint.setColor(labelColor);

            canvas.drawText(String.valueOf(i * 5), x, y - 20, tickPaint);
        }
        for (int i = 1; i <= 4; i++) {
            float x = minX + (i + 5) * (barLength / 10);
            int y = barY - barHeight / 2 - labelOffset;
            tickPaint.setColor(inactiveColor);
            canvas.drawLine(x, barY - barHeight / 2, x, y, tickPaint);
            tickPaint.setColor(labelColor);
            // For i from 1 to 3 the label is (i + 1) * 20, giving 40, 60 and 80; the last tick is
            // labelled 99.
            canvas.drawText(i == 4 ? "99" : (i + 1) * 20 + "", x, y - DisplayUtils.dpToPx(context, 6.0F), tickPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));

    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            // Needed height is paddingTopInner + two thumbs + bar + paddingTop + paddingBottom;
            // with thumbHeight 70px, barHeight 8px and paddingTop 60px that is 10+140+8+60+10 =
            // 228px. An exact spec smaller than this is enlarged; in AT_MOST mode the result is
            // capped at the spec size, and in UNSPECIFIED mode the needed height is used.
            return Math.max(height, paddingTopInner + thumbHeight * 2 + barHeight + paddingTop + paddingBottom);
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            return paddingTopInner + thumbHeight * 2 + barHeight + paddingTop + paddingBottom;
        }

        return Math.min(height, paddingTopInner + thumbHeight * 2 + barHeight + paddingTop + paddingBottom);
    }

    /**
     * The width is taken from the spec size whatever the mode. Every measure pass also recomputes
     * the bar ends and both thumb positions.
     */
    private int measureWidth(int widthMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        barLength = width - paddingLeft - paddingRight - thumbWidth;
        maxX = paddingLeft + barLength + thumbWidth / 2;
        minX = paddingLeft + thumbWidth / 2;

        // This is how a setRange call made before the first layout, when minX and barLength were
        // still 0, gets its thumbs placed correctly.
        leftX = valueToX(leftValue);
        rightX = valueToX(rightValue);
        return width;
    }

    /**
     * Returns the minimum pixel gap kept between the thumbs. In every segment, this equals two
     * value units: 2/5, 2/15 or 2/20 of a tenth, at 5, 15 or 20 units per tenth.
     */
    private float getThumbOffset(int x) {
        float deltaX = barLength / 10f;
        float position = (x - minX) / deltaX;

        if (position <= 5f) {
            return deltaX * 2f / 5f;
        } else if (position <= 6f) {
            return deltaX * 2f / 15;
        }

        return deltaX * 2f / 20f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start thumb's hit box spans thumbWidth around leftX and lies above the bar.
                // The end thumb's box lies below it, so the two thumbs can share an x and still be
                // picked separately.
                draggingLeft = Math.abs(x - leftX) < thumbWidth / 2 && y
                        > barY - barHeight / 2 - thumbHeight && y
                        < barY - barHeight / 2;
                draggingRight = Math.abs(x - rightX) < thumbWidth / 2 && y
                        < barY + barHeight / 2 + thumbHeight && y
                        > barY + barHeight / 2;

                break;
            case MotionEvent.ACTION_MOVE:

                // A move outside the allowed span leaves the thumb where it was rather than
                // clamping it. Only the outer edge is clamped, to minX here and to maxX below.
                if (draggingLeft &&
                        x <= rightX - getThumbOffset(rightX) &&
                        x >= minX - thumbWidth / 2) {
                    leftX = (int) x;
                    if (leftX < minX) {
                        leftX = minX;
                    }
                    rangeChanged = true;
                    notifyRangeChanged();
                    postInvalidate();
                } else if (draggingRight &&
                        x >= leftX + getThumbOffset(leftX) &&
                        x <= maxX + thumbWidth / 2) {
                    rightX = (int) x;
                    if (rightX > maxX) {
                        rightX = maxX;
                    }
                    rangeChanged = true;
                    notifyRangeChanged();
                    postInvalidate();

                }

                break;
            case MotionEvent.ACTION_UP:
                draggingRight = false;
                draggingLeft = false;
                // onRangeChanged fires once per gesture, and only if a thumb actually moved.
                if (rangeChanged && rangeListener != null) {
                    rangeListener.onRangeChanged(leftValue, rightValue);
                }

                rangeChanged = false;
                postInvalidate();
                break;

        }


        // Returning true claims the whole gesture, which is required for the MOVE and UP events to
        // reach this view.
        return true;
    }


    public interface RangeListener {
        void onRangeChanged(int min, int max);

        void onRangeChanging(int min, int max);
    }

    public void setOnRangeListener(RangeListener listener) {
        this.rangeListener = listener;
    }

    /**
     * 设置选中范围, min 和 max 均不小于 0 且 min 不大于 max 时生效
     */
    public void setRange(int min, int max) {
        // Negative values or a min above max leave the current range unchanged. Values of 100 and
        // above are accepted and drawn at maxX.
        if (min < 0 || max < 0 || min > max) {
            return;
        }

        leftValue = min;
        rightValue = max;

        leftX = valueToX(leftValue);
        rightX = valueToX(rightValue);
        postInvalidate();
    }


}
