package com.cyravan.maiwo.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * Car prices in units of ten thousand yuan (万), and the input checks of the price forms.
 */
object PriceFormatter {
    private const val GUIDE_PRICE_LABEL = "指导价："
    private const val UNIT = "万"
    private val NUMERIC = Pattern.compile("^\\d+(\\.\\d+)?$")
    private val EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /**
     * "25.9800" becomes "25.98万", with the guide-price label in front when withLabel. A blank,
     * non-numeric or non-positive price gives "" so that the caller can hide the row.
     */
    @JvmStatic
    fun formatPrice(price: String?, withLabel: Boolean): String {
        if (!isValidPrice(price)) {
            return ""
        }
        val value = BigDecimal(price!!.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
        return (if (withLabel) GUIDE_PRICE_LABEL else "") + value + UNIT
    }

    @JvmStatic
    fun formatPrice(price: Double, withLabel: Boolean): String = formatPrice(price.toString(), withLabel)

    @JvmStatic
    fun format(price: String?, withLabel: Boolean): String = formatPrice(price, withLabel)

    @JvmStatic
    fun format(price: Double, withLabel: Boolean): String = formatPrice(price, withLabel)

    @JvmStatic
    fun formatGuidePrice(price: String?, withLabel: Boolean): String = formatPrice(price, withLabel)

    @JvmStatic
    fun formatGuidePrice(price: Double, withLabel: Boolean): String = formatPrice(price, withLabel)

    /**
     * Sets text[start, end) in sizeSp sp, and in bold when setTypeFace.
     */
    @JvmStatic
    @JvmOverloads
    fun formatPrice(text: String, start: Int, end: Int, sizeSp: Int, setTypeFace: Boolean = false): SpannableString {
        val span = SpannableString(text)
        if (start < 0 || end > text.length || start >= end) {
            return span
        }
        span.setSpan(AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (setTypeFace) {
            span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    /** Colours text[start, end). */
    @JvmStatic
    fun colorSpan(text: String, color: Int, start: Int, end: Int): SpannableString {
        val span = SpannableString(text)
        if (start < 0 || end > text.length || start >= end) {
            return span
        }
        span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** Digits with at most one decimal point: "12", "12.5"; not "", "-1", "1." or "1e3". */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = text != null && NUMERIC.matcher(text.trim()).matches()

    /** A number above zero. */
    @JvmStatic
    fun isValidPrice(price: String?): Boolean {
        if (TextUtils.isEmpty(price) || !isNumeric(price)) {
            return false
        }
        return BigDecimal(price!!.trim()).signum() > 0
    }

    @JvmStatic
    fun isEmailValid(email: String?): Boolean = email != null && EMAIL.matcher(email.trim()).matches()
}
