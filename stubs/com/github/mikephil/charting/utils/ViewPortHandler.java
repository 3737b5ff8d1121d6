// Stand-in for MPAndroidChart 3.0 com.github.mikephil.charting.utils.ViewPortHandler: the chart's content area and the
// zoom/pan matrix applied to it.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {

    protected final Matrix mMatrixTouch = new Matrix();
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private float mMinScaleY = 1f;
    private float mMaxScaleY = Float.MAX_VALUE;
    private final float[] matrixBuffer = new float[9];

    public void setChartDimens(float width, float height) {
        // Only stores the size; the library also refits the content area using the current
        // offsets, so restrainViewPort must be called here.
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
        limitTransAndScale(mMatrixTouch, mContentRect);
    }

    public boolean hasChartDimens() {
        return mChartWidth > 0 && mChartHeight > 0;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public void setMinimumScaleX(float xScale) {
        mMinScaleX = Math.max(1f, xScale);
        limitTransAndScale(mMatrixTouch, mContentRect);
    }

    public void setMinimumScaleY(float yScale) {
        mMinScaleY = Math.max(1f, yScale);
        limitTransAndScale(mMatrixTouch, mContentRect);
    }

    /** Takes newMatrix as the zoom/pan (kept within limits) and redraws the chart if asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limitTransAndScale(mMatrixTouch, mContentRect);
        if (invalidate) {
            chart.invalidate();
        }
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    /** Keeps the scale within its limits and the zoomed content covering the content area. */
    public void limitTransAndScale(Matrix matrix, RectF content) {
        matrix.getValues(matrixBuffer);
        float scaleX = Math.min(Math.max(mMinScaleX, matrixBuffer[Matrix.MSCALE_X]), mMaxScaleX);
        float scaleY = Math.min(Math.max(mMinScaleY, matrixBuffer[Matrix.MSCALE_Y]), mMaxScaleY);
        float width = content == null ? 0f : content.width();
        float height = content == null ? 0f : content.height();
        float maxTransX = -width * (scaleX - 1f);
        float maxTransY = height * (scaleY - 1f);
        matrixBuffer[Matrix.MTRANS_X] = Math.min(Math.max(matrixBuffer[Matrix.MTRANS_X], maxTransX), 0f);
        matrixBuffer[Matrix.MTRANS_Y] = Math.max(Math.min(matrixBuffer[Matrix.MTRANS_Y], maxTransY), 0f);
        matrixBuffer[Matrix.MSCALE_X] = scaleX;
        matrixBuffer[Matrix.MSCALE_Y] = scaleY;
        matrix.setValues(matrixBuffer);
    }

    public float getScaleX() {
        mMatrixTouch.getValues(matrixBuffer);
        return matrixBuffer[Matrix.MSCALE_X];
    }

    public float getTransX() {
        mMatrixTouch.getValues(matrixBuffer);
        return matrixBuffer[Matrix.MTRANS_X];
    }

    /** Sets the horizontal pan, kept within limits. */
    public void setTransX(float transX) {
        mMatrixTouch.getValues(matrixBuffer);
        matrixBuffer[Matrix.MTRANS_X] = transX;
        mMatrixTouch.setValues(matrixBuffer);
        limitTransAndScale(mMatrixTouch, mContentRect);
    }
}
