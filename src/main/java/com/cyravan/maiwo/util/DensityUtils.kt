/*
 * Converts between dp and px using the context's display density, and caches the screen width and
 * height in pixels, which every conversion refreshes as a side effect.
 */
package com.cyravan.maiwo.util

import android.content.Context

object DensityUtils {

    private var screenWidth = 0
    private var screenHeight = 0

    private fun refreshMetrics(ctx: Context): Float {
        val outMetrics = ctx.resources.displayMetrics
        screenWidth = outMetrics.widthPixels
        screenHeight = outMetrics.heightPixels
        return outMetrics.density
    }

    fun dpToPx(ctx: Context, dpValue: Float): Int {
        val scale = refreshMetrics(ctx)
        // Adding 0.5 before truncation rounds positive values: 10 dp at density 2.75 gives 27.5 +
        // 0.5, which becomes 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun dp2px(ctx: Context, dpValue: Float): Int = dpToPx(ctx, dpValue)

    fun pxToDp(ctx: Context, pxValue: Float): Int {
        val scale = refreshMetrics(ctx)
        return (pxValue / scale + 0.5f).toInt()
    }

    fun getScreenHeight(ctx: Context): Int {
        // Metrics are read here only while the cached value is still unset.
        if (screenHeight <= 0) {
            refreshMetrics(ctx)
        }
        return screenHeight
    }

    fun getScreenWidth(ctx: Context): Int {
        if (screenWidth <= 0) {
            refreshMetrics(ctx)
        }
        return screenWidth
    }
}
