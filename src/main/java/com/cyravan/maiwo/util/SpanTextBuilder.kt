package com.cyravan.maiwo.util

import android.support.annotation.ColorInt
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * Each method wraps text in a new builder. start and end must satisfy 0 <= start <= end <=
 * text.length, or setSpan throws.
 */
object SpanTextBuilder {

    /**
     * 设置TextView中文字要显示的颜色，字体大小
     *
     * @param text  TextView要设置的内容
     * @param color 想要设置的字体颜色
     * @param start 开始位置
     * @param end   结束位置
     * @param size  文字大小
     * @param dip   设置的文字大小是否是dip
     */
    fun applyColorAndSize(
        text: String,
        @ColorInt color: Int,
        start: Int,
        end: Int,
        size: Int,
        dip: Boolean = true
    ): SpannableStringBuilder {
        // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the range does not take
        // the style. size is in dip unless dip is false, then in pixels.
        val builder = SpannableStringBuilder(text)
        //修改文字大小
        builder.setSpan(AbsoluteSizeSpan(size, dip), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        //修改文字颜色
        builder.setSpan(ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * 设置TextView中文字要显示的颜色
     *
     * @param text  TextView要设置的内容
     * @param color 想要设置的字体颜色
     * @param start 开始位置
     * @param end   结束位置
     */
    fun applyColor(text: String, @ColorInt color: Int, start: Int, end: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        builder.setSpan(ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * 设置TextView中文字要显示的大小
     *
     * @param text TextView要设置的内容
     * @param start 开始位置
     * @param end   结束位置
     * @param size  文字大小
     * @param dip   dip为true,size为dip,否则size为px
     */
    fun applySize(text: String, start: Int, end: Int, size: Int, dip: Boolean): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        //修改文字大小
        builder.setSpan(AbsoluteSizeSpan(size, dip), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
