/*
 * Draws a vertical column of letters, each given an equal slice of the view's height, and maps a
 * touch's y to the slice under it. The chosen index is tracked so that listeners hear each letter
 * once as the finger slides, and it is cleared on release. Both listener kinds, when set, are told
 * of the same letter.
 */
package com.cyravan.maiwo.ui.component.pinnedlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a brand or customer list. Touching or sliding over a letter reports it
 * to the listener once per letter change.
 */
public class BladeView extends View {

    public interface OnItemClickListener {
        void onItemClick(String s);
    }

    public interface LetterClickListener {
        void onLetterClick(String s);
    }

    /**
     * The given array is kept, not copied; null becomes an empty array so drawing and touch
     * handling can return early.
     */
    private String[] letters = new String[0];
    private OnItemClickListener itemClickListener;
    private LetterClickListener letterClickListener;
    /**
     * Index of the letter under the finger, or -1 when nothing is touched; that letter is drawn
     * highlighted.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BladeView(Context context) {
        this(context, null);
    }

    public BladeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BladeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(String[] data) {
        letters = data == null ? new String[0] : data;
        choose = -1;
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Overloaded by listener type; each type has its own slot, so both can be set and both are
     * called.
     */
    public void setOnItemClickListener(LetterClickListener listener) {
        this.letterClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // Rows share the height equally, so 540 px and 27 letters give 20 px rows. Each letter
        // sits in its row's middle, lowered by a third of the text size to bring the glyphs near
        // the centre.
        float itemHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF6A00") : Color.parseColor("#666666"));
            float y = itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // y is scaled to the letter count: y = 105 in 540 px with 27 letters is 5.25, which is
        // letter 5. Touches well past either edge give indices outside the range, which the check
        // below ignores.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    performItemClicked(letters[index]);
                    invalidate();
                }
                // Each of these events is consumed, so the view keeps the whole gesture.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting lets the same letter be reported again on the next touch.
                choose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void performItemClicked(String letter) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(letter);
        }
        if (letterClickListener != null) {
            letterClickListener.onLetterClick(letter);
        }
    }
}
