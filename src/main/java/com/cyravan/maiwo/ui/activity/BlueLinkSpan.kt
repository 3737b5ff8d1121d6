/*
 * A clickable text span that draws its text in a fixed blue with no underline; tapping it does
 * nothing.
 */
package com.cyravan.maiwo.ui.activity

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class BlueLinkSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#4EA0FE")
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {

    }

}
