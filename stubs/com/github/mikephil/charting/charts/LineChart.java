// Stand-in for MPAndroidChart 3.0 com.github.mikephil.charting.charts.LineChart (BarLineChartBase folded in): draws the
// entries of its data sets as lines on a Canvas, with axes, grid, value texts, legend and marker; drags pan the zoomed
// chart, a tap highlights the nearest value.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a path over the view port's content rectangle and maps values to pixels
 * from the axis ranges plus the view port's x scale and x translation. Axes and offsets are
 * recomputed on every draw. A drag pans horizontally once it passes the touch slop, and a tap asks
 * the highlighter for a value and toggles it through highlightValue. Moves asked for before the
 * view has a size are held until onSizeChanged.
 */
public class LineChart extends Chart<LineData> {

    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ChartHighlighter mHighlighter = new ChartHighlighter(this);
    private boolean mDragEnabled = true;
    private boolean mDrawGridBackground = false;
    private Runnable mPendingMove;
    private ValueAnimator mMoveAnimator;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    private final int mTouchSlop;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private float dp(float value) {
        return value * mDensity;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ChartHighlighter getHighlighter() {
        return mHighlighter;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** The least zoom of each axis (1 = no zoom). */
    public void setScaleMinima(float scaleX, float scaleY) {
        mViewPortHandler.setMinimumScaleX(scaleX);
        mViewPortHandler.setMinimumScaleY(scaleY);
    }

    @Override
    public void notifyDataSetChanged() {
        calcAxes();
        calculateOffsets();
        invalidate();
    }

    private void calcAxes() {
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        // Both y axes take the range of all data sets together; in MPAndroidChart each y axis is
        // computed only from the data sets that depend on it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        calculateOffsets();
        if (mPendingMove != null && mViewPortHandler.hasChartDimens()) {
            Runnable move = mPendingMove;
            mPendingMove = null;
            move.run();
        }
    }

    private void calculateOffsets() {
        mTextPaint.setTextSize(dp(10f));
        float left = dp(10f);
        float right = dp(10f);
        if (mAxisLeft.isEnabled()) {
            left += maxLabelWidth(mAxisLeft);
        }
        if (mAxisRight.isEnabled()) {
            right += maxLabelWidth(mAxisRight);
        }
        float top = dp(15f);
        float bottom = dp(6f);
        if (mXAxis.isEnabled()) {
            bottom += mTextPaint.getTextSize() + dp(4f);
        }
        if (mLegend.isEnabled()) {
            bottom += mTextPaint.getTextSize() + dp(8f);
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float maxLabelWidth(AxisBase axis) {
        float max = 0f;
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            String label = axis.getValueFormatter().getFormattedValue(labelValue(axis, i), axis);
            max = Math.max(max, mTextPaint.measureText(label == null ? "" : label));
        }
        return max + dp(5f);
    }

    private float labelValue(AxisBase axis, int i) {
        int count = axis.getLabelCount();
        return axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * i / (count - 1);
    }

    private float xRange() {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return range == 0f ? 1f : range;
    }

    /** The pixel x of an x value, with the current zoom and pan. */
    public float getPixelForX(float x) {
        return mViewPortHandler.contentLeft()
                + (x - mXAxis.mAxisMinimum) / xRange() * mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX()
                + mViewPortHandler.getTransX();
    }

    /** The x value at a pixel x, with the current zoom and pan. */
    public float getValueForPixelX(float px) {
        float width = mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
        if (width <= 0f) {
            return mXAxis.mAxisMinimum;
        }
        return mXAxis.mAxisMinimum + (px - mViewPortHandler.contentLeft() - mViewPortHandler.getTransX()) / width * xRange();
    }

    private float getPixelForY(float y, YAxis axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        if (range == 0f) {
            range = 1f;
        }
        return mViewPortHandler.contentBottom() - (y - axis.mAxisMinimum) / range * mViewPortHandler.contentHeight();
    }

    /** The pan that puts xValue at the left edge of the content. */
    private float transXFor(float xValue) {
        return -((xValue - mXAxis.mAxisMinimum) / xRange() * mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX());
    }

    /** Pans so that xValue sits at the left edge (as far as the zoom allows). */
    public void moveViewToX(final float xValue) {
        Runnable move = new Runnable() {
            @Override
            public void run() {
                calcAxes();
                mViewPortHandler.setTransX(transXFor(xValue));
                invalidate();
            }
        };
        runWhenLaidOut(move);
    }

    /** Pans like moveViewToX, animated over duration milliseconds. */
    public void moveViewToAnimated(final float xValue, float yValue, YAxis.AxisDependency axis, final long duration) {
        // yValue and axis are ignored here, so only x is panned; MPAndroidChart's version also
        // moves the view so that yValue sits at the vertical centre.
        Runnable move = new Runnable() {
            @Override
            public void run() {
                calcAxes();
                if (mMoveAnimator != null) {
                    mMoveAnimator.cancel();
                }
                float from = mViewPortHandler.getTransX();
                float to = transXFor(xValue);
                mMoveAnimator = ValueAnimator.ofFloat(from, to);
                mMoveAnimator.setDuration(duration);
                mMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mViewPortHandler.setTransX((Float) animation.getAnimatedValue());
                        invalidate();
                    }
                });
                mMoveAnimator.start();
            }
        };
        runWhenLaidOut(move);
    }

    private void runWhenLaidOut(Runnable move) {
        if (mViewPortHandler.hasChartDimens()) {
            move.run();
        } else {
            // Only the latest deferred move is kept, and an earlier one is dropped; MPAndroidChart
            // queues every such job and runs them in turn.
            mPendingMove = move;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger horizontal drag and a tap are handled; the library's chart also zooms
        // on pinch and double tap and can fling after a drag.
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging && mDragEnabled) {
                    mViewPortHandler.setTransX(mViewPortHandler.getTransX() + event.getX() - mLastX);
                    invalidate();
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    Highlight h = mHighlighter.getHighlight(event.getX(), event.getY());
                    if (h == null || (mIndicesToHighlight != null && h.equalTo(mIndicesToHighlight[0]))) {
                        highlightValue(null, true);
                    } else {
                        highlightValue(h, true);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setTextSize(dp(10f));
        mTextPaint.setColor(Color.BLACK);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        calcAxes();
        calculateOffsets();
        RectF content = mViewPortHandler.getContentRect();

        if (mDrawGridBackground) {
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mFillPaint);
        }
        drawYAxis(canvas, mAxisLeft, content, true);
        drawYAxis(canvas, mAxisRight, content, false);
        drawXAxis(canvas, content);

        int save = canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, mData.getDataSetByIndex(i), i);
        }
        drawHighlight(canvas, content);
        canvas.restoreToCount(save);

        drawLegend(canvas, content);
        drawDescription(canvas);
    }

    private void setGridPaint(AxisBase axis) {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(dp(1f) / 2f);
        float[] dash = axis.getGridDash();
        mGridPaint.setPathEffect(dash == null ? null
                : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dash[2]));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF content, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            float value = labelValue(axis, i);
            float y = getPixelForY(value, axis);
            if (axis.isDrawGridLinesEnabled()) {
                setGridPaint(axis);
                Path path = new Path();
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
                canvas.drawPath(path, mGridPaint);
            }
            String label = axis.getValueFormatter().getFormattedValue(value, axis);
            float x = left ? content.left - dp(5f) : content.right + dp(5f);
            canvas.drawText(label == null ? "" : label, x, y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(Color.GRAY);
            mGridPaint.setStrokeWidth(dp(1f));
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, mGridPaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP
                && mXAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = bottom ? content.bottom : content.top;
        int count = mXAxis.getLabelCount();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float value = labelValue(mXAxis, i);
            float x = getPixelForX(value);
            if (x < content.left - 1f || x > content.right + 1f) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                setGridPaint(mXAxis);
                canvas.drawLine(x, content.top, x, content.bottom, mGridPaint);
            }
            String label = mXAxis.getValueFormatter().getFormattedValue(value, mXAxis);
            float textY = bottom ? lineY + dp(4f) + mTextPaint.getTextSize() : lineY - dp(4f);
            canvas.drawText(label == null ? "" : label, x, textY, mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(Color.GRAY);
            mGridPaint.setStrokeWidth(dp(1f));
            canvas.drawLine(content.left, lineY, content.right, lineY, mGridPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int dataSetIndex) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        mLinePaint.setPathEffect(null);
        // Points are joined by straight segments whatever the data set's mode; the library also
        // draws cubic and stepped lines.
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = getPixelForX(e.getX());
            // Every set is mapped with the left axis, whatever axis it depends on; the library
            // uses each set's own axis.
            float y = getPixelForY(e.getY(), mAxisLeft);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, mLinePaint);

        float radius = dp(set.getCircleRadius());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = getPixelForX(e.getX());
            float y = getPixelForY(e.getY(), mAxisLeft);
            if (set.isDrawCirclesEnabled()) {
                mFillPaint.setStyle(Paint.Style.FILL);
                mFillPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, radius, mFillPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mFillPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, radius / 2f, mFillPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
                canvas.drawText(text == null ? "" : text, x, y - radius - dp(4f), mTextPaint);
            }
        }
        mTextPaint.setTextSize(dp(10f));
        mTextPaint.setColor(Color.BLACK);
    }

    private void drawHighlight(Canvas canvas, RectF content) {
        if (mIndicesToHighlight == null) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            Entry e = entryFor(high);
            if (e == null) {
                continue;
            }
            float x = getPixelForX(e.getX());
            float y = getPixelForY(e.getY(), mAxisLeft);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(Color.rgb(255, 187, 115));
            mLinePaint.setStrokeWidth(dp(1f));
            canvas.drawLine(x, content.top, x, content.bottom, mLinePaint);
            canvas.drawLine(content.left, y, content.right, y, mLinePaint);
            if (mMarker != null) {
                mMarker.refreshContent(e, high);
                mMarker.draw(canvas, x, y);
            }
        }
    }

    private void drawLegend(Canvas canvas, RectF content) {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        float x = content.left;
        float y = getHeight() - dp(6f);
        float formSize = dp(8f);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            float centerY = y - mTextPaint.getTextSize() / 3f;
            mFillPaint.setColor(set.getColor());
            mFillPaint.setStyle(Paint.Style.FILL);
            switch (mLegend.getForm()) {
                case LINE:
                    mLinePaint.setColor(set.getColor());
                    mLinePaint.setStrokeWidth(dp(3f));
                    canvas.drawLine(x, centerY, x + formSize, centerY, mLinePaint);
                    break;
                case CIRCLE:
                    canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, mFillPaint);
                    break;
                case EMPTY:
                    break;
                default:
                    canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mFillPaint);
                    break;
            }
            x += formSize + dp(5f);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + dp(10f);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null) {
            return;
        }
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - dp(10f), getHeight() - dp(6f), mTextPaint);
    }
}
