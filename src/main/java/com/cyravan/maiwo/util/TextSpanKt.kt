/*
 * Sets text on a TextView so its first line is indented past a neighbouring view, waiting until
 * that view is about to draw so its measured width is known.
 */
package com.cyravan.maiwo.util

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

fun Activity.setTextSpan(tag: View, textView: TextView, content: String) {
    val view = tag
    val vto = view.viewTreeObserver
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val str_value = content
            val sb = SpannableString(str_value)
            //首行缩进为前置控件宽度加10dp，其余行不缩进
            sb.setSpan(
                LeadingMarginSpan.Standard(
                    tag.width + DisplayUtils.dpToPx(
                        tag.context,
                        10f
                    ), 0
                ), 0, sb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            textView.text = sb
            // Removing the listener makes the indent run once; returning false cancels this draw
            // so the next frame shows the new text.
            tag.viewTreeObserver.removeOnPreDrawListener(this)
            return false
        }
    })
}
