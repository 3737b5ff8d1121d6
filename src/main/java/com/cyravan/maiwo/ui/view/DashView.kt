/*
 * Draws a gray dashed line across the view's full width at its vertical center, using a 0.5dp
 * stroke.
 */
package com.cyravan.maiwo.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cyravan.maiwo.util.DensityUtils

class DashView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val mPaint = Paint().apply {
        color = Color.parseColor("#9EA6AC")
        val h = DensityUtils.dpToPx(context, 0.5f) * 1.0f
        val w = DensityUtils.dpToPx(context, 3f) * 1.0f
        strokeWidth = h
        // The interval array holds one dash and one gap of 3dp each, so the pattern repeats every
        // 6dp.
        pathEffect = DashPathEffect(floatArrayOf(w, w), 0f)
    }

    override fun onDraw(canvas: Canvas?) {
        val cy = height / 2f
        canvas?.drawLine(0f, cy, width * 1.0f, cy, mPaint)
    }
}
