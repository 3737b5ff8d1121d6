package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, the current page's dot filled. The banners page through an adapter that repeats its
 * pages, so realSize gives the number of dots and a pager position p shows dot p % realSize. In round-rect mode the
 * current page is drawn as a bar of half-width roundRectWidth. With snap on, the filled dot jumps when a page is
 * selected; with snap off it slides along while the pager scrolls.
 */
public class MyPageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * Fill of the non-current dots; its default is fully transparent, so onDraw skips it until a
     * page colour is set.
     */
    private final Paint mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private ViewPager mViewPager;
    private int mRealSize;
    /**
     * Pixel radius of each dot, 3dp by default, which also sets the view height.
     */
    private float mRadius;
    private boolean mSnap;
    private boolean mRoundRect;
    private float mRoundRectWidth;
    /**
     * mCurrentPage follows scrolling, while mSnapPage changes only on selection or an explicit
     * set.
     */
    private int mCurrentPage;
    private int mSnapPage;
    /**
     * Fraction, from 0 up to 1, of the scroll from mCurrentPage toward the next page.
     */
    private float mPageOffset;
    private int mScrollState;

    public MyPageIndicator(Context context) {
        this(context, null);
    }

    public MyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mRoundRectWidth = 5.5f * density;
        mPaintPageFill.setStyle(Paint.Style.FILL);
        mPaintPageFill.setColor(0x00000000);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(0xFFDDDDDD);
        mPaintStroke.setStrokeWidth(density);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager view) {
        // Handing over the same pager again does nothing, which keeps the listener from being
        // added twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // The old pager is detached so that it stops moving this indicator.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        if (view != null) {
            view.addOnPageChangeListener(this);
            mCurrentPage = toDot(view.getCurrentItem());
            mSnapPage = mCurrentPage;
        }
        requestLayout();
        invalidate();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /** Moves the pager to the item and fills its dot. */
    public void setCurrentItem(int item) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(item);
        }
        // The dot is updated directly so it shows even when the pager sends no callback.
        mCurrentPage = toDot(item);
        mSnapPage = mCurrentPage;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentPage;
    }

    public void setRealSize(int realSize) {
        mRealSize = realSize;
        // Stored dots are folded into the new count: dot 4 with a real size of 3 becomes dot 1.
        mCurrentPage = toDot(mCurrentPage);
        mSnapPage = toDot(mSnapPage);
        requestLayout();
        invalidate();
    }

    public int getRealSize() {
        return mRealSize;
    }

    public void setRadius(float radius) {
        mRadius = radius;
        requestLayout();
        invalidate();
    }

    public float getRadius() {
        return mRadius;
    }

    public void setSnap(boolean snap) {
        mSnap = snap;
        invalidate();
    }

    public boolean isSnap() {
        return mSnap;
    }

    public void setStrokeWidth(float strokeWidth) {
        mPaintStroke.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public float getStrokeWidth() {
        return mPaintStroke.getStrokeWidth();
    }

    public void setPageColor(int pageColor) {
        mPaintPageFill.setColor(pageColor);
        invalidate();
    }

    public int getPageColor() {
        return mPaintPageFill.getColor();
    }

    public void setFillColor(int fillColor) {
        mPaintFill.setColor(fillColor);
        invalidate();
    }

    public int getFillColor() {
        return mPaintFill.getColor();
    }

    public void setRoundRect(boolean roundRect) {
        mRoundRect = roundRect;
        requestLayout();
        invalidate();
    }

    public boolean isRoundRect() {
        return mRoundRect;
    }

    public boolean getRoundRect() {
        return mRoundRect;
    }

    public void setRoundRectWidth(float roundRectWidth) {
        mRoundRectWidth = roundRectWidth;
        requestLayout();
        invalidate();
    }

    public float getRoundRectWidth() {
        return mRoundRectWidth;
    }

    private int getCount() {
        // With no real size, no pager and no adapter the count is 0, and onDraw draws nothing.
        if (mRealSize > 0) {
            return mRealSize;
        }
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private int toDot(int position) {
        int count = getCount();
        // Example: with a count of 4, position 1001 shows dot 1; a count of 0 gives dot 0 instead
        // of dividing by zero.
        return count > 0 ? position % count : 0;
    }

    /** Distance between the centres of two dots. */
    private float spacing() {
        // Circles sit 3 radii apart, leaving a gap of one radius. In round-rect mode, with r = 6
        // and w = 11, the centres are 23 px apart.
        return mRoundRect ? mRoundRectWidth + 2 * mRadius : 3 * mRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The content spans first-to-last centres plus the larger of a circle or a bar at the
        // ends: 4 circles with r = 6 give 3 * 18 + 12 = 66, plus padding and 1 px for truncation.
        float contentWidth = count == 0 ? 0 : (count - 1) * spacing() + 2 * Math.max(mRadius, mRoundRect ? mRoundRectWidth : 0);
        int width = (int) (getPaddingLeft() + getPaddingRight() + contentWidth + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float spacing = spacing();
        float contentWidth = (count - 1) * spacing;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        // The row is centred in the padded width, whatever width the layout gave.
        float firstX = getPaddingLeft() + (available - contentWidth) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        float pageFillRadius = mRadius;
        // The inner fill shrinks by half the stroke, so the fill stays inside the centre line of
        // the stroke ring.
        if (mPaintStroke.getStrokeWidth() > 0) {
            pageFillRadius -= mPaintStroke.getStrokeWidth() / 2f;
        }
        int current = mSnap ? mSnapPage : mCurrentPage;
        for (int i = 0; i < count; i++) {
            // In round-rect mode the current dot's circle is skipped because the bar is drawn over
            // its place.
            if (mRoundRect && i == current) {
                continue;
            }
            float x = firstX + i * spacing;
            if (mPaintPageFill.getAlpha() > 0) {
                canvas.drawCircle(x, centerY, pageFillRadius, mPaintPageFill);
            }
            // The radii differ only when the stroke width is above 0, so a zero stroke draws no
            // ring.
            if (pageFillRadius != mRadius) {
                canvas.drawCircle(x, centerY, mRadius, mPaintStroke);
            }
        }

        float fillX = firstX + current * spacing;
        // With snap off the fill slides by offset times spacing, for example 0.5 * 18 = 9 px. The
        // last dot does not slide, because the next page wraps to dot 0.
        if (!mSnap && current < count - 1) {
            fillX += mPageOffset * spacing;
        }
        if (mRoundRect) {
            mRect.set(fillX - mRoundRectWidth, centerY - mRadius, fillX + mRoundRectWidth, centerY + mRadius);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mPaintFill);
        } else {
            canvas.drawCircle(fillX, centerY, mRadius, mPaintFill);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page left of the scroll, folded into a dot.
        mCurrentPage = toDot(position);
        mPageOffset = positionOffset;
        // In snap mode scrolling does not redraw; the dot waits for onPageSelected.
        if (!mSnap) {
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Without snap, a selection is applied only while the pager is idle, as in a jump made
        // without a drag; during a scroll onPageScrolled already moves the dot.
        if (mSnap || mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = toDot(position);
            mSnapPage = mCurrentPage;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }
}
